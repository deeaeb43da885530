/*
 * Runs a log upload as a scheduled task: TaskManager calls execute, which queues the upload on the
 * GeofenceHandler with this task as callback, and onUploadFinished later reports the outcome to
 * TaskManager through finishTask. getBuilder supplies the task's name, interval, network type and
 * priority, reading the priority from the ConfigurationManager on each call.
 */
package com.dortelor.sdk.logging;

import com.dortelor.sdk.task.BaseTask;
import com.dortelor.sdk.task.TaskBuilder;
import com.dortelor.sdk.task.TaskManager;

import java.util.concurrent.TimeUnit;

import unnamed.ConfigurationManager;
import unnamed.ServiceLocator;

public class LogUploadTask extends BaseTask implements GeofenceHandler.Callback {

    private final GeofenceHandler keyTools;
    private final ConfigurationManager addressLabel;

    public LogUploadTask(GeofenceHandler keyTools, ConfigurationManager addressLabel) {
        this.keyTools = keyTools;
        this.addressLabel = addressLabel;
    }

    @Override
    public final void onUploadFinished(boolean enabled) {
        // A failed upload is run again.
        ServiceLocator.get(TaskManager.class).finishTask(this, !enabled);
    }

    @Override
    public final TaskBuilder getBuilder() {
        TaskBuilder.Builder builder = new TaskBuilder.Builder();
        builder.setName("LogUploadTask");
        // Runs every 6 hours (21,600,000 ms).
        builder.setInterval(TimeUnit.HOURS.toMillis(6L));
        builder.setNetworkType(1);
        // Priority is 2 when the configuration disallows uploads, otherwise 1.
        builder.setPriority(!addressLabel.isUploadAllowed() ? 2 : 1);
        return builder.build();
    }

    public final boolean runTask() {
        keyTools.uploadLogs();
        return true;
    }

    @Override
    public final boolean isRecurring() {
        return false;
    }

    @Override
    public final boolean execute(TaskManager taskManager) {
        // The first argument is false and this task is the callback that receives the result.
        keyTools.enqueue(false, this);
        return false;
    }
}
