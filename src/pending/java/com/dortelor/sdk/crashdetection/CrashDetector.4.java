package com.dortelor.sdk.crashdetection;

import android.location.Location;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.util.StoredFileStore;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import unnamed.ConfigurationManager;
import unnamed.OffTheGridHandler;

@InjectUsing(cacheName = "crash-detector", componentName = "CrashDetector", handlerName = "crash-detector")
public class CrashDetector implements OffTheGridHandler, StoredFileStore {
		
	private final ConfigurationManager settings;
			
	private final List<Location> locations;

	private static final long TRACKING_MILLIS = TimeUnit.MINUTES.toMillis(5);
	
	private final List<Float> speeds;
	
	private List<LocationSnapshot> samples;

	private boolean active;
	
	private final List<Float> accelYVals;

	private float maxRange;
			
	// Two equal consecutive readings above 19 point to a sensor clipped at its maximum range
	private void checkRepeatedValues(List<Float> values) {
        int histIdx = 0;
        float lastVal = -9999;
        // The loop ends at the first pair of equal consecutive values, so only that pair is
        // tested; a later longer run is never seen.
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
            active = true;
            Logger.warn("False sensor max detected. Actual is %.4f.", lastVal);
            // Clipped readings of -19.6 round up to a max range of 20.
            setMaxRange((float) Math.ceil(Math.abs(lastVal)));
        }
    }
	
	private Location findLocationAfter(long ts) {
		Location next;
		for (Location loc : locations) {
			// Returns the first fix, in list order, strictly after ts and under 180 s later that
			// has a speed. Otherwise null.
			if ((loc.getTime() > ts && loc.getTime() < ts + 180000L) && loc.hasSpeed()) {
				next = loc;
				return next;
			}
		}
		return null;
	}
		
    private synchronized void recordSample(long ts, Location location) {
        samples.add(new LocationSnapshot(ts, location));
    }

    private synchronized void trackLocation(Location location) {
	    locations.add(location);
		long limit = Clock.currentTimeMillis() - TRACKING_MILLIS;
		Iterator<Location> iterator = locations.iterator();
		// Pruning stops at the first fix inside the 5-minute window, so it relies on fixes being
		// added in time order.
		while (iterator.hasNext() && iterator.next().getTime() < limit) {
			iterator.remove();
		}
	}
	
	private static float computeDistance(Location loc1, Location loc2) {
		float[] dist = new float[1];
		Location.distanceBetween(loc1.getLatitude(), loc1.getLongitude(), loc2.getLatitude(), loc2.getLongitude(), dist);
		return dist[0];
	}
	
	// Speed in metres per second between two fixes
	private float computeSpeed(Location loc1, Location loc2) {
		// Metres over milliseconds times 1000 gives m/s, e.g. 100 m over 5000 ms is 20 m/s. Equal
		// fix times divide by zero.
		return Math.abs(computeDistance(loc1, loc2) / (loc1.getTime() - loc2.getTime())) * 1000;
	}
    
	private Location findLocationBefore(long ts) {
		Location before = null;
        for (Location loc : locations) {
            if (loc.getTime() >= ts) break;
            // The scan stops at the first fix at or after ts, 180 s or more before it, or without
            // speed. The last fix passed, or null, is returned.
            if (loc.getTime() <= ts - 180000L) break;
            if (!loc.hasSpeed()) break;
            before = loc;
        }
        
		return before;
	}

	private void dumpRawValues() {
        StringBuilder sb = new StringBuilder();
        sb.append("\n\n Raw values\n------------\n");
        for (int i = 0; i < speeds.size(); i++) {
            // Locale.ENGLISH keeps the decimal point fixed. Every list needs at least as many
            // entries as speeds.
            sb.append(String.format(Locale.ENGLISH, "%.6f %.6f %.6f %d\n",
                                    speeds.get(i), accelYVals.get(i), accelMags.get(i),
                                    timestamps.get(i))
            );
        }
        Logger.warn(sb.toString());
    }

	private synchronized void publishCrash(long ts, Location location) {
		// A crash within 30 minutes of the last published one is dropped.
		if (lastCrashTime != null && Clock.currentTimeMillis() - lastCrashTime < TimeUnit.MINUTES.toMillis(30)) {
            Logger.warn("It's been %d mins since last crash. Too soon to publish a new one.",
            		TimeUnit.MILLISECONDS.toMinutes(Clock.currentTimeMillis() - lastCrashTime));

            return;
        }

        lastCrashTime = Clock.currentTimeMillis();
		detectors.add(new LocationFix(ts, location));
		updateLocations(false);
		
		if (detectors.size() > 0) {
			// A second update runs 11 s later.
			build.postDelayed(new Runnable() {
				@Override
				public final void run() {
					CrashDetector.this.updateLocations(false);
				}
			}, 11000);
		}
	}

}
