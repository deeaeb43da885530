package unnamed;

import android.content.IntentFilter;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.alarm.AlarmEntry;
import com.dortelor.sdk.events.EventStore;
import com.dortelor.sdk.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@InjectUsing(
  componentName = "OffTheGridManager",
  handlerName = "off-the-grid"
)
@Instrumented
public class OffTheGridManager implements OffTheGridHandler {
    private final Set<Byte> defaultTypes;

    // The flag is not passed on; the alarm is always built with false.
    static AlarmEntry buildAlarmFor(OffTheGridManager manager, boolean ignored) {
        return manager.buildAlarm(false);
    }

    private void broadcastTypeChange(Byte eventType, boolean enabled) {
        // The change is stamped with the current time.
        setTypeEnabled(eventType, enabled, TimeUtils.now());
    }

    private static boolean containsByte(Set<Byte> t, Byte other) {
        return new ArrayList<>(t).contains(other);
    }

    // Registers the airplane mode receiver once.
    static void registerAirplaneModeReceiver(OffTheGridManager manager) {
        if (!manager.airplaneReceiverRegistered) {
            manager.airplaneReceiverRegistered = true;
            manager.context.registerReceiver(manager.airplaneModeReceiver,
                    new IntentFilter("android.intent.action.AIRPLANE_MODE"));
        }
    }

    // sdkId is not used: the enabled types are looked up with null.
    private Long findLatestRecord(Long sdkId) {
        // Stays null when no stored event matches an enabled type.
        Long timestamp = null;
        Set<Byte> typesWithValueSet = this.getEventTypes(null);
        List<Byte> found = new ArrayList<>();
        for (EventStore.StoredEvent storedEvent : eventStore.query(OffTheGridEvent.class, null, null, true, true)) {
            Event event = storedEvent.deserialize(eventDeserializer);
            if (event == null) {
                continue;
            }
            OffTheGridEvent offTheGridEvent = event.payload.offTheGridEvent;
            if (offTheGridEvent == null) {
                continue;
            }

            Byte type = offTheGridEvent.eventType;
            // Only the first event seen for each enabled type counts, so the result is the
            // timestamp of the event that added the last new type, in query order.
            if (typesWithValueSet.contains(type) && !found.contains(type)) {
                found.add(type);
                timestamp = event.timestamp;
            }

            // Stops once every enabled type has been matched. With no enabled types, this ends at
            // the first event that has an off-the-grid payload, and null is returned.
            if (found.size() == (typesWithValueSet.size())){
                break;
            }
        }
        return timestamp;
    }

    private synchronized void setTypeEnabled(Byte eventType, boolean enabled, long timestamp) {
        boolean isEnabled = defaultTypes.contains(eventType);
        // A request for the current state broadcasts nothing.
        if (isEnabled == enabled) {
            return;
        }
        // The event goes out before the set changes. Because the method is synchronized, other
        // calls see the check and the update as one step.
        eventBus.broadcast(eventFactory.setValue(eventType, enabled, timestamp));
        if (enabled) {
            defaultTypes.add(eventType);
        } else {
            defaultTypes.remove(eventType);
        }
    }

    static void refreshState(OffTheGridManager manager) {
        manager.refresh(false);
    }

}
