package com.dortelor.sdk.deviceinfo;

import com.dortelor.core.model.thrift.DeviceConfig;
import com.dortelor.core.model.thrift.DeviceInfo;
import com.dortelor.core.model.thrift.OS;

import unnamed.ActivityRecognitionPermissionEvent;
import unnamed.AppConfigChangeEvent;
import unnamed.Config;
import unnamed.LocationModeChangeEvent;
import unnamed.PowerInfoChangeEvent;

/**
 * The device state sent with the auth and configuration requests: the device description and
 * the settings that limit the SDK.
 */
public final class DeviceStateFactory {

    public DeviceInfo getEvent(Config config, PowerInfoChangeEvent power, LocationModeChangeEvent locationMode,
                               ActivityRecognitionPermissionEvent activityRecognition, AppConfigChangeEvent appConfig) {
        DeviceConfig settings = new DeviceConfig.Builder()
                .batteryOptimizationEnabled(power.batteryOptimizationEnabled)
                .isBackgroundRestricted(power.backgroundRestricted)
                .build();
        return new DeviceInfo.Builder()
                .deviceId(config.deviceId)
                .deviceManufacturer(config.manufacturer)
                .deviceModel(config.model)
                .os(config.platform != null && config.platform == 1 ? OS.ANDROID : OS.NA)
                .osVersion(config.osVersion)
                .osVersionCode(config.apiLevel)
                .sdkVersion(config.sdkVersion)
                .appIdentifier(config.packageName)
                .appVersion(config.appVersion)
                .appBuildNumber(config.appBuildNumber)
                .deviceConfig(settings)
                .build();
    }
}
