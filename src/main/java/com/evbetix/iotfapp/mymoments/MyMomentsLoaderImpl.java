/*
 * Implements the loader by building a Dagger services component with no gateway in the constructor
 * and keeping the API service it provides. Each load starts an asynchronous Retrofit call and
 * forwards the result unchanged to the caller's callback.
 */
package com.evbetix.iotfapp.mymoments;

import com.evbetix.iotfapp.injection.DaggerServicesComponent;
import com.evbetix.iotfapp.injection.ServicesComponent;
import com.evbetix.iotfapp.injection.ServicesModule;
import com.evbetix.iotfapp.model.services.response.MyMomentsResponseModel;
import com.evbetix.iotfapp.services.ApiServicesI;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyMomentsLoaderImpl implements MyMomentsLoader {

    private ApiServicesI apiServices;

    public MyMomentsLoaderImpl() {
        apiServices = createApiServices();
    }


    private ApiServicesI createApiServices() {

        DaggerServicesComponent.Builder daggerBuilder = DaggerServicesComponent.builder();
        daggerBuilder.servicesModule(
                new ServicesModule(ServicesModule.GATEWAY_TYPE.NO_GATEWAY)
        );

        ServicesComponent newComponent = daggerBuilder.build();
        return  newComponent.apiServices();
    }

    @Override
    public void loadMyMoments(final String email, final String token, final Builder callback) {
        // enqueue returns at once, so the callback always runs after this method has returned.
        apiServices.getMyMomentsResponse(email, token).enqueue(new Callback<ArrayList<MyMomentsResponseModel>>() {
            @Override
            public void onResponse(Call<ArrayList<MyMomentsResponseModel>> call, Response<ArrayList<MyMomentsResponseModel>> response) {
                callback.onResponse(response);
            }

            @Override
            public void onFailure(Call<ArrayList<MyMomentsResponseModel>> call, Throwable t) {
                // Only the throwable's string form is passed on, which loses its stack trace.
                callback.onFailure(String.valueOf(t));
            }
        });
    }
}
