package unnamed;

import com.dortelor.sdk.KillswitchComponents;
import com.dortelor.sdk.events.EventBus;
import java.util.HashMap;
import java.util.Map;

public class EventRegistry {
  public static void subscribeKillswitchHandlers() {
      // The bus is initialised before any handler subscribes.
      ServiceLocator.get(EventBus.class).init();
      for (Class<? extends KillswitchEventHandler> clazz : KillswitchComponents.getKillswitchClasses()) {
          ((KillswitchEventHandler)ServiceLocator.get(clazz)).subscribe();
      }
    }

    public static void dispatchKillswitch() {
        // The bus publishes once, before any handler is told of the killswitch.
        ServiceLocator.get(EventBus.class).publish();
        for (Class<? extends KillswitchEventHandler> clazz : KillswitchComponents.getKillswitchClasses()) {
            ((KillswitchEventHandler)ServiceLocator.get(clazz)).onKillswitchActivated();
        }
    }

    /**
     * Merges the required events of every killswitch handler into a fresh map, so the result is
     * never null and is empty when no handler asks for anything.
     */
    public static Map<Class<? extends com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7>, Long> collectRequiredEvents() {
        Map<Class<? extends com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7>, Long> eventsOfInterest = new HashMap<>();
        for (Class<? extends KillswitchEventHandler> clazz : KillswitchComponents.getKillswitchClasses()) {
            KillswitchEventHandler handler = ServiceLocator.get(clazz);
            Map<Class<? extends com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7>, Long> requiredEvents = handler.getRequiredEvents();
            // A handler may return null, and then it adds nothing.
            if (requiredEvents != null) {
                for (Class<? extends com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7> event : requiredEvents.keySet()) {
                    Long existingTimestamp = eventsOfInterest.get(event);
                    // A null value is skipped, so it never overwrites a value from another
                    // handler. For example, values 500, 200 and null for one event merge to 200.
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
