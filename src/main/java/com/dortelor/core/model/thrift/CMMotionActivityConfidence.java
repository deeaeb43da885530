package com.dortelor.core.model.thrift;

public enum CMMotionActivityConfidence {
    LOW(0),
    MEDIUM(1),
    HIGH(2);

    public final int value;

    CMMotionActivityConfidence(int value) {
        this.value = value;
    }

    public static CMMotionActivityConfidence findByValue(int value) {
        switch (value) {
            case 0: return LOW;
            case 1: return MEDIUM;
            case 2: return HIGH;
            default: return null;
        }
    }
}
