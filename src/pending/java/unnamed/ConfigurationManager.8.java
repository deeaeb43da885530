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
	 * A configured minPeakTimespan for this speed takes precedence over the fixed tiers below.
	 */
	public final int getIntervalForSpeed(float speed) {

		CrashDetectionPeakCheckConfiguration conf = lookupBySpeed(speed);

		if (conf != null) {
			return conf.minPeakTimespan;
		}

		float scaledSpeed = getScaledSpeed(speed);

		if (scaledSpeed <= 30F) {
			return 120;
		}

		// Speeds strictly between 30 and 45 get 100, and 45 or more falls through to 80.
		if (scaledSpeed > 30F && scaledSpeed < 45F) {
			return 100;
		}

		return 80;
	}

	public final synchronized String getRegion() {
		if (config == null || config.locationProviders == null) {
			return "eu-west-1";
		}

		return config.locationProviders.region == null ? "eu-west-1" : config.locationProviders.region;
	}

	public final synchronized List<Integer> getFilteredIds(boolean includeUnknownIds) {


		if (config == null || config.shortList == null) {
			return emptyIntegerList;
		}

		// Returning here stops the loop from reading a null excludedIds when the flag is set.
		if (includeUnknownIds && config.excludedIds == null) {
			return Collections.emptyList();
		}

		List<Integer> remappedIds = new ArrayList<>();

		// When filtering, only ids that are also present in the second list are kept
		for (Short id : config.shortList) {
			// With the flag off every id is kept; with it on, only ids also found in excludedIds
			// are kept.
			if (!includeUnknownIds || config.excludedIds.contains(id)) {
				remappedIds.add(Integer.valueOf(id.shortValue()));
			}
		}

		return remappedIds;
	}

	/**
	 * Without a matching entry the speed is only clamped; otherwise a speedScale of 20 gives 20 *
	 * 9.8 / 10 = 19.6.
	 */
	public final float getScaledSpeed(float speed) {

		CrashDetectionPeakCheckConfiguration conf = lookupBySpeed(speed);

		if (conf == null) {
			return clampThreshold(speed);
		}

		// Configured value is in tenths of g; convert to m/s^2
		return conf.speedScale * 9.8F / 10F;
	}

	public final synchronized long getIntervalMillis() {
		if (config == null || config.intervalConfig == null || config.intervalConfig.speedScale == null) {
			return 180000L;
		}

		// Seconds become milliseconds, so 60 gives 60000; the default of 180000 is 180 seconds.
		return config.intervalConfig.speedScale * 1000;
	}

	public final synchronized long getMaxRecords() {
		if (config == null || config.maxRecordsConfig == null || config.maxRecordsConfig.maxRecords == null) {
			return 200L;
		}

		return config.maxRecordsConfig.maxRecords;
	}

	public final synchronized Byte getByteValue() {
		if (config == null) {
			return DEFAULT_CONFIG_VALUE;
		}

		if (config.byteValue == null) {
			return DEFAULT_CONFIG_VALUE;
		}

		return config.byteValue;
	}

	// Configured size is in megabytes
	public final long getMaxSizeBytes() {
		// The long literals keep the product in long arithmetic, so 5 becomes 5242880 bytes.
		return getConfiguration().build * 1024L * 1024L;
	}
}
