/*
 * Runs the version check by posting device and user details through an ApiServicesI obtained from
 * a Dagger component at construction, then hands the asynchronous reply to the caller's Builder
 * callback. Every HTTP response, error statuses included, goes to onSuccess; only transport
 * failures reach onError.
 */
package com.evbetix.iotfapp.splashscreen;

import com.evbetix.iotfapp.injection.DaggerServicesComponent;
import com.evbetix.iotfapp.injection.ServicesModule;
import com.evbetix.iotfapp.model.services.request.CheckVersionModel;
import com.evbetix.iotfapp.model.services.response.CheckVersionResponseModel;
import com.evbetix.iotfapp.services.ApiServicesI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashPresenter implements VersionChecker {


    private ApiServicesI apiServices;


    public SplashPresenter() {
        apiServices = provideApiServices();
    }


    /**
     * Builds a new Dagger component on every call.
     */
    private ApiServicesI provideApiServices() {
        return DaggerServicesComponent.builder()
                .servicesModule(new ServicesModule())
                .build().apiServices();
    }

    @Override
    public void checkVersion(int devicePlatform, int appId, String deviceGuid, int userId, Builder callback) {
        // enqueue sends the request asynchronously, so checkVersion returns before either callback
        // method runs.
        apiServices.getVersionResponse(new CheckVersionModel(devicePlatform, appId, deviceGuid, userId)).enqueue(
                new Callback<CheckVersionResponseModel>() {
                    @Override
                    public void onResponse(Call<CheckVersionResponseModel> call,
                                           Response<CheckVersionResponseModel> response) {
                        callback.onSuccess(response); }

                    @Override
                    public void onFailure(Call<CheckVersionResponseModel> call, Throwable t) {
                        // The Throwable is reduced to its string form, so the callback loses its
                        // type and stack trace.
                        callback.onError(String.valueOf(t));
                    }
                });

    }


}
