/*
 * Connects event uploading to the task manager: one reusable upload request is built at
 * construction, queued directly by enqueue or scheduled when the manager runs the task, and the
 * uploader's callback reports completion to the manager.
 */
package com.dortelor.sdk.events;

import com.dortelor.sdk.task.BaseTask;
import com.dortelor.sdk.task.TaskBuilder;
import com.dortelor.sdk.task.TaskManager;

import java.util.concurrent.TimeUnit;

import unnamed.ServiceLocator;

public class EventUploadTask extends BaseTask implements EventUploader.UploadListener {

    private final EventUploader eventUploader;
    private final EventUploader.UploadTask task;

    public EventUploadTask(EventUploader eventUploader) {
        this.eventUploader = eventUploader;
        this.task = new EventUploader.UploadTask("EventUploadTask", false, this);
    }

    @Override
    public final void onUploadResult(EventUploader.Result result) {
        // Only FAILURE_OTHER is passed as true to finishTask; every other result, including other
        // failures, is passed as false.
        ServiceLocator.get(TaskManager.class).finishTask(this, result == EventUploader.Result.FAILURE_OTHER);
    }

    @Override
    public final boolean isRecurring() {
        return false;
    }

    public final boolean enqueue() {
        eventUploader.addTask(task);
        return true;
    }

    @Override
    public final boolean execute(TaskManager taskManager) {
        eventUploader.schedule(task);
        // The upload completes later, and the manager hears of it only through onUploadResult.
        return false;
    }

    @Override
    public final TaskBuilder getBuilder() {
        TaskBuilder.Builder builder = new TaskBuilder.Builder();
        builder.setName("EventUploadTask");
        builder.setInterval(TimeUnit.HOURS.toMillis(4));
        builder.setDelay(TimeUnit.SECONDS.toMillis(30));
        builder.setPriority(1);
        builder.setNetworkType(2);
        return builder.build();
    }
}
