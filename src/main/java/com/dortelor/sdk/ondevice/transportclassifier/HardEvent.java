package com.dortelor.sdk.ondevice.transportclassifier;

import com.dortelor.sdk.DontObfuscate;

/**
 * A hard acceleration or braking in a trip segment: when, and how strong (m/s²).
 */
@DontObfuscate
public class HardEvent {
    private final long timestamp;
    private final int magnitude;

    public HardEvent(long timestamp, int magnitude) {
        this.timestamp = timestamp;
        this.magnitude = magnitude;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getMagnitude() {
        return magnitude;
    }
}
