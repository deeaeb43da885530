package com.dortelor.sdk.devicestate;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;

import com.dortelor.sdk.InjectUsing;

/**
 * The device's wifi and network connection, as DeviceStateChecker reads it.
 */
@InjectUsing(componentName = "NetworkInfoProvider")
public final class NetworkInfoProvider {

    final WifiManager wifiManager;
    final ConnectivityManager connectivityManager;
    private final Context context;

    public NetworkInfoProvider(Context context, WifiManager wifiManager, ConnectivityManager connectivityManager) {
        this.context = context;
        this.wifiManager = wifiManager;
        this.connectivityManager = connectivityManager;
    }

    private NetworkCapabilities capabilities() {
        return connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
    }

    /**
     * Whether the device has wifi at all.
     */
    public boolean isHeadersSupported() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WIFI);
    }

    public boolean isNotOnWifi() {
        NetworkCapabilities capabilities = capabilities();
        return capabilities == null || !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    public boolean isNetworkConnected() {
        NetworkCapabilities capabilities = capabilities();
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public int getWifiState() {
        return wifiManager.getWifiState();
    }
}
