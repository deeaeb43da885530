/*
 * Supplies a RegistrationContract on demand: get passes the stored InjectionModule through
 * proxyProvideRegistration to provideRegistration, which returns the module's registration view
 * model after passing it through NullChecks.checkNotNull.
 */
package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.login_registration.registration.RegistrationContract;

import unnamed.NullChecks;
import unnamed.Supplier;

public final class RegistrationProvidesFactory implements Supplier {
  private final InjectionModule module;

  public RegistrationProvidesFactory(InjectionModule module) {
    this.module = module;
  }

  public static RegistrationProvidesFactory create(InjectionModule module) {
    return new RegistrationProvidesFactory(module);
  }

  public static RegistrationContract provideRegistration(InjectionModule instance) {
    // The module is asked again on every call, so whether callers share one instance depends on
    // InjectionModule.
    return NullChecks.checkNotNull(instance.getRegistrationViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegistrationContract proxyProvideRegistration(InjectionModule instance) {
    return provideRegistration(instance);
  }

  @Override
  public RegistrationContract get() {
    return proxyProvideRegistration(module);
  }
}
