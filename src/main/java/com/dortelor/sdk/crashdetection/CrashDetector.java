/*
 * Looks for possible vehicle crashes in accelerometer batches and location fixes, and publishes an
 * event for each accepted crash. SampleHandler passes SensorDataEvent batches to detectPeaks while
 * the detector is active. detectPeaks turns the three axes into magnitudes, keeps a short sliding
 * window and asks findPeakIndices for clusters above a threshold derived from the accelerometer's
 * maximum range. LocationHandler records every fix and re-checks peaks that were waiting for a fix
 * after the peak; isPeakValid compares speeds before and after the peak. publishCrash queues a
 * LocationFix, and updateLocations emits queued fixes once sensor time has moved past them; start
 * and stop subscribe, clear and flush the shared buffers under the instance lock.
 */
package com.dortelor.sdk.crashdetection;

import android.annotation.SuppressLint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;

import com.dortelor.core.model.thrift.MotionActivity;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.BaseRecordHandler;
import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.EventHandler;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.events.SdkEvent;
import com.dortelor.sdk.location.LocationUtils;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.services.ServiceForegroundMode;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.Scheduler;
import com.dortelor.sdk.util.SharedPrefsStore;
import com.dortelor.sdk.util.StoredFileStore;
import com.microsoft.thrifty.Struct;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.ConfigurationManager;
import unnamed.Event;
import unnamed.Location2;
import unnamed.LocationEvent;
import unnamed.OffTheGridHandler;
import unnamed.SensorDataEvent;
import unnamed.StartLocationFixRequest;

/**
 * Works as an OffTheGridHandler and StoredFileStore: the kill switch stops it, and
 * getRequiredEvents reports how far back location events are still needed.
 */
@InjectUsing(cacheName = "crash-detector", componentName = "CrashDetector", handlerName = "crash-detector")
public class CrashDetector implements OffTheGridHandler, StoredFileStore {

    /**
     * True between start and stop; SampleHandler drops batches and updateLocations(false) does
     * nothing while it is false.
     */
    private boolean active;
    /**
     * Wall-clock time of the last published crash, or null if none since start; publishCrash uses
     * it to hold back crashes within 30 minutes.
     */
    private Long lastSeenAt;
    /**
     * Size of the peak cluster still open at the end of the last findPeakIndices run, so the next
     * run backs up that many entries.
     */
    private int count = 0;
    private final Logger logger;
    private final SharedPrefsStore motionSource;
    private final EventBus eventBus;
    private final EventThriftUtil sensorTracker;
    private final ConfigurationManager settings;
    private final CallEventList scheduler;
    private boolean pausedFetchingSamples;
    private final Scheduler backgroundWorker;
    /**
     * Once set by checkRepeatedValues, later batches go through applyMaxRangeOverrides instead;
     * start does not reset it.
     */
    private boolean detecting;
    /**
     * Acceleration magnitudes, index-aligned with timestamps; detectPeaks appends, prunes and
     * trims both lists together.
     */
    private final List<Double> speeds;
    private final List<Long> timestamps;
    /**
     * Fixes in arrival order, pruned to five minutes by trackLocation; the before and after
     * searches scan it front to back.
     */
    private final List<Location> locations;
    /**
     * Location time to in-vehicle flag, in insertion order; both the scan in isInVehicleAt and the
     * pruning in updateVehicleState assume that order is ascending time.
     */
    private final LinkedHashMap<Long, Boolean> walkingStates;
    private final LinkedHashMap<Long, MotionActivity> activities;
    /**
     * Axis values in raw units divided by 1000, trimmed in detectPeaks so that they line up with
     * speeds and timestamps.
     */
    private final List<Float> xValues;
    private final List<Float> yValues;
    private final List<Float> zValues;
    /**
     * Absolute time of the last sample in the newest batch, or null after start; updateLocations
     * holds a fix back until this is more than 5 s past it.
     */
    private Long pendingTimeout;
    /**
     * Peaks that wait for a fix after the peak; LocationHandler swaps in a fresh list under the
     * lock, which is why the field is not final.
     */
    private List<PeakSample> samples;
    /**
     * Accepted crashes that have not yet been published as events.
     */
    private final List<LocationFix> locationFixes;
    private final LocationHandler locationHandler;
    private final SampleHandler sampleHandler;
    /**
     * Maximum range reported by the first accelerometer, or 0 when there is none; getMaxRange
     * falls back to it when no stored value exists.
     */
    private float maxRange;

