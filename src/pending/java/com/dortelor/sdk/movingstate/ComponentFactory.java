/*
 * Implements the off-the-grid handler, and gives static access to the moving-state evaluation
 * result kept in a factory's sensor events.
 */
package com.dortelor.sdk.movingstate;

import com.dortelor.sdk.util.Optional;
import java.util.HashMap;
import java.util.Map;
import unnamed.ForcedMovingStateEvent;
import unnamed.GeofencelessStationaryStateEvent;
import unnamed.MovingStateEvaluator;
import unnamed.MovingStateEvent;
import unnamed.OffTheGridHandler;
import unnamed.StateChangeEvent;
import unnamed.StationaryStateEvent;
import unnamed.StoppedStateEvent;
import unnamed.UnconfirmedMovingStateEvent;
import unnamed.UnconfirmedStationaryStateEvent;

public class ComponentFactory implements OffTheGridHandler {

    /**
     * Takes the factory as an argument, so it reads that instance's state without needing an
     * instance method call.
     */
    static /* synthetic */ com.dortelor.sdk.events.EventTypes.EvaluationResult access$2600(ComponentFactory componentFactory) {
        Optional<com.dortelor.sdk.events.EventTypes.EvaluationResult> optional = componentFactory.sensorEvents.get(MovingStateEvaluator.KEY, null, false);
        // Turns an absent entry under MovingStateEvaluator.KEY into null, so callers test for null
        // instead of unwrapping an Optional.
        return optional.isPresent() ? optional.orNull() : null;
    }

}
