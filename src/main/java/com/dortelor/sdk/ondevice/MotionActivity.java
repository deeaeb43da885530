package com.dortelor.sdk.ondevice;

import com.dortelor.core.model.thrift.MotionActivityConfidence;

/**
 * A recognised user activity during a trip: its time, the activity type and its confidence.
 */
public final class MotionActivity {
    public final long timestamp;
    public final byte type;
    public final MotionActivityConfidence confidence;

    public MotionActivity(long timestamp, byte type, MotionActivityConfidence confidence) {
        this.timestamp = timestamp;
        this.type = type;
        this.confidence = confidence;
    }
}