    public CrashDetector(Logger logger, Clock clock, Scheduler thread, EventBus eventBus, EventThriftUtil sensorTracker, SensorManager manager, SharedPrefsStore motionUtil, ConfigurationManager settings, CallEventList callEventList) {
        this.logger = logger;
        this.backgroundWorker = thread;
        this.eventBus = eventBus;
        this.sensorTracker = sensorTracker;
        this.settings = settings;
        this.scheduler = callEventList;
        this.active = false;
        this.motionSource = motionUtil;
        this.pausedFetchingSamples = false;
        this.speeds = new ArrayList<Double>();
        this.timestamps = new ArrayList<>();
        this.locations = new ArrayList<Location>();
        this.walkingStates = new LinkedHashMap<Long, Boolean>();
        this.activities = new LinkedHashMap<>();
        this.xValues = new ArrayList<Float>();
        this.yValues = new ArrayList<Float>();
        this.zValues = new ArrayList<>();
        this.lastSeenAt = null;
        this.samples = new ArrayList<PeakSample>();
        this.locationFixes = new ArrayList<>();
        this.locationHandler = new LocationHandler(backgroundWorker, "CrashDetector");
        this.sampleHandler = new SampleHandler(backgroundWorker, "CrashDetector");

        if (manager == null) {
            logger.warn("Device does not have a sensor manager");
            return;
        }
        // Only the first accelerometer in the list is used.
        List<Sensor> accelerometers = manager.getSensorList(Sensor.TYPE_ACCELEROMETER);
        if (accelerometers.size() == 0) {
            logger.warn("Device does not have an accelerometer");
            return;
        }
        Sensor accel = accelerometers.get(0);

        maxRange = accel.getMaximumRange();
        logger.warning("Device reports max accel range of %.2f", accel.getMaximumRange());
        // a stored "max-range" value overrides the range the device reports
        if (motionSource.getFloat("max-range", -1.0f) != -1.0f) {
            logger.warning("Max range has been adjusted to %.2f", getMaxRange());
        }
        // This is the same threshold that findPeakIndices uses for peaks.
        logger.warning("Threshold is set to %f", getScaledMaxRange());
        // Reached only when a sensor manager and at least one accelerometer exist; either early
        // return leaves pausedFetchingSamples false and maxRange at 0.
        pausedFetchingSamples = true;
    }

