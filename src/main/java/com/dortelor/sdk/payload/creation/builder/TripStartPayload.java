package com.dortelor.sdk.payload.creation.builder;

/**
 * A trip's start, posted with code 30 as "tripEvent|trip_start".
 */
public final class TripStartPayload {
    private final long startTime;

    public TripStartPayload(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }
}
