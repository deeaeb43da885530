package com.dortelor.sdk.devicestate;

/**
 * Whether the gps and network location providers are switched on.
 */
public final class LocationProviderState {
    public boolean gpsEnabled;
    public boolean networkEnabled;
}
