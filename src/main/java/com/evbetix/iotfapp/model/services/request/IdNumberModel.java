/*
 * Request body with an ID number and a device id, sent under the keys "idNumber" and "deviceId".
 */
package com.evbetix.iotfapp.model.services.request;

import com.google.gson.annotations.SerializedName;

public class IdNumberModel {

    @SerializedName("idNumber")
    private String idNumber;

    @SerializedName("deviceId")
    private String deviceId;

    public IdNumberModel(String idNumber, String deviceId) {
        this.idNumber = idNumber;
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Returns the idNumber field, the same value that is sent under "idNumber".
     */
    public String getUserId() {
        return idNumber;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Writes the idNumber field, so the value is sent under "idNumber" and not under any user id
     * key.
     */
    public void setUserId(String idNumber) {
        this.idNumber = idNumber;
    }
}
