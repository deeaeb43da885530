/*
 * LiveData subclass holding a response message and a success flag, both given together at
 * construction.
 */
package com.evbetix.iotfapp.model.feedback;

import androidx.lifecycle.LiveData;

public class FeedbackResponse extends LiveData<FeedbackResponse> {
    private Boolean isChangeSuccessful;
    private String responseMessage;

    public FeedbackResponse(String responseMessage, Boolean isChangeSuccessful) {
        this.responseMessage = responseMessage;
        this.isChangeSuccessful = isChangeSuccessful;
    }

    public String getResponseMessage() {
        return this.responseMessage;
    }

    /**
     * Reads the isChangeSuccessful field despite the different name. The Boolean may be null, and
     * unboxing it in a condition then throws NullPointerException.
     */
    public Boolean getisFeedbackSuccessful() {
        return this.isChangeSuccessful;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setisFeedbackSuccessful(Boolean isChangeSuccessful) {
        this.isChangeSuccessful = isChangeSuccessful;
    }
}
