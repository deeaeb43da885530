/*
 * Schedules a recurring background request for a venue map update. The task framework reads the
 * settings from buildTask, and each run passes this task to the listener as the result bus for
 * requestUpdate. onStart and onStop switch the repeating flag on and off.
 */
package com.dortelor.sdk.venuemapper;

import com.dortelor.sdk.task.BaseTask;
import com.dortelor.sdk.task.TaskBuilder;
import com.dortelor.sdk.task.TaskManager;

import java.util.concurrent.TimeUnit;

/**
 * The ResultBus interface lets this task hand itself to the listener as the receiver of results.
 */
public class VenueMapUpdateTask extends BaseTask implements VenueMapListener.ResultBus {
    private final VenueMapListener keyTools;

    public VenueMapUpdateTask(VenueMapListener venueMapListener) {
        keyTools = venueMapListener;
    }

    @Override
    final public void onStart() {
        setRepeating(true);
    }

    @Override
    final public void onStop() {
        setRepeating(false);
    }

    @Override
    final public TaskBuilder buildTask() {
        TaskBuilder.Builder taskBuilder = new TaskBuilder.Builder();
        taskBuilder.setName("VenueMapUpdateTask");
        // Runs every 12 hours
        taskBuilder.setInterval(TimeUnit.HOURS.toMillis(12L));
        taskBuilder.setRepeating(true);
        // Priority 1 is passed to the builder as is.
        taskBuilder.setPriority(1);
        return taskBuilder.build();
    }

    @Override
    final public boolean execute(TaskManager taskManager) {
        // The flag is always false here, whatever the trigger.
        keyTools.requestUpdate(this, false);
        return false;
    }

    @Override
    final public boolean shouldRetry() {
        return false;
    }

    @Override
    final protected boolean isPersistent() {
        return false;
    }
}
