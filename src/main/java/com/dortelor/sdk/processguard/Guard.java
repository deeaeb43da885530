package com.dortelor.sdk.processguard;

/**
 * Keeps the process working while held: acquire and release pair up, forceRelease drops it.
 */
public interface Guard {

    enum Type {
        REFERENCE_COUNTED,
        NON_REFERENCE_COUNTED
    }

    void acquire();

    void release();

    void forceRelease();

    String getName();
}
