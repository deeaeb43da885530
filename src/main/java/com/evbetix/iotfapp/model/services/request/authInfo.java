package com.evbetix.iotfapp.model.services.request;

import com.google.gson.annotations.SerializedName;

/**
 * Device details sent under the keys "imeiNumber", "deviceId" and "deviceAlias". Each can be
 * changed after construction.
 */
public class authInfo {

    @SerializedName("imeiNumber") private String imeiNumber;

    @SerializedName("deviceId") private String deviceId;

    @SerializedName("deviceAlias") private String deviceAlias;

    /**
     * Argument order is IMEI, deviceId, alias.
     */
    public authInfo(String imeiNumber, String deviceId, String deviceAlias) {
        this.imeiNumber = imeiNumber;
        this.deviceId = deviceId;
        this.deviceAlias = deviceAlias;
    }

    public String getDeviceAlias() {
        return deviceAlias;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getImeiNumber() {
        return imeiNumber;
    }

    public void setDeviceAlias(String deviceAlias) {
        this.deviceAlias = deviceAlias;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setImeiNumber(String imeiNumber) {
        this.imeiNumber = imeiNumber;
    }
}
