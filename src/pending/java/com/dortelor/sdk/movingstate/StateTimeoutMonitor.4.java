/*
 * Builds a MonitorState from the stored moving-state entry in routePoints, all under the instance
 * lock. It looks up the entry for MovingStateEvaluator.tag, maps that entry's sink code to an
 * event class, and picks the value to use based on that class. A forced event counts only when the
 * trip state reports triggered. A plain moving event may instead take the value of a matching
 * unconfirmed or confirmed entry.
 */
package com.dortelor.sdk.movingstate;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.StoredFileStore;

import unnamed.ConfirmedMovingStateEvent;
import unnamed.ForcedMovingStateEvent;
import unnamed.MovingStateEvaluator;
import unnamed.MovingStateEvent;
import unnamed.OffTheGridHandler;
import unnamed.UnconfirmedMovingStateEvent;

@InjectUsing(cacheName = "StateTimeoutMonitor", componentName = "StateTimeoutMonitor")
public class StateTimeoutMonitor extends MovingEventRouter
  implements OffTheGridHandler, StoredFileStore {

    private MonitorState getState() {
        // Holding the instance lock keeps both findMatching lookups from interleaving with other
        // code that synchronizes on this object.
        synchronized (this) {
            MonitorState state = null;

            // Look up the stored event that holds the current moving state.
            Optional<CallEventList.Entry> maybeTagEntry = routePoints.findMatching(
                    MovingStateEvaluator.tag, null, false);
            if (maybeTagEntry.isAbsent()) {
                logger.log("No moving state");
                return null;
            }

            // Classes are compared by identity below, so a subclass of any handled event matches
            // no branch, and null is returned.
            Class tagEventClass = EventThriftUtil.getClassForCode(
                    maybeTagEntry.orNull().sink());
            Long tagEventTimeoutMs = null;

            if (tagEventClass == ForcedMovingStateEvent.class) {
                // If it's a manually forced moving state without trips triggered, we ignore it
                if (tripStateHolder.getTripState().isTriggered(false)) {
                    tagEventTimeoutMs = maybeTagEntry.orNull().get();
                } else {
                    logger.log("Currently in a non-triggered trips forced-moving state.");
                    return null;
                }
            } else if (tagEventClass == MovingStateEvent.class) {
                tagEventTimeoutMs = maybeTagEntry.orNull().get();
                // If a matching unconfirmed or confirmed state event is stored, use its value instead.
                Optional<CallEventList.Entry> maybeSink = routePoints.findMatching(
                        MovingStateEvaluator.tag, maybeTagEntry.orNull().get(), false);
                if (maybeSink.isPresent()) {
                    Class sinkClass = EventThriftUtil.getClassForCode(
                            maybeSink.orNull().sink());
                    if (sinkClass == UnconfirmedMovingStateEvent.class || sinkClass == ConfirmedMovingStateEvent.class) {
                        tagEventTimeoutMs = maybeSink.orNull().get();
                    }
                }
            }  else if (tagEventClass == UnconfirmedMovingStateEvent.class
                    || tagEventClass == ConfirmedMovingStateEvent.class) {
                tagEventTimeoutMs = maybeTagEntry.orNull().get();
            }

            // A class outside the handled kinds leaves the value null, so null is returned.
            if (tagEventTimeoutMs != null) {
                state = new MonitorState(tagEventTimeoutMs, tagEventClass);
            }
            return state;
        }
    }

}
