package com.dortelor.sdk.task;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.processguard.Guard;
import com.dortelor.sdk.util.PayloadIteratorBase;
import java.util.List;

/**
 * Task manager that schedules tasks with alarms.
 */
@Instrumented
@InjectUsing(componentName = "AlarmBasedTaskManager", dataLogTag = "tasks", cacheName = "AlarmBasedTaskManager", guardType = Guard.Type.REFERENCE_COUNTED)
public class AlarmBasedTaskManager extends TaskManager implements PayloadIteratorBase {

    final List<BaseTask> tasks;

    static void submitJob(AlarmBasedTaskManager manager) {
        manager.alarmCount.release();
        manager.taskExecutor.execute(new ExecutorJob(manager));
    }

    @Override
    public synchronized void clearData() {
        getTaskMap().clear();
        taskStore.refreshAll();
    }

    private synchronized void finishTask(BaseTask task, boolean shouldReschedule) {
        TaskId taskId = task.getId();
        // The lookup uses the task object, not its TaskId, and gives null for a task without
        // runtime info.
        BaseTask realTask = getTaskMap().get(task);
        taskLog.log("Task %s finished with reschedule set to %s", taskId.getName(), String.valueOf(shouldReschedule));
        // Balances the release made in submitJob, so each submitted job counts once in alarmCount
        // until its task finishes.
        alarmCount.acquire();
        tasks.remove(task);
        if (realTask != null) {
            realTask.finishedAt = TaskClock.now();
            // A finished run without reschedule resets the reattempt counter to zero
            realTask.retryAttempts += shouldReschedule ? 1 : -realTask.retryAttempts;
            // Saved only after finishedAt and retryAttempts change, so the stored runtime info
            // holds the new values.
            saveTaskRuntimeInfo();
            taskLog.log("Task %s has %d reattempts", taskId.getName(), realTask.retryAttempts);
            // When the task is not rescheduled, its temporary alarm is cancelled and nothing
            // further runs for it.
            if (!reschedule(task)) {
                taskLog.logInfo("Cancelling task %s's temporary execution schedule", task.getId().getName());
                eventBus.post(new com.dortelor.sdk.events.ControlMessage(6, createAlarm(task.getId().getName(), 0L)));
                return;
            }
        } else {
            taskLog.log("Finished task (%s) has no runtime info", task.getId().getName());
        }
    }

}
