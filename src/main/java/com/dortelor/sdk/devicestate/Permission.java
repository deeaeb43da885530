package com.dortelor.sdk.devicestate;

/**
 * The runtime permissions the SDK checks, by their full Android names.
 */
public enum Permission {
    LOCATION("android.permission.ACCESS_FINE_LOCATION"),
    ACCESS_BACKGROUND_LOCATION("android.permission.ACCESS_BACKGROUND_LOCATION"),
    ACTIVITY_RECOGNITION("android.permission.ACTIVITY_RECOGNITION");

    public final String fullName;

    Permission(String fullName) {
        this.fullName = fullName;
    }
}
