/*
 * Reports device conditions that matter for location and network work: runtime permissions,
 * airplane mode, location providers, Wi-Fi, metering and charging. Most network and Wi-Fi answers
 * come from the injected NetworkInfoProvider held in keyTools, either through its methods or by
 * reading its wifiManager and connectivityManager fields directly. Battery state comes from a
 * sticky broadcast fetched through the ReceiverRegistrar. Branches on Build.VERSION.SDK_INT choose
 * the platform call each API level offers, and isLocationUsable combines several of the other
 * checks into one answer.
 */
package com.dortelor.sdk.devicestate;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.provider.Settings;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.util.ReceiverRegistrar;

import unnamed.ConfigurationManager;

@InjectUsing(componentName = "DeviceState")
public class DeviceStateChecker {
    private final ReceiverRegistrar receiverRegistrar;
    private final Context context;
    private final ConfigurationManager configurationManager;
    private final LocationManager locationManager;
    private final NetworkInfoProvider keyTools;

    /**
     * The __launchTaskId argument is stored as keyTools, which every Wi-Fi and network method here
     * reads.
     */
    public DeviceStateChecker(Context context, LocationManager locationManager, NetworkInfoProvider __launchTaskId, ConfigurationManager configurationManager, ReceiverRegistrar receiverRegistrar) {
        this.context = context;
        this.locationManager = locationManager;
        this.configurationManager = configurationManager;
        this.receiverRegistrar = receiverRegistrar;
        this.keyTools = __launchTaskId;
    }

    @TargetApi(17)
    private boolean isAirplaneModeOnGlobal() {
        try {
            // Settings.Global exists from API 17; only a value of exactly 1 counts as on, and a
            // missing setting falls through to false.
            if (Settings.Global.getInt(this.context.getContentResolver(), "airplane_mode_on") == 1) {
                return true;
            }
        } catch (Settings.SettingNotFoundException unused) {
        }
        return false;
    }

    // Activity recognition is a runtime permission only from API 29 on.
    public final boolean isActivityRecognitionGranted() {
        return Build.VERSION.SDK_INT < 29 || hasPermission(Permission.ACTIVITY_RECOGNITION);
    }

    public final boolean isAirplaneModeOn() {
        // Before API 17 the Settings.System lookup defaults to 0, so any nonzero value counts as
        // on, unlike the Global branch.
        return Build.VERSION.SDK_INT >= 17 ? isAirplaneModeOnGlobal() : Settings.System.getInt(this.context.getContentResolver(), "airplane_mode_on", 0) != 0;
    }

    // Background location is a separate permission only from API 29 on.
    public final boolean isBackgroundLocationGranted() {
        return Build.VERSION.SDK_INT < 29 || hasPermission(Permission.ACCESS_BACKGROUND_LOCATION);
    }

    public final LocationProviderState getLocationProviderState() {
        LocationProviderState state = new LocationProviderState();
        state.gpsEnabled = this.locationManager.isProviderEnabled("gps");
        state.networkEnabled = this.locationManager.isProviderEnabled("network");
        return state;
    }

    public final int getWifiState() {
        return this.keyTools.wifiManager.getWifiState();
    }

    public final boolean isWifiScanAlwaysAvailable() {
        // isScanAlwaysAvailable exists from API 18, so older devices report false without calling
        // it.
        return Build.VERSION.SDK_INT >= 18 && this.keyTools.wifiManager.isScanAlwaysAvailable();
    }

    public final boolean isHeadersSupported() {
        return this.keyTools.isHeadersSupported();
    }

    public final boolean hasPermission(Permission permission) {
        // 0 is PackageManager.PERMISSION_GRANTED, so fullName must be the complete manifest
        // permission string.
        return androidx.core.content.ContextCompat.checkSelfPermission(this.context, permission.fullName) == 0;
    }

    public final boolean isNotOnWifi() {
        return this.keyTools.isNotOnWifi();
    }

    public final boolean isNetworkMetered() {
        NetworkInfoProvider networkInfoProvider = this.keyTools;
        if (Build.VERSION.SDK_INT >= 16) {
            return networkInfoProvider.connectivityManager.isActiveNetworkMetered();
        }
        // Before API 16 metering is approximated: no active network, or any type other than 1
        // (TYPE_WIFI), counts as metered, so mobile data gives true.
        NetworkInfo activeNetworkInfo = networkInfoProvider.connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo == null || activeNetworkInfo.getType() != 1;
    }

    public final boolean isNetworkConnected() {
        return this.keyTools.isNetworkConnected();
    }

    public final WifiInfo getConnectionInfo() {
        return this.keyTools.wifiManager.getConnectionInfo();
    }

    public final boolean isBatteryCharging() {
        // BATTERY_CHANGED is sticky, so the last broadcast is returned; null means none is
        // available and is treated as not charging.
        Intent registerReceiver = this.receiverRegistrar.getStickyIntent(new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        if (registerReceiver == null) {
            return false;
        }
        int intExtra = registerReceiver.getIntExtra("plugged", -1);
        // plugged values 1 (AC) and 2 (USB) always count, and 4 (wireless) only from API 17; the
        // -1 default means unplugged.
        return intExtra == 1 || intExtra == 2 || (Build.VERSION.SDK_INT >= 17 && intExtra == 4);
    }

    public final boolean isLocationUsable() {
        LocationProviderState locationProviderState = getLocationProviderState();
        boolean isSupportedDevice = this.configurationManager.isSupportedDevice("gps");
        boolean isSupportedDevice2 = this.configurationManager.isSupportedDevice("network");
        // Support and enabled flags must hold for the same provider. Example: permission granted,
        // airplane mode off, GPS supported but disabled, network supported and enabled, API 28
        // gives true. The && chain stops at the first false check.
        return hasPermission(Permission.LOCATION) && !isAirplaneModeOn() && ((isSupportedDevice && locationProviderState.gpsEnabled) || (isSupportedDevice2 && locationProviderState.networkEnabled)) && isBackgroundLocationGranted();
    }

    public final int getWifiStateCode() {
        return this.keyTools.getWifiState();
    }
}
