/*
 * Serves SDK settings from a held config record through synchronized getters. Each getter falls
 * back to a fixed default when the record, or the nested part it needs, is null. Trigger
 * enablement comes from a per-trigger map entry when one exists, otherwise from the record's
 * default flag.
 */
package unnamed;

import com.dortelor.core.model.thrift.DetectionTrigger;
import com.dortelor.core.model.thrift.ThriftRecord;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.util.StoredFileStore;

import java.io.File;
import java.util.Collections;
import java.util.List;

@InjectUsing(componentName = "ConfigurationManager")
public class ConfigurationManager implements StoredFileStore {

    private static final List<Byte> DEPRECATED_STATES = Collections.emptyList();
    private final UserConfigurationManager featureFlags;
    private File cacheFile;
    private ThriftRecord config;



    /**
     * With no config at all this returns false. Otherwise a matching map entry's enabled flag
     * overrides defaultTriggers.
     */
    public final synchronized boolean isTriggerEnabled(final DetectionTrigger trigger) {
        if (config == null) {
            return false;
        }
        if (config.triggerMap != null && config.triggerMap.containsKey(getTriggerKey(trigger))) {
            return config.triggerMap.get(getTriggerKey(trigger)).enabled;
        }
        return config.defaultTriggers;
    }


    public final synchronized long getTimeoutMillis() {
        if ((config == null) || (config.intervalConfig == null) || (config.intervalConfig.timeoutMillis == null)) {
            // Default of 60000 ms, one minute.
            return 60000L;
        }
        return config.intervalConfig.timeoutMillis.intValue();
    }



    public final synchronized String getTag() {
        // Any null link in config, logging or tag yields the fixed tag.
        return (config == null || config.logging == null || config.logging.tag == null ?
                "dortelor-sdk" : config.logging.tag);
    }
}
