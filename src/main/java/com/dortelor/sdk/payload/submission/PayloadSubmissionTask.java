/*
 * Schedules a one-off, non-recurring submission of payloads with a 30-second delay and priority 1.
 * One store, created with this task as its callback, is handed to the submitter by execute and
 * cleared through it by onStart. The task is finished in setRunning, which passes the inverse of
 * its flag to the TaskManager.
 */
package com.dortelor.sdk.payload.submission;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.task.BaseTask;
import com.dortelor.sdk.task.TaskBuilder;
import com.dortelor.sdk.task.TaskManager;

import java.util.concurrent.TimeUnit;

import unnamed.ConfigurationManager;
import unnamed.ServiceLocator;

@InjectUsing(componentName = "PayloadSubmissionTask", cacheName = "PayloadSubmissionTask")
public class PayloadSubmissionTask extends BaseTask implements PayloadSubmitter.SubmitCallback {

    private PayloadSubmitter keyTools;
    /**
     * Built once per task and shared by execute and onStart, so both act on the same object.
     */
    private PayloadSubmitter.SubmissionStore addressLabel;

    public PayloadSubmissionTask(PayloadSubmitter submitter, ConfigurationManager configurationManager) {
        keyTools = submitter;
        // Passing this as the callback links the store's results back to this task instance.
        addressLabel = new PayloadSubmitter.SubmissionStore("PayloadSubmissionTask", false, this);
    }

    @Override
    public final void setRunning(boolean b) {
        // A submission that did not take every payload is run again.
        ServiceLocator.get(TaskManager.class).finishTask(this, !b);
    }

    @Override
    public final TaskBuilder getBuilder() {
        TaskBuilder.Builder resultBus = new TaskBuilder.Builder();
        resultBus.setName("PayloadSubmissionTask");
        // The start delay below is 30,000 ms.
        resultBus.setDelay(TimeUnit.SECONDS.toMillis(30));
        resultBus.setPriority(1);
        return resultBus.build();
    }

    @Override
    public final boolean execute(TaskManager taskManager) {
        keyTools.submit(this.addressLabel);
        // The submission ends on the submitter's thread, which then finishes the task.
        return false;
    }

    public final boolean onStart(TaskManager taskManager) {
        // Acts on the same store object that execute submits.
        keyTools.clear(this.addressLabel);
        return false;
    }

    @Override
    public final boolean isRecurring() {
        // Repeat runs come only through finishTask in setRunning, not from a schedule.
        return false;
    }

}
