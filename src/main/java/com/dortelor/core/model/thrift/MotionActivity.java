package com.dortelor.core.model.thrift;

public enum MotionActivity {
    ANDROID_IN_VEHICLE(0),
    ANDROID_ON_BICYCLE(1),
    ANDROID_ON_FOOT(2),
    ANDROID_STILL(3),
    ANDROID_UNKNOWN(4),
    ANDROID_TILTING(5),
    ANDROID_WALKING(7),
    ANDROID_RUNNING(8);

    public final int value;

    MotionActivity(int value) {
        this.value = value;
    }

    public static MotionActivity findByValue(int value) {
        switch (value) {
            case 0: return ANDROID_IN_VEHICLE;
            case 1: return ANDROID_ON_BICYCLE;
            case 2: return ANDROID_ON_FOOT;
            case 3: return ANDROID_STILL;
            case 4: return ANDROID_UNKNOWN;
            case 5: return ANDROID_TILTING;
            case 7: return ANDROID_WALKING;
            case 8: return ANDROID_RUNNING;
            default: return null;
        }
    }
}
