package com.dortelor.sdk.geofence;

/**
 * A circular geofence the app asks the SDK to watch: its id, name, centre, radius in metres, tag,
 * which transitions (enter, exit, dwell) it reports and after how long inside it counts as a dwell.
 */
public abstract class BaseGeofence {

    public int identifier;
    public String name;
    public double latitude;
    public double longitude;
    public float radius;
    public String tag;
    public boolean enterTransitionEnabled;
    public boolean exitTransitionEnabled;
    public boolean dwellTransitionEnabled;
    public int dwellTimeSeconds;

    protected BaseGeofence() {
    }

    protected BaseGeofence(int identifier, String name, double latitude, double longitude, float radius,
                           String tag, boolean enterTransitionEnabled, boolean exitTransitionEnabled,
                           boolean dwellTransitionEnabled, int dwellTimeSeconds) {
        this.identifier = identifier;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.tag = tag;
        this.enterTransitionEnabled = enterTransitionEnabled;
        this.exitTransitionEnabled = exitTransitionEnabled;
        this.dwellTransitionEnabled = dwellTransitionEnabled;
        this.dwellTimeSeconds = dwellTimeSeconds;
    }
}
