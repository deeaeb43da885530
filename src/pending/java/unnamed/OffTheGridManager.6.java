/*
 * Builds a map from event classes to a stored value for each class, drawing on hasVehicleData and
 * findLatestRecord. Each lookup adds an entry only when it finds a record. The GeofenceEvent entry
 * is then lowered to the incident-address threshold when that threshold is smaller.
 */
package unnamed;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.dortelor.com.microsoft.thrifty.Struct;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.EventStore;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.util.Optional;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@InjectUsing(handlerName = "off-the-grid", componentName = "OffTheGridManager")
@Instrumented
public class OffTheGridManager implements RequiredEventsProvider {

    @Override
    public Map<Class<? extends Struct>, Long> getRequiredEvents() {
        Map<Class<? extends Struct>, Long> result = new HashMap<>();

        // The key is resolved from the matched event's absent code, so it names whichever event
        // was found rather than a fixed class.
        Optional<EventStore.VehicleEvent> vdeEvt = hasVehicleData.findAll(MovingStateEvaluator.EVENT_TYPES,
                null, false);
        if (vdeEvt.isPresent()) {
            result.put(
                    EventThriftUtil.getClassForCode(vdeEvt.orNull().getAbsentCode()),
                    vdeEvt.orNull().getValue());
        }

        Optional<EventStore.VehicleEvent> lpEvt = hasVehicleData.find(LocationEvent.class, null);
        if (lpEvt.isPresent()) {
            result.put(LocationEvent.class, lpEvt.orNull().getValue());
        }

        Optional<EventStore.VehicleEvent> geofenceEvt = hasVehicleData.find(GeofenceEvent.class, null);
        if (geofenceEvt.isPresent()) {
            result.put(GeofenceEvent.class, geofenceEvt.orNull().getValue());
        }

        // Keep the earlier of the two times for GeofenceEvent.
        Optional<ThresholdRecord> lastIncidentAddrChangeEvtTime = hasVehicleData.findDeserialized(GeofenceEvent.class,
                null, incidentAddress);
        // Checking for a missing entry first matters, because comparing a null Long would unbox it
        // and throw. For example, a stored value of 500 with a threshold of 300 becomes 300, while
        // 200 stays.
        if (result.get(GeofenceEvent.class) != null
                && lastIncidentAddrChangeEvtTime.isPresent()
                && result.get(GeofenceEvent.class) > lastIncidentAddrChangeEvtTime.orNull().getThreshold()) {
            result.put(GeofenceEvent.class, lastIncidentAddrChangeEvtTime.orNull().getThreshold());
        }

        // A null result adds no ErrorHandler entry.
        Long lastErrorEvtTime = findLatestRecord(null);
        if (lastErrorEvtTime != null) {
            result.put(ErrorHandler.class, lastErrorEvtTime);
        }

        Optional<EventStore.VehicleEvent> evt = hasVehicleData.findAll(
                Arrays.asList(new Class[]{SdkStartedEvent.class, SdkStoppedEvent.class}),
                null, false);
        // A put here replaces any earlier entry whose key resolves to the same class.
        if (evt.isPresent()) {
            result.put(
                    EventThriftUtil.getClassForCode(evt.orNull().getAbsentCode()),
                    evt.orNull().getValue());
        }

        // Events that were not found are left out as keys rather than stored as nulls.
        return result;
    }
}
