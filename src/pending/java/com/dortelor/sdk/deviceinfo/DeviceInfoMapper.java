/*
 * Builds a DeviceInfo record from the Config and the latest power, location-mode,
 * activity-recognition-permission and app-config events. The event values are first gathered into
 * a DeviceSettings object. Config fields and that settings object are then copied into DeviceInfo.
 * Two integer codes, location mode and platform, are normalized along the way. The class has no
 * fields, so each call depends only on its arguments.
 */
package com.dortelor.sdk.deviceinfo;

import com.dortelor.core.model.thrift.DeviceInfo;
import com.dortelor.core.model.thrift.DeviceSettings;
import com.dortelor.core.model.thrift.OS;

import unnamed.LocationModeChangeEvent;
import unnamed.ActivityRecognitionPermissionEvent;
import unnamed.AppConfigChangeEvent;
import unnamed.PowerInfoChangeEvent;
import unnamed.Config;

public final class DeviceInfoMapper {
    /**
     * Every argument's fields are read directly with no null checks, so a null argument throws
     * NullPointerException before anything is built.
     */
    public final DeviceInfo build(Config config,
                                  PowerInfoChangeEvent powerInfoChangeEvent,
                                  LocationModeChangeEvent locationModeChangeEvent,
                                  ActivityRecognitionPermissionEvent activityRecognitionPermissionEvent,
                                  AppConfigChangeEvent appConfigChangeEvent) {
        DeviceSettings.Builder settingsBuilder = new DeviceSettings.Builder();
        settingsBuilder.powerSavingEnabled(powerInfoChangeEvent.powerSavingEnabled);
        settingsBuilder.batteryOptimizationEnabled(powerInfoChangeEvent.batteryOptimizationEnabled);
        settingsBuilder.standbyBucket(powerInfoChangeEvent.standbyBucket);
        settingsBuilder.backgroundRestricted(powerInfoChangeEvent.backgroundRestricted);

        // Location modes 1..3 are passed through, anything else is reported as 4.
        byte locationMode;
        // For example, a mode of 0 or 7 falls to the default and is sent as 4, so unexpected codes
        // are collapsed rather than rejected.
        switch (locationModeChangeEvent.locationMode) {
            case 1:
                locationMode = (byte) 1;
                break;
            case 2:
                locationMode = (byte) 2;
                break;
            case 3:
                locationMode = (byte) 3;
                break;
            default:
                locationMode = (byte) 4;
                break;
        }
        settingsBuilder.locationMode(locationMode);
        settingsBuilder.activityRecognitionPermGranted(activityRecognitionPermissionEvent.granted);
        settingsBuilder.appConfig(appConfigChangeEvent.appConfig);
        // The settings must be finished here because they are attached to the DeviceInfo builder
        // further down as a single nested value.
        DeviceSettings deviceSettings = settingsBuilder.build();

        DeviceInfo.Builder infoBuilder = new DeviceInfo.Builder();
        infoBuilder.deviceId(config.deviceId);
        infoBuilder.manufacturer(config.manufacturer);
        infoBuilder.model(config.model);
        infoBuilder.osVersion(config.osVersion);
        infoBuilder.apiLevel(config.apiLevel);

        OS platform;
        // Code 1 becomes ANDROID and 2 becomes IOS. Any other value, for example 0, becomes NA, so
        // an unknown platform still yields a record.
        switch (config.platform) {
            case 1:
                platform = OS.ANDROID;
                break;
            case 2:
                platform = OS.IOS;
                break;
            default:
                platform = OS.NA;
                break;
        }
        infoBuilder.platform(platform);
        infoBuilder.sdkVersion(config.sdkVersion);
        infoBuilder.appVersion(config.appVersion);
        infoBuilder.appBuildNumber(config.appBuildNumber);
        infoBuilder.brand(config.brand);
        infoBuilder.locale(config.locale);
        infoBuilder.timezone(config.timezone);
        infoBuilder.carrier(config.carrier);
        infoBuilder.packageName(config.packageName);
        infoBuilder.language(config.language);
        infoBuilder.country(config.country);
        infoBuilder.screenWidth(config.screenWidth);
        infoBuilder.screenHeight(config.screenHeight);
        infoBuilder.rooted(config.rooted);
        infoBuilder.deviceSettings(deviceSettings);
        infoBuilder.emulator(config.emulator);
        infoBuilder.installerPackage(config.installerPackage);
        // The result combines the Config fields with the nested settings built above.
        return infoBuilder.build();
    }
}
