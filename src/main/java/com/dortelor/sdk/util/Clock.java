package com.dortelor.sdk.util;

public class Clock {
    /**
     * Gets the current time.
     * @return The current time in milliseconds elapsed since the UNIX epoch.
     */
    public static long currentTimeMillis() {
        // Wall-clock time, which can jump when the device clock changes.
        return System.currentTimeMillis();
    }

    public static long now() {
        return currentTimeMillis();
    }
}
