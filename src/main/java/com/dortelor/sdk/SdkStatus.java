package com.dortelor.sdk;

import java.util.Arrays;

/**
 * What the SDK can do right now, and what keeps it from collecting: whether it is started, the
 * kill switch, the permissions and location settings, the sensors, Play services, the quotas and
 * the power settings.
 */
public final class SdkStatus implements Cloneable {

    public enum StartStatus { NOT_STARTED, PENDING, STARTED, START_EXPIRED }

    public enum LocationSetting { OK, DEVICE_ONLY, BATTERY_SAVING, DISABLED }

    public enum QuotaStatus { OK, WARNING, EXCEEDED }

    public StartStatus startStatus;
    public boolean canDetect;
    public boolean isRemoteEnabled;
    public boolean isLocationPermGranted;
    public boolean isActivityRecognitionPermGranted;
    public LocationSetting locationSetting;
    public boolean isAirplaneModeEnabled;
    public boolean isLocationAvailable;
    public boolean isAccelerometerPresent;
    public boolean isGyroscopePresent;
    public boolean isGpsPresent;
    public boolean isGooglePlayServicesMissing;
    public QuotaStatus wifiQuotaStatus;
    public QuotaStatus mobileQuotaStatus;
    public QuotaStatus diskQuotaStatus;
    public boolean isBatteryOptimizationEnabled;
    public boolean isBatterySavingEnabled;
    public boolean isBackgroundProcessingRestricted;

    public SdkStatus(StartStatus startStatus, boolean canDetect, boolean isRemoteEnabled,
                     boolean isLocationPermGranted, boolean isActivityRecognitionPermGranted,
                     LocationSetting locationSetting, boolean isAirplaneModeEnabled,
                     boolean isLocationAvailable, boolean isAccelerometerPresent,
                     boolean isGyroscopePresent, boolean isGpsPresent,
                     boolean isGooglePlayServicesMissing, QuotaStatus wifiQuotaStatus,
                     QuotaStatus mobileQuotaStatus, QuotaStatus diskQuotaStatus) {
        this.startStatus = startStatus;
        this.canDetect = canDetect;
        this.isRemoteEnabled = isRemoteEnabled;
        this.isLocationPermGranted = isLocationPermGranted;
        this.isActivityRecognitionPermGranted = isActivityRecognitionPermGranted;
        this.locationSetting = locationSetting;
        this.isAirplaneModeEnabled = isAirplaneModeEnabled;
        this.isLocationAvailable = isLocationAvailable;
        this.isAccelerometerPresent = isAccelerometerPresent;
        this.isGyroscopePresent = isGyroscopePresent;
        this.isGpsPresent = isGpsPresent;
        this.isGooglePlayServicesMissing = isGooglePlayServicesMissing;
        this.wifiQuotaStatus = wifiQuotaStatus;
        this.mobileQuotaStatus = mobileQuotaStatus;
        this.diskQuotaStatus = diskQuotaStatus;
    }

    private Object[] values() {
        return new Object[] {startStatus, canDetect, isRemoteEnabled, isLocationPermGranted,
                isActivityRecognitionPermGranted, locationSetting, isAirplaneModeEnabled,
                isLocationAvailable, isAccelerometerPresent, isGyroscopePresent, isGpsPresent,
                isGooglePlayServicesMissing, wifiQuotaStatus, mobileQuotaStatus, diskQuotaStatus,
                isBatteryOptimizationEnabled, isBatterySavingEnabled, isBackgroundProcessingRestricted};
    }

    @Override
    public SdkStatus clone() {
        try {
            return (SdkStatus) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SdkStatus && Arrays.equals(values(), ((SdkStatus) other).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return "SdkStatus{startStatus=" + startStatus + ", canDetect=" + canDetect
                + ", isRemoteEnabled=" + isRemoteEnabled + ", isLocationPermGranted=" + isLocationPermGranted
                + ", isActivityRecognitionPermGranted=" + isActivityRecognitionPermGranted
                + ", locationSetting=" + locationSetting + ", isAirplaneModeEnabled=" + isAirplaneModeEnabled
                + ", isLocationAvailable=" + isLocationAvailable + ", isAccelerometerPresent=" + isAccelerometerPresent
                + ", isGyroscopePresent=" + isGyroscopePresent + ", isGpsPresent=" + isGpsPresent
                + ", isGooglePlayServicesMissing=" + isGooglePlayServicesMissing
                + ", wifiQuotaStatus=" + wifiQuotaStatus + ", mobileQuotaStatus=" + mobileQuotaStatus
                + ", diskQuotaStatus=" + diskQuotaStatus
                + ", isBatteryOptimizationEnabled=" + isBatteryOptimizationEnabled
                + ", isBatterySavingEnabled=" + isBatterySavingEnabled
                + ", isBackgroundProcessingRestricted=" + isBackgroundProcessingRestricted + '}';
    }
}
