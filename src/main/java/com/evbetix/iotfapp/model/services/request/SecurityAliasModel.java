/*
 * Request body describing the device and the app for a user. It carries seven strings: app
 * version, IMEI, device id, device make, device model, OS and user id. Each one is sent under a
 * key that matches its field name. Every field can be replaced through its setter, and a null
 * field is left out by default Gson.
 */
package com.evbetix.iotfapp.model.services.request;

import com.google.gson.annotations.SerializedName;

public class SecurityAliasModel {
    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("imeiNumber")
    private String imeiNumber;

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("deviceMake")
    private String deviceMake;

    @SerializedName("deviceModel")
    private String deviceModel;

    @SerializedName("deviceOS")
    private String deviceOS;

    @SerializedName("userId")
    private String userId;

    /**
     * The seven parameters are all Strings, in the order appVersion, imeiNumber, deviceId,
     * deviceMake, deviceModel, deviceOS, userId. A swapped pair still compiles, and the values
     * then go out under the wrong keys. The getters below are listed in a different order from
     * this constructor, so match arguments to this signature and not to the getter list.
     */
    public SecurityAliasModel(String appVersion, String imeiNumber, String deviceId, String deviceMake, String deviceModel, String deviceOS, String userId) {
        this.appVersion = appVersion;
        this.imeiNumber = imeiNumber;
        this.deviceId = deviceId;
        this.deviceMake = deviceMake;
        this.deviceModel = deviceModel;
        this.deviceOS = deviceOS;
        this.userId = userId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceMake() {
        return deviceMake;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceOS() {
        return deviceOS;
    }

    public String getImeiNumber() {
        return imeiNumber;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceMake(String deviceMake) {
        this.deviceMake = deviceMake;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceOS(String deviceOS) {
        this.deviceOS = deviceOS;
    }

    public void setImeiNumber(String imeiNumber) {
        this.imeiNumber = imeiNumber;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
