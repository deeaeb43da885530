package com.dortelor.core.model.thrift;

public enum DetectionTrigger {
    SDK(1),
    EXTERNAL(2);

    public final int value;

    DetectionTrigger(int value) {
        this.value = value;
    }

    public static DetectionTrigger findByValue(int value) {
        switch (value) {
            case 1: return SDK;
            case 2: return EXTERNAL;
            default: return null;
        }
    }
}
