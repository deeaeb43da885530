package com.dortelor.core.model.thrift;

public enum OS {
    NA(0),
    ANDROID(1),
    IOS(2);

    public final int value;

    OS(int value) {
        this.value = value;
    }

    public static OS findByValue(int value) {
        switch (value) {
            case 0: return NA;
            case 1: return ANDROID;
            case 2: return IOS;
            default: return null;
        }
    }
}
