/*
 * Keeps a task list and hands work to the manager's executor, releasing the alarm count before
 * queuing an ExecutorJob built from the same manager.
 */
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

    /**
     * Final, so this list reference is fixed once the manager is built.
     */
    final List<BaseTask> tasks;

    /**
     * The release comes before the job is queued, so a job that starts at once already sees it.
     */
    static void submitJob(AlarmBasedTaskManager manager) {
        manager.alarmCount.release();
        manager.taskExecutor.execute(new ExecutorJob(manager));
    }



}
