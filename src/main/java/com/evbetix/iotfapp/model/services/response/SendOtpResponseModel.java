/*
 * Holds the reply to an OTP send: either a retry count with the result array, or an error message,
 * each under its own JSON key.
 */
package com.evbetix.iotfapp.model.services.response;

import com.google.gson.annotations.SerializedName;

public class SendOtpResponseModel {
    @SerializedName("otpRetriesLeft")
    private int otpRetriesLeft;

    @SerializedName("result")
    private ResultResponseModel[] result;

    @SerializedName("error")
    private String error;

    public SendOtpResponseModel(int otpRetriesLeft, com.evbetix.iotfapp.model.services.response.ResultResponseModel[] result) {
        this.otpRetriesLeft = otpRetriesLeft;
        this.result = result;
    }
    /**
     * Sets only error, so otpRetriesLeft stays 0 and result stays null. A retry count of 0 alone
     * therefore doesn't tell an error apart from having no retries left, and getError has to be
     * checked first.
     */
    public SendOtpResponseModel(String error) {
        this.error = error;

    }

    public String getError() {
        return error;
    }

    public int getOtpRetriesLeft() {
        return otpRetriesLeft;
    }

    public com.evbetix.iotfapp.model.services.response.ResultResponseModel[] getResult() {
        return result;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setOtpRetriesLeft(int otpRetriesLeft) {
        this.otpRetriesLeft = otpRetriesLeft;
    }

    public void setResult(com.evbetix.iotfapp.model.services.response.ResultResponseModel[] result) {
        this.result = result;
    }
}
