package com.dortelor.sdk.movingstate;

import android.os.Bundle;
import android.util.Pair;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.alarm.AlarmEntry;
import com.dortelor.sdk.alarm.AlarmTask;
import com.dortelor.sdk.util.StoredFileStore;
import unnamed.ConfigurationManager;
import unnamed.OffTheGridHandler;
import unnamed.OffTheGridManager;
import unnamed.StartLocationFixRequest;

@InjectUsing(componentName = "StateTimeoutMonitor", cacheName = "StateTimeoutMonitor")
public class StateTimeoutMonitor extends MovingEventRouter implements OffTheGridHandler, StoredFileStore {

    private final ConfigurationManager config2;
    private final OffTheGridManager eventQueue;
    private boolean timedOut;
    private final StartLocationFixRequest listener;

    /**
     * Returns the time window of an already expired timeout.
     *
     * @return A {@link Pair} of the window's start and end time, in millis.
     * <code>null</code> if monitoring is disabled, no state is known or the timeout has not expired.
     */
    private synchronized Pair<Long, Long> getTimeoutWindow() {
        long minRefreshInterval = this.config2.getRefreshInterval();
        // A zero or negative refresh interval turns monitoring off, and this is checked before any
        // state is read.
        if (minRefreshInterval <= 0) {
            this.logger.info("Monitoring disabled by configuration");
            return null;
        }

        // Without a known state there is no start time to measure from.
        if (this.optionalFlag == null) {
            return null;
        }

        long timeoutMillis = TimeoutCalculator.getTimeout(this.optionalFlag.mode,
                this.optionalFlag.startTime, getDurationSeconds());
        if (timeoutMillis <= 0) {
            this.logger.info("Trip already timed out");
            long now = TimeoutClock.now();
            // A non-positive timeout is how far past expiry the trip already is, so the window
            // ends now and reaches back that far. For example, -5000 at now = 100000 gives (95000,
            // 100000). Zero yields an empty window.
            long validStartTime = now - Math.abs(timeoutMillis);
            return new Pair<>(validStartTime, now);
        }

        // A positive timeout has not expired yet, so there is no window.
        return null;
    }

    /**
     * Builds a non-repeating timeout alarm that runs {@code checkTimeout} when it fires.
     *
     * @param timeout the alarm's time, in millis.
     * @return the created {@link AlarmEntry}.
     */
    private AlarmEntry scheduleTimeout2(long timeout) {
        AlarmEntry.ResultBusBuilder builder = new AlarmEntry.ResultBusBuilder("StateTimeoutMonitor", this.cacheFile);
        builder.setDelay(timeout);
        builder.setRepeating(false);
        builder.setListener(new AlarmTask(this.alarmCount, this.timeoutTag) {

            @Override
            public final void onStateEvent(Bundle bundle) {
                StateTimeoutMonitor.this.checkTimeout();
            }

        });
        builder.setWakeUp(false);
        builder.setWakeLock(false);
        return builder.build();
    }

    @Override
    public void clearData() {
        deviceInfo.getTimeout();
    }
}
