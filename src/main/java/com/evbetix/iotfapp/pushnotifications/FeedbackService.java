/*
 * Declares sending feedback with a token, reporting the outcome to a callback as either a Retrofit
 * response or an error message.
 */
package com.evbetix.iotfapp.pushnotifications;

import com.evbetix.iotfapp.model.services.response.FeedbackResponseModel;

import retrofit2.Response;

public interface FeedbackService {

    interface FeedbackCallback{
        void onResponse(Response<FeedbackResponseModel> response);
        void onError(String message);
    }
    void sendFeedback(String subject, String title, String message, String token, FeedbackCallback feedbackCallback);
}
