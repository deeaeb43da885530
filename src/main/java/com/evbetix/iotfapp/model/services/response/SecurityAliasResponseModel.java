/*
 * Pairs a device alias String with the result array, each bound to its JSON key for Gson. The
 * accessors only read and replace the references.
 */
package com.evbetix.iotfapp.model.services.response;

import com.google.gson.annotations.SerializedName;

public class SecurityAliasResponseModel {
    /**
     * Takes both fields. The array is stored as passed, so later changes the caller makes to it
     * show through getResult.
     */
    public SecurityAliasResponseModel(String deviceAlias, com.evbetix.iotfapp.model.services.response.ResultResponseModel[] result) {
        this.deviceAlias = deviceAlias;
        this.result = result;
    }

    @SerializedName("deviceAlias")
    private String deviceAlias;

    @SerializedName("result")
    private ResultResponseModel[] result;

    public String getDeviceAlias() {
        return deviceAlias;
    }

    public com.evbetix.iotfapp.model.services.response.ResultResponseModel[] getResult() {
        return result;
    }

    public void setDeviceAlias(String deviceAlias) {
        this.deviceAlias = deviceAlias;
    }

    public void setResult(com.evbetix.iotfapp.model.services.response.ResultResponseModel[] result) {
        this.result = result;
    }
}
