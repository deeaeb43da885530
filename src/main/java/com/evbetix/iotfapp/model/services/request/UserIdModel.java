package com.evbetix.iotfapp.model.services.request;

import com.google.gson.annotations.SerializedName;

/**
 * Request body naming the user a call is about.
 */
public class UserIdModel {
    @SerializedName("userId")
    private String userId;

    public UserIdModel(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
