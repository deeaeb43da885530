package com.evbetix.iotfapp.model.services.request;

import unnamed.JsonField;

/**
 * Request body carrying the device OS and its version split into three numbers, e.g. 10.2.1 sent
 * as major 10, minor 2, patch 1.
 */
public class CheckVersionModel {
    @JsonField("deviceMajorVersion")
    private int deviceMajorVersion;

    @JsonField("deviceMinorVersion")
    private int deviceMinorVersion;

    @JsonField("deviceOS")
    private String deviceOS;

    @JsonField("devicePatchVersion")
    private int devicePatchVersion;

    /**
     * Argument order is major, minor, OS, patch, so deviceOS sits between minor and patch rather
     * than following the version string.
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
