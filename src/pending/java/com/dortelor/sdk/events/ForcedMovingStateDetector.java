/*
 * Finds the call event located by the MovingStateEvaluator adapter just after a given time and
 * extracts its forced moving state event, returning null otherwise.
 */
package com.dortelor.sdk.events;

import com.dortelor.sdk.util.Optional;

import unnamed.MovingStateEvaluator;
import unnamed.Event;
import unnamed.ForcedMovingStateEvent;

public final class ForcedMovingStateDetector {

    private final CallEventList callEventList;
    private final MovingStateEvent movingStateEvent;

    public ForcedMovingStateDetector(CallEventList callEventList,
                                     EventThriftUtil eventThriftUtil,
                                     MovingStateEvent movingStateEvent) {
        this.callEventList = callEventList;
        this.movingStateEvent = movingStateEvent;
    }

    public final ForcedMovingStateEvent detect(long eventTime) {
        // The search time is one past eventTime, so a time of 100 queries 101.
        Optional<CallEventList.CallEvent> forcedMovingStateEvent = callEventList.findEvent(MovingStateEvaluator.ADAPTER, eventTime + 1, false);
        // Only events whose type code maps to the ForcedMovingStateEvent class are converted; any
        // other match yields null.
        if (forcedMovingStateEvent.isPresent()
                && EventThriftUtil.getClassForCode(forcedMovingStateEvent.orNull().getTypeCode()) == ForcedMovingStateEvent.class) {

            Event payload = forcedMovingStateEvent.orNull().toEvent(movingStateEvent);
            // A conversion that produces no Event also yields null instead of failing on the field
            // access.
            if (payload == null) {
                return null;
            }

            return payload.eventTime.forcedMovingStateEvent;
        }
        return null;
    }
}
