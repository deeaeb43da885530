/*
 * Answers configuration queries from a cached thrift record held in config2, with each getter
 * walking a field path and falling back to a fixed default or another source when any link is
 * null. All getters synchronize on the instance, so each read sees one consistent config2.
 */
package unnamed;

import com.dortelor.core.model.thrift.ThriftRecord;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.util.StoredFileStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@InjectUsing(componentName = "ConfigurationManager")
public class ConfigurationManager implements StoredFileStore {

    private static final List<Byte> emptyByteList = Collections.emptyList();
    private static final List<String> manufacturers = Arrays.asList("samsung", "google");

    private final UserConfigurationManager featureFlags;

    private final InstanceHolder config;

    /**
     * May be null, so every getter null-checks each step of its path before reading.
     */
    private ThriftRecord config2;

    public final synchronized String getProviderLabel() {
        if (config2 != null && config2.providers != null && config2.providers.label != null) {
            return config2.providers.label;
        }
        return null;
    }

    public final synchronized List<String> collectAllowedNames() {
        List<Byte> list = new ArrayList<>();
        // When isEnabled2 is false, getConfiguration's list is used even if config2 is present;
        // otherwise config2's entries are used, or the empty list if any link is null.
        if (!isEnabled2()) {
            list = getConfiguration().byteListB;
        } else if (config2 != null && config2.speedRecord != null && config2.speedRecord.entries != null) {
            list = config2.speedRecord.entries;
        }
        return sortedCopy(list);
    }

    public final synchronized boolean isVendorAllowed() {
        // A non-null flag10 overrides the manufacturer check below.
        if (config2 != null && config2.flag10 != null) {
            return config2.flag10;
        }
        // Devices from the listed manufacturers are not allowed unless the configuration says otherwise
        return !manufacturers.contains(deviceInfo.getEventRecorder().manufacturer.toLowerCase());
    }

    public final synchronized long getWindowLength() {
        if (config2 != null && config2.speedRecord != null && config2.speedRecord.speedValue != null) {
            return config2.speedRecord.speedValue.intValue();
        }
        // Used when speedValue is absent; a present value is narrowed with intValue and then
        // widened to long.
        return 40L;
    }

    public final synchronized double getScaleFactor() {
        if (config2 != null && config2.speedRecord != null && config2.speedRecord.scaleValue != null) {
            // scaleValue is read in hundredths, so 150 yields 1.5; the default is 2.0.
            return config2.speedRecord.scaleValue.shortValue() / 100.0;
        }
        return 2.0;
    }

    public final synchronized Boolean getEnabledOverride() {
        // Once a record exists, flagFour is returned even when null, and optionalFlag is no longer
        // consulted.
        if (config2 == null) {
            return optionalFlag;
        }

        return config2.flagFour;
    }

}
