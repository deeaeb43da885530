/*
 * Wraps a single ResultResponseModel array under the JSON key "result". The constructor and setter
 * keep the reference they are given, so the array is shared with whoever passed it.
 */
package com.evbetix.iotfapp.model.services.response;

import com.google.gson.annotations.SerializedName;

public class PartialRegistrationResponseModel {

    public PartialRegistrationResponseModel(ResultResponseModel[] result) {
        this.result = result;
    }

    @SerializedName("result")
    private ResultResponseModel[] result;

    public ResultResponseModel[] getResult() {
        return result;
    }

    public void setResult(ResultResponseModel[] result) {
        this.result = result;
    }
}