	/**
	 * Returns the indices of clusters of consecutive magnitudes above the threshold and below
	 * 981.0 that have at least two members and span intervalSpeed ms or more. Example: threshold
	 * 30, interval 20, speeds [5, 40, 45, 50, 3] at times 0, 10, 20, 30, 40 form a cluster at
	 * indices 1 to 3 spanning 20 ms; 20 < 20 is false, so 1, 2 and 3 are returned. A cluster still
	 * open at the end is not returned yet.
	 */
	private List<Integer> findPeakIndices(int newDataIndex) {
		List<Integer> peakIndices = new ArrayList<>();
		List<Integer> consecutivePeakIndices = new ArrayList<>();
		int intervalSpeed = settings.getIntervalForSpeed(getMaxRange());
		float peakThreshold = getScaledMaxRange();

		// start close to the new data, re-including the cluster that was still open last time
		int start = Math.max(0, newDataIndex - count);
		for (int i = start; i < speeds.size(); i++) {
			// A reading at or above 981.0 closes a cluster the same way a low reading does.
			if (speeds.get(i) > peakThreshold && speeds.get(i) < 981.0) {
				consecutivePeakIndices.add(i);
				logger.log("Number of consecutive peaks detected: %d", consecutivePeakIndices.size());
			} else {
				// reached the end of the current peak cluster
				boolean ended = false;
				if (consecutivePeakIndices.size() >= 2) {
					int firstPeakIdx = consecutivePeakIndices.get(0);
					int lastPeakIdx = consecutivePeakIndices.get(consecutivePeakIndices.size() - 1);
					// The span runs from the first to the last member of the cluster, so a single
					// peak never qualifies.
					long timeSpan = timestamps.get(lastPeakIdx) - timestamps.get(firstPeakIdx);
					ended = true;
					logger.log("Time span %d ms", timeSpan);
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
		// With no open run, count goes back to zero.
		count = 0;
		if (consecutivePeakIndices.size() > 0) {
			// the last cluster is still open; look at it again when more data comes in
			count = consecutivePeakIndices.size();
		}
		return peakIndices;
	}


	/**
	 * Takes the in-vehicle flag of the latest walkingStates entry strictly before the timestamp,
	 * then lets a bicycle or vehicle activity before the timestamp set it to true; the flag built
	 * here feeds the log line.
	 */
	private boolean isInVehicleAt(long timestamp) {
		boolean isInVehicle = false;

		// get the last in vehicle value before the timestamp
		for (long ts : walkingStates.keySet()) {
			if (ts >= timestamp) {
				break;
			}
			isInVehicle = walkingStates.get(ts);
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

	/**
	 * A stored "max-range" value wins over the device-reported range.
	 */
	private float getMaxRange() {
		return motionSource.getFloat("max-range", maxRange);
	}

	// Records whether the detector was moving at vehicle speed at the location's time
	// and drops entries older than five minutes.
	static void updateVehicleState(CrashDetector detector, Location location) {
		// A fix counts as in a vehicle if its own speed is above the threshold, or if the speed
		// worked out from the distance and time to the previous fix within 180 s is above it.
		float speedThreshold = detector.settings.getVoltageThreshold();
		boolean fastEnough = location.hasSpeed() && location.getSpeed() > speedThreshold;
		Location previous = detector.findLocationBefore(location.getTime());
		boolean inVehicle = (previous == null
				|| !(detector.computeSpeed(location, previous) > speedThreshold)) ? fastEnough : true;
		detector.walkingStates.put(location.getTime(), inVehicle);
		Iterator<Long> iterator = detector.walkingStates.keySet().iterator();
		// The pruning compares location times with the current wall clock and stops at the first
		// entry that is new enough.
		while (iterator.hasNext() && iterator.next().longValue() < Clock.currentTimeMillis() - 300000L) {
			iterator.remove();
		}
	}

	/**
	 * Writes every buffered magnitude with its timestamp in one log call, starting with the index
	 * where the new batch begins.
	 */
	private void logNewData(int newIndex) {
		StringBuilder sb = new StringBuilder();
		sb.append(String.format(Locale.ENGLISH, "Index of new data: %d\n", newIndex));
		for (int i = 0; i < speeds.size(); i++) {
			sb.append(String.format(Locale.ENGLISH, "%.4f %d\n", speeds.get(i), timestamps.get(i)));
		}
		logger.log(sb.toString());
	}

	// Two equal consecutive readings above 19 point to a sensor clipped at its maximum range
	private void checkRepeatedValues(List<Float> values) {
        int histIdx = 0;
        float lastVal = -9999;
        // The loop ends as soon as the first pair of equal neighbours is found, so lastVal is that
        // repeated value. Example: [3.0, 25.3, 25.3, 4.0] stops at i = 2 with histIdx 1; 25.3 is
        // above 19, so detecting is set and 26 is stored. With no repeat, histIdx is 0 and nothing
        // changes.
        for (int i = 0; i < values.size() && histIdx <= 0; i++) {
            float val = values.get(i);
            if (val == lastVal) {
                ++histIdx;
            } else {
                histIdx = 0;
                lastVal = val;
            }
        }
        if (histIdx == 1 && Math.abs(lastVal) > 19) {
            detecting = true;
            logger.warn("False sensor max detected. Actual is %.4f.", lastVal);
            setMaxRange((float) Math.ceil(Math.abs(lastVal)));
        }
    }
	
	/**
	 * Returns the first fix in list order with speed whose time lies strictly between ts and ts +
	 * 180 s, or null.
	 */
	private Location findLocationAfter(long ts) {
		Location next;
		for (Location loc : locations) {
			if ((loc.getTime() > ts && loc.getTime() < ts + 180000L) && loc.hasSpeed()) {
				next = loc;
				return next;
			}
		}
		return null;
	}
		
    /**
     * Queues a peak with the fix before it; LocationHandler supplies the second fix when the next
     * location arrives.
     */
    private synchronized void recordSample(long ts, Location location) {
        samples.add(new PeakSample(ts, location, null));
    }

    private synchronized void trackLocation(Location location) {
	    locations.add(location);
		// The limit is five minutes of wall clock. Removal starts at the front and stops at the
		// first newer fix, so it relies on arrival order matching time order.
		long limit = Clock.currentTimeMillis() - TRACKING_MILLIS;
		Iterator<Location> iterator = locations.iterator();
		while (iterator.hasNext() && iterator.next().getTime() < limit) {
			iterator.remove();
		}
	}
	
	/**
	 * Location.distanceBetween writes the distance in metres into the first slot of the result
	 * array.
	 */
	private static float computeDistance(Location loc1, Location loc2) {
		float[] dist = new float[1];
		Location.distanceBetween(loc1.getLatitude(), loc1.getLongitude(), loc2.getLatitude(), loc2.getLongitude(), dist);
		return dist[0];
	}
	
	// Speed in metres per second between two fixes
	private float computeSpeed(Location loc1, Location loc2) {
		// Times are in milliseconds, hence the factor of 1000, and abs makes the order of the
		// fixes irrelevant. Example: 100 m apart and 5,000 ms apart gives 0.02 × 1000 = 20.
		return Math.abs(computeDistance(loc1, loc2) / (loc1.getTime() - loc2.getTime())) * 1000;
	}
    
	private Location findLocationBefore(long ts) {
		Location before = null;
        for (Location loc : locations) {
            if (loc.getTime() >= ts) break;
            // The scan skips fixes 180 s or more before ts and stops at the first fix at or after
            // ts or without speed. The last fix passed, or null, is returned.
            if (loc.getTime() <= ts - 180000L) continue;
            if (!loc.hasSpeed()) break;
            before = loc;
        }
        
		return before;
	}

	/**
	 * Logs the three axis values beside the timestamps at warn level; it relies on detectPeaks
	 * keeping the axis lists aligned with timestamps.
	 */
	private void dumpRawValues() {
        StringBuilder sb = new StringBuilder();
        sb.append("\n\n Raw values\n------------\n");
        for (int i = 0; i < xValues.size(); i++) {
            // Locale.ENGLISH keeps the decimal point fixed. Every list needs at least as many
            // entries as xValues.
            sb.append(String.format(Locale.ENGLISH, "%.6f %.6f %.6f %d\n",
                                    xValues.get(i), yValues.get(i), zValues.get(i),
                                    timestamps.get(i))
            );
        }
        logger.warn(sb.toString());
    }

	/**
	 * Crashes within 30 minutes of the last published one since start are dropped. Otherwise the
	 * peak time and the fix after it, which may be null, are queued. Then one flush is tried at
	 * once and another after 11 s, which matches the 11 s wait that updateLocations allows a fix
	 * without a location.
	 */
	private synchronized void publishCrash(long ts, Location location) {
		if (lastSeenAt != null && Clock.currentTimeMillis() - lastSeenAt < TimeUnit.MINUTES.toMillis(30)) {
            logger.warn("It's been %d mins since last crash. Too soon to publish a new one.",
            		TimeUnit.MILLISECONDS.toMinutes(Clock.currentTimeMillis() - lastSeenAt));

            return;
        }

        // The time is stamped before the fix is queued, so a crash that is still waiting for its
        // location already blocks new crashes.
        lastSeenAt = Clock.currentTimeMillis();
		locationFixes.add(new LocationFix(ts, location));
		updateLocations(false);
		
		if (locationFixes.size() > 0) {
			backgroundWorker.scheduleDelayed(new Runnable() {
				@Override
				public final void run() {
					CrashDetector.this.updateLocations(false);
				}
			}, 11000);
		}
	}


    private static final long TRACKING_MILLIS = TimeUnit.MINUTES.toMillis(5);

    private static final String MAX_RANGE_KEY = "max-range";

    /**
     * onlyExpired, used by stop, emits every queued fix even while inactive. Otherwise the fixes
     * are checked against pendingTimeout. Example: a fix at 10,000 with pendingTimeout at 16,000
     * passes the 15,000 mark and is emitted at once if it has a location; without one, it also
     * needs a wall clock past 21,000.
     */
    private synchronized void updateLocations(boolean onlyExpired) {
        if (!onlyExpired && !active) {
            return;
        }

        List<LocationFix> handled = new ArrayList<>();
        for (LocationFix forHandling : locationFixes) {
            // With onlyExpired, every handler is flushed. Otherwise a handler is flushed only once
            // pendingTimeout is more than 5 s past its last time, and only if it has a location or its
            // last time is over 11 s before timeoutSource's value.
            if (onlyExpired || (pendingTimeout != null && pendingTimeout > forHandling.getTimestamp() + 5000L &&
                    (forHandling.getLocation() != null || forHandling.getTimestamp() + 11000L < Clock.currentTimeMillis()))) {
                // emit an event for each handler that is flushed or whose last measurement has expired
                long eventTime = forHandling.getTimestamp();
                Location estLocation = forHandling.getLocation();
                Location2 ev;
                if (estLocation != null) {
                    // pass the actual location
                    ev = sensorTracker.toThriftLocation(estLocation);
                } else {
                    // otherwise fall back to the best-effort location from just over a minute earlier
                    Event bestEffort = findMatchingEvent(eventTime - 60000L - 1L);
                    ev = bestEffort != null ? bestEffort.eventProperty.locationEvent.location : null;
                }

                Event.Builder l = sensorTracker.toThriftEvent(ev, eventTime);
                // The event is published even when ev is null.
                eventBus.publish(l);
                handled.add(forHandling);
            }
        }
        // Handlers are removed after the loop, so locationFixes isn't changed while it is being
        // iterated.
        locationFixes.removeAll(handled);
    }

    /**
     * Integer division places the midpoint. Example: fixes at 0 and 10,000 give 5,000, so a peak
     * at 4,999 is before the midpoint and one at 5,000 is not.
     */
    private static boolean isBeforeMidpoint(long timestamp, Location prev, Location next) {
        return timestamp < prev.getTime() + (next.getTime() - prev.getTime()) / 2L;
    }

    /**
     * Settings turn the effective maximum range into the peak threshold.
     */
    private float getScaledMaxRange() {
        return settings.getScaledSpeed(getMaxRange());
    }

    /**
     * The value is persisted, so getMaxRange and the threshold change for every later batch and
     * survive start and stop.
     */
    private void setMaxRange(float value) {
        motionSource.putFloat(MAX_RANGE_KEY, value);
    }

    private void applyMaxRangeOverrides(List<Float> list) {
        // The stored range is read once before the loop, and each value in the list is compared
        // with that starting value.
        double cur = motionSource.getFloat(MAX_RANGE_KEY, maxRange);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).floatValue() > cur) {
                // a larger range than the stored one was observed, so store it as the new max range
                setMaxRange(list.get(i).floatValue());
                logger.warn("Incorrect false max range detected. New range is %.2f. New threshold is %.4f",
                        getMaxRange(), getScaledMaxRange());
            }
        }
    }

    /**
     * True if a reading below 1 turns up walking back from index i; i must index both timestamps
     * and speeds.
     */
    private boolean hasRecentLowScore(int i) {
        long timestamp = timestamps.get(i);

        logger.debug("Checking index @ time %d", timestamps.get(i));
        // Walk back over the readings taken within 400 ms before the given index
        while (i >= 0) {
            if (speeds.get(i) < 1) {
                return true;
            }
            if (timestamp - timestamps.get(i) > 400) {
                return false;
            }
            i--;
        }
        return false;
    }

    /**
     * Asks the CallEventList for a LocationEvent before the given time and returns it only when
     * the event and its eventProperty are non-null.
     */
    private Event findMatchingEvent(long crashTimestampMillis) {
        Optional<Event> vehicleEvents = this.scheduler.findBefore(
                LocationEvent.class, crashTimestampMillis);
        if (vehicleEvents.isPresent()) {
            Event event = vehicleEvents.get();
            if (event != null && event.eventProperty != null) {
                return event;
            }
        }
        return null;
    }

    /**
     * Checks whether the speed around the peak goes from above the high speed threshold to below the low speed
     * threshold, extrapolating the speed on the side of the peak that lies farther from the fixes.
     **/
    private boolean isPeakValid(long peakTimestamp, Location previous, Location current) {
        // This is the fix with speed within 180 s before the previous fix; without one, 0 is
        // averaged in.
        Location prePrevious = findLocationBefore(previous.getTime());

        // The speed before the peak is the average of the fix before the previous one and the previous fix.
        float prePeakSpeed = prePrevious != null && prePrevious.hasSpeed() ? prePrevious.getSpeed() : 0;
        // Example: 20 before and 10 at the previous fix give 15; the larger of this and the
        // previous speed then serves as the speed before the peak.
        prePeakSpeed = (prePeakSpeed + previous.getSpeed()) / 2f;
        logger.log("Avg Speed for first fix is %.2f", prePeakSpeed);

        // This needs a slow fix after the peak, a previous fix with speed, and a speed before the
        // peak above the voltage threshold, which acts here as the high-speed limit.
        if (current.hasSpeed() && (current.getSpeed() < settings.getLowSpeedThreshold()) && previous.hasSpeed()
                && (Math.max(previous.getSpeed(), prePeakSpeed) > settings.getVoltageThreshold())) {
            float averageSpeed = computeSpeed(previous, current);
            logger.warn("Avg speed: %.2f", averageSpeed);
            // The fix nearer the peak anchors the known speed. Example: fixes at 0 and 10,000,
            // peak at 2,000, average 10, start speed 20 give (10 − 2000/10000 × 20) / 8000 × 10000
            // = 7.5, which is accepted if it is below the low threshold.
            if (isBeforeMidpoint(peakTimestamp, previous, current)) {
                float extrapolatedAfterPeakSpeed = interpolateFromStart(averageSpeed, peakTimestamp, previous.getTime(),
                        current.getTime(), Math.max(previous.getSpeed(), prePeakSpeed));

                logger.log("Calculated speed after peak is %.2f", extrapolatedAfterPeakSpeed);
                if (extrapolatedAfterPeakSpeed < settings.getLowSpeedThreshold()) {
                    return true;
                } else {
                    logger.log("Calculated speed after peak is too fast");
                }
            } else {
                float extrapolatedBeforePeakSpeed = interpolateFromEnd(averageSpeed, peakTimestamp, previous.getTime(),
                        current.getTime(), current.getSpeed());

                logger.log("Calculated speed before peak is %.2f", extrapolatedBeforePeakSpeed);
                if (extrapolatedBeforePeakSpeed > settings.getVoltageThreshold()) {
                    return true;
                } else {
                    logger.log("Calculated speed before peak is too slow");
                }
            }
        } else if (current.hasSpeed()) {
            logger.warn("Moving too fast after peak (s=%.2f)", current.getSpeed());
        } else {
            logger.warn("Location has no speed data");
        }

        return false;
    }

    @Override
    public void clearData() {
        motionSource.clear();

    }

    @Override
    public Map<Class<? extends Struct>, Long> getRequiredEvents() {
        // The lower bound is the earliest queued crash time, or now when none is queued.
        long windowMillis = Clock.currentTimeMillis();
        synchronized (CrashDetector.this) {
            if (locationFixes.size() > 0) {
                // Use the smallest value among the active detectors.
                for (LocationFix detector : locationFixes) {
                    windowMillis = Math.min(windowMillis, detector.getTimestamp());
                }
            }
        }
        // The 60,001 ms offset matches the fallback lookup in updateLocations, so the
        // LocationEvent it will need is reported as required.
        long geofenceWindowTimestamp = windowMillis - 60000L - 1;
        Map<Class<? extends Struct>, Long> requiredEvents = new HashMap<>();
        Event locationEvent = findMatchingEvent(geofenceWindowTimestamp);
        if (locationEvent != null) {
            requiredEvents.put(LocationEvent.class, locationEvent.eventTime);
        }

        return requiredEvents;
    }

    @Override
    public void onKillswitchActivated() {
        // stop flushes queued crashes before it unsubscribes from sensor data.
        stop();
    }

    final synchronized void detectPeaks(SensorDataEvent sensorDataEvent, long startTimestamp) {
        if (sensorDataEvent.baseOffsets.size() <= 0) {
            return;
        }

        // Each offset plus startTimestamp gives the absolute time of a sample; SampleHandler
        // passes the event's completeBy as that base.
        long[] baseOffsets = new long[sensorDataEvent.baseOffsets.size()];
        long maxAllowedTs = Clock.now();
        for (int i = 0; i < sensorDataEvent.baseOffsets.size(); i++) {
            baseOffsets[i] = sensorDataEvent.baseOffsets.get(i) + startTimestamp;
            // A timestamp past the current normalized time restarts the detector and drops the
            // batch.
            if (baseOffsets[i] > maxAllowedTs) {
                logger.warn("Future timestamp detected (%d)", baseOffsets[i]);
                stop();
                start();
                return;
            }
        }

        // The magnitude is the square root of the sum of the squared axis values, each scaled by
        // 1/1000. Example: raw (3000, 4000, 0) gives sqrt(9 + 16) = 5.
        double[] aMax = new double[0];
        List<List<Integer>> values = sensorDataEvent.i32Measurements;
        if (values.size() != 0) {
            aMax = new double[values.get(0).size()];
            for (int i = 0; i < values.get(0).size(); i++) {
                for (int s = 0; s < values.size(); s++) {
                    aMax[i] += Math.pow(values.get(s).get(i), 2) / 1000000d;
                }
                aMax[i] = Math.sqrt(aMax[i]);
            }
        }

        // This is the index in speeds where the new batch starts; it goes down with each pruned
        // old entry so that it still points at the first new sample.
        int prevAmaxesSize = this.speeds.size();

        for (int i = 0; i < aMax.length; i++) {
            this.speeds.add(aMax[i]);
            this.timestamps.add(baseOffsets[i]);
        }

        // prune series to keep only the last 400 ms of analyzed data
        long beginTs = baseOffsets[0] - 400L;
        // Reversing puts the oldest entries at the tail, so the pruning removes from the end of
        // the list and then restores the order; timestamps are assumed to be ascending.
        Collections.reverse(this.speeds);
        Collections.reverse(this.timestamps);
        while (this.timestamps.size() > 0 && this.timestamps.get(this.timestamps.size() - 1) < beginTs) {
            this.timestamps.remove(this.timestamps.size() - 1);
            this.speeds.remove(this.speeds.size() - 1);
            prevAmaxesSize--;
        }
        Collections.reverse(this.speeds);
        Collections.reverse(this.timestamps);

        values = sensorDataEvent.i32Measurements;

        int prevAxisSize = this.xValues.size();
        // When measurements exist, lists 0, 1 and 2 are read as x, y and z.
        for (int i = 0; values.size() > 0 && i < values.get(0).size(); i++) {
            this.xValues.add(values.get(0).get(i) / 1000f);
            this.yValues.add(values.get(1).get(i) / 1000f);
            this.zValues.add(values.get(2).get(i) / 1000f);
        }
        Collections.reverse(this.xValues);
        Collections.reverse(this.yValues);
        Collections.reverse(this.zValues);
        // Drops the oldest axis values so each axis series lines up with speeds. For example,
        // 10 older axis values with 6 retained zValues loses the 4 oldest.
        while (prevAxisSize > prevAmaxesSize) {
            this.xValues.remove(this.xValues.size() - 1);
            this.yValues.remove(this.yValues.size() - 1);
            this.zValues.remove(this.zValues.size() - 1);
            prevAxisSize--;
        }
        Collections.reverse(this.xValues);
        Collections.reverse(this.yValues);
        Collections.reverse(this.zValues);

        // No earlier sample survived the pruning, so the batch is stored but not analysed for
        // peaks in this call.
        if (prevAmaxesSize == 0) {
            return;
        }

        ArrayList<List<Float>> axisEdgeBuffer = new ArrayList<>();
        axisEdgeBuffer.add(this.xValues);
        axisEdgeBuffer.add(this.yValues);
        axisEdgeBuffer.add(this.zValues);

        // each axis is either checked for repeated values or gets the range overrides
        if (!detecting) {
            for (int i = 0; i < axisEdgeBuffer.size(); i++) {
                checkRepeatedValues(axisEdgeBuffer.get(i));
            }
        } else {
            for (int i = 0; i < axisEdgeBuffer.size(); i++) {
                applyMaxRangeOverrides(axisEdgeBuffer.get(i));
            }
        }

        // Only the data from the new index, minus the still-open cluster, is scanned again.
        List<Integer> globalPeaks = findPeakIndices(prevAmaxesSize);

        if (globalPeaks.size() > 0) {
            logNewData(prevAmaxesSize);
            dumpRawValues();
            logger.debug("Peak detected");
        }
        for (int peakIndex : globalPeaks) {
            long peakTs = this.timestamps.get(peakIndex);
            logger.debug("Analyzing peak at %d", this.timestamps.get(peakIndex));

            // A reading below 1 within 400 ms before the peak marks it as a drop, and the peak is
            // skipped.
            boolean dataGatheredFromLowScore = hasRecentLowScore(peakIndex);
            if (!dataGatheredFromLowScore) {
                logger.debug("Peak is not a drop");
                // When the setting is on, the peak needs a fix before it with speed and a speed
                // check; otherwise it is published at once with whatever fix follows it.
                if (settings.isSdkEnabled()) {
                    isInVehicleAt(peakTs);
                    Location locBefore = findLocationBefore(peakTs);
                    if (locBefore == null) {
                        logger.debug("No location before peak");
                        continue;
                    }
                    if (!locBefore.hasSpeed()) {
                        logger.debug("No speed info before peak");
                        continue;
                    }
                    logger.debug("Location before peak: %s", LocationUtils.formatLocation(locBefore));

                    Location locAfter = findLocationAfter(peakTs);
                    if (locAfter == null) {
                        logger.debug("No location after peak. Delaying speed check.");
                        // With no fix after the peak yet, an immediate fix is requested and the
                        // peak is parked in samples for LocationHandler.
                        eventBus.post(new SdkEvent(SdkEvent.TYPE_LOCATION_FIX_START,
                                StartLocationFixRequest.createImmediate("CrashDetector", ServiceForegroundMode.O_ONLY)));
                        recordSample(peakTs, locBefore);
                        continue;
                    }
                    logger.info("Location after peak: %s", LocationUtils.formatLocation(locAfter));

                    boolean valid = isPeakValid(peakTs, locBefore, locAfter);
                    if (valid) {
                        publishCrash(peakTs, locAfter);
                    }
                } else {
                    publishCrash(peakTs, findLocationAfter(peakTs));
                    eventBus.post(new SdkEvent(SdkEvent.TYPE_LOCATION_FIX_START,
                            StartLocationFixRequest.createImmediate("CrashDetector", ServiceForegroundMode.O_ONLY)));
                }
            } else {
                logger.debug("Peak is a drop");
            }
        }
    }

  /**
   * The flush runs after active is cleared; updateLocations(true) still goes through. Only the
   * sample handler is dropped, so locations keep being tracked.
   */
  public final synchronized void stop() {
    if (!active) {
      return;
    }

    active = false;

    updateLocations(true);
    eventBus.unsubscribe(sampleHandler);
  }

  // Subscribes to sensor data and resets all buffered state.
  public final synchronized void start() {
    // Does nothing if already active or not pausedFetchingSamples, so buffers are cleared only on a real start.
    if (!active && pausedFetchingSamples) {
      // The detecting flag, activities and the stored max range are not reset here.
      eventBus.subscribe(SensorDataEvent.class, sampleHandler);

      active = true;
      pendingTimeout = null;
      speeds.clear();
      count = 0;
      samples.clear();
      timestamps.clear();
      locations.clear();
      walkingStates.clear();
      locationFixes.clear();
      lastSeenAt = null;
      xValues.clear();
      yValues.clear();
      zValues.clear();
      return;
    }
  }

  // Solves value = ((time - start) * scale + (end - time) * x) / (end - start) for x.
  private static float interpolateFromStart(float value,
      long time, long start, long end, float scale) {
    float span = end - start;
    // This is reached only when the peak lies before the midpoint, so end − time is positive
    // whenever end > start.
    return (value - (time - start) / span * scale) / (end - time) * span;
  }

  // Solves value = ((end - time) * scale + (time - start) * x) / (end - start) for x.
  private static float interpolateFromEnd(float value,
      long time, long start, long end, float scale) {
    float span = end - start;
    // This is reached when the peak lies at or after the midpoint, dividing by the time between
    // the first fix and the peak.
    return (value - (end - time) / span * scale) / (time - start) * span;
  }

  @Override
  public List<File> getStoredFiles() {
    return null;
  }

  /**
   * A queued crash: the peak time and the fix after it, null until LocationHandler passes the next
   * location; setSecondLocation writes that same single slot.
   */
  final class LocationFix {
    private long timestamp;
    private Location firstLocation;

    LocationFix(long timestamp, Location location) {
      this.timestamp = timestamp;
      this.firstLocation = location;
    }

    final long getTimestamp() {
      return timestamp;
    }

    public final void setSecondLocation(Location location) {
      firstLocation = location;
    }

    public final Location getLocation() {
      return firstLocation;
    }
  }

    /**
     * Maps SdkEvent type 21 to start and 22 to stop; other types do nothing.
     */
    private final class StateEventSubscriber extends EventHandler {
        StateEventSubscriber(final Scheduler handler, String componentName) {
            super(handler, componentName);
        }

        @Override
        @SuppressLint("SwitchIntDef")
        public final void onEvent(final SdkEvent event) {
            switch (event.getType()) {
                case 21:
                    CrashDetector.this.start();
                    break;
                case 22:
                    CrashDetector.this.stop();
                    break;
            }
        }
    }

    /**
     * A peak waiting for its follow-up fix: the peak time, the fix before it, and the fix after
     * it, which starts as null and is set by LocationHandler.
     */
    private final class PeakSample {
        private long pt;

        private Location firstLocation;
        private Location secondLocation;

        PeakSample(long pt, Location firstLocation, Location otherLocation) {
            this.pt = pt;
            this.firstLocation = firstLocation;
            this.secondLocation = null;
        }

        @Override
        public final String toString() {
            return String.format(Locale.ENGLISH, "pt=%d | loc1=(%s) | loc2=(%s)", pt,
                    LocationUtils.formatLocation(firstLocation),
                    (secondLocation == null) ? "na" : LocationUtils.formatLocation(secondLocation));
        }

        final long getPt() {
            return pt;
        }

        final Location getFirstLocation() {
            return firstLocation;
        }

        final Location getSecondLocation() {
            return secondLocation;
        }

        final void setSecondLocation(Location newSecondLocation) {
            this.secondLocation = newSecondLocation;
        }
    }

    /**
     *  Handles location updates. Each new location is passed to the detectors that are still
     *  waiting for a location fix, and peak samples that are waiting for a follow-up fix
     *  are resolved with it and checked.
     */
    private final class LocationHandler extends BaseRecordHandler {

        LocationHandler(Scheduler scheduler, String name) {
            super(scheduler, name);
        }

        @Override
        protected final void handleEvent(Object eventPayload, long timestamp, long realtime,
                                         Optional taskId) {
            LocationEvent event = (LocationEvent) eventPayload;
            final Location location = sensorTracker.toLocation(event.location);

            // Vehicle state and the location history are updated even while the detector is
            // inactive, so they are ready when it starts.
            updateVehicleState(CrashDetector.this, location);
            logger.log("New location: %s", LocationUtils.formatLocation(location));
            CrashDetector.this.trackLocation(location);

            if (active) {
                List<PeakSample> pendingPeaksCopy;

                synchronized (CrashDetector.this) {
                    // If any of the detectors are waiting for a follow-up location fix,
                    // this is it.
                    for (LocationFix detector : locationFixes) {
                        // Only queued crashes without a location take this fix; the flush that
                        // follows can then emit them.
                        if (detector.getLocation() == null) {
                            detector.setSecondLocation(location);
                        }
                    }
                    updateLocations(false);
                }

                // Check the peak samples that are awaiting a follow-up
                // location fix.
                synchronized (CrashDetector.this) {
                    // Swapping the list under the lock lets the checks below run outside it while
                    // detectPeaks queues new peaks into the fresh list.
                    pendingPeaksCopy = samples;
                    samples = new ArrayList<>();
                }
                // Each pending peak is checked once against this fix and then dropped, whether it
                // is accepted or not.
                for (PeakSample awaitingFix : pendingPeaksCopy) {
                    awaitingFix.setSecondLocation(location);
                    logger.log("Checking pending peak: %s", awaitingFix);
                    if (isInVehicleAt(awaitingFix.getPt())
                            && awaitingFix.getSecondLocation() != null) {
                        if (isPeakValid(awaitingFix.getPt(),
                                awaitingFix.getFirstLocation(), awaitingFix.getSecondLocation())) {
                            publishCrash(awaitingFix.getPt(), awaitingFix.getSecondLocation());
                        }
                        continue;
                    }
                    logger.log("Not in a vehicle");
                }
            }
        }
    }

    private final class SampleHandler extends BaseRecordHandler {

        SampleHandler(Scheduler handler, String name) {
            super(handler, name);
        }

        @Override
        protected final void handleEvent(
                final Object obj,
                final long createdAt,
                final long completeBy,
                final Optional param) {
            SensorDataEvent event = (SensorDataEvent) obj;
            // Only handled while active and when the event reports status 1
            if (!CrashDetector.this.active || event.type.byteValue() != 1) {
                return;
            }
            List<Integer> values = event.baseOffsets;
            // This uses the same base that detectPeaks adds to the offsets, so it is the absolute
            // time of the batch's last sample.
            CrashDetector.this.pendingTimeout = values.get(values.size() - 1).intValue() + completeBy;
            // Queued crashes are checked against the newer time before the batch can add more
            // peaks.
            CrashDetector.this.updateLocations(false);
            CrashDetector.this.detectPeaks(event, completeBy);
        }
    }

    @Override
    public void subscribe() {
        // Code 21 starts and 22 stops the detector; locations are tracked all the time, so a
        // started detector already knows the speed before a peak.
        StateEventSubscriber subscriber = new StateEventSubscriber(backgroundWorker, "CrashDetector");
        // One subscriber instance handles both the start and the stop type.
        eventBus.subscribe(SdkEvent.TYPE_CRASH_DETECTOR_START, subscriber);
        eventBus.subscribe(SdkEvent.TYPE_CRASH_DETECTOR_STOP, subscriber);
        eventBus.subscribe(LocationEvent.class, locationHandler);
    }
}
