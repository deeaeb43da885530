/*
 * Runs a scheduled task when its alarm fires: the bundle carries a task id and an optional tag,
 * and the id goes to the alarm-based task manager taken from the service locator.
 */
package com.dortelor.sdk.task;

import android.os.Bundle;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.alarm.AlarmTask;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.processguard.Guard;
import com.dortelor.sdk.util.Scheduler;

import unnamed.ServiceLocator;

@InjectUsing(componentName = "AlarmTaskCallback")
public class AlarmTaskCallback extends AlarmTask {

    private final Logger logger;

    public AlarmTaskCallback(
            Guard guard,
            Scheduler scheduler,
            Logger logger
    ) {
        super(guard, scheduler);
        this.logger = logger;
    }

    @Override
    public void onAlarm(Bundle data) {
        if (data == null) {
            logger.debug("Bundle should not be null");
            return;
        }

        // Checked first because Bundle.getInt returns 0 for a missing key, which would otherwise
        // run task id 0.
        if (!data.containsKey("task-id")) {
            logger.debug("Task id should not be null");
            return;
        }

        int taskId = data.getInt("task-id");
        // The tag may be absent and is only logged.
        String tag = data.getString("task-tag");
        logger.verbose("Executing task (%s) with id (%d)", tag, taskId);

        AlarmBasedTaskManager tm = ServiceLocator.get(AlarmBasedTaskManager.class);
        tm.runTask(taskId);
    }
}
