/*
 * Sends an ID number and surname as one request through the API service without blocking, then
 * hands the raw Retrofit response or a failure string to the Builder listener.
 */
package com.evbetix.iotfapp.login_registration.login;

import com.evbetix.iotfapp.injection.ServicesModule;
import com.evbetix.iotfapp.injection.DaggerServicesComponent;
import com.evbetix.iotfapp.model.services.request.IdNumberModel;
import com.evbetix.iotfapp.model.services.response.InitiateRegistrationResponseModel;
import com.evbetix.iotfapp.services.ApiServicesI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InitiateRegistrationRepository implements RegistrationRepository {

    private ApiServicesI apiServices;
    {
        // Instance initializer: each repository gets a service from its own newly built component,
        // so register can be called right after construction.
        apiServices = getApiServices();
    }

    @Override
    public void register(String idNumber, String surname, final Builder listener) {

        // Both values are wrapped in a single request body, and the call is only prepared here
        // until enqueue sends it in the background.
        Call<InitiateRegistrationResponseModel> call = apiServices.getInitiateAlreadyRegisteredResponse(new IdNumberModel(idNumber, surname));
        call.enqueue(new Callback<InitiateRegistrationResponseModel>() {
            @Override
            public void onResponse(Call<InitiateRegistrationResponseModel> call, Response<InitiateRegistrationResponseModel> response) {
                // Any HTTP reply reaches this path, including non-success codes, so telling
                // success from error is left to the listener.
                listener.onResponse(response);
            }

            @Override
            public void onFailure(Call<InitiateRegistrationResponseModel> call, Throwable t) {
                // Connection or parsing failures arrive here, reduced to the Throwable's string
                // form; a null Throwable would become the text "null".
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
