package com.dortelor.sdk.task;

import android.content.Context;
import android.content.Intent;

import com.dortelor.sdk.BaseReceiver;

import unnamed.ServiceLocator;

/**
 * Target of the task alarms: hands the alarm's task id to the task manager.
 */
public class TaskReceiver extends BaseReceiver {

    @Override
    public final void onReceiveInternal(Context context, Intent intent) {
        ServiceLocator.get(AlarmTaskCallback.class).execute(intent.getExtras());
    }

    @Override
    public final String getLogName() {
        return "TaskReceiver";
    }
}
