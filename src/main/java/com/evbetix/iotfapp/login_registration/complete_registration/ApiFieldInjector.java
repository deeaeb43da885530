package com.evbetix.iotfapp.login_registration.complete_registration;

/**
 * Sits in this package because the api field is package-private.
 */
public final class ApiFieldInjector {
    // Assigns the API dependency to the view model's package-private field.
    public static void injectApi(CompleteRegistrationViewModel instance, CompleteRegistrationApi api) {
        instance.api = api;
    }
}
