package unnamed;

import com.dortelor.core.model.thrift.BatchConfiguration;
import com.dortelor.core.model.thrift.DetectionTrigger;
import com.dortelor.core.model.thrift.LocationProvider;
import com.dortelor.core.model.thrift.TimeSeriesType;
import com.dortelor.core.model.thrift.ThriftRecord;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.StoredFileStore;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@InjectUsing(componentName = "ConfigurationManager")
public class ConfigurationManager implements StoredFileStore {
    private static final List<LocationProvider> locationProviders = Arrays.asList(new LocationProvider[] {LocationProvider.GPS,
            LocationProvider.NETWORK});
    private static final List<String> manufacturers = Arrays.asList(new String[] {"samsung", "google"});
    private ThriftRecord config2;

    public final DataPacket buildPacket(DetectionTrigger trigger) {
        short delay;
        if (isTriggerEnabled(trigger)) {
            delay = getTriggerDelay(trigger).shortValue();
        } else {
            // -1 marks a disabled trigger in place of a delay.
            delay = (short) -1;
        }
        List<TimeSeriesType> timeSeriesTypes = getTimeSeriesTypes(trigger);
        byte[] types = new byte[0];
        int i;
        if (timeSeriesTypes != null) {
            types = new byte[timeSeriesTypes.size()];
            for (i = 0; i < timeSeriesTypes.size(); i++) {
                Byte typeByte = typeToByte(timeSeriesTypes.get(i));
                // Types with no byte mapping stay 0, so the array length always matches the type
                // list.
                if (typeByte != null) {
                    types[i] = typeByte.byteValue();
                }
            }
        }
        Map thresholdMap = new HashMap<>();
        for (i = 0; timeSeriesTypes != null && i < timeSeriesTypes.size(); i++) {
            Byte typeByte = typeToByte(timeSeriesTypes.get(i));
            Optional thresholdOptional = getThreshold(trigger, timeSeriesTypes.get(i));
            // Only types that map to a byte and have a threshold get an entry; the rest are left
            // out rather than stored as null.
            if (typeByte != null && thresholdOptional.isPresent()) {
                thresholdMap.put(typeByte, thresholdOptional.orNull());
            }
        }
        // Priority triggers are encoded as 1, all others as 2.
        return new DataPacket(types, thresholdMap, -1, delay, isTriggerPriority(trigger) ? 1 : 2);
    }

    public final synchronized short getThreshold2() {
        if (!(this.config2 == null || this.config2.batchConfig == null || this.config2.batchConfig.bluetoothEvents == null)) {
            return this.config2.batchConfig.bluetoothEvents.shortValue();
        }
        // Default used when no batch configuration or value is stored.
        return (short) 100;
    }

    public final synchronized boolean isTriggerPriority(DetectionTrigger trigger) {
        boolean z;
        if (trigger == null || getTimeSeriesTypes(trigger).size() <= 0) {
            z = false;
        } else {
            z = true;
        }
        // Without a notification the trigger is never prioritised, whatever the stored
        // configuration says.
        if (ServiceLocator.getEventStore().getNotifier().getNotification() == null) {
            return false;
        }
        // With no stored global flag, priority falls back to whether the trigger has any time
        // series types.
        if (this.config2 == null || this.config2.enabled == null) {
            return z;
        }
        if (trigger == null) {
            return this.config2.enabled.booleanValue();
        }
        if (this.config2.deviceInfo == null || !this.config2.deviceInfo.containsKey(Byte.valueOf(getTriggerKey(trigger))) || this.config2.deviceInfo.get(Byte.valueOf(getTriggerKey(trigger))).settings == null) {
            return z;
        }
        // A per-trigger setting can only add priority: a globally enabled flag wins even when the
        // trigger's own setting is false.
        return this.config2.enabled.booleanValue() || this.config2.deviceInfo.get(Byte.valueOf(getTriggerKey(trigger))).settings.booleanValue();
    }

    public final synchronized long getTimeout() {
        if (!(this.config2 == null || this.config2.batchConfig == null || this.config2.batchConfig.stepSize == null)) {
            return this.config2.batchConfig.stepSize.shortValue();
        }
        // Default of 240 when no step size is configured.
        return 240L;
    }

    public final synchronized BatchConfiguration getTriggerSettings(DetectionTrigger trigger) {
        if (this.config2 == null || this.config2.deviceInfo == null) {
            // Null both when nothing is loaded and when the trigger key has no entry.
            return null;
        }
        if (this.config2.deviceInfo.containsKey(Byte.valueOf(getTriggerKey(trigger)))) {
            return this.config2.deviceInfo.get(Byte.valueOf(getTriggerKey(trigger))).configuration;
        }
        return null;
    }

    public final synchronized boolean isSupportedDevice(String manufacturer) {
        if (this.config2 == null || this.config2.locationProviders == null) {
            return locationProviders.contains(normalizeManufacturer(manufacturer));
        }
        return this.config2.locationProviders.contains(normalizeManufacturer(manufacturer));
    }
}
