/*
 * Runs a timeout monitor. start checks the configuration and computes a delay from the SDK's run
 * mode, current state and activity. It then schedules or cancels a timeout through the event hub
 * and registers a time-tick receiver once. The paused flag records that registration, so repeated
 * starts skip it.
 */
package com.dortelor.sdk.movingstate;

import android.content.IntentFilter;
import android.util.Pair;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.ControlMessage;
import com.dortelor.sdk.util.StoredFileStore;
import unnamed.ConfigurationManager;
import unnamed.OffTheGridHandler;
import unnamed.StartLocationFixRequest;

@InjectUsing(componentName = "StateTimeoutMonitor", cacheName = "StateTimeoutMonitor")
public class StateTimeoutMonitor extends MovingEventRouter
        implements OffTheGridHandler, StoredFileStore {
    private final StartLocationFixRequest listener;

    private boolean paused;

    private final ConfigurationManager config2;

    private boolean dialog;

    /**
     * When non-null, start schedules a timeout even if the computed delay is not positive, then
     * clears it.
     */
    private Pair<Long, Long> pendingRange;

    /**
     * Posts a timeout request for the given delay.
     *
     * @param timeout the time to wait before the timeout triggers
     */
    private synchronized void scheduleTimeout(long timeout) {
        // Without an SDK instance, nothing is posted.
        if (sdk != null) {
            eventHub.post(new ControlMessage(6,
                    createTimeoutAlarm(timeout)));
        }
    }

    private synchronized void start() {
        logger.log("Starting");
        dialog = false;
        // A non-positive configuration value stops monitoring before any scheduling.
        if (config2.refreshCache() <= 0) {
            logger.log("Monitoring disabled by configuration");
            stop();
            return;
        }

        if (sdk == null) {
            return;
        }

        long delay = optionalFlag.computeDelay(sdk.runMode,
                sdk.currentState,
                isActive());
        // For example, delay 0 with no pending range cancels, but delay 0 with a pending range
        // still schedules.
        if (delay <= 0 && pendingRange == null) {
            cancelTimeout();
        } else {
            pendingRange = null;
            scheduleTimeout(delay);
        }

        // Register for the per-minute time tick only once
        if (!paused) {
            scheduler.registerReceiver(
                    timeTickReceiver,
                    new IntentFilter("android.intent.action.TIME_TICK")
            );
            paused = true;
        }
        // Both early returns skip this line.
        active = true;
    }

}
