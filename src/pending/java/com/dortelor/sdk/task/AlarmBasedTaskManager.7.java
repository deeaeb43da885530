package com.dortelor.sdk.task;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.TaskEvent;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.processguard.Guard;
import com.dortelor.sdk.util.StoredFileStore;

@InjectUsing(cacheName = "AlarmBasedTaskManager", componentName = "AlarmBasedTaskManager", dataLogTag = "tasks", guardType = Guard.Type.REFERENCE_COUNTED)
@Instrumented
public class AlarmBasedTaskManager extends TaskManager implements StoredFileStore {

    public final void registerPowerStateReceiver() {
        // held until the posted refresh has run
        this.alarmCount.register();
        this.incidentAddress.post(new Runnable() {
            @Override
            public final void run() {
                TaskLog.warning("Power state changed");
                refreshAll();
                handleStateChange();
                // Released only after the refresh and state handling finish, pairing with the
                // register call before the post.
                alarmCount.unregister();
            }
        });
    }

    @Override
    protected final Logger getTask() {
        return this.TaskLog;
    }

    public final void registerNetworkStateReceiver() {
        // held until the posted refresh has run
        this.alarmCount.register();
        this.incidentAddress.post(new Runnable() {
            @Override
            public final void run() {
                TaskLog.warning("Network state changed");
                refreshAll();
                handleStateChange();
                alarmCount.unregister();
            }
        });
    }

    @Override
    public final synchronized void finishTask(BaseTask task, boolean zeroLast) {
        this.TaskLog.warning("Finishing task %s", task.getState().getName());
        completeTask(task, zeroLast);
    }

    @Override
    protected final void scheduleNextAlarm() {
        refreshAll();
    }

    @Override
    public final void unscheduleTask(String taskName) {
        synchronized (this) {
            this.TaskLog.warning("Unscheduling task %s", taskName);
            // The unschedule event is dispatched even when no task with this name is queued.
            this.eventBus.dispatch(new TaskEvent(7, createAlarm(taskName, 0L)));

            // This monitor is already held and Java locks are reentrant, so entering it again does
            // not block.
            synchronized (this) {
                BaseTask timedTask = null;
                // Only the first task whose state name matches is taken. Removal waits until after
                // the loop, so the key set is not changed while it is iterated.
                for (BaseTask currentQueueTask : getTaskMap().keySet()) {
                    if (currentQueueTask.getState().getName().equals(taskName)) {
                        timedTask = currentQueueTask;
                        break;
                    }
                }
                if (timedTask != null) {
                    getTaskMap().remove(timedTask);
                }
            }
            // Runs whether or not a task was removed.
            saveTaskRuntimeInfo();
        }
    }
}
