/*
 * Supplies a CompleteRegistrationApi taken from an InjectionModule, with a null result rejected.
 * The instance form keeps the module and sends get() through the static provide method to the
 * proxy method, where the lookup and null check happen.
 */
package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.login_registration.complete_registration.CompleteRegistrationApi;

import unnamed.NullChecks;
import unnamed.Supplier;

public final class ProvideCompleteRegistrationServiceFactory implements Supplier<CompleteRegistrationApi> {

    private final InjectionModule module;

    public ProvideCompleteRegistrationServiceFactory(InjectionModule module) {
        this.module = module;
    }

    public static ProvideCompleteRegistrationServiceFactory create(InjectionModule module) {
        return new ProvideCompleteRegistrationServiceFactory(module);
    }

    public static CompleteRegistrationApi proxyProvideCompleteRegistrationService(InjectionModule module) {
        CompleteRegistrationApi service = module.getCompleteRegistrationService();
        // The not-null check runs before the return, so a null from the module is stopped here
        // instead of reaching callers of get().
        NullChecks.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    public static CompleteRegistrationApi provideCompleteRegistrationService(InjectionModule module) {
        return proxyProvideCompleteRegistrationService(module);
    }

    @Override
    public CompleteRegistrationApi get() {
        // Each call asks the module again, and nothing is cached at this level, so whether one
        // instance is reused is decided by the module.
        return provideCompleteRegistrationService(this.module);
    }
}
