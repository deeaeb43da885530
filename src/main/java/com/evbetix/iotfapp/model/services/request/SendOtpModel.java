/*
 * Request body sending an OTP for checking, together with the user id.
 */
package com.evbetix.iotfapp.model.services.request;

import com.google.gson.annotations.SerializedName;

public class SendOtpModel {
    @SerializedName("otpToBeVerified")
    private String otpToBeVerified;

    @SerializedName("userId")
    private String userId;


    /**
     * The parameter order is the OTP first, then the user id. Both are Strings, so swapping them
     * still compiles.
     */
    public SendOtpModel(String otpToBeVerified, String userId) {
        this.otpToBeVerified = otpToBeVerified;
        this.userId = userId;
    }

    public String getOtpToBeVerified() {
        return otpToBeVerified;
    }

    public String getUserId() {
        return userId;
    }

    public void setOtpToBeVerified(String otpToBeVerified) {
        this.otpToBeVerified = otpToBeVerified;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
