/*
 * Holds one motion activity reading as a mutable record of its timestamp, confidence and activity
 * type.
 */
package com.dortelor.sdk.ondevice;

import com.dortelor.core.model.thrift.MotionActivity;

public final class MotionActivityEntry {

    public long timestamp;
    public float confidence;
    public MotionActivity type;

    public MotionActivityEntry(long timestamp, float confidence, MotionActivity type) {
        this.timestamp = timestamp;
        this.confidence = confidence;
        this.type = type;
    }

    /**
     * Copies all three fields into a new entry; the type reference is shared with the source
     * entry.
     */
    public MotionActivityEntry(MotionActivityEntry o) {
        this(o.timestamp, o.confidence, o.type);
    }

    @Override
    public final String toString() {
        // The timestamp field is printed under the label time.
        return "MotionActivity{" +
                "time=" + timestamp +
                ", confidence=" + confidence +
                ", type=" + type +
                '}';
    }
}
