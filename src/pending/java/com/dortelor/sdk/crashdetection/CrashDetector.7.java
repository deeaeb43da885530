package com.dortelor.sdk.crashdetection;

import android.location.Location;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.util.StoredFileStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ConfigurationManager;
import unnamed.LocationEvent;
import unnamed.OffTheGridHandler;
import unnamed.StoredEvent;

@InjectUsing(componentName = "CrashDetector", cacheName = "crash-detector", handlerName = "crash-detector")
public class CrashDetector implements OffTheGridHandler, StoredFileStore {
    private final ConfigurationManager settings;

    private final List<Float> yValues;

    /**
     * Checks whether the speed around the peak goes from above the high speed threshold to below the low speed
     * threshold, extrapolating the speed on the side of the peak that lies farther from the fixes.
     **/
    private boolean isPeakValid(long peakTimestamp, Location previous, Location current) {
        Location prePrevious = findLocationBefore(previous.getTime());

        // The speed before the peak is the average of the fix before the previous one and the previous fix.
        float prePeakSpeed = prePrevious != null && prePrevious.hasSpeed() ? prePrevious.getSpeed() : 0;
        // A missing or speedless earlier fix counts as 0, which halves the average (previous speed
        // 20 gives 10). The Math.max below still lets the previous speed alone pass the high
        // check.
        prePeakSpeed = (prePeakSpeed + previous.getSpeed()) / 2f;
        logger.log("Avg Speed for first fix is %.2f", prePeakSpeed);

        // A peak is valid only if the current fix is below the low speed threshold and the faster
        // of the previous speed and that average is above getVoltageThreshold.
        if (current.hasSpeed() && (current.getSpeed() < settings.getLowSpeedThreshold()) && previous.hasSpeed()
                && (Math.max(previous.getSpeed(), prePeakSpeed) > settings.getVoltageThreshold())) {
            float averageSpeed = computeSpeed(previous, current);
            logger.warn("Avg speed: %.2f", averageSpeed);
            // The speed is extrapolated on the side of the peak farther from its nearer fix; the
            // other side uses the measured fix speed.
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
        mapDataLiveData.start();

    }

    @Override
    public Map<Class<? extends Event>, Long> getRequiredEvents() {
        long windowMillis = CrashDetectionWindow.getWindowMillis();
        synchronized (CrashDetector.this) {
            // With no active detectors, the window from CrashDetectionWindow stays as it is.
            if (detectors.size() > 0) {
                // Use the smallest value among the active detectors.
                for (GeofenceHandler detector : detectors) {
                    windowMillis = Math.min(windowMillis, detector.getDetectionWindowMillis());
                }
            }
        }
        // One minute and one millisecond below the window, e.g. a window of 300000 gives 239999.
        long geofenceWindowTimestamp = windowMillis - 60000L - 1;
        Map<Class<? extends Event>, Long> requiredEvents = new HashMap<>();
        StoredEvent locationEvent = findEventBefore(geofenceWindowTimestamp);
        // With no stored event found, the returned map is empty.
        if (locationEvent != null) {
            requiredEvents.put(LocationEvent.class, locationEvent.time);
        }

        return requiredEvents;
    }

    @Override
    public void onKillswitchActivated() {
        stop();
    }
}
