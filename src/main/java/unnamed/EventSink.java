/*
 * Contract for a startable, stoppable sink that accepts listeners and reports event counts per
 * struct class.
 */
package unnamed;

import com.microsoft.thrifty.Struct;
import java.util.Map;

public interface EventSink {
    Map<Class<? extends Struct>, Long> countsByClass();

    void register(EventListener listener);

    void start();

    void stop();
}
