/*
 * Sends a device's push token, Android version, client and user id to a backend through a
 * Dagger-built Retrofit service and passes the outcome to the caller's callback. The module used
 * to build the service is kept, so each send can leave on it a callable that rebuilds the same
 * request.
 */
package com.evbetix.iotfapp.pushnotifications;

import com.evbetix.iotfapp.injection.DaggerServicesComponent;
import com.evbetix.iotfapp.injection.ServicesModule;
import com.evbetix.iotfapp.model.services.request.FirebaseIdModel;
import com.evbetix.iotfapp.model.services.response.FeedbackResponseModel;
import com.evbetix.iotfapp.services.ApiServicesI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FirebaseFeedbackSubmitter implements FeedbackService {
    private ApiServicesI apiServices;
    /**
     * Each sendFeedback call replaces the module's resultCallable, so the module only holds the
     * most recent send's request.
     */
    private ServicesModule servicesModule;

    public FirebaseFeedbackSubmitter() {
        apiServices = createApiServices();
    }

    private ApiServicesI createApiServices() {
        servicesModule = new ServicesModule();
        DaggerServicesComponent.Builder ServicesComponent = DaggerServicesComponent.builder();
        ServicesComponent.servicesModule(servicesModule);
        return ServicesComponent.build().apiServices();
    }

    @Override
    public void sendFeedback(String fcmToken, String androidVersion, String client, String userId, FeedbackService.FeedbackCallback callback) {

        Call<FeedbackResponseModel> firebaseIdResponse = apiServices.getFirebaseIdResponse(new FirebaseIdModel(fcmToken, androidVersion, client, userId));

        // gives the services module a way to build this request again
        servicesModule.resultCallable =
            () -> this.apiServices.getFirebaseIdResponse(new FirebaseIdModel(fcmToken, androidVersion, client, userId)).request();


        // The call runs asynchronously, so this method returns before either callback fires.
        firebaseIdResponse.enqueue(new Callback<FeedbackResponseModel>() {
            @Override
            public void onResponse(Call<FeedbackResponseModel> call, Response<FeedbackResponseModel> response) {
                // Retrofit calls this for any HTTP reply, including error status codes, so the
                // caller must check the response.
                callback.onResponse(response);
            }

            @Override
            public void onFailure(Call<FeedbackResponseModel> call, Throwable t) {
                // The caller gets only the throwable's string form, its class name and message.
                callback.onError(String.valueOf(t));
            }

        });
    }


}
