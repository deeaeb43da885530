package com.dortelor.sdk.devicestate;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;

/**
 * The device conditions tasks wait for: charging, network access, wifi and roaming.
 */
public final class DeviceStateMonitor {

    private final Context context;
    private final ConnectivityManager connectivityManager;

    public DeviceStateMonitor(Context context, ConnectivityManager connectivityManager) {
        this.context = context;
        this.connectivityManager = connectivityManager;
    }

    public boolean isCharging() {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery != null && battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
    }

    private NetworkCapabilities capabilities() {
        return connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
    }

    public boolean hasNetworkAccess() {
        NetworkCapabilities capabilities = capabilities();
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public boolean isWifiConnected() {
        NetworkCapabilities capabilities = capabilities();
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    public boolean isRoaming() {
        NetworkCapabilities capabilities = capabilities();
        return capabilities != null && !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING);
    }
}
