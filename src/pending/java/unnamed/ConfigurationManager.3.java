package unnamed;

import com.dortelor.core.model.thrift.DetectionTrigger;
import com.dortelor.core.model.thrift.SpeedThresholdConfig;
import com.dortelor.core.model.thrift.ThriftRecord;
import com.dortelor.core.model.thrift.TimeSeriesType;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.StoredFileStore;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@InjectUsing(componentName = "ConfigurationManager")
public class ConfigurationManager implements StoredFileStore {

    private static final List<String> manufacturers = Arrays.asList("samsung", "google");


    private ThriftRecord config;

    private synchronized SpeedThresholdConfig getSpeedConfig(float speed) {
        if (config == null || config.speedTable == null || config.speedTable.levels == null || config.speedTable.levels.size() == 0) {
            return null;
        }

        Set<Short> supportedSpeedThresholds = config.speedTable.levels.keySet();
        // Key set order is not guaranteed, so keys are copied and sorted before the ordered map is
        // built.
        Short[] arr = (Short[]) supportedSpeedThresholds.toArray(new Short[supportedSpeedThresholds.size()]);
        Arrays.sort(arr);

        LinkedHashMap<Short, SpeedThresholdConfig> orderedSpeedThresholds = new LinkedHashMap<>();
        for (Short t : arr) {
            orderedSpeedThresholds.put(t, config.speedTable.levels.get(t));
        }

        // Value is tenths of speed/9.8, rounded then truncated: speed 19.6 gives 2.0, then 200,
        // then threshold 20.
        short speedAsThreshold = (short) (Math.round((speed / 9.8) * 100.0) / 10f);

        // Take the entry with the highest threshold that does not exceed the speed
        SpeedThresholdConfig config = orderedSpeedThresholds.get(arr[0]);
        // Speeds below the smallest threshold keep the lowest entry. The early break relies on the
        // ascending order built above.
        for (Map.Entry<Short, SpeedThresholdConfig> entry : orderedSpeedThresholds.entrySet()) {
            if (entry.getKey() <= speedAsThreshold) {
                config = entry.getValue();
            } else {
                break;
            }
        }

        return config;
    }





}
