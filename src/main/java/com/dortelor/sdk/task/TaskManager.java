package com.dortelor.sdk.task;

import com.dortelor.sdk.logging.Logger;

/**
 * Runs the SDK's periodic and one-time tasks when their time and conditions come.
 */
public abstract class TaskManager {

    public abstract void schedule(BaseTask task, boolean canRunImmediately);

    /** Called by a task when its run ends; a rescheduled task is retried with backoff. */
    public abstract void finishTask(BaseTask task, boolean reschedule);

    public abstract void unscheduleTask(String taskName);

    protected abstract boolean stopTask(int requestId);

    protected abstract void scheduleNextAlarm();

    protected abstract Logger getTask();

    abstract boolean isRetainable();
}
