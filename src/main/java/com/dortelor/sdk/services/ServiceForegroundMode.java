package com.dortelor.sdk.services;

/**
 * Whether work that a component asks for runs in the foreground service: always, or only from
 * Android O on, where background apps get location and sensors rarely.
 */
public enum ServiceForegroundMode {
    ENABLED,
    O_ONLY
}
