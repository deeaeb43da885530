package unnamed;

import com.microsoft.thrifty.Struct;

import java.util.Map;

/**
 * A component that takes part in the SDK's life: it subscribes to the bus at init, stops and
 * forgets its state when the kill switch fires, and names the stored events it still needs.
 */
public interface OffTheGridHandler {
    void subscribe();

    void onKillswitchActivated();

    Map<Class<? extends Struct>, Long> getRequiredEvents();
}
