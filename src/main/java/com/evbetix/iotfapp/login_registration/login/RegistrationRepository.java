/*
 * Callback contract for registration: register takes two strings and reports either a failure
 * message or the Retrofit response.
 */
package com.evbetix.iotfapp.login_registration.login;

import com.evbetix.iotfapp.model.services.response.InitiateRegistrationResponseModel;

import retrofit2.Response;

public interface RegistrationRepository {

    public interface Builder{
        void onFailure(String message);
        void onResponse(Response<InitiateRegistrationResponseModel> response);
    }

    void register(String number, String token, Builder builder);
}
