package com.dortelor.core.model.thrift;

public enum LocationProvider {
    GPS(1),
    NETWORK(2),
    OTHER(8);

    public final int value;

    LocationProvider(int value) {
        this.value = value;
    }

    public static LocationProvider findByValue(int value) {
        switch (value) {
            case 1: return GPS;
            case 2: return NETWORK;
            case 8: return OTHER;
            default: return null;
        }
    }
}
