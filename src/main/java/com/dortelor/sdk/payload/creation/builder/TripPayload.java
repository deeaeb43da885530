package com.dortelor.sdk.payload.creation.builder;

/**
 * A finished trip, posted with code 30 as "trip": its id, start and end, and whether it ended.
 */
public final class TripPayload {
    private final String tripId;
    private final long startTime;
    private final long endTime;
    private final boolean complete;

    public TripPayload(String tripId, long startTime, long endTime, boolean complete) {
        this.tripId = tripId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.complete = complete;
    }

    public String getTripId() {
        return tripId;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean isComplete() {
        return complete;
    }
}
