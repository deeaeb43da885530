/*
 * Returns two batch settings from a stored configuration record, each read under the object's lock
 * and falling back to a fixed default when the record or any field along the path is null.
 */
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
    /**
     * Null until assigned; each getter checks this field and every nested field before reading.
     */
    private ThriftRecord config2;


    public final synchronized short getThreshold2() {
        if (!(this.config2 == null || this.config2.batchConfig == null || this.config2.batchConfig.bluetoothEvents == null)) {
            // shortValue keeps only the low 16 bits, so a stored 40000 comes back as -25536.
            return this.config2.batchConfig.bluetoothEvents.shortValue();
        }
        return (short) 100;
    }


    public final synchronized long getTimeout() {
        if (!(this.config2 == null || this.config2.batchConfig == null || this.config2.batchConfig.stepSize == null)) {
            // Narrowed to short before widening to long, so values above 32767 wrap instead of
            // passing through.
            return this.config2.batchConfig.stepSize.shortValue();
        }
        return 240L;
    }


}
