/*
 * Sends a registration request with a phone number and email through the contract and exposes the
 * outcome as observable data. One LiveData is created with the view model and returned on every
 * call, so observers see the latest result from whichever request finished last. A failure is
 * logged and delivered as null.
 */
package com.evbetix.iotfapp.login_registration.registration;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.evbetix.iotfapp.injection.ViewModelRouter;
import com.evbetix.iotfapp.model.services.response.InitiateRegistrationResponseModel;
import androidx.lifecycle.SafeLiveData;

import retrofit2.Response;

import za.co.evbetix.securekit.SecureKit;

public class RegistrationViewModel extends ViewModel implements ViewModelRouter.Builder {

    private SafeLiveData<InitiateRegistrationResponseModel> registrationResponse = new SafeLiveData<>();
    public RegistrationContract contract;

    @Override
    public void configure(ViewModelRouter router) {
        router.openRegistration(this);
    }

    /**
     * contract must be assigned before this is called, or it throws NullPointerException. The
     * callback fills the returned LiveData later, not before this method returns.
     */
    public LiveData<InitiateRegistrationResponseModel> getRegistrationResult(String number, String email) {
        contract.initiateRegistration(number, email, new RegistrationContract.Builder() {
            @Override
            public void onResponse(Response<InitiateRegistrationResponseModel> response) {
                // Retrofit's body() is null for a non-success HTTP status, so observers get null
                // in that case as well as on failure.
                registrationResponse.setValue(response.body());
            }

            @Override
            public void onFailure(String error) {
                SecureKit.logError(error);
                registrationResponse.setValue(null);
            }
        });
        return registrationResponse;
    }
}
