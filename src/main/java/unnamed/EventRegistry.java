/*
 * Runs every killswitch handler class listed by KillswitchComponents, each resolved through
 * ServiceLocator, through three phases: subscribing after the EventBus is initialized, notifying
 * after the bus is reset, and merging the event types they require into one map, all in list
 * order.
 */
package unnamed;

import com.dortelor.sdk.KillswitchComponents;
import com.dortelor.sdk.events.EventBus;
import com.microsoft.thrifty.Struct;

import java.util.HashMap;
import java.util.Map;

public class EventRegistry {
  public static void subscribeKillswitchHandlers() {
      // The bus is initialized before the loop so it is ready when the first handler subscribes.
      ServiceLocator.get(EventBus.class).init();
      for (Class<? extends OffTheGridHandler> clazz : KillswitchComponents.getKillswitchClasses()) {
          ((OffTheGridHandler)ServiceLocator.get(clazz)).subscribe();
      }
    }

    public static void dispatchKillswitch() {
        // The bus is reset once, before any handler is told of the killswitch.
        ServiceLocator.get(EventBus.class).reset();
        for (Class<? extends OffTheGridHandler> clazz : KillswitchComponents.getKillswitchClasses()) {
            ((OffTheGridHandler)ServiceLocator.get(clazz)).onKillswitchActivated();
        }
    }

    public static Map<Class<? extends Struct>, Long> collectRequiredEvents() {
        Map<Class<? extends Struct>, Long> eventsOfInterest = new HashMap<>();
        for (Class<? extends OffTheGridHandler> clazz : KillswitchComponents.getKillswitchClasses()) {
            OffTheGridHandler handler = ServiceLocator.get(clazz);
            Map<Class<? extends Struct>, Long> requiredEvents = handler.getRequiredEvents();
            // A handler returning null contributes nothing, and a null value for an event is
            // skipped below.
            if (requiredEvents != null) {
                for (Class<? extends Struct> event : requiredEvents.keySet()) {
                    // Example: one handler requests an event at 500, a later one at 200, so the
                    // entry ends as 200; a further 900 leaves it unchanged.
                    Long existingTimestamp = eventsOfInterest.get(event);
                    Long newTimestamp = requiredEvents.get(event);
                    // keep the smallest value requested by any handler for each event
                    if (newTimestamp != null && (existingTimestamp == null || existingTimestamp > newTimestamp)) {
                        eventsOfInterest.put(event, newTimestamp);
                    }
                }
            }
        }
        return eventsOfInterest;
    }
}
