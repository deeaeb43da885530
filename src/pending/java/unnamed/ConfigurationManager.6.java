/*
 * Answers two synchronized queries against one ThriftRecord: whether the kill switch is on and
 * whether a detection trigger may run. Both read the shared record under the object's lock.
 */
package unnamed;

import com.dortelor.core.model.thrift.DetectionTrigger;
import com.dortelor.core.model.thrift.ThriftRecord;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.util.StoredFileStore;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * SDK configuration state manager.
 */
@InjectUsing(componentName = "ConfigurationManager")
public class ConfigurationManager implements StoredFileStore {

    private static final List<Byte> emptyByteList2 = Collections.emptyList();

    private final InstanceHolder config;
    /**
     * May be null; both queries treat a missing record as the most restrictive answer.
     */
    private ThriftRecord config2;








    /**
     * A missing record or unset flag8 counts as the switch being off.
     */
    public final synchronized boolean isKillSwitchActive() {
        if (config2 != null && config2.flag8 != null) {
            return config2.flag8;
        }
        return false;
    }

    public final synchronized boolean isTriggerAllowed(DetectionTrigger trigger) {
        if (config2 == null) {
            return false;
        }
        // A per-trigger deviceInfo entry overrides flagOne.
        if (config2.deviceInfo != null && config2.deviceInfo.containsKey(getTriggerKey(trigger))) {
            return config2.deviceInfo.get(getTriggerKey(trigger)).enabled;
        }
        // With no matching entry, flagOne is the default for every trigger.
        return config2.flagOne;
    }
}
