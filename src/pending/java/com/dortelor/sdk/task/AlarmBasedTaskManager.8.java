package com.dortelor.sdk.task;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.processguard.Guard;
import com.dortelor.sdk.util.Dates;
import com.dortelor.sdk.util.StoredFileStore;

import java.io.File;
import java.util.List;

@InjectUsing(
        componentName = "AlarmBasedTaskManager",
        cacheName = "AlarmBasedTaskManager",
        guardType = Guard.Type.REFERENCE_COUNTED,
        dataLogTag = "tasks"
)
@Instrumented
public class AlarmBasedTaskManager extends TaskManager implements StoredFileStore {

    @Override
    public final void schedule(BaseTask baseTask, boolean canRunImmediately) {
        // The check and insert run under the instance lock that stopTask also holds, so the two
        // cannot interleave.
        synchronized (this) {
            // A null next run time counts as schedulable, as does any time when the caller allows
            // an immediate run.
            final Long nextRunTime = computeNextRunTime(baseTask);
            // A request whose next execution time lies in the past is dropped.
            if (canRunImmediately || nextRunTime == null || nextRunTime > clock.getCurrentTime()) {
                TaskLog.info("Scheduling task %s", baseTask.getBuilder().getId());
                // Only a task with no stored state gets a fresh one; a known task keeps its state
                // and is just rescheduled.
                if (getTaskMap().get(baseTask) == null) {
                    // Unknown task: create and store its runtime info.
                    TaskBuilder builder = baseTask.getBuilder();
                    long now = clock.getCurrentTime();
                    // Back-dates the last execution by one interval, e.g. now 100000 with interval
                    // 60000 gives 40000; tasks without an interval use now.
                    long lastExecutionTime = builder.hasInterval() ? now - builder.getInterval() : now;

                    TaskState taskState = new TaskState(builder.getTask(), lastExecutionTime, -1L, 0);
                    TaskLog.info("Created task runtime info for task %s: %s", builder.getId(), taskState);

                    synchronized (this) {
                        getTaskMap().put(baseTask, taskState);
                        saveTaskRuntimeInfo();
                    }
                }

                reschedule(baseTask);
                return;
            }
            TaskLog.warn(
                    "Task %s has next execution time in the past %s",
                    baseTask.getBuilder().getId(), Dates.formatIsoMillis(nextRunTime));
        }
    }

    @Override
    protected final synchronized boolean stopTask(int requestId) {
        BaseTask target = findTask(requestId);
        // An unknown request id stops nothing.
        if (target == null) {
            return false;
        }

        TaskLog.info("Stopping task %s", target.getBuilder().getId());
        // Only repeating tasks report a successful stop; the same flag goes to removeTask.
        boolean stopped = target.isRepeating();
        removeTask(target, stopped);
        return stopped;
    }

    @Override
    public List<File> getStoredFiles() {
        return null;
    }

    @Override
    final boolean isRetainable() {
        return false;
    }
}
