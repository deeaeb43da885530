/*
 * Supplies a RegistrationRepository from an InjectionModule. get() calls provideLoginValue, which
 * calls requireLoginValue. That method asks the module on each call and passes the result through
 * a null check before returning it.
 */
package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.login_registration.login.RegistrationRepository;

import unnamed.NullChecks;
import unnamed.Supplier;

public final class LoginProviderFactory implements Supplier {

    /**
     * Set once at construction; each get() asks this module again, so no value is cached here.
     */
    private final InjectionModule injectionModule;

    public LoginProviderFactory(InjectionModule injectionModule) {
        this.injectionModule = injectionModule;
    }

    public static LoginProviderFactory create(InjectionModule instance) {
        return new LoginProviderFactory(instance);
    }

    public static RegistrationRepository requireLoginValue(InjectionModule instance) {
        // The repository comes from getLoginViewModel. Every caller of this factory gets its value
        // through the null check below.
        RegistrationRepository registrationRepository = instance.getLoginViewModel();
        NullChecks.checkNotNull(registrationRepository, "Cannot return null from a non-@Nullable @Provides method");
        return registrationRepository;
    }

    public static RegistrationRepository provideLoginValue(InjectionModule instance) {
        return requireLoginValue(instance);
    }

    @Override
    public RegistrationRepository get() {
        return provideLoginValue(injectionModule);
    }
}
