/*
 * Below API level 23, a connectivity broadcast makes the alarm-based task manager register its
 * network state receiver; on newer levels the broadcast is ignored.
 */
package com.dortelor.sdk.task;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dortelor.sdk.BaseReceiver;

import unnamed.ServiceLocator;

public class ConnectivityChangeReceiver extends BaseReceiver {

    @Override
    public final void onReceiveInternal(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT < 23) {
            // Throws ClassCastException unless the located TaskManager is an
            // AlarmBasedTaskManager.
            AlarmBasedTaskManager tm = (AlarmBasedTaskManager) ServiceLocator.get(TaskManager.class);
            tm.registerNetworkStateReceiver();
        }
    }

    @Override
    public final String getLogName() {
        return "ConnChangeReceiver";
    }
}
