package com.dortelor.sdk.movingstate;

import android.location.Location;

import com.dortelor.sdk.events.EventThriftUtil;

import unnamed.Location2;

/**
 * Watches the fixes of a moving device for a stop: the fixes that stay within 50 m of the first
 * one of a run make the device still once they span two minutes.
 */
public final class StillnessTracker {

    static final float STILL_RADIUS_METRES = 50F;
    static final long STILL_WINDOW_MILLIS = 2 * 60 * 1000L;

    private final EventThriftUtil converter;
    private Location2 source;
    private Location2 latest;

    StillnessTracker(EventThriftUtil converter) {
        this.converter = converter;
    }

    void add(Location2 fix) {
        if (fix == null || fix.latitude == null || fix.longitude == null || fix.timestamp == null) {
            return;
        }
        Location2 first = source;
        if (first == null || distance(first, fix) > STILL_RADIUS_METRES) {
            source = fix;
        }
        latest = fix;
    }

    boolean isStill() {
        return source != null && latest != null && latest.timestamp - source.timestamp >= STILL_WINDOW_MILLIS;
    }

    void reset() {
        source = null;
        latest = null;
    }

    /**
     * The first fix of the still run: where and when the stop began.
     */
    public Location2 getSource() {
        return source;
    }

    /**
     * The latest fix of the still run.
     */
    public Location2 getParent() {
        return latest;
    }

    private float distance(Location2 a, Location2 b) {
        Location from = converter.toLocation(a);
        return from.distanceTo(converter.toLocation(b));
    }
}
