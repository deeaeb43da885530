package com.dortelor.sdk.crashdetection;

import android.location.Location;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.ControlEvent;
import com.dortelor.sdk.services.ServiceForegroundMode;
import com.dortelor.sdk.util.StoredFileStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ConfigurationManager;
import unnamed.OffTheGridHandler;
import unnamed.SensorDataEvent;
import unnamed.StartLocationFixRequest;

@InjectUsing(cacheName = "crash-detector", componentName = "CrashDetector", handlerName = "crash-detector")
public class CrashDetector implements OffTheGridHandler, StoredFileStore {

    private boolean dialog;
    private final ConfigurationManager activityBuffer;
    private final List<Double> routePoints;
    private final List<Float> eventQueue;
    private final List<Float> listener;
    private List<PeakSample> samples;
    private float lastStateTime;

    /**
     * Appends one batch of sensor samples to sliding series that keep roughly 400 ms of history
     * before the batch, then checks only the new samples for peaks. Synchronized because all
     * series are shared between calls.
     */
    final synchronized void detectPeaks(SensorDataEvent sensorDataEvent, long startTimestamp) {
        if (sensorDataEvent.timeOffsets.size() <= 0) {
            return;
        }

        long[] timeOffsets = new long[sensorDataEvent.timeOffsets.size()];
        long maxAllowedTs = TimeUtils.getCurrentNormalizedTimeMillis();
        for (int i = 0; i < sensorDataEvent.timeOffsets.size(); i++) {
            // Offsets are relative to the batch start, so they are shifted to absolute time here.
            timeOffsets[i] = sensorDataEvent.timeOffsets.get(i) + startTimestamp;
            // A timestamp past the current normalized time restarts the detector and stops
            // converting the remaining offsets.
            if (timeOffsets[i] > maxAllowedTs) {
                logger.warn("Future timestamp detected (%d)", timeOffsets[i]);
                stop();
                start();
                break;
            }
        }

        double[] aMax = new double[0];
        List<List<Integer>> values = sensorDataEvent.i32Measurements;
        if (values.size() != 0) {
            aMax = new double[values.get(0).size()];
            for (int i = 0; i < values.get(0).size(); i++) {
                for (int s = 0; s < values.size(); s++) {
                    // Per-sample magnitude scaled by 1/1000. For axes 3000, 4000 and 0 this gives
                    // sqrt(9 + 16) = 5.0. Every axis list must be as long as the first one.
                    aMax[i] += Math.pow(values.get(s).get(i), 2) / 1000000d;
                }
                aMax[i] = Math.sqrt(aMax[i]);
            }
        }

        // After pruning, this counts the retained older samples, so it is also the index of the
        // first new sample.
        int prevAmaxesSize = this.routePoints.size();

        for (int i = 0; i < aMax.length; i++) {
            this.routePoints.add(aMax[i]);
            this.timestamps.add(timeOffsets[i]);
        }

        // prune series to keep only the last 400 ms of analyzed data
        long beginTs = timeOffsets[0] - 400L;
        // Reversing moves the oldest entries to the tail, so they can be dropped with cheap
        // removals from the end. Both lists must stay the same length and aligned.
        Collections.reverse(this.routePoints);
        Collections.reverse(this.timestamps);
        while (this.timestamps.size() > 0 && this.timestamps.get(this.timestamps.size() - 1) < beginTs) {
            this.timestamps.remove(this.timestamps.size() - 1);
            this.routePoints.remove(this.routePoints.size() - 1);
            prevAmaxesSize--;
        }
        Collections.reverse(this.routePoints);
        Collections.reverse(this.timestamps);

        values = sensorDataEvent.i32Measurements;

        int prevAxisSize = this.eventQueue.size();
        // At least three axis lists are expected here: indices 0, 1 and 2.
        for (int i = 0; i < values.get(0).size(); i++) {
            this.eventQueue.add(values.get(0).get(i) / 1000f);
            this.listener.add(values.get(1).get(i) / 1000f);
            this.magnitudes.add(values.get(2).get(i) / 1000f);
        }
        Collections.reverse(this.eventQueue);
        Collections.reverse(this.listener);
        Collections.reverse(this.magnitudes);
        // Drops the oldest axis values so each axis series lines up with routePoints. For example,
        // 10 older axis values with 6 retained magnitudes loses the 4 oldest.
        while (prevAxisSize > prevAmaxesSize) {
            this.eventQueue.remove(this.eventQueue.size() - 1);
            this.listener.remove(this.listener.size() - 1);
            this.magnitudes.remove(this.magnitudes.size() - 1);
            prevAxisSize--;
        }
        Collections.reverse(this.eventQueue);
        Collections.reverse(this.listener);
        Collections.reverse(this.magnitudes);

        // Without retained history there is nothing to compare against. The batch is only stored
        // for the next call.
        if (prevAmaxesSize == 0) {
            return;
        }

        ArrayList<List<Float>> axisEdgeBuffer = new ArrayList<>();
        axisEdgeBuffer.add(this.eventQueue);
        axisEdgeBuffer.add(this.listener);
        axisEdgeBuffer.add(this.magnitudes);

        // each axis is either checked for repeated values or gets the range overrides
        if (!dialog) {
            for (int i = 0; i < axisEdgeBuffer.size(); i++) {
                checkRepeatedValues(axisEdgeBuffer.get(i));
            }
        } else {
            for (int i = 0; i < axisEdgeBuffer.size(); i++) {
                applyMaxRangeOverrides(axisEdgeBuffer.get(i));
            }
        }

        List<Integer> globalPeaks = findPeakIndices(prevAmaxesSize);

        if (globalPeaks.size() > 0) {
            logNewData(prevAmaxesSize);
            dumpRawValues();
            logger.debug("Peak detected");
        }
        for (int peakIndex : globalPeaks) {
            long peakTs = this.timestamps.get(peakIndex);
            logger.debug("Analyzing peak at %d", this.timestamps.get(peakIndex));

            boolean dataGatheredFromLowScore = hasRecentLowScore(peakIndex);
            if (!dataGatheredFromLowScore) {
                logger.debug("Peak is not a drop");
                // When this check passes, a peak needs a location with speed before it and a
                // location after it. Otherwise it is recorded with whatever location follows it,
                // which may be none.
                if (activityBuffer.isSdkEnabled()) {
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
                    logger.debug("Location before peak: %s", LocationUtils.describe(locBefore));

                    Location locAfter = findLocationAfter(peakTs);
                    if (locAfter == null) {
                        logger.debug("No location after peak. Delaying speed check.");
                        // A fix is requested and the speed check is deferred until a later
                        // location arrives.
                        eventBus.post(new ControlEvent(15,
                                StartLocationFixRequest.create("CrashDetector", ServiceForegroundMode.O_ONLY)));
                        schedulePendingSpeedCheck(peakTs, locBefore);
                        continue;
                    }
                    logger.info("Location after peak: %s", LocationUtils.describe(locAfter));

                    boolean valid = isPeakValid(peakTs, locBefore, locAfter);
                    if (valid) {
                        recordPeak(peakTs, locAfter);
                    }
                } else {
                    recordPeak(peakTs, findLocationAfter(peakTs));
                    eventBus.post(new ControlEvent(15,
                            StartLocationFixRequest.create("CrashDetector", ServiceForegroundMode.O_ONLY)));
                }
            } else {
                logger.debug("Peak is a drop");
            }
        }
    }

}
