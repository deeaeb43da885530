/*
 * Turns an alarm broadcast into an SDK event by logging the trigger and posting a check-power-info
 * event on the shared EventBus.
 */
package com.dortelor.sdk.powerinfo;

import android.content.Context;
import android.content.Intent;

import com.dortelor.sdk.BaseReceiver;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.SdkEvent;

import unnamed.ServiceLocator;

public class PowerInfoUpdateAlarmReceiver extends BaseReceiver {
    @Override
    public final void onReceiveInternal(Context context, Intent intent) {
        getLogger(context).debug("PowerInfoUpdateAlarm triggered");
        // The receiver does no power work itself; whatever subscribes to TYPE_CHECK_POWER_INFO
        // performs the check.
        ServiceLocator.get(EventBus.class).post(new SdkEvent(SdkEvent.TYPE_CHECK_POWER_INFO));
    }

    @Override
    public final String getLogName() {
        return "PowerInfoUpdateAlarmReceiver";
    }
}
