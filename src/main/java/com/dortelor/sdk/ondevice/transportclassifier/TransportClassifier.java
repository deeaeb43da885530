package com.dortelor.sdk.ondevice.transportclassifier;

import com.dortelor.core.model.thrift.ActivitySample;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.ondevice.MotionActivity;
import com.dortelor.sdk.ondevice.TrackStatistics;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a trip into transport segments by the speed between its locations: at vehicle speed, or
 * moving while the user's activity says in a vehicle, it is VEHICLE; slower movement is
 * NOT_VEHICLE and standing still IDLE. A trip without two locations is one UNKNOWN segment.
 */
@InjectUsing(componentName = "TransportClassifier")
public class TransportClassifier {
    // m/s: 21.6 km/h and up is a vehicle; below 0.5 m/s the user stands still.
    static final double VEHICLE_SPEED = 6.0;
    static final double IDLE_SPEED = 0.5;
    // The Android activity type for "in a vehicle".
    static final byte IN_VEHICLE = 0;
    private static final double MAX_SPEED = 70.0;

    public List<TransportSegment> classify(List<ActivitySample> samples, List<MotionActivity> activities,
                                           long tripStart, long tripEnd) {
        TrackStatistics.GeofenceHandler series = TrackStatistics.buildSpeedSeries(samples, MAX_SPEED, null, null);
        List<TransportSegment> segments = new ArrayList<>();
        if (series.speeds.size() < 2) {
            segments.add(new TransportSegment(tripStart, tripEnd, VehicleMode.UNKNOWN));
            return segments;
        }
        long segmentStart = tripStart;
        VehicleMode mode = null;
        for (int i = 1; i < series.speeds.size(); i++) {
            Double speed = series.speeds.get(i);
            VehicleMode pointMode = speed == null ? mode
                    : speed >= VEHICLE_SPEED ? VehicleMode.VEHICLE
                    : speed < IDLE_SPEED ? VehicleMode.IDLE
                    : inVehicle(activities, series.timestamps.get(i)) ? VehicleMode.VEHICLE : VehicleMode.NOT_VEHICLE;
            if (pointMode == null) {
                pointMode = VehicleMode.UNKNOWN;
            }
            if (mode != null && pointMode != mode) {
                long boundary = series.timestamps.get(i - 1);
                segments.add(new TransportSegment(segmentStart, boundary, mode));
                segmentStart = boundary;
            }
            mode = pointMode;
        }
        segments.add(new TransportSegment(segmentStart, tripEnd, mode));
        return segments;
    }

    // The latest activity at or before the time says in a vehicle.
    private static boolean inVehicle(List<MotionActivity> activities, long time) {
        MotionActivity latest = null;
        for (MotionActivity activity : activities) {
            if (activity.timestamp <= time && (latest == null || activity.timestamp >= latest.timestamp)) {
                latest = activity;
            }
        }
        return latest != null && latest.type == IN_VEHICLE;
    }
}
