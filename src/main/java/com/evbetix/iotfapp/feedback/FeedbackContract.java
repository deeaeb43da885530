/*
 * Defines how feedback is sent and the callback that receives either the HTTP response or a
 * failure as text.
 */
package com.evbetix.iotfapp.feedback;

import com.evbetix.iotfapp.model.services.response.FeedbackResponseModel;

import retrofit2.Response;

public interface FeedbackContract {
    void sendFeedback(String userMessage, String threadId, String resourceId, String botMessage, Builder builder);
    interface Builder{
      void onResponse(Response<FeedbackResponseModel> response);
      /**
       * Receives the failure as text rather than as the exception object.
       */
      void onFailure(String throwable);
    }
}
