package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.security.SecurityApi;

import unnamed.as;
import unnamed.bs;

public final class ServiceConfigFactory
        implements bs {
    private final InjectionModule module;

    public ServiceConfigFactory(InjectionModule module) {
        this.module = module;
    }

    public static ServiceConfigFactory create(InjectionModule module) {
        return new ServiceConfigFactory(module);
    }

    public static SecurityApi provideSecurityApi(InjectionModule module) {
        SecurityApi securityApi = module.securityApi();
        // The module's result passes through this check before it is returned; the message marks a
        // null here as not allowed.
        as.㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(securityApi,
                "Cannot return null from a non-@Nullable @Provides method");
        return securityApi;
    }

    public static SecurityApi getSecurityApi(InjectionModule module) {
        return provideSecurityApi(module);
    }

    @Override
    public SecurityApi get() {
        // Nothing is cached in this class, so every call goes back to the module.
        return getSecurityApi(module);
    }
}
