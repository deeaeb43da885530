/*
 * Supplies a DashboardDetailsApi from an InjectionModule each time get() is called: get() passes
 * the stored module to the static provideDashboardDetailsApi, which delegates to proxyProvide,
 * where the module's getDashboardDetails result is passed to a not-null check before being
 * returned. Nothing is cached here, so every call reaches the module again.
 */
package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.dashboard.DashboardDetailsApi;

import unnamed.NullChecks;
import unnamed.Supplier;

/**
 * @description Factory that supplies the DashboardDetailsApi provided by the InjectionModule.
 */
public final class ClientProvidesFactory implements Supplier {
    /**
     * Set once in the constructor and read on every get().
     */
    private final InjectionModule module;

    public ClientProvidesFactory(InjectionModule injectionModule) {
        this.module = injectionModule;
    }

    /**
     * Gives the same result as calling the constructor directly.
     */
    public static ClientProvidesFactory create(InjectionModule injectionModule) {
        return new ClientProvidesFactory(injectionModule);
    }

    public static DashboardDetailsApi proxyProvide(InjectionModule injectionModule) {
        DashboardDetailsApi provideDashboardDetailsApi = injectionModule.getDashboardDetails();
        NullChecks.checkNotNull(provideDashboardDetailsApi, "Cannot return null from a non-@Nullable @Provides method");
        return provideDashboardDetailsApi;
    }

    public static DashboardDetailsApi provideDashboardDetailsApi(InjectionModule injectionModule) {
        return proxyProvide(injectionModule);
    }

    @Override
    public DashboardDetailsApi get() {
        return provideDashboardDetailsApi(this.module);
    }
}
