/*
 * Holds two Location values set only by the constructor and read back through getters; neither is
 * checked, so null passes through unchanged.
 */
package com.dortelor.sdk.movingstate;

import unnamed.Location;

/**
 * Holds two {@link Location}s.
 */
public final class LocationPair {
    private Location first;
    private Location second;

    public LocationPair(Location first, Location second) {
        this.first = first;
        this.second = second;
    }

    public final Location getFirst() {
        return first;
    }

    public final Location getSecond() {
        return second;
    }
}
