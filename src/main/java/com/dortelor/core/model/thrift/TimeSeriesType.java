package com.dortelor.core.model.thrift;

public enum TimeSeriesType {
    ACCELEROMETER(1),
    GYROSCOPE(2),
    MAGNETOMETER(3);

    public final int value;

    TimeSeriesType(int value) {
        this.value = value;
    }

    public static TimeSeriesType findByValue(int value) {
        switch (value) {
            case 1: return ACCELEROMETER;
            case 2: return GYROSCOPE;
            case 3: return MAGNETOMETER;
            default: return null;
        }
    }
}
