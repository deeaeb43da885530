package com.evbetix.iotfapp.login_registration.otp;

//Binds the repository to the viewmodel
public final class OtpViewModelBinder {
    /**
     * Sets the field directly with no null check; replaces any earlier repository.
     */
    public static void bindRepository(OtpViewModel viewModel, OtpRepository repository) {
        viewModel.repository = repository;
    }
}
