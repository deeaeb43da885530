package com.dortelor.sdk.payload.submission;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.task.BaseTask;
import com.dortelor.sdk.task.TaskBuilder;
import com.dortelor.sdk.task.TaskManager;

import java.util.concurrent.TimeUnit;

import unnamed.ConfigurationManager;

@InjectUsing(componentName = "PayloadSubmissionTask", cacheName = "PayloadSubmissionTask")
public class PayloadSubmissionTask extends BaseTask implements PayloadSubmitter.SubmitCallback {

    private PayloadSubmitter keyTools;
    private PayloadSubmitter.SubmissionStore addressLabel;

    public PayloadSubmissionTask(PayloadSubmitter submitter, ConfigurationManager configurationManager) {
        keyTools = submitter;
        // This task is passed as the store's callback, so submission results come back to it.
        addressLabel = new PayloadSubmitter.SubmissionStore("PayloadSubmissionTask", false, this);
    }

    @Override
    public final void setRunning(boolean b) {
        // Running is stored as the inverse of the stopped flag.
        setStopped(!b);
    }

    @Override
    public final TaskBuilder createTaskBuilder() {
        TaskBuilder.ResultBus resultBus = new TaskBuilder.ResultBus();
        resultBus.setName("PayloadSubmissionTask");
        // Timeout is 1,800,000 ms (30 minutes); the start delay below is 30,000 ms.
        resultBus.setTimeoutMillis(TimeUnit.MINUTES.toMillis(30));
        resultBus.setDelayMillis(TimeUnit.SECONDS.toMillis(30));
        resultBus.setPriority(1);
        resultBus.setRetryCount(1);
        resultBus.setRepeating(false);
        return resultBus.build();
    }

    @Override
    public final boolean execute() {
        keyTools.submit(this.addressLabel);
        // Returns true whatever submit does.
        return true;
    }

    @Override
    public final boolean onStart(TaskManager taskManager) {
        // The store is cleared through keyTools each time the task starts.
        keyTools.clear(this.addressLabel);
        return false;
    }

    @Override
    protected final boolean shouldRetry() {
        return false;
    }

}
