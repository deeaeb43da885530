package com.dortelor.sdk.quota;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.TrafficStats;
import android.os.Process;

import com.dortelor.core.model.thrift.SdkConfiguration;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.devicestate.DeviceStateChecker;

import java.util.Calendar;

import unnamed.ConfigurationManager;

/**
 * The data quotas: how much the app has sent and received this month on wifi and on mobile data,
 * against the configured wifi and mobile quotas. Each read counts the app's traffic since the last
 * one to the network it is on now. The status is 0 within a quota, 1 past nine tenths of it and 2
 * past it.
 */
@InjectUsing(componentName = "BandwidthQuotaMonitor")
public final class BandwidthQuotaMonitor {

    public enum NetworkType { WIFI, MOBILE }

    private final ConfigurationManager configurationManager;
    private final DeviceStateChecker deviceState;
    private final SharedPreferences prefs;

    public BandwidthQuotaMonitor(Context context, ConfigurationManager configurationManager, DeviceStateChecker deviceState) {
        this.configurationManager = configurationManager;
        this.deviceState = deviceState;
        this.prefs = context.getSharedPreferences("dortelor_bandwidth_quota", Context.MODE_PRIVATE);
    }

    public synchronized int getQuotaStatus(NetworkType network) {
        SdkConfiguration config = configurationManager.getRecord();
        Short quotaMb = config == null ? null : network == NetworkType.WIFI ? config.wifiQuotaMb : config.mobileQuotaMb;
        if (quotaMb == null) {
            return 0;
        }
        long used = count(network);
        long quota = quotaMb * 1024L * 1024L;
        if (used > quota) {
            return 2;
        }
        return used * 10 > quota * 9 ? 1 : 0;
    }

    private long count(NetworkType network) {
        Calendar now = Calendar.getInstance();
        int month = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH);
        long total = Math.max(0L, TrafficStats.getUidTxBytes(Process.myUid()))
                + Math.max(0L, TrafficStats.getUidRxBytes(Process.myUid()));
        long last = prefs.getLong("last_total", total);
        SharedPreferences.Editor editor = prefs.edit();
        if (prefs.getInt("month", month) != month) {
            editor.putLong(NetworkType.WIFI.name(), 0L).putLong(NetworkType.MOBILE.name(), 0L);
        }
        // The counters start again at a reboot: what was sent since is the new total.
        long sent = total >= last ? total - last : total;
        String current = (deviceState.isNotOnWifi() ? NetworkType.MOBILE : NetworkType.WIFI).name();
        long currentCount = prefs.getInt("month", month) != month ? 0L : prefs.getLong(current, 0L);
        editor.putLong(current, currentCount + sent).putLong("last_total", total).putInt("month", month).apply();
        return prefs.getLong(network.name(), 0L);
    }
}
