/*
 * Declares a component, registered for injection as ConfigurationManager, that serves as a
 * StoredFileStore and holds a configuration record and a fixed list of manufacturer names.
 */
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

    /**
     * Arrays.asList returns a fixed-size list, so adding or removing entries throws
     * UnsupportedOperationException; the names are stored in lowercase.
     */
    private static final List<String> manufacturers = Arrays.asList("samsung", "google");


    /**
     * Starts as null until assigned.
     */
    private ThriftRecord config;






}
