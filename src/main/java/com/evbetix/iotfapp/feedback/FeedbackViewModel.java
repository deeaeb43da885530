/*
 * Submits feedback through an injected FeedbackContract and publishes each outcome as a
 * FeedbackResponse on one shared LiveData. feedbackApi must be set, for example by
 * FeedbackHelper.bindApi, before submitFeedback runs, or the call throws NullPointerException.
 * Both callback paths write to the same feedbackResult, so getFeedbackResult and submitFeedback's
 * return value expose the same stream.
 */
package com.evbetix.iotfapp.feedback;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evbetix.iotfapp.injection.ViewModelRouter;
import com.evbetix.iotfapp.model.feedback.FeedbackResponse;
import com.evbetix.iotfapp.model.services.response.FeedbackResponseModel;
import com.evbetix.iotfapp.model.services.response.ResultResponseModel;

import java.util.Objects;

import retrofit2.Response;

public class FeedbackViewModel extends ViewModel implements ViewModelRouter.Builder {

    public FeedbackContract feedbackApi;

    /**
     * One holder is reused across submissions, so each answer replaces the previous one.
     */
    private MutableLiveData<FeedbackResponse> feedbackResult = new MutableLiveData<>();

    @Override
    public void configure(ViewModelRouter router) {
        router.openFeedback(this);
    }

    /** The answers to submitFeedback, for a screen that observes them once. */
    public LiveData<FeedbackResponse> getFeedbackResult() {
        return feedbackResult;
    }

    public LiveData<FeedbackResponse> submitFeedback(String customerId, String reportType, String mobileNumber, String additionalEmail, String description) {
      // reportType is not sent to the API
      feedbackApi.sendFeedback(customerId,mobileNumber,additionalEmail,description,new FeedbackContract.Builder() {
          @Override
          public void onFailure(String error) {
              // A failed call passes the error text on with a false flag.
              feedbackResult.setValue(new FeedbackResponse(error, false));
          }

          @Override
          public void onResponse(Response<FeedbackResponseModel> response) {
              // These empty defaults send a missing body or an empty result list to the failure
              // branch.
              String resultCode = "";
              String resultMessage = "";
              if (response.body() != null) {
                  // Only the last entry decides the outcome, because each pass overwrites the
                  // earlier code and message.
                  for (ResultResponseModel res : Objects.requireNonNull(response.body()).getResult()) {
                      resultCode = res.getCode();
                      resultMessage = res.getMessage();
                  }
              }
              // A last entry with code "0000" yields FeedbackResponse(message, true); any other
              // code yields false.
              if (resultCode.equals("0000")) {
                  feedbackResult.setValue(new FeedbackResponse(resultMessage,true));
              }else {
                  feedbackResult.setValue(new FeedbackResponse(resultMessage,false));
              }
          }


      });
        // This returns at once, and the value appears whenever the callback runs.
        return feedbackResult;
    }

}
