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


}
