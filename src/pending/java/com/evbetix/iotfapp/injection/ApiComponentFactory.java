/*
 * Supplies an ApiComponent from an InjectionModule each time get() is called: get() hands the
 * stored module to wrapApiComponent, which calls provideApiComponent, where the module's own
 * provideApiComponent result is passed to a not-null check before being returned. No result is
 * kept, so each call goes back to the module.
 */
package com.evbetix.iotfapp.injection;

import unnamed.ApiComponent;
import unnamed.NullChecks;
import unnamed.Supplier;

/**
 * @description Factory that supplies the ApiComponent provided by the InjectionModule.
 */
public final class ApiComponentFactory implements Supplier {
    /**
     * Assigned once by the constructor and used by every get().
     */
    private final InjectionModule module;

    public ApiComponentFactory(InjectionModule injectionModule) {
        this.module = injectionModule;
    }

    public static ApiComponentFactory create(InjectionModule injectionModule) {
        return new ApiComponentFactory(injectionModule);
    }

    public static ApiComponent provideApiComponent(InjectionModule injectionModule) {
        ApiComponent provideApiComponent = injectionModule.provideApiComponent();
        NullChecks.checkNotNull(provideApiComponent, "Cannot return null from a non-@Nullable @Provides method");
        return provideApiComponent;
    }

    public static ApiComponent wrapApiComponent(InjectionModule injectionModule) {
        return provideApiComponent(injectionModule);
    }

    @Override
    public ApiComponent get() {
        return wrapApiComponent(this.module);
    }
}
