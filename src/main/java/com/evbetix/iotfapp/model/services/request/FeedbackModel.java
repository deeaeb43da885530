/*
 * Request body for user feedback, carrying the app version, the message text and the user id. Gson
 * writes all three under keys that match the field names.
 */
package com.evbetix.iotfapp.model.services.request;

import com.google.gson.annotations.SerializedName;

public class FeedbackModel {

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("message")
    private String message;

    @SerializedName("userId")
    private String userId;

    /**
     * All three parameters are Strings in the order version, message, user, so a swap still
     * compiles.
     */
    public FeedbackModel(String appVersion, String message, String userId) {
        this.appVersion = appVersion;
        this.message = message;
        this.userId = userId;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public String getMessage() {
        return this.message;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
