package unnamed;

import com.dortelor.core.model.thrift.ThriftRecord;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.util.StoredFileStore;

@InjectUsing(componentName = "ConfigurationManager")
public class ConfigurationManager implements StoredFileStore {

    private ThriftRecord config2;

    // Configured percentage as a fraction, 0.5 when not configured.
    public final synchronized double getRatio() {
        // Any null along the chain falls back to the default instead of throwing.
        if (config2 != null
                && config2.ratioConfig != null
                && config2.ratioConfig.percentage != null) {
            // Dividing by 100.0 keeps the result fractional, so 25 gives 0.25 rather than 0. The
            // value is not clamped, so 150 gives 1.5.
            return config2.ratioConfig.percentage.shortValue() / 100.0;
        }
        return 0.5;
    }

    private static String getDataTypeName(byte type) {
        String name;
        switch (type) {
            case 1:
                name = "trip";
                break;
            case 2:
                name = "device_info";
                break;
            case 3:
                name = "metadata";
                break;
            case 4:
                name = "tripEvent|trip_start";
                break;
            case 5:
                name = "tripEvent|trip_end";
                break;
            case 6:
                name = "tripEvent|waypoint";
                break;
            case 7:
                name = "tripEvent|motion_activity_event";
                break;
            case 8:
                name = "stationaryEvent|stationary_start";
                break;
            case 9:
                name = "stationaryEvent|stationary_end";
                break;
            case 10:
                name = "stationaryEvent|waypoint";
                break;
            case 11:
                name = "sleep";
                break;
            case 12:
                name = "externalEvent";
                break;
            case 13:
            // Codes 13 and 14 share one name, so a name cannot be mapped back to a single code.
            case 14:
                name = "offTheGridEvent";
                break;
            case 16:
                name = "tripEvent|crash";
                break;
            case 17:
                name = "trip_profile";
                break;
            case 18:
                name = "trip_profile_complete";
                break;
            // Codes with no case, such as 15 or anything above 18, give null, which callers must
            // check.
            default:
                name = null;
        }
        return name;
    }

}
