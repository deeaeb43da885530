/*
 * Supplies a ProfileApi by asking an InjectionModule for one and passing the result through a null
 * check. get goes through proxyProvideProfileApi to provideProfileApi. The factory keeps no
 * result, so each get asks the module again.
 */
package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.profile.ProfileApi;

import unnamed.NullChecks;
import unnamed.Supplier;

public final class ProfileApiFactory implements Supplier<ProfileApi> {
    private final InjectionModule module;

    public ProfileApiFactory(InjectionModule module) {
        this.module = module;
    }

    @Override
    public ProfileApi get() {
        // Whether repeated get calls share an instance depends only on the module's profileApi.
        return proxyProvideProfileApi(module);
    }

    public static ProfileApiFactory create(InjectionModule module) {
        return new ProfileApiFactory(module);

    }

    public static ProfileApi provideProfileApi(InjectionModule instance) {
        ProfileApi profileApi = instance.profileApi();
        NullChecks.checkNotNull(
                profileApi,
                "Cannot return null from a non-@Nullable @Provides method");
        return profileApi;
    }

    public static ProfileApi proxyProvideProfileApi(InjectionModule instance) {
        return provideProfileApi(instance);
    }
}
