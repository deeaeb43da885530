/*
 * Starts registration by sending the user name and password to an API service and relaying the
 * asynchronous result to the caller's callback. The service is built once per presenter from a
 * Dagger component, and each call enqueues one request.
 */
package com.evbetix.iotfapp.login_registration.registration;

import com.evbetix.iotfapp.injection.DaggerServicesComponent;
import com.evbetix.iotfapp.injection.ServicesModule;
import com.evbetix.iotfapp.model.services.request.InitiateRegistrationModel;
import com.evbetix.iotfapp.model.services.response.InitiateRegistrationResponseModel;
import com.evbetix.iotfapp.services.ApiServicesI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistrationPresenter implements RegistrationContract {

    private ApiServicesI apiServices;

    public RegistrationPresenter() {

        this.apiServices = createApiServices();
    }

    private ApiServicesI createApiServices(){

        DaggerServicesComponent.Builder builder = DaggerServicesComponent.builder();
        // Supplies the ServicesModule instance that the component draws the API service from.
        builder.servicesModule(new ServicesModule());

        return builder.build().apiServices();
    }

    @Override
    public void initiateRegistration(String userName, String password, final Builder callback) {

        InitiateRegistrationModel request = new InitiateRegistrationModel(userName, password);

        apiServices.getInitiateRegistrationResponse(request).enqueue(new Callback<InitiateRegistrationResponseModel>(){

            @Override
            public void onResponse(Call<InitiateRegistrationResponseModel> call, Response<InitiateRegistrationResponseModel> response) {

                // Any HTTP response, including non-success status codes, is passed on unchanged,
                // so the callback must check it.
                callback.onResponse(response);
            }

            @Override
            public void onFailure(Call<InitiateRegistrationResponseModel> call, Throwable t) {

                // Network or conversion errors reach the caller only as the throwable's string
                // form, its class name and message.
                callback.onFailure(String.valueOf(t));
            }
        });

    }
}
