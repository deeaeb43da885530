package unnamed;

import java.io.IOException;

import com.microsoft.thrifty.Struct;

/**
 * Thrift struct whose members are all public final references, so they cannot be reassigned after
 * construction. Equality compares them by value.
 */
public final class Envelope implements Struct {


    /**
     * Each member here must also have a clause in equals. Without one, two envelopes that differ
     * only in that member would compare equal.
     */
    public final ClassKey05 headers;
    public final UnconfirmedMovingStateEvent cellScans;
    public final MovingStateEvent retryPolicy;
    public final BackgroundEvent cacheDir;
    public final ExceptionEvent exceptionEvent;
    public final SensorDataEvent batteryLevels;
    public final BatteryEvent batteryEvent;
    public final CallEvent callEvent;
    public final SdkStoppedEvent audioLevels;
    public final BootCompleteEvent bootCompleteEvent;
    public final CrashEvent incidentAddress;
    public final OffTheGridEvent dialog;
    public final Config requestTimeout;
    public final MetadataEvent lastStateTime;
    public final GeofencelessStationaryStateEvent geofencelessStationaryStateEvent;
    public final ActivityTransitionEvent activityTransitionEvent;
    public final PowerInfoChangeEvent location;
    public final LocationModeChangeEvent activityLabels;
    public final TripMetadataEvent connectionPool;
    public final ActivityRecognitionPermissionEvent activityRecognitionPermissionEvent;
    public final HardEvent2 hardEvent;
    public final TripProfileEvent authToken;


    /**
     * Members are compared in a fixed order joined by &&. Comparison stops at the first member
     * that differs, so the equals of later members is not called.
     */
    @Override
    public final boolean equals(Object o) {
        // The same reference skips every member comparison.
        if (this == o) { return true; }

        // Null never equals an Envelope. The instanceof test below also returns false for null.
        if (o == null) { return false; }

        // The class is final, so instanceof admits only Envelope instances and no subclass can
        // upset symmetry.
        if (!(o instanceof Envelope)) { return false; }

        // The cast cannot fail after the instanceof test.
        Envelope other = (Envelope) o;
        // Per member: identical references, including both null, match. Otherwise this side must
        // be non-null and its own equals decides. So a null here against a non-null on the other
        // side is unequal. A non-null here against a null there is decided by that member's
        // equals, so symmetry rests on each member's equals returning false for null.
        return (this.locationEvent == other.locationEvent || (this.locationEvent != null && this.locationEvent.equals(other.locationEvent)))
                && (this.section02 == other.section02 || (this.section02 != null && this.section02.equals(other.section02)))
                && (this.stoppedState == other.stoppedState || (this.stoppedState != null && this.stoppedState.equals(other.stoppedState)))
                && (this.headers == other.headers || (this.headers != null && this.headers.equals(other.headers)))
                && (this.section05 == other.section05 || (this.section05 != null && this.section05.equals(other.section05)))
                && (this.cellScans == other.cellScans || (this.cellScans != null && this.cellScans.equals(other.cellScans)))
                && (this.retryPolicy == other.retryPolicy || (this.retryPolicy != null && this.retryPolicy.equals(other.retryPolicy)))
                && (this.section08 == other.section08 || (this.section08 != null && this.section08.equals(other.section08)))
                && (this.section09 == other.section09 || (this.section09 != null && this.section09.equals(other.section09)))
                && (this.foreground == other.foreground || (this.foreground != null && this.foreground.equals(other.foreground)))
                && (this.cacheDir == other.cacheDir || (this.cacheDir != null && this.cacheDir.equals(other.cacheDir)))
                && (this.section12 == other.section12 || (this.section12 != null && this.section12.equals(other.section12)))
                && (this.exceptionEvent == other.exceptionEvent || (this.exceptionEvent != null && this.exceptionEvent.equals(other.exceptionEvent)))
                && (this.section14 == other.section14 || (this.section14 != null && this.section14.equals(other.section14)))
                && (this.batteryLevels == other.batteryLevels || (this.batteryLevels != null && this.batteryLevels.equals(other.batteryLevels)))
                && (this.batteryEvent == other.batteryEvent || (this.batteryEvent != null && this.batteryEvent.equals(other.batteryEvent)))
                && (this.callEvent == other.callEvent || (this.callEvent != null && this.callEvent.equals(other.callEvent)))
                && (this.section18 == other.section18 || (this.section18 != null && this.section18.equals(other.section18)))
                && (this.section19 == other.section19 || (this.section19 != null && this.section19.equals(other.section19)))
                && (this.audioLevels == other.audioLevels || (this.audioLevels != null && this.audioLevels.equals(other.audioLevels)))
                && (this.section21 == other.section21 || (this.section21 != null && this.section21.equals(other.section21)))
                && (this.motionActivity == other.motionActivity || (this.motionActivity != null && this.motionActivity.equals(other.motionActivity)))
                && (this.bootCompleteEvent == other.bootCompleteEvent || (this.bootCompleteEvent != null && this.bootCompleteEvent.equals(other.bootCompleteEvent)))
                && (this.incidentAddress == other.incidentAddress || (this.incidentAddress != null && this.incidentAddress.equals(other.incidentAddress)))
                && (this.dialog == other.dialog || (this.dialog != null && this.dialog.equals(other.dialog)))
                && (this.section26 == other.section26 || (this.section26 != null && this.section26.equals(other.section26)))
                && (this.rawLocation == other.rawLocation || (this.rawLocation != null && this.rawLocation.equals(other.rawLocation)))
                && (this.requestTimeout == other.requestTimeout || (this.requestTimeout != null && this.requestTimeout.equals(other.requestTimeout)))
                && (this.lastStateTime == other.lastStateTime || (this.lastStateTime != null && this.lastStateTime.equals(other.lastStateTime)))
                && (this.section30 == other.section30 || (this.section30 != null && this.section30.equals(other.section30)))
                && (this.geofencelessStationaryStateEvent == other.geofencelessStationaryStateEvent || (this.geofencelessStationaryStateEvent != null && this.geofencelessStationaryStateEvent.equals(other.geofencelessStationaryStateEvent)))
                && (this.activityTransitionEvent == other.activityTransitionEvent || (this.activityTransitionEvent != null && this.activityTransitionEvent.equals(other.activityTransitionEvent)))
                && (this.location == other.location || (this.location != null && this.location.equals(other.location)))
                && (this.activityLabels == other.activityLabels || (this.activityLabels != null && this.activityLabels.equals(other.activityLabels)))
                && (this.heartbeat == other.heartbeat || (this.heartbeat != null && this.heartbeat.equals(other.heartbeat)))
                && (this.connectionPool == other.connectionPool || (this.connectionPool != null && this.connectionPool.equals(other.connectionPool)))
                && (this.activityRecognitionPermissionEvent == other.activityRecognitionPermissionEvent || (this.activityRecognitionPermissionEvent != null && this.activityRecognitionPermissionEvent.equals(other.activityRecognitionPermissionEvent)))
                && (this.cookieJar == other.cookieJar || (this.cookieJar != null && this.cookieJar.equals(other.cookieJar)))
                && (this.hardEvent == other.hardEvent || (this.hardEvent != null && this.hardEvent.equals(other.hardEvent)))
                && (this.authToken == other.authToken || (this.authToken != null && this.authToken.equals(other.authToken)))
                && (this.baseUrl == other.baseUrl || (this.baseUrl != null && this.baseUrl.equals(other.baseUrl)))
                && (this.hardEvents == other.hardEvents || (this.hardEvents != null && this.hardEvents.equals(other.hardEvents)));
    }


}
