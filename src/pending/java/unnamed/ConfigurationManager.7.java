/*
 * Serves tuning values from the cached ThriftRecord in config2, returning fixed defaults whenever
 * the record or a nested field is null. Stored numbers are hundredths and are divided by 100.
 * Every getter is synchronized on the instance, so each sees one consistent config2.
 */
package unnamed;

import com.dortelor.core.model.thrift.GeoLocation;
import com.dortelor.core.model.thrift.ThriftRecord;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.util.StoredFileStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@InjectUsing(componentName = "ConfigurationManager")
public class ConfigurationManager implements StoredFileStore {

    private static final List<Byte> emptyByteList2 = Collections.emptyList();
    private final UserConfigurationManager featureFlags;
    private final InstanceHolder config;
    private ThriftRecord config2;



    public final synchronized double getConfidenceZ() {
        if (config2 != null
                && config2.getIntervalForSpeed != null
                && config2.getIntervalForSpeed.activityBuffer != null) {
            // A stored 196 yields 1.96, the same value as the fallback.
            return config2.getIntervalForSpeed.activityBuffer.shortValue() / 100.0;
        }
        return 1.96;
    }

    public final synchronized double getThreshold() {
        if (config2 != null
                && config2.byteC != null
                && config2.byteC.byteValue() != 0) {
            // A zero byte counts as unset and falls back to 0.1; a stored 10 yields 0.10.
            return config2.byteC.byteValue() / 100.0;
        }
        return 0.1;
    }

    public final synchronized float getSpeedFactor() {
        if (config2 != null && config2.speedConfig != null && config2.speedConfig.factor != null) {
            // Float division, so a stored 140 yields 1.4F.
            return config2.speedConfig.factor.shortValue() / 100.0F;
        }
        return 1.4F;
    }

    public final synchronized List<String> getUploadNames() {
        List<Byte> bytes = new ArrayList<>();
        // If per payload per submission methodology configuration is turned off
        if (!isEnabled2()) {
            bytes = getDefaultConfiguration().activityBuffer;
        } else if (config2 != null && config2.getIntervalForSpeed != null && config2.getIntervalForSpeed.build != null) {
            // Use the configuration provided per submission methodology
            bytes = config2.getIntervalForSpeed.build;
        }
        // When enabled but the record lacks a build list, bytes stays the empty list created
        // above.
        return distinctCopy(bytes);
    }
}
