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
    private static final byte ACTIVITY_GPS_ACTIVITY = 1;
    private static final byte ACTIVITY_SMART_GEAR = 2;

    private static final float ACTIVITY_BUFFER_CLAMP_MIN = 19;
    private static final float ACTIVITY_BUFFER_CLAMP_MAX = 60;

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

    private synchronized float clampThreshold(float threshold) {
        // Equals threshold times sqrt(3), scaled by 0.9 and clamped to [19, 60]: threshold 20
        // gives 31.18; threshold 10 gives 15.59, raised to 19.
        double maxRMS = Math.sqrt(3.0 * Math.pow(threshold, 2.0));
        double clamped = 0.9 * maxRMS;
        clamped = Math.max(clamped, ACTIVITY_BUFFER_CLAMP_MIN);
        clamped = Math.min(clamped, ACTIVITY_BUFFER_CLAMP_MAX);
        return (float) clamped;
    }

    private static List<Byte> defaultByteList() {
        return Arrays.asList((byte) 4, (byte) 5, (byte) 6, (byte) 7, (byte) 8, (byte) 9, (byte) 10, (byte) 2, (byte) 3, (byte) 11, (byte) 12, (byte) 13, (byte) 14, (byte) 17, (byte) 18);
    }

    private synchronized Optional<Short> getThreshold(DetectionTrigger trigger, TimeSeriesType timeSeriesType) {
        if (config == null) {
            return Optional.absent();
        }

        // Absent when deviceInfo, the trigger entry, its activityBuffer or the series value is
        // missing.
        if (config.deviceInfo != null && config.deviceInfo.containsKey(getTriggerKey(trigger)) && config.deviceInfo.get(getTriggerKey(trigger)).activityBuffer != null) {
            return Optional.fromNullable(config.deviceInfo.get(getTriggerKey(trigger)).activityBuffer.get(timeSeriesType));
        } else {
            return Optional.absent();
        }
    }

    private static byte getTriggerKey(DetectionTrigger detectionTrigger) {
        // EXTERNAL selects key 2; every other trigger selects key 1.
        switch (detectionTrigger) {
            case EXTERNAL:
                return ACTIVITY_SMART_GEAR;
            default:
                return ACTIVITY_GPS_ACTIVITY;
        }
    }

    private synchronized void setConfig(ThriftRecord thriftRecord) {
        config = thriftRecord;

        // Only a non-null record is passed on; null still clears the in-memory config.
        if (thriftRecord != null) eventBus.isTriggerAllowed(ThriftRecord.CONFIG_KEY, thriftRecord, getConfigDir());
        logger.info("Configuration saved: %s", thriftRecord);
    }
}
