/*
 * Wires a registration view model to its contract by direct field assignment.
 */
package com.evbetix.iotfapp.login_registration.registration;

public final class ConfigLoader {

    public static void bind(RegistrationViewModel view, RegistrationContract contract) {

        view.contract = contract;

    }
}
