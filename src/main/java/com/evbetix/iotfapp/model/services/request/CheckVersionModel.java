/*
 * Request body that reports the device's OS name and its major, minor and patch version numbers to
 * the server. The three version parts are primitive ints, so Gson always writes them as JSON
 * numbers, using 0 if a value was never given. deviceOS is a String and can be null, and default
 * Gson leaves a null field out of the JSON.
 */
package com.evbetix.iotfapp.model.services.request;

import com.google.gson.annotations.SerializedName;

public class CheckVersionModel {
    @SerializedName("deviceMajorVersion")
    private int deviceMajorVersion;

    @SerializedName("deviceMinorVersion")
    private int deviceMinorVersion;

    @SerializedName("deviceOS")
    private String deviceOS;

    @SerializedName("devicePatchVersion")
    private int devicePatchVersion;

    /**
     * deviceOS sits between the minor and patch numbers, so version 2.5.1 is passed as (2, 5, os,
     * 1).
     */
    public CheckVersionModel(int deviceMajorVersion, int deviceMinorVersion, String deviceOS, int devicePatchVersion) {
        this.deviceMajorVersion = deviceMajorVersion;
        this.deviceMinorVersion = deviceMinorVersion;
        this.deviceOS = deviceOS;
        this.devicePatchVersion = devicePatchVersion;
    }

    public int getDeviceMajorVersion() {
        return deviceMajorVersion;
    }

    public int getDeviceMinorVersion() {
        return deviceMinorVersion;
    }

    public String getDeviceOS() {
        return deviceOS;
    }

    public int getDevicePatchVersion() {
        return devicePatchVersion;
    }

    public void setDeviceMajorVersion(int deviceMajorVersion) {
        this.deviceMajorVersion = deviceMajorVersion;
    }

    public void setDeviceMinorVersion(int deviceMinorVersion) {
        this.deviceMinorVersion = deviceMinorVersion;
    }

    public void setDeviceOS(String deviceOS) {
        this.deviceOS = deviceOS;
    }

    public void setDevicePatchVersion(int devicePatchVersion) {
        this.devicePatchVersion = devicePatchVersion;
    }
}
