/*
 * Periodic task that hands one reusable upload request to an EventUploader and gets the outcome
 * back through its own callback. execute submits the request, start withdraws it from the
 * uploader, and onResult turns the result into the task's retry flag.
 */
package com.dortelor.sdk.events;

import com.dortelor.sdk.task.BaseTask;
import com.dortelor.sdk.task.TaskBuilder;
import com.dortelor.sdk.task.TaskManager;

import java.util.concurrent.TimeUnit;

public class MobileEventUploadTask extends BaseTask implements EventUploader.Callback {

    private final EventUploader eventUploader;
    private final EventUploader.UploadTask uploadTask;

    public MobileEventUploadTask(EventUploader eventUploader) {
        this.eventUploader = eventUploader;
        // Passing this as callback routes results to onResult; the same object is what remove
        // later matches.
        this.uploadTask = new EventUploader.UploadTask("EventUploadTaskMobile", false, this);
    }

    @Override
    public final boolean execute() {
        eventUploader.submit(uploadTask);
        return true;
    }

    @Override
    protected final boolean isDelayed() {
        return false;
    }

    @Override
    public final TaskBuilder createBuilder() {
        TaskBuilder.Config config = new TaskBuilder.Config();
        config.setName("EventUploadTaskMobile");
        // Four hours is 14,400,000 ms; the timeout is 30,000 ms.
        config.setPeriod(TimeUnit.HOURS.toMillis(4));
        config.setTimeout(TimeUnit.SECONDS.toMillis(30));
        config.setRetries(1);
        config.setNetworkType(4);
        return config.build();
    }

    @Override
    public final boolean start(TaskManager taskManager) {
        eventUploader.remove(uploadTask);
        return false;
    }

    @Override
    public final void onResult(EventUploader.Result result) {
        // Only FAILURE_OTHER sets retry; any other result clears it.
        setRetry(result == EventUploader.Result.FAILURE_OTHER);
    }
}
