package com.dortelor.sdk.crashdetection;
import android.location.Location;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.StoredFileStore;
import java.util.ArrayList;
import java.util.List;

import unnamed.LocationEvent;
import unnamed.OffTheGridHandler;

@InjectUsing(componentName = "CrashDetector", cacheName = "crash-detector", handlerName = "crash-detector")
public class CrashDetector implements OffTheGridHandler, StoredFileStore {

    private List<LocationSnapshot> samples;
    private final List<Float> floatValues;
    private boolean active2;
    /**
     *  Handles location updates. Each new location is passed to the detectors that are still
     *  waiting for a location fix, and peak samples that are waiting for a follow-up fix
     *  are resolved with it and checked.
     */
    private final class ComponentFactory extends EventHandler {

        @Override
        protected final void handleEvent(Object eventPayload, long timestamp, long realtime,
                                         Optional taskId) {
            // Any other payload type throws ClassCastException.
            LocationEvent event = (LocationEvent) eventPayload;
            final Location location = locationParser.parse(event.payload);

            CrashDetector.this.handleLocation(location);
            logger.log("New location: %s", LocationUtils.describe(location));
            CrashDetector.this.trackLocation(location);

            if (active2) {
                List<LocationSnapshot> pendingPeaksCopy;

                synchronized (CrashDetector.this) {
                    // If any of the detectors are waiting for a follow-up location fix,
                    // this is it.
                    for (LocationFix detector : detectors) {
                        // Only detectors still lacking a location take this fix; earlier fixes are
                        // kept.
                        if (detector.getLocation() == null) {
                            detector.setLocation(location);
                        }
                    }
                    setActive(false);
                }

                // Check the peak samples that are awaiting a follow-up
                // location fix.
                synchronized (CrashDetector.this) {
                    // Swap in a fresh list under the lock so peaks queued meanwhile wait for the
                    // next fix, and the checks below run without holding the lock.
                    pendingPeaksCopy = samples;
                    samples = new ArrayList<>();
                }
                // Every taken peak leaves the pending list here, so a rejected or unchecked peak
                // is never retried.
                for (LocationSnapshot awaitingFix : pendingPeaksCopy) {
                    awaitingFix.setSecondLocation(location);
                    logger.log("Checking pending peak: %s", awaitingFix);
                    if (isInVehicleAt(awaitingFix.getTimestamp())
                            && awaitingFix.getSecondLocation() != null) {
                        if (isPeakValid(awaitingFix.getTimestamp(),
                                awaitingFix.getLocation(), awaitingFix.getSecondLocation())) {
                            // The peak is recorded with the follow-up fix, not the location it was
                            // queued with.
                            recordPeak(awaitingFix.getTimestamp(), awaitingFix.getSecondLocation());
                        }
                        // Skip the vehicle log whether or not the peak passed.
                        continue;
                    }
                    logger.log("Not in a vehicle");
                }
            }
        }
    }
}
