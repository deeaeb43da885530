package com.evbetix.iotfapp.feedback;

import com.evbetix.iotfapp.injection.DaggerServicesComponent;
import com.evbetix.iotfapp.injection.ServicesModule;
import com.evbetix.iotfapp.model.services.request.FeedbackModel;
import com.evbetix.iotfapp.model.services.response.FeedbackResponseModel;
import com.evbetix.iotfapp.services.ApiServicesI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements FeedbackContract: sends feedback through the API services and reports
 * the outcome to the given callback.
 */
public class FeedbackSender implements FeedbackContract {

    /**
     * Runs before any constructor and sets servicesModule as a side effect; giving that field an
     * initializer would overwrite the module set here.
     */
    private ApiServicesI apiServices=createApiServices();
    private ServicesModule servicesModule;


    /**
     * Keeps the module in a field so sendFeedback sets requestSupplier on the instance the
     * component was built with.
     */
    private  ApiServicesI createApiServices() {
        servicesModule = new ServicesModule();

        DaggerServicesComponent.Builder daggerBuilder = DaggerServicesComponent.builder();
        daggerBuilder.servicesModule(servicesModule);

        return daggerBuilder.build().apiServices();
    }

    /**
     * Sends the feedback asynchronously; the result is passed to the builder's
     * onResponse, or the failure text to its onFailure.
     */
    @Override
    public void sendFeedback(final String userMessage, final String threadId, final String resourceId, final String botMessage, final Builder builder) {
        // Constructor order is threadId, botMessage, resourceId.
        final FeedbackModel feedbackModel = new FeedbackModel(threadId, botMessage, resourceId);

        Call<FeedbackResponseModel> caller
                = apiServices.getFeedbackResponseModel(feedbackModel);

        // lets the services module build the same request again
        servicesModule.resultCallable = () -> apiServices.getFeedbackResponseModel(new FeedbackModel(threadId, botMessage, resourceId)).request();

        caller.enqueue(new Callback<FeedbackResponseModel>() {
            @Override
            public void onFailure(Call<FeedbackResponseModel> call, Throwable t) {
                // Passes t.toString() text, not the Throwable.
                builder.onFailure(String.valueOf(t));
            }//end onFailure

            @Override
            public void onResponse(Call<FeedbackResponseModel> call, Response<FeedbackResponseModel> response) {
               // Any HTTP response arrives here, error statuses included.
               builder.onResponse(response);
            }//end onResponse
        });//end enqueue

    }//end sendFeedback
}//end FeedbackSender
