package unnamed;

import com.dortelor.core.model.thrift.AwsCredentials;
import com.dortelor.core.model.thrift.DetectionTrigger;
import com.dortelor.core.model.thrift.SpeedConfig;
import com.dortelor.core.model.thrift.ThriftRecord;
import com.dortelor.core.model.thrift.TimeSeriesType;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.util.StoredFileStore;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

// Trigger checks and lookups of cached configuration values.
@InjectUsing(componentName = "ConfigurationManager")
public class ConfigurationManager implements StoredFileStore {

  private static final List<Byte> emptyByteList2 = Collections.emptyList();
  private static final Long cachedLimit = null;
  private ThriftRecord config2;

  public final synchronized boolean isTriggerEnabled(DetectionTrigger trigger) {
    if (config2 == null) {
      return false;
    }
    // Without a per-trigger entry the trigger is always reported disabled.
    if (config2.featureFlags != null && config2.featureFlags.containsKey(getTriggerKey(trigger))) {
      return config2.featureFlags.get(getTriggerKey(trigger)).flagOne;
    }
    return false;
  }

  public final synchronized long getDurationSeconds() {
    if (config2 == null || config2.sensorSettings == null ||
        config2.sensorSettings.value == null) {
      // Default duration when no value is configured.
      return 120L;
    }
    return config2.sensorSettings.value
        .shortValue();
  }

  public final synchronized boolean isTriggerSupported(DetectionTrigger trigger) {
    boolean isSupported;
    // A trigger defaults to supported only when it has no time series types; a non-null
    // per-trigger supported flag overrides this default.
    if (getTimeSeriesTypes(trigger).isEmpty()) {
      isSupported = true;
    } else  {
      isSupported = false;
    }
    if (config2 == null) {
      return isSupported;
    }
    if (config2.featureFlags != null && config2.featureFlags.containsKey(getTriggerKey(trigger))) {
      Boolean supported
          = config2.featureFlags.get(getTriggerKey(trigger)).supported;
      if (supported == null) {
        return isSupported;
      }
      return supported;
    }
    return isSupported;
  }

  public final synchronized AwsCredentials getAwsCredentials() {
    if (config2 == null) {
      return null;
    }
    return config2.awsCredentials;
  }

  public final synchronized List<TimeSeriesType> getTimeSeriesTypes(
      DetectionTrigger trigger) {
    if (config2 == null) {
      return Collections.emptyList();
    }
    // A per-trigger entry decides the list even when the accelerometer and gyroscope defaults are
    // enabled.
    if (config2.featureFlags != null && config2.featureFlags.containsKey(getTriggerKey(trigger))) {
      return config2.featureFlags.get(getTriggerKey(trigger)).bluetoothEvents;
    }
    if (config2.defaultTimeSeriesEnabled) {
      return Arrays.asList(TimeSeriesType.ACCELEROMETER, TimeSeriesType.GYROSCOPE);
    }
    return Collections.emptyList();
  }

  // The configured size is in megabytes.
  public final long getMaxSizeBytes() {
    // The 1024L factors make this long arithmetic, so 50 MB gives 52,428,800 bytes without int
    // overflow.
    return getConfiguration().maxSizeMb.shortValue()
        * 1024L * 1024L;
  }

  public final synchronized double getThreshold3() {
    if (config2 == null || config2.sensorSettings == null ||
        config2.sensorSettings.threshold == null) {
      // Default threshold when no value is configured.
      return 83.0;
    }
    return config2
        .sensorSettings.threshold.shortValue();
  }

  public final boolean containsString(String fileName,
                                      List<Byte> otherParts) {
    // Codes with no data type name never match, and an empty list gives false.
    for (Byte otherPart : otherParts) {
      String otherPartString = getDataTypeName(otherPart);
      if (otherPartString != null && otherPartString.equals(fileName)) {
        return true;
      }
    }
    return false;
  }

  // The stored value counts steps of 15 minutes.
  public final synchronized Long getTimeoutMillis2() {
    if (config2 == null) {
      return cachedLimit;
    }
    if (config2
        .byteValue
        == null) {
      return cachedLimit;
    }
    // Each stored unit is 15 minutes, so a value of 4 becomes 60 minutes, or 3,600,000 ms. Null is
    // returned when there is no config or no stored value.
    return TimeUnit.MINUTES
        .toMillis(config2
            .byteValue.byteValue() * 15);
  }
}
