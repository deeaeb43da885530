/*
 * Holds one span of travel, from start to end time, with its vehicle mode and optional trip
 * metrics. The constructor fixes the times and mode, while the metrics start as null and are
 * filled in later through setters. The end time and mode can only be changed by code in this
 * package, so a segment can be extended or relabelled only from there. Equality and hash code use
 * all eight fields, which keeps the two consistent.
 */
package com.dortelor.sdk.ondevice.transportclassifier;

import com.dortelor.sdk.DontObfuscate;

import java.util.Arrays;
import java.util.List;

@DontObfuscate
public class TransportSegment
{
    private long startTime;
    private long endTime;
    private VehicleMode vehicleMode;
    /**
     * Boxed metrics stay null until set, so null means the value was never supplied, not zero.
     */
    private Double distance;
    private Double averageSpeed;
    private Double topSpeed;
    private Integer percentOfTimeSpeeding;
    private List<HardEvent> hardEvents;

    public TransportSegment(long startTime, long endTime, VehicleMode vehicleMode) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.vehicleMode = vehicleMode;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public VehicleMode getVehicleMode() {
        return this.vehicleMode;
    }

    public Double getDistance() {
        return distance;
    }

    /**
     * Package-private, so outside callers can read the mode but not relabel the segment.
     */
    void setVehicleMode(VehicleMode vehicleMode) {
        this.vehicleMode = vehicleMode;
    }

    /**
     * Package-private, like the mode setter, so only this package can stretch the segment's end.
     */
    void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Double getAverageSpeed() {
        return averageSpeed;
    }

    public void setAverageSpeed(Double averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    /**
     * Null-tolerant comparison: two nulls, or the same reference, match. Otherwise o1.equals
     * decides, so null against 5.0 gives false.
     */
    private boolean isObjectsEqual(Object o1, Object o2) {
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof TransportSegment)) {
            return false;
        }

        TransportSegment m = (TransportSegment)o;
        // The mode is compared by reference, and the hard-event lists through List.equals, which
        // compares them element by element.
        return startTime == m.startTime
                && endTime == m.endTime
                && vehicleMode == m.vehicleMode
                && isObjectsEqual(distance, m.distance)
                && isObjectsEqual(averageSpeed, m.averageSpeed)
                && isObjectsEqual(topSpeed, m.topSpeed)
                && isObjectsEqual(percentOfTimeSpeeding, m.percentOfTimeSpeeding)
                && isObjectsEqual(hardEvents, m.hardEvents);
    }

    @Override
    public int hashCode() {
        // Primitive times are boxed into the array, so the hash covers the same fields as equals.
        return Arrays.hashCode(new Object[] {startTime, endTime, vehicleMode, distance,
                averageSpeed, topSpeed, percentOfTimeSpeeding, hardEvents});
    }

    public Double getTopSpeed() {
        return topSpeed;
    }

    public void setTopSpeed(Double topSpeed) {
        this.topSpeed = topSpeed;
    }

    public Integer getPercentOfTimeSpeeding() {
        return percentOfTimeSpeeding;
    }

    public void setPercentOfTimeSpeeding(Integer percentOfTimeSpeeding) {
        this.percentOfTimeSpeeding = percentOfTimeSpeeding;
    }

    public List<HardEvent> getHardEvents() {
        return hardEvents;
    }

    public void setHardEvents(List<HardEvent> hardEvents) {
        this.hardEvents = hardEvents;
    }

    @Override
    public String toString() {
        return "TransportSegment{" +
                "startTime=" + startTime +
                ", endTime=" + endTime +
                ", vehicleMode=" + vehicleMode +
                ", distance=" + distance +
                ", averageSpeed=" + averageSpeed +
                ", topSpeed=" + topSpeed +
                ", percentOfTimeSpeeding=" + percentOfTimeSpeeding +
                ", hardEvents=" + hardEvents +
                '}';
    }
}
