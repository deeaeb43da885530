package com.dortelor.sdk.crashdetection;

import android.location.Location;
import com.dortelor.core.model.thrift.MotionActivity;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.util.StoredFileStore;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import unnamed.ConfigurationManager;
import unnamed.OffTheGridHandler;

@InjectUsing(cacheName = "crash-detector", componentName = "CrashDetector", handlerName = "crash-detector")
public class CrashDetector implements OffTheGridHandler, StoredFileStore {

	private boolean active;
	private final ConfigurationManager configManager;
	private final List<Double> doubleReadings;
	private final LinkedHashMap<Long, Boolean> timestampFlags;
	private float maxRange;

	/**
	 * Returns indices of readings inside the peak band that form runs of two or more whose
	 * first-to-last time span reaches the speed interval. A run still open at the end is not
	 * returned; its length goes into count so the next call starts that many readings before the
	 * new data.
	 */
	private List<Integer> findPeakIndices(int newDataIndex) {
		List<Integer> peakIndices = new ArrayList<>();
		List<Integer> consecutivePeakIndices = new ArrayList<>();
		int intervalSpeed = configManager.getIntervalForSpeed(getMaxRange());
		float peakThreshold = getPeakThreshold();

		// start close to the new data, re-including the cluster that was still open last time
		int start = Math.max(0, newDataIndex - count);
		for (int i = start; i < doubleReadings.size(); i++) {
			if (doubleReadings.get(i) > peakThreshold && doubleReadings.get(i) < 981.0) {
				consecutivePeakIndices.add(i);
				logger.log("Number of consecutive peaks detected: %d", consecutivePeakIndices.size());
			} else {
				// reached the end of the current peak cluster
				boolean ended = false;
				// A single reading is never enough to make a cluster count.
				if (consecutivePeakIndices.size() >= 2) {
					int firstPeakIdx = consecutivePeakIndices.get(0);
					int lastPeakIdx = consecutivePeakIndices.get(consecutivePeakIndices.size() - 1);
					long timeSpan = timestamps.get(lastPeakIdx) - timestamps.get(firstPeakIdx);
					ended = true;
					logger.log("Time span %d ms", timeSpan);
					// A span exactly equal to the interval still counts.
					if (timeSpan < intervalSpeed) {
						ended = false;
					}
				}
				if (ended) {
					peakIndices.addAll(consecutivePeakIndices);
				}
				consecutivePeakIndices.clear();
			}
		}
		// With no open run, count keeps its earlier value.
		if (consecutivePeakIndices.size() > 0) {
			// the last cluster is still open; look at it again when more data comes in
			count = consecutivePeakIndices.size();
		}
		return peakIndices;
	}


	/**
	 * The break relies on both maps being keyed in ascending time order.
	 */
	private boolean isInVehicleAt(long timestamp) {
		boolean isInVehicle = false;

		// get the last in vehicle value before the timestamp
		for (long ts : timestampFlags.keySet()) {
			if (ts >= timestamp) {
				break;
			}
			isInVehicle = timestampFlags.get(ts);
		}

		MotionActivity lastMotionActivity = null;
		// get the last biking/driving value before the timestamp
		// which we will override in the end in case of conflicts
		for (long ts : activities.keySet()) {
			if (ts >= timestamp) {
				break;
			}
			lastMotionActivity = activities.get(ts);
		}

		// override
		if (lastMotionActivity == MotionActivity.ANDROID_ON_BICYCLE
				|| lastMotionActivity == MotionActivity.ANDROID_IN_VEHICLE) {
			isInVehicle = true;
		}

		logger.log(isInVehicle ? "In vehicle" : "Not in vehicle, but returning true");
		return true;
	}

	private float getMaxRange() {
		return motionSource.getFloat("max-range", maxRange);
	}

	// Records whether the detector was moving at vehicle speed at the location's time
	// and drops entries older than five minutes.
	static void updateVehicleState(CrashDetector detector, Location location) {
		float speedThreshold = detector.configManager.getSpeedThreshold();
		boolean fastEnough = location.hasSpeed() && location.getSpeed() > speedThreshold;
		Location previous = detector.getLocationBefore(location.getTime());
		// A speed computed from the previous location above the threshold wins. Otherwise the
		// reported speed decides, which is false when the location has none.
		boolean inVehicle = (previous == null
				|| !(detector.computeSpeed(location, previous) > speedThreshold)) ? fastEnough : true;
		detector.timestampFlags.put(location.getTime(), inVehicle);
		// Pruning stops at the first entry newer than five minutes (300000 ms). This only clears
		// old entries because the map keeps insertion order.
		Iterator<Long> iterator = detector.timestampFlags.keySet().iterator();
		while (iterator.hasNext() && iterator.next().longValue() < TimeProvider.currentTimeMillis() - 300000L) {
			iterator.remove();
		}
	}

	private void logNewData(int newIndex) {
		StringBuilder sb = new StringBuilder();
		// Locale.ENGLISH keeps number formatting the same on every device locale.
		sb.append(String.format(Locale.ENGLISH, "Index of new data: %d\n", newIndex));
		for (int i = 0; i < doubleReadings.size(); i++) {
			sb.append(String.format(Locale.ENGLISH, "%.4f %d\n", doubleReadings.get(i), timestamps.get(i)));
		}
		logger.log(sb.toString());
	}

}
