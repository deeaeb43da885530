/*
 * Sends profile requests to the server through a Retrofit service built by a Dagger component, and
 * hands each result to a callback supplied by the caller. The constructor builds the service once
 * and keeps its ServicesModule. Each request method stores on that module a lambda that rebuilds
 * the same request, then queues the call asynchronously. HTTP replies go to onResponse, and
 * network or conversion failures go to onError as text.
 */
package com.evbetix.iotfapp.profile;

import com.evbetix.iotfapp.MyApplication;
import com.evbetix.iotfapp.injection.DaggerServicesComponent;
import com.evbetix.iotfapp.injection.ServicesModule;
import com.evbetix.iotfapp.model.services.request.ChangeNicknameModel;
import com.evbetix.iotfapp.model.services.request.UserIdModel;
import com.evbetix.iotfapp.model.services.response.ChangeNicknameResponseModel;
import com.evbetix.iotfapp.model.services.response.ProfileDetailsResponseModel;
import com.evbetix.iotfapp.services.ApiServicesI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileServicesImpl
        implements ProfileApi {

    private ApiServicesI apiServices;
    /**
     * Kept after construction so each request can overwrite its resultCallable; only the lambda
     * from the most recent request stays.
     */
    private ServicesModule servicesModule;

    public ProfileServicesImpl() {

        apiServices = getApiServices();
    }

    /**
     * Creates the module, wires it into a new Dagger component and returns that component's
     * service; it runs from the constructor, so servicesModule is set before any request method
     * runs.
     */
    private ApiServicesI getApiServices() {
        servicesModule=new ServicesModule();
        DaggerServicesComponent.Builder servicesComponent = DaggerServicesComponent.builder();
        servicesComponent.servicesModule(servicesModule);

        return servicesComponent.build()
                .apiServices();
    }

    @Override
    public void getProfileDetails(String deviceId,
            ProfileApi.Builder callback) {
        UserIdModel userIdModel = new UserIdModel(deviceId);

        Call<ProfileDetailsResponseModel> userDetailsModelCall = apiServices
                .getProfileDetailsResponse(userIdModel);

        // Set before enqueue; each run makes a new Call and returns only its okhttp Request,
        // reading MyApplication.deviceId at that moment.
        servicesModule.resultCallable =()->apiServices
                .getProfileDetailsResponse(new UserIdModel(MyApplication.deviceId))
                .request();


        userDetailsModelCall.enqueue(new Callback<ProfileDetailsResponseModel>() {
            @Override
            public void onResponse(Call<ProfileDetailsResponseModel> call,
                    Response<ProfileDetailsResponseModel> response) {

                // Retrofit calls this for any HTTP status, so a 404 or 500 reply arrives here
                // rather than in onError.
                callback.onResponse(response);
            }

            @Override
            public void onFailure(Call<ProfileDetailsResponseModel> call, Throwable throwable) {

                // String.valueOf yields the throwable's toString, normally its class name followed
                // by its message.
                callback.onError(String.valueOf(throwable));
            }
        });
    }

    @Override
    public void changeNickname(String nickName, String deviceUID, ProfileApi.ComponentFactory callback) {
        ChangeNicknameModel changeNicknameModel = new ChangeNicknameModel(nickName, deviceUID);
        Call<ChangeNicknameResponseModel> changeNicknameModelCall = apiServices.getChangeNicknameResponse(changeNicknameModel);

        // Captures nickName and deviceUID, so each run of the lambda rebuilds the same request
        // body.
        servicesModule.resultCallable =()->apiServices
                .getChangeNicknameResponse(new ChangeNicknameModel(nickName, deviceUID)).request();

        changeNicknameModelCall.enqueue(new Callback<ChangeNicknameResponseModel>() {
            @Override
            public void onResponse(Call<ChangeNicknameResponseModel> call,
                    Response<ChangeNicknameResponseModel> response) {

                callback.onResponse(response);
            }

            @Override
            public void onFailure(Call<ChangeNicknameResponseModel> call, Throwable throwable) {

                callback.onError(String.valueOf(throwable));
            }
        });

    }
}
