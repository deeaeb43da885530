package com.dortelor.sdk;

public enum InitState {
    NOT_INITIALIZED,
    INIT_IN_PROGRESS,
    INITIALIZED
}
