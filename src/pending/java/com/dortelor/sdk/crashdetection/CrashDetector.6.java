package com.dortelor.sdk.crashdetection;

import android.location.Location;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.util.StoredFileStore;
import java.util.List;

import unnamed.Event;
import unnamed.LocationEvent;
import unnamed.OffTheGridHandler;

@InjectUsing(componentName = "CrashDetector", cacheName = "crash-detector", handlerName = "crash-detector")
public class CrashDetector implements OffTheGridHandler, StoredFileStore {

    private final List<Double> doubleReadings;

    private final List<Location> locations;

    private final List<Float> speeds;

    /**
     * True if a reading below 1 turns up walking back from index i; i must index both timestamps
     * and doubleReadings.
     */
    private boolean hasRecentLowScore(int i) {
        long timestamp = timestamps.get(i);

        logger.debug("Checking index @ time %d", timestamps.get(i));
        // Walk back over the readings taken within 400 ms before the given index
        while (i >= 0) {
            if (doubleReadings.get(i) < 1) {
                return true;
            }
            if (timestamp - timestamps.get(i) > 400) {
                return false;
            }
            i--;
        }
        // Reached only after index 0 with no low reading and no gap over 400 ms.
        return false;
    }

    /**
     * Only the first queried result is used; null if it has no event or payload.
     */
    private Event findMatchingEvent(long crashTimestampMillis) {
        List<CallEventList.Builder> vehicleEvents = this.vehiclesAdded.queryEvents(
                LocationEvent.class, crashTimestampMillis, null, false, true);
        if (vehicleEvents.size() > 0) {
            Event event = vehicleEvents.get(0).extractEvent(hasVehicleData);
            if (event != null && event.payload != null) {
                return event;
            }
        }
        return null;
    }
}
