package unnamed;

import com.dortelor.core.model.thrift.LocationProvider;
import com.dortelor.core.model.thrift.CrashDetectionPeakCheckConfiguration;
import com.dortelor.core.model.thrift.ThriftRecord;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.util.OptionalBoolean;
import com.dortelor.sdk.util.StoredFileStore;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@InjectUsing(componentName = "ConfigurationManager")
public class ConfigurationManager implements StoredFileStore {

    private final static List<Byte> emptyByteList;
    private final static List<Byte> emptyByteList2 = Collections.emptyList();

    private File cacheFile;

    private ThriftRecord config2;

    private final InstanceHolder config;


    // f(p) = (
    // GPS if p == "gps"
    // NETWORK if p == "network"
    // OTHER otherwise
    // )
    private static LocationProvider toLocationProvider(String provider) {
        LocationProvider locationProvider;
        String s = provider;
        int hashCode = s.hashCode();
        // The hash values only gate the equals checks. A null provider throws
        // NullPointerException, and any unmatched string maps to OTHER.
        if (hashCode != 102570) {
            if (hashCode == 106069776) {
                if (s.equals("other")) {

                    locationProvider = LocationProvider.OTHER;
                    return locationProvider;
                }
            }
        } else if (s.equals("gps")) {
            locationProvider = LocationProvider.GPS;
            return locationProvider;
        }
        if (s.equals("network")) {
            locationProvider = LocationProvider.NETWORK;
            return locationProvider;
        }
        locationProvider = LocationProvider.OTHER;
        return locationProvider;
    }



    /**
     * Returns null when config2, its stats or their values are missing or empty, so callers must
     * handle null.
     */
    private synchronized CrashDetectionPeakCheckConfiguration lookupBySpeed(float speed) {
        if (config2 == null || config2.stats == null || config2.stats.values == null
                || config2.stats.values.size() == 0) {
            return null;
        }

        // Get the keys in ascending order.
        final Set<Short> uniqueKeys = config2.stats.values.keySet();
        // The scan below relies on ascending keys to stop early, so the sort cannot be dropped.
        final Short[] keysSorted = uniqueKeys.toArray(new Short[uniqueKeys.size()]);
        Arrays.sort(keysSorted);

        // Create a new map based on the keys, ordered by key
        final Map<Short, CrashDetectionPeakCheckConfiguration> statsOrderedByKeys
                = new LinkedHashMap<Short, CrashDetectionPeakCheckConfiguration>();
        for (Short key : keysSorted) {
            statsOrderedByKeys.put(key, config2.stats.values.get(key));
        }

        // Round to one digit decimal format.
        final float g = Math.round(speed / 9.8 * 100.0) / 10.0f;
        // Make g integer by truncating the decimals, we need to match with key 'k'
        final short k = (short) g;

        // Pick the config with the largest key not above k, or else the first one.
        CrashDetectionPeakCheckConfiguration ret = statsOrderedByKeys.get(keysSorted[0]);
        // Example: speed 24.5 gives 24.5 / 9.8 * 100 = 250, then 25.0, so g is 25.0 and k is 25.
        // If every key is above k, the first config is kept. A negative speed gives a negative k.
        for (Map.Entry<Short, CrashDetectionPeakCheckConfiguration> entry : statsOrderedByKeys.entrySet()) {
            final short key = entry.getKey();
            if (key > k) {
                break;
            }
            ret = entry.getValue();
        }

        return ret;
    }

    static {
        emptyByteList = Collections.emptyList();
    }
}
