/*
 * Holds only the array under the JSON "result" key; it is null when the reply lacks that key, so
 * check it before reading entries.
 */
package com.evbetix.iotfapp.model.services.response;

import com.google.gson.annotations.SerializedName;

public class CompleteRegistrationResponseModel {
    @SerializedName("result")
    private ResultResponseModel[] result;

    public CompleteRegistrationResponseModel(ResultResponseModel[] result) {
        this.result = result;
    }

    public ResultResponseModel[] getResult() {
        return result;
    }

    public void setResult(ResultResponseModel[] result) {
        this.result = result;
    }
}
