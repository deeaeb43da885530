package com.dortelor.sdk.movingstate;

import com.microsoft.thrifty.Struct;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.util.Clock;

import java.util.concurrent.TimeUnit;

import unnamed.ConfigurationManager;
import unnamed.ForcedMovingStateEvent;

@InjectUsing(componentName = "StateTimeoutCalculator")
public final class StateTimeoutCalculator {
    private final Logger logger;
    private final ConfigurationManager config;

    public StateTimeoutCalculator(Logger logger, ConfigurationManager config, Clock clock) {
        this.logger = logger;
        this.config = config;
    }

    /**
     * Returns the time left before the maximum time between two location fixes
     * expires.
     *
     * @param tripStart      The time that the trip started.
     * @param triggerEvent   The trigger event for this state.
     * @param lastFixTimeArg The time of the last accurate location fix, or {@code null} if there hasn't been one.
     * @return The time left in milliseconds.
     */
    final long getTimeout(
            Long tripStart,
            Class<? extends Struct> triggerEvent,
            Long lastFixTimeArg) {

        // Forced moving ignores lastFixTimeArg; the window always counts from tripStart, so
        // timeSinceLastFix here is time since trip start.
        if (triggerEvent == ForcedMovingStateEvent.class) {
            long timeSinceLastFix = Clock.now() - tripStart;
            logger.debug("Sdk has been forced moving for %d mins.", TimeUnit.MILLISECONDS.toMinutes(timeSinceLastFix));
            return TimeUnit.MINUTES.toMillis(config.getRefreshInterval()) - timeSinceLastFix;
        }

        // The refresh interval is read as minutes and converted to milliseconds.
        long maxTimeSinceLastFix = TimeUnit.MINUTES.toMillis(config.getRefreshInterval());
        long timeSinceTripStart = Clock.now() - tripStart;

        long timeSinceLastFix;

        // A fix taken before tripStart, or no fix at all, falls back to counting from trip start.
        if (lastFixTimeArg != null && lastFixTimeArg >= tripStart) {
            timeSinceLastFix = Clock.now() - lastFixTimeArg;
        } else {
            timeSinceLastFix = Clock.now() - tripStart;
        }

        logger.debug("It's been %d mins since the last since last Geofence or accurate location fix " +
                "and %s mins since trip start", TimeUnit.MILLISECONDS.toMinutes(timeSinceLastFix),
                TimeUnit.MILLISECONDS.toMinutes(timeSinceTripStart));
        // Example: a 10-minute interval with the last fix 4 minutes ago returns 360000 ms. The
        // result is negative once the interval has passed.
        return maxTimeSinceLastFix - timeSinceLastFix;
    }
}
