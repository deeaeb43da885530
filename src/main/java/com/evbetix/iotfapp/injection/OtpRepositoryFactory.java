/*
 * Supplies the OTP repository held by an InjectionModule and passes it through NullChecks before
 * returning it. The get method goes through providePresentOtpRepository, which just delegates to
 * provideOtpRepository.
 */
package com.evbetix.iotfapp.injection;

import unnamed.NullChecks;
import unnamed.Supplier;

import com.evbetix.iotfapp.login_registration.otp.OtpRepository;

public final class OtpRepositoryFactory implements Supplier {
  /**
   * The module is only stored here, and each get call asks it for the repository again; whether
   * that gives the same instance each time depends on the module.
   */
  private final InjectionModule module;

  public OtpRepositoryFactory(InjectionModule module) {
    this.module = module;
  }

  public static OtpRepositoryFactory create(InjectionModule module) {
    return new OtpRepositoryFactory(module);
  }

  public static OtpRepository provideOtpRepository(InjectionModule instance) {
    OtpRepository otpRepository = instance.getOtpRepository();
    NullChecks.checkNotNull(otpRepository, "Cannot return null from a non-@Nullable @Provides method");
    return otpRepository;
  }

  public static OtpRepository providePresentOtpRepository(InjectionModule instance) {
    OtpRepository defaultsList = provideOtpRepository(instance);
    return defaultsList;
  }

  @Override
  public OtpRepository get() {
    return providePresentOtpRepository(module);
  }
}
