/*
 * Sends a feedback report through FeedbackService and turns its asynchronous callback into a
 * FeedbackResponse posted to one LiveData the view model keeps for its lifetime. A result counts
 * as successful only when the last result entry in the response body has code "0000"; errors,
 * missing bodies and other codes post a failed response.
 */
package com.evbetix.iotfapp.pushnotifications;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.evbetix.iotfapp.injection.ViewModelRouter;
import com.evbetix.iotfapp.model.feedback.FeedbackResponse;
import com.evbetix.iotfapp.model.services.response.FeedbackResponseModel;
import com.evbetix.iotfapp.model.services.response.ResultResponseModel;
import androidx.lifecycle.SafeLiveData;

import java.util.Objects;

import retrofit2.Response;

public class FeedbackViewModel extends ViewModel implements ViewModelRouter.Builder {
    /**
     * Assigned from outside, for example by FeedbackServiceBinder, and must be set before
     * submitFeedback runs.
     */
    public FeedbackService feedbackService;
    private SafeLiveData<FeedbackResponse> feedbackResult = new SafeLiveData<>();
    @Override
    public void configure(ViewModelRouter router){router.openPushNotifications(this);}

    public LiveData<FeedbackResponse> submitFeedback(String feedbackID, String accountNumber, String problemDescription, String categoryID) {
        feedbackService.sendFeedback(feedbackID, accountNumber, problemDescription, categoryID, new FeedbackService.FeedbackCallback() {
            @Override
            public void onError(String message) {
              feedbackResult.setValue(new FeedbackResponse(message, false));
            }

            @Override
            public void onResponse(Response<FeedbackResponseModel> response) {
                FeedbackResponseModel body = response.body();

                String code = "";
                String message = "";

                // Without a body, code stays empty and the result is reported as failed
                if (body != null) {
                    ResultResponseModel[] responseCodeList = (Objects.requireNonNull(response.body())).getResult();

                    // Only the last entry's code and message survive the loop; an empty array
                    // leaves both empty, which reports failure.
                    for (ResultResponseModel resultResponseModel : responseCodeList) {
                        code = resultResponseModel.getCode();
                        message = resultResponseModel.getMessage();

                    }
                }
                if (code.equals("0000")) {
                    feedbackResult.setValue(new FeedbackResponse(message, true));
                } else{
                    feedbackResult.setValue(new FeedbackResponse(message, false));
                }

            }
        });
// Returned before the callback fires; every call returns the same instance, so observers also see
// results of later submissions.
return feedbackResult;
    }

}
