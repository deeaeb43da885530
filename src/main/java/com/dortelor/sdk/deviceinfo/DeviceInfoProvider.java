package com.dortelor.sdk.deviceinfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.Locale;
import java.util.TimeZone;

import unnamed.Config;
import unnamed.SensorInfo;

/**
 * Describes this device and app install for the backend.
 */
public final class DeviceInfoProvider {

    private final Context context;

    public DeviceInfoProvider(Context context) {
        this.context = context;
    }

    public Config getConfig() {
        Locale locale = Locale.getDefault();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String appVersion = null;
        String buildNumber = null;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = info.versionName;
            buildNumber = String.valueOf(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // Left unset: the package is always our own, so this does not happen on a device.
        }
        return new Config.Builder()
                .deviceId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID))
                .manufacturer(Build.MANUFACTURER)
                .model(Build.MODEL)
                .osVersion(Build.VERSION.RELEASE)
                .apiLevel((short) Build.VERSION.SDK_INT)
                .platform((byte) 1)
                .sdkVersion("4.16.2")
                .appVersion(appVersion)
                .appBuildNumber(buildNumber)
                .brand(Build.BRAND)
                .locale(locale.toString())
                .timezone(TimeZone.getDefault().getID())
                .carrier(telephony != null ? telephony.getNetworkOperatorName() : null)
                .packageName(context.getPackageName())
                .language(locale.getLanguage())
                .country(locale.getCountry())
                .screenWidth((short) metrics.widthPixels)
                .screenHeight((short) metrics.heightPixels)
                .rooted(false)
                .emulator(Build.FINGERPRINT.contains("generic") || Build.FINGERPRINT.contains("robolectric"))
                .installerPackage(context.getPackageManager().getInstallerPackageName(context.getPackageName()))
                .build();
    }

    /**
     * The accelerometer and gyroscope the sensor service has, and whether there is a GPS provider.
     */
    public SensorInfo getSensorInfo() {
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        LocationManager location = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return new SensorInfo(sensors != null && sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null,
                sensors != null && sensors.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null,
                location != null && location.getAllProviders().contains(LocationManager.GPS_PROVIDER));
    }
}
