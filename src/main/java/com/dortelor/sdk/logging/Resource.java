package com.dortelor.sdk.logging;

/**
 * The Android resources whose use is written to the usage log.
 */
public enum Resource {
    WAKELOCK
}
