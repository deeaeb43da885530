/*
 * Reads two sensor settings from a cached record, falling back to fixed defaults of 120 and 83.0
 * when the record, its sensor settings or the field is null.
 */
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


  /**
   * Locks on this instance, like the threshold getter, and narrows the value through shortValue
   * before widening it to long.
   */
  public final synchronized long getDurationSeconds() {
    if (config2 == null || config2.sensorSettings == null ||
        config2.sensorSettings.value == null) {
      // Returned when any link of the null chain is missing.
      return 120L;
    }
    return config2.sensorSettings.value
        .shortValue();
  }





  public final synchronized double getThreshold3() {
    if (config2 == null || config2.sensorSettings == null ||
        config2.sensorSettings.threshold == null) {
      return 83.0;
    }
    // shortValue drops any fraction, so a threshold of 83.7 returns 83.0.
    return config2
        .sensorSettings.threshold.shortValue();
  }


}
