/*
 * Declares an asynchronous submit call taking three strings, which reports back through a callback
 * with either an error message or the full HTTP response.
 */
package com.evbetix.iotfapp.login_registration.complete_registration;

import com.evbetix.iotfapp.model.services.response.CompleteRegistrationResponseModel;

import retrofit2.Response;

public interface CompleteRegistrationApi {

    void submit(String key, String name, String payload, Builder builder);

    interface Builder {
        void onFailure(String errorMessage);
        void onResponse(Response<CompleteRegistrationResponseModel> body);
    }
}
