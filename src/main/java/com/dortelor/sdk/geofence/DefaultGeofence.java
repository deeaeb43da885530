package com.dortelor.sdk.geofence;

/**
 * Geofence with enter, exit and dwell transitions enabled unless specified otherwise.
 *
 */
public final class DefaultGeofence extends BaseGeofence {

    /**
     * Creates a new DefaultGeofence with no set values.
     */
    public DefaultGeofence() {
    }

    /**
     * Creates a new DefaultGeofence with all transitions enabled and a dwell time of 180 seconds.
     * @param identifier  The unique identifier
     * @param name  The name
     * @param centerLatitude  The center latitude
     * @param centerLongitude  The center longitude
     * @param radius  The geofence radius
     */
    public DefaultGeofence(int identifier, String name, double centerLatitude,
                           double centerLongitude, float radius) {
        // The tag is passed as null. The three true flags enable enter, exit and dwell in that
        // order, and 180 is the dwell time in seconds, which is three minutes.
        super(identifier, name, centerLatitude, centerLongitude, radius, null, true, true, true, 180);
    }

    /**
     * Creates a new DefaultGeofence with all transitions enabled and a dwell time of 180 seconds.
     * @param identifier  The unique identifier
     * @param name  The name
     * @param centerLatitude  The center latitude
     * @param centerLongitude  The center longitude
     * @param radius  The geofence radius
     * @param tag The geofence tag
     */
    public DefaultGeofence(int identifier, String name, double centerLatitude,
                           double centerLongitude, float radius, String tag) {
        // This uses the same defaults as the constructor without a tag; only the tag differs, so
        // change both together if the 180-second dwell changes.
        super(identifier, name, centerLatitude, centerLongitude, radius, tag, true, true, true, 180);
    }

    /**
     * Creates a new DefaultGeofence
     * @param identifier  The unique identifier
     * @param name  The name
     * @param centerLatitude  The center latitude
     * @param centerLongitude  The center longitude
     * @param radius  The geofence radius
     * @param tag The geofence tag
     * @param  enterTransitionEnabled  Whether to listen out for the enter transition.
     * @param exitTransitionEnabled Whether to listen out for the exit transition.
     * @param  dwellTransitionEnabled  Whether to listen out for the dwell transition.
     * @param  dwellTimeSeconds  The geofence's dwell time in seconds.
     */
    public DefaultGeofence(int identifier, String name, double centerLatitude,
                           double centerLongitude, float radius, String tag, boolean enterTransitionEnabled,
                           boolean exitTransitionEnabled, boolean dwellTransitionEnabled, int dwellTimeSeconds) {
        // Every value is passed through unchanged, with the flags in enter, exit, dwell order, the
        // same positions the other constructors fill with true.
        super(identifier, name, centerLatitude, centerLongitude, radius, tag, enterTransitionEnabled,
                exitTransitionEnabled, dwellTransitionEnabled, dwellTimeSeconds);
    }
}
