/*
 * Declares starting a registration from credentials, with the outcome reported later through a
 * callback as either the HTTP response or a failure message.
 */
package com.evbetix.iotfapp.login_registration.registration;

import com.evbetix.iotfapp.model.services.response.InitiateRegistrationResponseModel;

import retrofit2.Response;

public interface RegistrationContract {

    interface Builder {

        void onResponse(Response<InitiateRegistrationResponseModel> response);

        void onFailure(String message);
    }

    void initiateRegistration(String userName, String password, Builder callback);
}
