/*
 * Sends an ID number, password and cell number to the API service as one asynchronous request,
 * then passes either the Retrofit response or a failure text to the caller's Builder listener.
 */
package com.evbetix.iotfapp.login_registration.complete_registration;

import com.evbetix.iotfapp.injection.ServicesModule;
import com.evbetix.iotfapp.injection.DaggerServicesComponent;
import com.evbetix.iotfapp.model.services.request.RegistrationModel;
import com.evbetix.iotfapp.model.services.response.CompleteRegistrationResponseModel;
import com.evbetix.iotfapp.services.ApiServicesI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompleteRegistrationRepository implements CompleteRegistrationApi {

    private ApiServicesI apiServices;
    {
        // Runs for every new instance before any constructor body, so each repository builds its
        // own Dagger component and holds a ready service before submit is called.
        apiServices = getApiServices();
    }

    @Override
    public void submit(String idNumber, String password, String cellNumber, final Builder listener) {

        // The three values travel together in one request body; creating the call does not send
        // it, and enqueue starts it without blocking the caller.
        Call<CompleteRegistrationResponseModel> call = apiServices.getCompleteRegistrationResponse(new RegistrationModel(idNumber, password, cellNumber));
        call.enqueue(new Callback<CompleteRegistrationResponseModel>() {
            @Override
            public void onResponse(Call<CompleteRegistrationResponseModel> call, Response<CompleteRegistrationResponseModel> response) {
                // Retrofit calls this for any HTTP reply, error statuses included, so the listener
                // must check the status itself.
                listener.onResponse(response);
            }

            @Override
            public void onFailure(Call<CompleteRegistrationResponseModel> call, Throwable t) {
                // Network or conversion errors land here, and only the exception's toString text
                // is passed on, so the listener never sees the exception object.
                listener.onFailure(String.valueOf(t));
            }
        });
    }

    private ApiServicesI getApiServices() {

        return DaggerServicesComponent.builder().servicesModule(new ServicesModule())
                .build()
                .apiServices();
    }
}
