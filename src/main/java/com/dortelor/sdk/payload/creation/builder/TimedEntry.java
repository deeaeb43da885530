/*
 * A PairValue that carries only a timestamp, which is set at construction and read through
 * getTimestamp.
 */
package com.dortelor.sdk.payload.creation.builder;

public final class TimedEntry extends PairValue {
    long timestamp;

    public TimedEntry(long timestamp, String eventType) {
        this.timestamp = timestamp;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }
}
