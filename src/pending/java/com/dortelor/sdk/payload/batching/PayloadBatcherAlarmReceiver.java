package com.dortelor.sdk.payload.batching;

import android.content.Context;
import android.content.Intent;

import com.dortelor.sdk.SdkBroadcastReceiver;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.ScheduledEvent;

import unnamed.ServiceLocator;

public class PayloadBatcherAlarmReceiver extends SdkBroadcastReceiver
{
    @Override
    public final void onReceiveInternal(Context context, Intent intent) {
        getLogger(context).log("payload batcher alarm triggered");
        ServiceLocator.get(EventBus.class).post(new ScheduledEvent(58));
    }

    @Override
    public final String getLogName() {
        return "PayloadBatcherAlarmReceiver";
    }
}
