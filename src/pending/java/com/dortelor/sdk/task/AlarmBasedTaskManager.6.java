package com.dortelor.sdk.task;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.TaskEvent;
import com.dortelor.sdk.processguard.Guard;
import com.dortelor.sdk.util.Dates;
import com.dortelor.sdk.util.StoredFileStore;
import java.util.List;

@InjectUsing(cacheName = "AlarmBasedTaskManager", componentName = "AlarmBasedTaskManager", dataLogTag = "tasks", guardType = Guard.Type.REFERENCE_COUNTED)
@Instrumented
public class AlarmBasedTaskManager extends TaskManager implements StoredFileStore {
    // Tasks that are currently executing.
    final List<BaseTask> expectedFiredAt;

    // Starts the task with the given id: checks it, marks it as running, stores its run time,
    // posts an alarm for its next run and then hands it on for scheduling.
    final synchronized void executeTask(int taskId) {
        BaseTask toRun = getTaskById(taskId);
        if (toRun == null) {
            logger.debug("Task with id %d was never scheduled", taskId);
            return;
        }
        // The check and the add below run under one lock, so a task already listed returns early
        // and is never added or counted twice.
        if (expectedFiredAt.contains(toRun)) {
            logger.debug("Task %s is already running", toRun.getBuilder().getName());
            return;
        }
        if (!canRun(toRun)) {
            return;
        }

        logger.debug("Executing task %s (%d)", toRun.getBuilder().getName(), taskId);
        // Marked and counted before the runtime info lookup, so it stays listed even if that
        // lookup finds nothing.
        expectedFiredAt.add(toRun);
        alarmCount.increment();
        TaskRuntimeInfo savedTask = getTaskMap().get(toRun);
        if (savedTask == null) {
            return;
        }

        savedTask.nextRunAt = clock.now();
        saveTaskRuntimeInfo();
        TaskBuilder toRunBuilder = toRun.getBuilder();
        // Repeating tasks wait their repeat interval, others their delay: now 1000 with interval
        // 60000 gives 61000.
        long startAt = clock.now() + (toRunBuilder.isRepeating()
                ? toRunBuilder.getRepeatIntervalMillis()
                : toRunBuilder.getDelayMillis());
        logger.debug("Temporarily scheduling task %s's next run at %s",
                toRunBuilder.getName(), Dates.formatIsoMillis(startAt));
        eventBus.post(
                new TaskEvent(6, createAlarm(toRun.getBuilder().getName(), startAt)));
        scheduleNextRun(toRun);
    }
}
