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

    // Registers one handler per state event type with the detector manager.
    static /* synthetic */ void access$2500(ComponentFactory componentFactory, long time) {
        // Keys are event classes, so each event type maps to exactly one handler; putting the same
        // class twice would silently replace the earlier handler.
        Map hashMap = new HashMap<>();
        // Every handler gets the same detector manager and the same "DetectorManager" label; keep
        // new entries consistent with these.
        hashMap.put(MovingStateEvent.class, componentFactory.new IdleStateHandler(componentFactory.detectorManager, "DetectorManager"));
        hashMap.put(StoppedStateEvent.class, componentFactory.new StoppedStateHandler(componentFactory.detectorManager, "DetectorManager"));
        hashMap.put(StateChangeEvent.class, componentFactory.new LocationPayloadBuilder(componentFactory.detectorManager, "DetectorManager"));
        hashMap.put(StationaryStateEvent.class, componentFactory.new StoredFileStore(componentFactory.detectorManager, "DetectorManager"));
        hashMap.put(UnconfirmedMovingStateEvent.class, componentFactory.new UnconfirmedMovingStateHandler(componentFactory.detectorManager, "DetectorManager"));
        hashMap.put(ForcedMovingStateEvent.class, componentFactory.new Builder(componentFactory.detectorManager, "DetectorManager"));
        hashMap.put(GeofencelessStationaryStateEvent.class, componentFactory.new GeofencelessStationaryStateHandler(componentFactory.detectorManager, "DetectorManager"));
        hashMap.put(UnconfirmedStationaryStateEvent.class, componentFactory.new MovingEventRouter(componentFactory.detectorManager, "DetectorManager"));
        // The whole map goes over in one call with the single time argument, so all eight handlers
        // share that timestamp.
        componentFactory.vehiclesAdded.registerAll(hashMap, componentFactory.detectorManager, time);
    }

    private void registerDetectors() {
        vehiclesAdded.submit(new ComponentFactoryCommand(68));
    }

    static /* synthetic */ com.dortelor.sdk.events.EventTypes.EvaluationResult access$2600(ComponentFactory componentFactory) {
        Optional<com.dortelor.sdk.events.EventTypes.EvaluationResult> optional = componentFactory.sensorEvents.get(MovingStateEvaluator.KEY, null, false);
        // Callers get null, not an empty Optional, when no evaluation result is stored, so they
        // must check for null.
        return optional.isPresent() ? optional.orNull() : null;
    }

    private void unregisterDetectors() {
        vehiclesAdded.submit(new ComponentFactoryCommand(67));
    }
}
