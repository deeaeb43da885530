/*
 * Holds one trip's collected data and turns it into a TripResult.ResultBus. The constructor stores
 * every argument as given, keeping the caller's list and map references rather than copies.
 * build() then copies each field onto a new bus and derives byte codes from the two detection
 * triggers.
 */
package com.dortelor.sdk.trip;

import com.dortelor.core.model.thrift.ActivitySample;
import com.dortelor.core.model.thrift.CrashEvent;
import com.dortelor.core.model.thrift.DetectionTrigger;
import com.dortelor.core.model.thrift.MotionActivityEvent;
import com.dortelor.core.model.thrift.ScreenEvent;
import com.dortelor.core.model.thrift.TimeSeries;
import com.dortelor.core.model.thrift.Timestamp;
import com.dortelor.core.model.thrift.TransportMode;
import com.dortelor.core.model.thrift.TripResult;

import java.util.List;
import java.util.Map;

public final class TripRecord {
    private List<TimeSeries> android_sensor_timestamp_reference_points;
    private List<ActivitySample> locations;
    private List<MotionActivityEvent> motionActivities;
    private List<ScreenEvent> screenEvents;
    private List<Timestamp> hasVehicleData;
    private String tripId;
    private DetectionTrigger trigger;
    private DetectionTrigger secondaryTrigger;
    private Byte Headers3;
    private final List<CrashEvent> crashEvents;
    private long timestamp;
    private long startTime;
    private final Map<String, String> metadata;
    private final TransportMode transportMode;

    /**
     * No argument is checked, so nulls are stored and later passed to the bus unchanged. A list
     * changed by the caller after construction shows up in the next build() result.
     */
    public TripRecord(
            String tripId,
            DetectionTrigger trigger,
            DetectionTrigger secondaryTrigger, Byte Headers3,
            List<ActivitySample> locations,
            List<MotionActivityEvent> motionActivities,
            List<ScreenEvent> screenEvents,
            List<Timestamp> hasVehicleData,
            List<TimeSeries> android_sensor_timestamp_reference_points,
            List<CrashEvent> crashEvents,
            long timestamp, long startTime, Map<String, String> metadata, TransportMode transportMode) {

        this.android_sensor_timestamp_reference_points = android_sensor_timestamp_reference_points;
        this.locations = locations;
        this.motionActivities = motionActivities;
        this.screenEvents = screenEvents;
        this.hasVehicleData = hasVehicleData;

        this.tripId = tripId;
        this.trigger = trigger;
        this.secondaryTrigger = secondaryTrigger;
        this.Headers3 = Headers3;
        this.crashEvents = crashEvents;
        this.timestamp = timestamp;
        this.startTime = startTime;
        this.metadata = metadata;
        this.transportMode = transportMode;
    }

    /**
     * Each call makes a fresh bus filled from the same fields, so repeated calls give separate but
     * equally filled results.
     */
    public final TripResult.ResultBus build() {
        TripResult.ResultBus resultBus = new TripResult.ResultBus();
        resultBus.metadata(metadata);
        resultBus.transportMode(transportMode);
        resultBus.timestampReferencePoints(android_sensor_timestamp_reference_points);
        resultBus.locations(locations);
        resultBus.crashEvents(crashEvents);
        resultBus.motionActivities(motionActivities);
        resultBus.screenEvents(screenEvents);
        resultBus.hasVehicleData(hasVehicleData);
        resultBus.tripId(tripId);
        resultBus.detectionTrigger(trigger);
        resultBus.secondaryDetectionTrigger(secondaryTrigger);
        // External triggers are encoded as 2, everything else as 1
        resultBus.trigger(trigger == DetectionTrigger.EXTERNAL
                ? (byte) 2 : (byte) 1);
        // The condition is the inverse of the one above, but it gives the same mapping. EXTERNAL
        // gives 2, and any other value gives 1. For example, a null secondary trigger fails the
        // EXTERNAL match and becomes 1.
        resultBus.secondaryTrigger(secondaryTrigger != DetectionTrigger.EXTERNAL
                ? (byte) 1 : (byte) 2);
        // Headers3 is a boxed Byte, so null can reach the bus here.
        resultBus.Headers3(Headers3);
        // Whatever this call returns is ignored, and the method returns resultBus itself.
        resultBus.build(timestamp);
        resultBus.startTime(startTime);
        return resultBus;
    }
}
