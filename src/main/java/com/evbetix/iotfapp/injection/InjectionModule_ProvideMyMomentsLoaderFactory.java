/*
 * Supplies the MyMomentsLoader held by an InjectionModule: get() goes through
 * proxyProvideMyMomentsLoader to provideMyMomentsLoader, which reads the module's loader and
 * passes it to NullChecks.checkNotNull before returning it.
 */
package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.mymoments.MyMomentsLoader;

import unnamed.NullChecks;
import unnamed.Supplier;

public final class InjectionModule_ProvideMyMomentsLoaderFactory implements Supplier {
    /**
     * Set once at construction; each get() asks this module for its loader again, so this class
     * caches nothing.
     */
    private final InjectionModule module;

    public InjectionModule_ProvideMyMomentsLoaderFactory(InjectionModule injectionModule) {
        this.module = injectionModule;
    }

    public static InjectionModule_ProvideMyMomentsLoaderFactory create(InjectionModule injectionModule) {
        return new InjectionModule_ProvideMyMomentsLoaderFactory(injectionModule);
    }

    public static MyMomentsLoader provideMyMomentsLoader(InjectionModule injectionModule) {
        MyMomentsLoader myMomentsLoader = injectionModule.getMyMomentsLoader();
        NullChecks.checkNotNull(myMomentsLoader, "Cannot return null from a non-@Nullable @Provides method");
        return myMomentsLoader;
    }

    /**
     * Forwards unchanged to provideMyMomentsLoader, so both static entry points give the same
     * result.
     */
    public static MyMomentsLoader proxyProvideMyMomentsLoader(InjectionModule injectionModule) {
        return provideMyMomentsLoader(injectionModule);
    }

    @Override
    public MyMomentsLoader get() {
        return proxyProvideMyMomentsLoader(this.module);
    }
}
