package com.dortelor.sdk.crashdetection;

import android.location.Location;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.util.StoredFileStore;
import java.util.ArrayList;
import java.util.List;

import unnamed.ConfigurationManager;
import unnamed.Event;
import unnamed.Location2;
import unnamed.OffTheGridHandler;

@InjectUsing(componentName = "CrashDetector",
        handlerName = "crash-detector", cacheName = "crash-detector")
public class CrashDetector implements OffTheGridHandler, StoredFileStore {

    private static final String MAX_RANGE_KEY = "max-range";

    private final ConfigurationManager configurationManager;

    private final List<Location> locations;
    private Long lastUpdate;
    private float maxRange;

    private boolean active;

    private synchronized void updateLocations(boolean onlyExpired) {
        // Flushing expired handlers runs even when inactive.
        if (!onlyExpired && !active) {
            return;
        }

        List<GeofenceHandler> handled = new ArrayList<>();
        for (GeofenceHandler forHandling : detectors) {
            // With onlyExpired, every handler is flushed. Otherwise a handler is flushed only once
            // lastUpdate is more than 5 s past its last time, and only if it has a location or its
            // last time is over 11 s before timeoutSource's value.
            if (onlyExpired || (lastUpdate != null && lastUpdate > forHandling.getLastTime() + 5000L &&
                    (forHandling.getLocation() != null || forHandling.getLastTime() + 11000L < timeoutSource.getValue()))) {
                // emit an event for each handler that is flushed or whose last measurement has expired
                long eventTime = forHandling.getLastTime();
                Location estLocation = forHandling.getLocation();
                Location2 ev;
                if (estLocation != null) {
                    // pass the actual location
                    ev = eventFactory.toLocation2(estLocation);
                } else {
                    // otherwise fall back to the best-effort location from just over a minute earlier
                    Event bestEffort = getBestEffortLocation(eventTime - 60000L - 1L);
                    // ev stays null when no best-effort event exists.
                    ev = bestEffort != null ? bestEffort.payload.locationInfo.location : null;
                }

                Event.Builder l = eventFactory.buildEvent(ev, eventTime);
                eventBus.post(l);
                handled.add(forHandling);
            }
        }
        // Handlers are removed after the loop, so detectors isn't changed while it is being
        // iterated.
        detectors.removeAll(handled);
    }

    private static boolean isBeforeMidpoint(long timestamp, Location prev, Location next) {
        // Integer halving of the gap: prev 1000, next 3001 gives midpoint 2000, so 1999 is true
        // and 2000 is false.
        return timestamp < prev.getTime() + (next.getTime() - prev.getTime()) / 2L;
    }

    private float getScaledMaxRange() {
        return configurationManager.getScaledSpeed(getMaxRange());
    }

    private void setMaxRange(float value) {
        dataStore.put(MAX_RANGE_KEY, value);
    }

    private void applyMaxRangeOverrides(List<Float> list) {
        double cur = dataStore.getDouble(MAX_RANGE_KEY, maxRange);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).floatValue() > cur) {
                // a larger range than the stored one was observed, so store it as the new max range
                setMaxRange(list.get(i).floatValue());
                logger.warn("Incorrect false max range detected. New range is %.2f. New threshold is %.4f",
                        getMaxRange(), getScaledMaxRange());
            }
        }
    }
}
