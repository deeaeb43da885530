package com.dortelor.sdk.task;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.TaskEvent;
import com.dortelor.sdk.processguard.Guard;
import com.dortelor.sdk.util.Dates;
import com.dortelor.sdk.util.StoredFileStore;
import java.util.List;

@InjectUsing(componentName = "AlarmBasedTaskManager", dataLogTag = "tasks", cacheName = "AlarmBasedTaskManager", guardType = Guard.Type.REFERENCE_COUNTED)
@Instrumented
public class AlarmBasedTaskManager extends TaskManager implements StoredFileStore {
    final List<BaseTask> tasks;

    final synchronized boolean canRun(BaseTask task) {

        // Tasks without runtime info are refused before any timing or device check is made.
        TaskRuntime runtime = getTaskMap().get(task);
        if (runtime == null) {
            logger.warn("No runtime info for task %s", task.conditions().getName());
            return false;
        }
        Long nextRunTime = computeNextRunTime(task);
        // A null next run time means the task has no pending run, so it never runs here. A run
        // time exactly equal to now counts as due.
        if (nextRunTime == null || nextRunTime > Clock.now()) {
            logger.debug("Task %s should not yet run", task.conditions().getName());
            return false;
        }

        // if the conditions require the device to be charging, check that it is
        if (task.conditions().requiresCharging() && !deviceState.isCharging()) {
            logger.debug("Cannot run task %s because it requires charging", task.conditions().getName());
            return false;
        }

        // check network state and conditions
        int networkCond = task.conditions().getNetworkCondition();
        // Any nonzero network condition first requires network access; only then do 4 (fails
        // without Wi-Fi), 2 (fails on Wi-Fi) and 3 (fails while roaming) add a check. Other
        // nonzero values need only network access.
        if (networkCond != 0) {
            if (!deviceState.hasNetworkAccess()) {
                logger.debug("Task %s cannot run due to unmet network condition (%d)", task.conditions().getName(), networkCond);
                return false;
            }

            if (networkCond == 4
                    && !deviceState.isWifiConnected()) {
                logger.debug("Task %s cannot run due to unmet network condition (%d)", task.conditions().getName(), networkCond);
                return false;
            } else if (networkCond == 2
                    && deviceState.isWifiConnected()) {
                logger.debug("Task %s cannot run due to unmet network condition (%d)", task.conditions().getName(), networkCond);
                return false;
            } else if (networkCond == 3
                    && deviceState.isRoaming()) {
                logger.debug("Task %s cannot run due to unmet network condition (%d)", task.conditions().getName(), networkCond);
                return false;
            }
        }
        return true;
    }

    private boolean reschedule(BaseTask task) {

        Long nextRunTime = computeNextRunTime(task);
        // When no next run time exists, no alarm event is posted and false is returned, leaving
        // the task unscheduled.
        if (nextRunTime != null) {
            logger.debug("Task %s will run again on %s", task.conditions().getName(), Dates.formatIsoMillis(nextRunTime));
            eventBus.post(new TaskEvent(6, createAlarm(task.conditions().getName(), nextRunTime.longValue())));

            return true;
        }
        return false;
    }

    private synchronized void refreshAll() {
        for (BaseTask task : tasks()) {
            refreshTask(task.conditions().isActive());
        }
    }
}
