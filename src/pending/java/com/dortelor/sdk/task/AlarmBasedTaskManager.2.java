package com.dortelor.sdk.task;

import android.content.Context;
import android.os.Bundle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.alarm.AlarmEntry;
import com.dortelor.sdk.processguard.Guard;
import com.dortelor.sdk.util.StoredFileStore;

@InjectUsing(cacheName = "AlarmBasedTaskManager", componentName = "AlarmBasedTaskManager", dataLogTag = "tasks", guardType = Guard.Type.REFERENCE_COUNTED)
@Instrumented
public class AlarmBasedTaskManager extends TaskManager implements StoredFileStore {
    private final Context context;

    /**
     * Builds an inexact repeating alarm that starts TaskReceiver with the tag and its id. The
     * interval is the delay less TaskTimes.remaining(): 60000 less 15000 gives 45000, and 60000
     * less 70000 gives 0.
     */
    private AlarmEntry createAlarm(String tag, long delay) {
        Bundle taskParams = new Bundle();
        taskParams.putInt("task-id", TaskIds.hash(tag));
        taskParams.putString("task-tag", tag);
        AlarmEntry.ResultBus resultBus = new AlarmEntry.ResultBus(tag, context);
        resultBus.setExact(false);
        resultBus.setRepeating(true);
        resultBus.setTask(TaskReceiver.class, taskParams);
        // Never schedule with a negative interval.
        resultBus.setIntervalMillis(Math.max(delay - TaskTimes.remaining(), 0L));
        return resultBus.build();
    }
}
