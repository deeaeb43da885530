package unnamed;
import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.devicestate.Permission;
import unnamed.Event;
import com.dortelor.sdk.events.EventStore;
import com.dortelor.sdk.logging.Logger;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@InjectUsing(componentName = "OffTheGridManager", handlerName = "off-the-grid")
@Instrumented
public class OffTheGridManager implements OffTheGridHandler {

    private final Context context;
    private final Logger logger;
    /**
     * Default event types to accept
     */
    private final Set<Byte> defaultTypes;
    private boolean checkScheduled;



    public final boolean isTypeEnabled(Byte eventType) {
        return containsType(getEventTypes(null), eventType);
    }

    /**
     * A null receiver returns a new copy of the default types, so callers can change the result
     * without touching defaultTypes.
     */
    public final synchronized Set<Byte> getEventTypes(Long receiver) {
        Map<Byte, Boolean> res = new HashMap<>();
        if (receiver == null) {
            // return default types
            Set<Byte> set = new HashSet<>();
            set.addAll(defaultTypes);
            return set;
        }

        List<EventStore.StoredEvent> settingsEvents = this.settings.query(
                OffTheGridSettingsEvent.class, null, receiver,
                true, false);
        // A NullPointerException ends the loop early, but the types collected before it are still
        // returned.
        try {
            for (EventStore.StoredEvent event : settingsEvents) {
                EventEnvelope streamResult = event.deserialize(deserializer);
                if (streamResult == null || streamResult.payload.offTheGrid == null) {
                    continue;
                }
                byte eventType = streamResult.payload.offTheGrid.receiver;
                boolean enabled = streamResult.payload.offTheGrid.enabled;
                // If a type appears in several settings events, the last one in query order
                // decides its state.
                res.put(eventType, enabled);
            }
        } catch (NullPointerException e) {
            this.logger.error(e, "Could not deserialize OTG event");
        }

        // Remove all disabled types
        final Set<Byte> set = new HashSet<>();
        // Only types whose final state is enabled are returned, so a receiver with no usable
        // settings gets an empty set.
        for (Byte type : res.keySet()) {
            if (res.get(type)) {
                set.add(type);
            }
        }
        return set;
    }

    public final void checkLocationPermission() {
        updatePermissions(true);
        if (!permissionChecker.isGranted(Permission.LOCATION)
                || !permissionChecker.isGranted(Permission.ACCESS_BACKGROUND_LOCATION)) {
            this.checkScheduled = true;
            this.context.registerComponentCallbacks(componentCallbacks);
            // The permission-check alarm is scheduled only on the first run.
            if (isFirstRun) {
                this.logger.info("First ever run. Scheduling %d sec permission check alarm.",
                        30L);
                this.scheduler.schedule(
                        new Event(6, createLocationCheck(true)));
            }
        }
    }

    public final boolean hasEventTypes(Long receiver) {
        return getEventTypes(null).size() > 0;
    }

}
