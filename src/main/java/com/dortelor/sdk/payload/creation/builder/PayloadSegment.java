/*
 * Carries a start and end time, an id and a flag as a PairValue, set by the constructor and read
 * through getters; the fields are package-private and non-final, so code in this package can
 * change them.
 */
package com.dortelor.sdk.payload.creation.builder;

public final class PayloadSegment extends PairValue {

    long startTime;
    long endTime;
    String id;
    boolean flag;

    public PayloadSegment(long startTime, long endTime, String id, boolean flag) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.id = id;
        this.flag = flag;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final boolean isFlag() {
        return flag;
    }

    public final long getEndTime() {
        return endTime;
    }

    public final String getId() {
        return id;
    }
}
