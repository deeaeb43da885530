/*
 * Moving-state detection runs through two nested handlers. The timeout handler turns a builder's
 * output into a timestamped event and reschedules itself. The geofence handler reacts to any input
 * by asking the dispatcher to schedule a timeout. Both read state from the outer class.
 */
package com.dortelor.sdk.movingstate;

import com.dortelor.sdk.events.MovingStateEvent;
import com.dortelor.sdk.events.ResultBus;
import com.dortelor.sdk.util.DelayedHandler;
import com.dortelor.sdk.util.Optional;
import unnamed.Event;
import unnamed.OffTheGridHandler;
import unnamed.StateMessage;

public class MovingStateDetector implements OffTheGridHandler {
    /**
     * Zero means no stored time, because the timeout fallback treats only positive values as set.
     */
    private long lastEventTime = 0;
    private final MovingStateEvent logger;

    private final class TimeoutHandler extends BaseEventHandler {
        TimeoutHandler(DelayedHandler delayedHandler, String handlerId) {
            super(delayedHandler, handlerId);
        }

        @Override
        protected final void onEvent(Object input, final long time, long timeFromBoot, Optional timeFromDeviceEnabled) {
            final ResultBus.Builder builder = getBuilder();
            if (builder != null) {
                // A null build result still reaches handleEvent as a null event; the call is not
                // skipped.
                Event built = builder.build(logger);
                com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 event = built != null
                        ? withTimestamp(built) : null;
                handleEvent(event);
                // The builder's next delay is scheduled even when nothing was built, so the cycle
                // keeps running.
                schedule(builder.nextDelay());
                return;
            }
            // Without a builder only the next run is scheduled, using the stored value or the clock
            long currentBoot = lastEventTime > 0 ? lastEventTime : clock.elapsedRealtime();
            schedule(currentBoot);
        }
    }

    private final class GeofenceHandler extends BaseEventHandler {
        GeofenceHandler(DelayedHandler delayedHandler, String handlerId) {
            super(delayedHandler, handlerId);
        }

        @Override
        protected final void onEvent(Object event, long timestamp, long boot, Optional uptime) {

            // The input and its times are ignored, and each call schedules a fresh timeout event.
            dispatcher.scheduleTimeout(new com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7(11));

        }
    }
}
