/*
 * Request body that links a user and a device to a push notification token. Gson writes four
 * string fields: user id, device id, device OS and the token. Each field can be changed after
 * construction, and a field left null is omitted by default Gson.
 */
package com.evbetix.iotfapp.model.services.request;

import com.google.gson.annotations.SerializedName;

public class FirebaseIdModel {
    @SerializedName("userId")
    private String userId;

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("deviceOS")
    private String deviceOS;

    @SerializedName("pushNotificationToken")
    private String pushNotificationToken;

    /**
     * The parameter order is userId, deviceId, deviceOS, token. All four are Strings, so putting
     * the token in the wrong place still compiles and sends it under another key.
     */
    public FirebaseIdModel(String userId, String deviceId, String deviceOS, String pushNotificationToken) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.deviceOS = deviceOS;
        this.pushNotificationToken = pushNotificationToken;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceOS() {
        return deviceOS;
    }

    public String getPushNotificationToken() {
        return pushNotificationToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceOS(String deviceOS) {
        this.deviceOS = deviceOS;
    }

    public void setPushNotificationToken(String pushNotificationToken) {
        this.pushNotificationToken = pushNotificationToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
