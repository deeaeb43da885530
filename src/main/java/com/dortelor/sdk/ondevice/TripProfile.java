package com.dortelor.sdk.ondevice;

import com.dortelor.sdk.ondevice.transportclassifier.TransportSegment;

import java.util.List;

/**
 * A profiled trip as the app gets it: its id and its vehicle segments.
 */
public final class TripProfile {
    private final String tripId;
    private final List<TransportSegment> transportSegments;

    public TripProfile(String tripId, List<TransportSegment> transportSegments) {
        this.tripId = tripId;
        this.transportSegments = transportSegments;
    }

    public String getTripId() {
        return tripId;
    }

    public List<TransportSegment> getTransportSegments() {
        return transportSegments;
    }
}
