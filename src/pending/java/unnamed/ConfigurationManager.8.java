/*
 * Supplies crash-detection backout settings from a held ThriftRecord, with each getter falling
 * back to a fixed default when the record or the needed field is null. The getters are
 * synchronized on the instance, so their reads of config do not interleave.
 */
package unnamed;
import com.dortelor.core.model.thrift.LocationProvider;
import com.dortelor.core.model.thrift.CrashDetectionPeakCheckConfiguration;
import com.dortelor.core.model.thrift.ThriftRecord;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.util.CrashDetectionBackoutProvider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@InjectUsing(
		componentName = "ConfigurationManager"
)
public class ConfigurationManager implements CrashDetectionBackoutProvider {

	private static final List<Byte> emptyByteList = Collections.emptyList();
	private static final List<LocationProvider> locationProviders = Arrays.asList(
		LocationProvider.GPS, LocationProvider.NETWORK
	);

	private ThriftRecord config;





	/**
	 * Reads speedScale as seconds and converts it to milliseconds, so 30 becomes 30000. A null
	 * anywhere in the chain gives 180000, which is three minutes.
	 */
	public final synchronized long getIntervalMillis() {
		if (config == null || config.intervalConfig == null || config.intervalConfig.speedScale == null) {
			return 180000L;
		}

		return config.intervalConfig.speedScale * 1000;
	}

	/**
	 * Returns 200 when the record, its maxRecordsConfig or the maxRecords value is null.
	 */
	public final synchronized long getMaxRecords() {
		if (config == null || config.maxRecordsConfig == null || config.maxRecordsConfig.maxRecords == null) {
			return 200L;
		}

		return config.maxRecordsConfig.maxRecords;
	}

	/**
	 * Returns the record's byteValue, or DEFAULT_CONFIG_VALUE when either the record or that field
	 * is null.
	 */
	public final synchronized Byte getByteValue() {
		if (config == null) {
			return DEFAULT_CONFIG_VALUE;
		}

		if (config.byteValue == null) {
			return DEFAULT_CONFIG_VALUE;
		}

		return config.byteValue;
	}

}
