package unnamed;

import com.dortelor.com.microsoft.thrifty.Struct;

/**
 * Immutable holder with one final field per event kind. Every member is assigned once at
 * construction and cannot change afterwards, so an instance can be shared or logged without
 * copying.
 */
public final class Envelope implements Struct {
    /**
     * When adding or renaming a member, add its key to toString as well. toString names every
     * member explicitly and does not pick up new fields by itself.
     */
    public final UnknownStateEvent unknownStateEvent;

    public final UnconfirmedMovingStateEvent unconfirmedMovingStateEvent;

    public final MovingStateEvent movingStateEvent;

    public final BackgroundEvent backgroundEvent;

    public final ExceptionEvent exceptionEvent;

    public final SensorDataEvent sensorDataEvent;

    public final BatteryEvent batteryEvent;

    public final CallEvent callEvent;

    public final SdkStoppedEvent sdkStoppedEvent;

    public final BootCompleteEvent bootCompleteEvent;

    public final CrashEvent crashEvent;

    public final OffTheGridEvent offTheGridEvent;

    public final DeviceInfoChangeEvent deviceInfoChangeEvent;

    public final MetadataEvent metadataEvent;

    public final GeofencelessStationaryStateEvent geofencelessStationaryStateEvent;

    public final ActivityTransitionEvent activityTransitionEvent;

    public final PowerInfoChangeEvent powerInfoChangeEvent;

    public final LocationModeChangeEvent locationModeChangeEvent;

    public final TripMetadataEvent tripMetadataEvent;

    public final ActivityRecognitionPermissionEvent activityRecognitionPermissionEvent;

    public final HardEvent hardEvent;

    public final TripProfileEvent tripProfileEvent;

    @Override
    public final String toString() {
        // The text opens with "EventProperty{", not the class name. It then lists each member as a
        // snake_case key=value pair, in a fixed order that differs from the field declarations.
        // For example, unknownStateEvent prints as ", unknown_state_event=...". A null member
        // prints as the text "null" under Java string concatenation, so unset members never make
        // this throw. Each non-null member's own toString is called, so its failure would
        // propagate from here.
        return "EventProperty{location_event="
                + locationEvent
                + ", slc_event="
                + slcEvent
                + ", stopped_state_event="
                + stoppedStateEvent
                + ", unknown_state_event=" + unknownStateEvent + ", stationary_state_event="
                + stationaryStateEvent
                + ", unconfirmed_moving_state_event="
                + unconfirmedMovingStateEvent
                + ", moving_state_event="
                + movingStateEvent
                + ", forced_moving_state_event="
                + forcedMovingStateEvent
                + ", geofence_event="
                + geofenceEvent
                + ", foreground_event="
                + foregroundEvent
                + ", background_event=" + backgroundEvent
                + ", visit_event="
                + visitEvent
                + ", exception_event="
                + exceptionEvent
                + ", timezone_change_event="
                + timezoneChangeEvent
                + ", sensor_data_event=" + sensorDataEvent + ", battery_event="
                + batteryEvent
                + ", call_event="
                + callEvent
                + ", screen_event="
                + screenEvent
                + ", sdk_started_event="
                + sdkStartedEvent
                + ", sdk_stopped_event=" + sdkStoppedEvent
                + ", location_permission_event="
                + locationPermissionEvent
                + ", motion_activity_event="
                + motionActivityEvent
                + ", boot_complete_event=" + bootCompleteEvent + ", crash_event="
                + crashEvent + ", off_the_grid_event="
                + offTheGridEvent
                + ", sdk_initialized_event="
                + sdkInitializedEvent
                + ", raw_location_event="
                + rawLocationEvent
                + ", device_info_change_event="
                + deviceInfoChangeEvent
                + ", metadata_event="
                + metadataEvent
                + ", unconfirmed_stationary_state_event="
                + unconfirmedStationaryStateEvent
                + ", geofenceless_stationary_state_event="
                + geofencelessStationaryStateEvent
                + ", activity_transition_event=" + activityTransitionEvent + ", power_info_change_event="
                + powerInfoChangeEvent
                + ", location_mode_change_event="
                + locationModeChangeEvent
                + ", heartbeat_event="
                + heartbeatEvent
                + ", trip_metadata_event=" + tripMetadataEvent
                + ", activity_recognition_permission_event="
                + activityRecognitionPermissionEvent
                + ", app_config_change_event="
                + appConfigChangeEvent
                + ", hard_event=" + hardEvent + ", trip_profile_event="
                + tripProfileEvent + ", trip_profile_complete_event="
                + tripProfileCompleteEvent + ", hard_events="
                + hardEvents
                + "}";
    }
}
