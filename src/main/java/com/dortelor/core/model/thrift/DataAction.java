package com.dortelor.core.model.thrift;

public enum DataAction {
    ADD(1),
    REMOVE(2);

    public final int value;

    DataAction(int value) {
        this.value = value;
    }

    public static DataAction findByValue(int value) {
        switch (value) {
            case 1: return ADD;
            case 2: return REMOVE;
            default: return null;
        }
    }
}
