/*
 * Lets an outside injector set the view model's public repository field.
 */
package com.evbetix.iotfapp.login_registration.login;

public final class PayloadIteratorBase {

  public static void injectRepository(DashboardViewModel instance, RegistrationRepository repository) {
    instance.repository = repository;
  }
}
