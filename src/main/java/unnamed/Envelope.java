package unnamed;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;
import java.io.IOException;

/**
 * The event_property union of an Event: exactly one of the 42 event kinds (the Envelope.* fragments joined; ids
 * as its reader gives them, names as its toString gives them).
 */
public final class Envelope implements Struct {
    public static final Adapter<Envelope, Builder> ADAPTER = new EnvelopeAdapter();

    public final LocationEvent locationEvent;

    public final SignificantLocationChangeEvent slcEvent;

    public final StoppedStateEvent stoppedStateEvent;

    public final UnknownStateEvent unknownStateEvent;

    public final StationaryStateEvent stationaryStateEvent;

    public final UnconfirmedMovingStateEvent unconfirmedMovingStateEvent;

    public final MovingStateEvent movingStateEvent;

    public final ForcedMovingStateEvent forcedMovingStateEvent;

    public final GeofenceEvent geofenceEvent;

    public final ForegroundEvent foregroundEvent;

    public final BackgroundEvent backgroundEvent;

    public final VisitEvent visitEvent;

    public final ExceptionEvent exceptionEvent;

    public final TimezoneChangeEvent timezoneChangeEvent;

    public final SensorDataEvent sensorDataEvent;

    public final BatteryEvent batteryEvent;

    public final CallEvent callEvent;

    public final ScreenEvent screenEvent;

    public final SdkStartedEvent sdkStartedEvent;

    public final SdkStoppedEvent sdkStoppedEvent;

    public final LocationPermissionEvent locationPermissionEvent;

    public final MotionActivityEvent motionActivityEvent;

    public final BootCompleteEvent bootCompleteEvent;

    public final CrashEvent crashEvent;

    public final OffTheGridEvent offTheGridEvent;

    public final SdkInitializedEvent sdkInitializedEvent;

    public final RawLocationEvent rawLocationEvent;

    public final Config deviceInfoChangeEvent;

    public final MetadataEvent metadataEvent;

    public final UnconfirmedStationaryStateEvent unconfirmedStationaryStateEvent;

    public final GeofencelessStationaryStateEvent geofencelessStationaryStateEvent;

    public final ActivityTransitionEvent activityTransitionEvent;

    public final PowerInfoChangeEvent powerInfoChangeEvent;

    public final LocationModeChangeEvent locationModeChangeEvent;

    public final HeartbeatEvent heartbeatEvent;

    public final TripMetadataEvent tripMetadataEvent;

    public final ActivityRecognitionPermissionEvent activityRecognitionPermissionEvent;

    public final AppConfigChangeEvent appConfigChangeEvent;

    public final HardEvent2 hardEvent;

    public final TripProfileEvent tripProfileEvent;

    public final TripProfileCompleteEvent tripProfileCompleteEvent;

    public final HardEvents hardEvents;

    private Envelope(Builder builder) {
        this.locationEvent = builder.locationEvent;
        this.slcEvent = builder.slcEvent;
        this.stoppedStateEvent = builder.stoppedStateEvent;
        this.unknownStateEvent = builder.unknownStateEvent;
        this.stationaryStateEvent = builder.stationaryStateEvent;
        this.unconfirmedMovingStateEvent = builder.unconfirmedMovingStateEvent;
        this.movingStateEvent = builder.movingStateEvent;
        this.forcedMovingStateEvent = builder.forcedMovingStateEvent;
        this.geofenceEvent = builder.geofenceEvent;
        this.foregroundEvent = builder.foregroundEvent;
        this.backgroundEvent = builder.backgroundEvent;
        this.visitEvent = builder.visitEvent;
        this.exceptionEvent = builder.exceptionEvent;
        this.timezoneChangeEvent = builder.timezoneChangeEvent;
        this.sensorDataEvent = builder.sensorDataEvent;
        this.batteryEvent = builder.batteryEvent;
        this.callEvent = builder.callEvent;
        this.screenEvent = builder.screenEvent;
        this.sdkStartedEvent = builder.sdkStartedEvent;
        this.sdkStoppedEvent = builder.sdkStoppedEvent;
        this.locationPermissionEvent = builder.locationPermissionEvent;
        this.motionActivityEvent = builder.motionActivityEvent;
        this.bootCompleteEvent = builder.bootCompleteEvent;
        this.crashEvent = builder.crashEvent;
        this.offTheGridEvent = builder.offTheGridEvent;
        this.sdkInitializedEvent = builder.sdkInitializedEvent;
        this.rawLocationEvent = builder.rawLocationEvent;
        this.deviceInfoChangeEvent = builder.deviceInfoChangeEvent;
        this.metadataEvent = builder.metadataEvent;
        this.unconfirmedStationaryStateEvent = builder.unconfirmedStationaryStateEvent;
        this.geofencelessStationaryStateEvent = builder.geofencelessStationaryStateEvent;
        this.activityTransitionEvent = builder.activityTransitionEvent;
        this.powerInfoChangeEvent = builder.powerInfoChangeEvent;
        this.locationModeChangeEvent = builder.locationModeChangeEvent;
        this.heartbeatEvent = builder.heartbeatEvent;
        this.tripMetadataEvent = builder.tripMetadataEvent;
        this.activityRecognitionPermissionEvent = builder.activityRecognitionPermissionEvent;
        this.appConfigChangeEvent = builder.appConfigChangeEvent;
        this.hardEvent = builder.hardEvent;
        this.tripProfileEvent = builder.tripProfileEvent;
        this.tripProfileCompleteEvent = builder.tripProfileCompleteEvent;
        this.hardEvents = builder.hardEvents;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof Envelope)) return false;
        Envelope that = (Envelope) other;
        return (this.locationEvent == that.locationEvent || (this.locationEvent != null && this.locationEvent.equals(that.locationEvent)))
            && (this.slcEvent == that.slcEvent || (this.slcEvent != null && this.slcEvent.equals(that.slcEvent)))
            && (this.stoppedStateEvent == that.stoppedStateEvent || (this.stoppedStateEvent != null && this.stoppedStateEvent.equals(that.stoppedStateEvent)))
            && (this.unknownStateEvent == that.unknownStateEvent || (this.unknownStateEvent != null && this.unknownStateEvent.equals(that.unknownStateEvent)))
            && (this.stationaryStateEvent == that.stationaryStateEvent || (this.stationaryStateEvent != null && this.stationaryStateEvent.equals(that.stationaryStateEvent)))
            && (this.unconfirmedMovingStateEvent == that.unconfirmedMovingStateEvent || (this.unconfirmedMovingStateEvent != null && this.unconfirmedMovingStateEvent.equals(that.unconfirmedMovingStateEvent)))
            && (this.movingStateEvent == that.movingStateEvent || (this.movingStateEvent != null && this.movingStateEvent.equals(that.movingStateEvent)))
            && (this.forcedMovingStateEvent == that.forcedMovingStateEvent || (this.forcedMovingStateEvent != null && this.forcedMovingStateEvent.equals(that.forcedMovingStateEvent)))
            && (this.geofenceEvent == that.geofenceEvent || (this.geofenceEvent != null && this.geofenceEvent.equals(that.geofenceEvent)))
            && (this.foregroundEvent == that.foregroundEvent || (this.foregroundEvent != null && this.foregroundEvent.equals(that.foregroundEvent)))
            && (this.backgroundEvent == that.backgroundEvent || (this.backgroundEvent != null && this.backgroundEvent.equals(that.backgroundEvent)))
            && (this.visitEvent == that.visitEvent || (this.visitEvent != null && this.visitEvent.equals(that.visitEvent)))
            && (this.exceptionEvent == that.exceptionEvent || (this.exceptionEvent != null && this.exceptionEvent.equals(that.exceptionEvent)))
            && (this.timezoneChangeEvent == that.timezoneChangeEvent || (this.timezoneChangeEvent != null && this.timezoneChangeEvent.equals(that.timezoneChangeEvent)))
            && (this.sensorDataEvent == that.sensorDataEvent || (this.sensorDataEvent != null && this.sensorDataEvent.equals(that.sensorDataEvent)))
            && (this.batteryEvent == that.batteryEvent || (this.batteryEvent != null && this.batteryEvent.equals(that.batteryEvent)))
            && (this.callEvent == that.callEvent || (this.callEvent != null && this.callEvent.equals(that.callEvent)))
            && (this.screenEvent == that.screenEvent || (this.screenEvent != null && this.screenEvent.equals(that.screenEvent)))
            && (this.sdkStartedEvent == that.sdkStartedEvent || (this.sdkStartedEvent != null && this.sdkStartedEvent.equals(that.sdkStartedEvent)))
            && (this.sdkStoppedEvent == that.sdkStoppedEvent || (this.sdkStoppedEvent != null && this.sdkStoppedEvent.equals(that.sdkStoppedEvent)))
            && (this.locationPermissionEvent == that.locationPermissionEvent || (this.locationPermissionEvent != null && this.locationPermissionEvent.equals(that.locationPermissionEvent)))
            && (this.motionActivityEvent == that.motionActivityEvent || (this.motionActivityEvent != null && this.motionActivityEvent.equals(that.motionActivityEvent)))
            && (this.bootCompleteEvent == that.bootCompleteEvent || (this.bootCompleteEvent != null && this.bootCompleteEvent.equals(that.bootCompleteEvent)))
            && (this.crashEvent == that.crashEvent || (this.crashEvent != null && this.crashEvent.equals(that.crashEvent)))
            && (this.offTheGridEvent == that.offTheGridEvent || (this.offTheGridEvent != null && this.offTheGridEvent.equals(that.offTheGridEvent)))
            && (this.sdkInitializedEvent == that.sdkInitializedEvent || (this.sdkInitializedEvent != null && this.sdkInitializedEvent.equals(that.sdkInitializedEvent)))
            && (this.rawLocationEvent == that.rawLocationEvent || (this.rawLocationEvent != null && this.rawLocationEvent.equals(that.rawLocationEvent)))
            && (this.deviceInfoChangeEvent == that.deviceInfoChangeEvent || (this.deviceInfoChangeEvent != null && this.deviceInfoChangeEvent.equals(that.deviceInfoChangeEvent)))
            && (this.metadataEvent == that.metadataEvent || (this.metadataEvent != null && this.metadataEvent.equals(that.metadataEvent)))
            && (this.unconfirmedStationaryStateEvent == that.unconfirmedStationaryStateEvent || (this.unconfirmedStationaryStateEvent != null && this.unconfirmedStationaryStateEvent.equals(that.unconfirmedStationaryStateEvent)))
            && (this.geofencelessStationaryStateEvent == that.geofencelessStationaryStateEvent || (this.geofencelessStationaryStateEvent != null && this.geofencelessStationaryStateEvent.equals(that.geofencelessStationaryStateEvent)))
            && (this.activityTransitionEvent == that.activityTransitionEvent || (this.activityTransitionEvent != null && this.activityTransitionEvent.equals(that.activityTransitionEvent)))
            && (this.powerInfoChangeEvent == that.powerInfoChangeEvent || (this.powerInfoChangeEvent != null && this.powerInfoChangeEvent.equals(that.powerInfoChangeEvent)))
            && (this.locationModeChangeEvent == that.locationModeChangeEvent || (this.locationModeChangeEvent != null && this.locationModeChangeEvent.equals(that.locationModeChangeEvent)))
            && (this.heartbeatEvent == that.heartbeatEvent || (this.heartbeatEvent != null && this.heartbeatEvent.equals(that.heartbeatEvent)))
            && (this.tripMetadataEvent == that.tripMetadataEvent || (this.tripMetadataEvent != null && this.tripMetadataEvent.equals(that.tripMetadataEvent)))
            && (this.activityRecognitionPermissionEvent == that.activityRecognitionPermissionEvent || (this.activityRecognitionPermissionEvent != null && this.activityRecognitionPermissionEvent.equals(that.activityRecognitionPermissionEvent)))
            && (this.appConfigChangeEvent == that.appConfigChangeEvent || (this.appConfigChangeEvent != null && this.appConfigChangeEvent.equals(that.appConfigChangeEvent)))
            && (this.hardEvent == that.hardEvent || (this.hardEvent != null && this.hardEvent.equals(that.hardEvent)))
            && (this.tripProfileEvent == that.tripProfileEvent || (this.tripProfileEvent != null && this.tripProfileEvent.equals(that.tripProfileEvent)))
            && (this.tripProfileCompleteEvent == that.tripProfileCompleteEvent || (this.tripProfileCompleteEvent != null && this.tripProfileCompleteEvent.equals(that.tripProfileCompleteEvent)))
            && (this.hardEvents == that.hardEvents || (this.hardEvents != null && this.hardEvents.equals(that.hardEvents)));
    }

    @Override
    public int hashCode() {
        int code = 16777619;
        code ^= (this.locationEvent == null) ? 0 : this.locationEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.slcEvent == null) ? 0 : this.slcEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.stoppedStateEvent == null) ? 0 : this.stoppedStateEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.unknownStateEvent == null) ? 0 : this.unknownStateEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.stationaryStateEvent == null) ? 0 : this.stationaryStateEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.unconfirmedMovingStateEvent == null) ? 0 : this.unconfirmedMovingStateEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.movingStateEvent == null) ? 0 : this.movingStateEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.forcedMovingStateEvent == null) ? 0 : this.forcedMovingStateEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.geofenceEvent == null) ? 0 : this.geofenceEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.foregroundEvent == null) ? 0 : this.foregroundEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.backgroundEvent == null) ? 0 : this.backgroundEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.visitEvent == null) ? 0 : this.visitEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.exceptionEvent == null) ? 0 : this.exceptionEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.timezoneChangeEvent == null) ? 0 : this.timezoneChangeEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.sensorDataEvent == null) ? 0 : this.sensorDataEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.batteryEvent == null) ? 0 : this.batteryEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.callEvent == null) ? 0 : this.callEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.screenEvent == null) ? 0 : this.screenEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.sdkStartedEvent == null) ? 0 : this.sdkStartedEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.sdkStoppedEvent == null) ? 0 : this.sdkStoppedEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.locationPermissionEvent == null) ? 0 : this.locationPermissionEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.motionActivityEvent == null) ? 0 : this.motionActivityEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.bootCompleteEvent == null) ? 0 : this.bootCompleteEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.crashEvent == null) ? 0 : this.crashEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.offTheGridEvent == null) ? 0 : this.offTheGridEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.sdkInitializedEvent == null) ? 0 : this.sdkInitializedEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.rawLocationEvent == null) ? 0 : this.rawLocationEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.deviceInfoChangeEvent == null) ? 0 : this.deviceInfoChangeEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.metadataEvent == null) ? 0 : this.metadataEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.unconfirmedStationaryStateEvent == null) ? 0 : this.unconfirmedStationaryStateEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.geofencelessStationaryStateEvent == null) ? 0 : this.geofencelessStationaryStateEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.activityTransitionEvent == null) ? 0 : this.activityTransitionEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.powerInfoChangeEvent == null) ? 0 : this.powerInfoChangeEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.locationModeChangeEvent == null) ? 0 : this.locationModeChangeEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.heartbeatEvent == null) ? 0 : this.heartbeatEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.tripMetadataEvent == null) ? 0 : this.tripMetadataEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.activityRecognitionPermissionEvent == null) ? 0 : this.activityRecognitionPermissionEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.appConfigChangeEvent == null) ? 0 : this.appConfigChangeEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.hardEvent == null) ? 0 : this.hardEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.tripProfileEvent == null) ? 0 : this.tripProfileEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.tripProfileCompleteEvent == null) ? 0 : this.tripProfileCompleteEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.hardEvents == null) ? 0 : this.hardEvents.hashCode();
        code *= 0x811c9dc5;
        return code;
    }

    @Override
    public String toString() {
        return "EventProperty{location_event=" + this.locationEvent + ", slc_event=" + this.slcEvent + ", stopped_state_event=" + this.stoppedStateEvent + ", unknown_state_event=" + this.unknownStateEvent + ", stationary_state_event=" + this.stationaryStateEvent + ", unconfirmed_moving_state_event=" + this.unconfirmedMovingStateEvent + ", moving_state_event=" + this.movingStateEvent + ", forced_moving_state_event=" + this.forcedMovingStateEvent + ", geofence_event=" + this.geofenceEvent + ", foreground_event=" + this.foregroundEvent + ", background_event=" + this.backgroundEvent + ", visit_event=" + this.visitEvent + ", exception_event=" + this.exceptionEvent + ", timezone_change_event=" + this.timezoneChangeEvent + ", sensor_data_event=" + this.sensorDataEvent + ", battery_event=" + this.batteryEvent + ", call_event=" + this.callEvent + ", screen_event=" + this.screenEvent + ", sdk_started_event=" + this.sdkStartedEvent + ", sdk_stopped_event=" + this.sdkStoppedEvent + ", location_permission_event=" + this.locationPermissionEvent + ", motion_activity_event=" + this.motionActivityEvent + ", boot_complete_event=" + this.bootCompleteEvent + ", crash_event=" + this.crashEvent + ", off_the_grid_event=" + this.offTheGridEvent + ", sdk_initialized_event=" + this.sdkInitializedEvent + ", raw_location_event=" + this.rawLocationEvent + ", device_info_change_event=" + this.deviceInfoChangeEvent + ", metadata_event=" + this.metadataEvent + ", unconfirmed_stationary_state_event=" + this.unconfirmedStationaryStateEvent + ", geofenceless_stationary_state_event=" + this.geofencelessStationaryStateEvent + ", activity_transition_event=" + this.activityTransitionEvent + ", power_info_change_event=" + this.powerInfoChangeEvent + ", location_mode_change_event=" + this.locationModeChangeEvent + ", heartbeat_event=" + this.heartbeatEvent + ", trip_metadata_event=" + this.tripMetadataEvent + ", activity_recognition_permission_event=" + this.activityRecognitionPermissionEvent + ", app_config_change_event=" + this.appConfigChangeEvent + ", hard_event=" + this.hardEvent + ", trip_profile_event=" + this.tripProfileEvent + ", trip_profile_complete_event=" + this.tripProfileCompleteEvent + ", hard_events=" + this.hardEvents + "}";
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }

    public static final class Builder implements StructBuilder<Envelope> {
        private LocationEvent locationEvent;
        private SignificantLocationChangeEvent slcEvent;
        private StoppedStateEvent stoppedStateEvent;
        private UnknownStateEvent unknownStateEvent;
        private StationaryStateEvent stationaryStateEvent;
        private UnconfirmedMovingStateEvent unconfirmedMovingStateEvent;
        private MovingStateEvent movingStateEvent;
        private ForcedMovingStateEvent forcedMovingStateEvent;
        private GeofenceEvent geofenceEvent;
        private ForegroundEvent foregroundEvent;
        private BackgroundEvent backgroundEvent;
        private VisitEvent visitEvent;
        private ExceptionEvent exceptionEvent;
        private TimezoneChangeEvent timezoneChangeEvent;
        private SensorDataEvent sensorDataEvent;
        private BatteryEvent batteryEvent;
        private CallEvent callEvent;
        private ScreenEvent screenEvent;
        private SdkStartedEvent sdkStartedEvent;
        private SdkStoppedEvent sdkStoppedEvent;
        private LocationPermissionEvent locationPermissionEvent;
        private MotionActivityEvent motionActivityEvent;
        private BootCompleteEvent bootCompleteEvent;
        private CrashEvent crashEvent;
        private OffTheGridEvent offTheGridEvent;
        private SdkInitializedEvent sdkInitializedEvent;
        private RawLocationEvent rawLocationEvent;
        private Config deviceInfoChangeEvent;
        private MetadataEvent metadataEvent;
        private UnconfirmedStationaryStateEvent unconfirmedStationaryStateEvent;
        private GeofencelessStationaryStateEvent geofencelessStationaryStateEvent;
        private ActivityTransitionEvent activityTransitionEvent;
        private PowerInfoChangeEvent powerInfoChangeEvent;
        private LocationModeChangeEvent locationModeChangeEvent;
        private HeartbeatEvent heartbeatEvent;
        private TripMetadataEvent tripMetadataEvent;
        private ActivityRecognitionPermissionEvent activityRecognitionPermissionEvent;
        private AppConfigChangeEvent appConfigChangeEvent;
        private HardEvent2 hardEvent;
        private TripProfileEvent tripProfileEvent;
        private TripProfileCompleteEvent tripProfileCompleteEvent;
        private HardEvents hardEvents;

        public Builder() {
        }

        public Builder(Envelope source) {
            this.locationEvent = source.locationEvent;
            this.slcEvent = source.slcEvent;
            this.stoppedStateEvent = source.stoppedStateEvent;
            this.unknownStateEvent = source.unknownStateEvent;
            this.stationaryStateEvent = source.stationaryStateEvent;
            this.unconfirmedMovingStateEvent = source.unconfirmedMovingStateEvent;
            this.movingStateEvent = source.movingStateEvent;
            this.forcedMovingStateEvent = source.forcedMovingStateEvent;
            this.geofenceEvent = source.geofenceEvent;
            this.foregroundEvent = source.foregroundEvent;
            this.backgroundEvent = source.backgroundEvent;
            this.visitEvent = source.visitEvent;
            this.exceptionEvent = source.exceptionEvent;
            this.timezoneChangeEvent = source.timezoneChangeEvent;
            this.sensorDataEvent = source.sensorDataEvent;
            this.batteryEvent = source.batteryEvent;
            this.callEvent = source.callEvent;
            this.screenEvent = source.screenEvent;
            this.sdkStartedEvent = source.sdkStartedEvent;
            this.sdkStoppedEvent = source.sdkStoppedEvent;
            this.locationPermissionEvent = source.locationPermissionEvent;
            this.motionActivityEvent = source.motionActivityEvent;
            this.bootCompleteEvent = source.bootCompleteEvent;
            this.crashEvent = source.crashEvent;
            this.offTheGridEvent = source.offTheGridEvent;
            this.sdkInitializedEvent = source.sdkInitializedEvent;
            this.rawLocationEvent = source.rawLocationEvent;
            this.deviceInfoChangeEvent = source.deviceInfoChangeEvent;
            this.metadataEvent = source.metadataEvent;
            this.unconfirmedStationaryStateEvent = source.unconfirmedStationaryStateEvent;
            this.geofencelessStationaryStateEvent = source.geofencelessStationaryStateEvent;
            this.activityTransitionEvent = source.activityTransitionEvent;
            this.powerInfoChangeEvent = source.powerInfoChangeEvent;
            this.locationModeChangeEvent = source.locationModeChangeEvent;
            this.heartbeatEvent = source.heartbeatEvent;
            this.tripMetadataEvent = source.tripMetadataEvent;
            this.activityRecognitionPermissionEvent = source.activityRecognitionPermissionEvent;
            this.appConfigChangeEvent = source.appConfigChangeEvent;
            this.hardEvent = source.hardEvent;
            this.tripProfileEvent = source.tripProfileEvent;
            this.tripProfileCompleteEvent = source.tripProfileCompleteEvent;
            this.hardEvents = source.hardEvents;
        }

        public Builder setLocationEvent(LocationEvent locationEvent) {
            this.locationEvent = locationEvent;
            return this;
        }

        public Builder setSlcEvent(SignificantLocationChangeEvent slcEvent) {
            this.slcEvent = slcEvent;
            return this;
        }

        public Builder setStoppedStateEvent(StoppedStateEvent stoppedStateEvent) {
            this.stoppedStateEvent = stoppedStateEvent;
            return this;
        }

        public Builder setUnknownStateEvent(UnknownStateEvent unknownStateEvent) {
            this.unknownStateEvent = unknownStateEvent;
            return this;
        }

        public Builder setStationaryStateEvent(StationaryStateEvent stationaryStateEvent) {
            this.stationaryStateEvent = stationaryStateEvent;
            return this;
        }

        public Builder setUnconfirmedMovingStateEvent(UnconfirmedMovingStateEvent unconfirmedMovingStateEvent) {
            this.unconfirmedMovingStateEvent = unconfirmedMovingStateEvent;
            return this;
        }

        public Builder setMovingStateEvent(MovingStateEvent movingStateEvent) {
            this.movingStateEvent = movingStateEvent;
            return this;
        }

        public Builder setForcedMovingStateEvent(ForcedMovingStateEvent forcedMovingStateEvent) {
            this.forcedMovingStateEvent = forcedMovingStateEvent;
            return this;
        }

        public Builder setGeofenceEvent(GeofenceEvent geofenceEvent) {
            this.geofenceEvent = geofenceEvent;
            return this;
        }

        public Builder setForegroundEvent(ForegroundEvent foregroundEvent) {
            this.foregroundEvent = foregroundEvent;
            return this;
        }

        public Builder setBackgroundEvent(BackgroundEvent backgroundEvent) {
            this.backgroundEvent = backgroundEvent;
            return this;
        }

        public Builder setVisitEvent(VisitEvent visitEvent) {
            this.visitEvent = visitEvent;
            return this;
        }

        public Builder setExceptionEvent(ExceptionEvent exceptionEvent) {
            this.exceptionEvent = exceptionEvent;
            return this;
        }

        public Builder setTimezoneChangeEvent(TimezoneChangeEvent timezoneChangeEvent) {
            this.timezoneChangeEvent = timezoneChangeEvent;
            return this;
        }

        public Builder setSensorDataEvent(SensorDataEvent sensorDataEvent) {
            this.sensorDataEvent = sensorDataEvent;
            return this;
        }

        public Builder setBatteryEvent(BatteryEvent batteryEvent) {
            this.batteryEvent = batteryEvent;
            return this;
        }

        public Builder setCallEvent(CallEvent callEvent) {
            this.callEvent = callEvent;
            return this;
        }

        public Builder setScreenEvent(ScreenEvent screenEvent) {
            this.screenEvent = screenEvent;
            return this;
        }

        public Builder setSdkStartedEvent(SdkStartedEvent sdkStartedEvent) {
            this.sdkStartedEvent = sdkStartedEvent;
            return this;
        }

        public Builder setSdkStoppedEvent(SdkStoppedEvent sdkStoppedEvent) {
            this.sdkStoppedEvent = sdkStoppedEvent;
            return this;
        }

        public Builder setLocationPermissionEvent(LocationPermissionEvent locationPermissionEvent) {
            this.locationPermissionEvent = locationPermissionEvent;
            return this;
        }

        public Builder setMotionActivityEvent(MotionActivityEvent motionActivityEvent) {
            this.motionActivityEvent = motionActivityEvent;
            return this;
        }

        public Builder setBootCompleteEvent(BootCompleteEvent bootCompleteEvent) {
            this.bootCompleteEvent = bootCompleteEvent;
            return this;
        }

        public Builder setCrashEvent(CrashEvent crashEvent) {
            this.crashEvent = crashEvent;
            return this;
        }

        public Builder setOffTheGridEvent(OffTheGridEvent offTheGridEvent) {
            this.offTheGridEvent = offTheGridEvent;
            return this;
        }

        public Builder setSdkInitializedEvent(SdkInitializedEvent sdkInitializedEvent) {
            this.sdkInitializedEvent = sdkInitializedEvent;
            return this;
        }

        public Builder setRawLocationEvent(RawLocationEvent rawLocationEvent) {
            this.rawLocationEvent = rawLocationEvent;
            return this;
        }

        public Builder setDeviceInfoChangeEvent(Config deviceInfoChangeEvent) {
            this.deviceInfoChangeEvent = deviceInfoChangeEvent;
            return this;
        }

        public Builder setMetadataEvent(MetadataEvent metadataEvent) {
            this.metadataEvent = metadataEvent;
            return this;
        }

        public Builder setUnconfirmedStationaryStateEvent(UnconfirmedStationaryStateEvent unconfirmedStationaryStateEvent) {
            this.unconfirmedStationaryStateEvent = unconfirmedStationaryStateEvent;
            return this;
        }

        public Builder setGeofencelessStationaryStateEvent(GeofencelessStationaryStateEvent geofencelessStationaryStateEvent) {
            this.geofencelessStationaryStateEvent = geofencelessStationaryStateEvent;
            return this;
        }

        public Builder setActivityTransitionEvent(ActivityTransitionEvent activityTransitionEvent) {
            this.activityTransitionEvent = activityTransitionEvent;
            return this;
        }

        public Builder setPowerInfoChangeEvent(PowerInfoChangeEvent powerInfoChangeEvent) {
            this.powerInfoChangeEvent = powerInfoChangeEvent;
            return this;
        }

        public Builder setLocationModeChangeEvent(LocationModeChangeEvent locationModeChangeEvent) {
            this.locationModeChangeEvent = locationModeChangeEvent;
            return this;
        }

        public Builder setHeartbeatEvent(HeartbeatEvent heartbeatEvent) {
            this.heartbeatEvent = heartbeatEvent;
            return this;
        }

        public Builder setTripMetadataEvent(TripMetadataEvent tripMetadataEvent) {
            this.tripMetadataEvent = tripMetadataEvent;
            return this;
        }

        public Builder setActivityRecognitionPermissionEvent(ActivityRecognitionPermissionEvent activityRecognitionPermissionEvent) {
            this.activityRecognitionPermissionEvent = activityRecognitionPermissionEvent;
            return this;
        }

        public Builder setAppConfigChangeEvent(AppConfigChangeEvent appConfigChangeEvent) {
            this.appConfigChangeEvent = appConfigChangeEvent;
            return this;
        }

        public Builder setHardEvent(HardEvent2 hardEvent) {
            this.hardEvent = hardEvent;
            return this;
        }

        public Builder setTripProfileEvent(TripProfileEvent tripProfileEvent) {
            this.tripProfileEvent = tripProfileEvent;
            return this;
        }

        public Builder setTripProfileCompleteEvent(TripProfileCompleteEvent tripProfileCompleteEvent) {
            this.tripProfileCompleteEvent = tripProfileCompleteEvent;
            return this;
        }

        public Builder setHardEvents(HardEvents hardEvents) {
            this.hardEvents = hardEvents;
            return this;
        }


        @Override
        public Envelope build() {
            int setFields = 0;
            if (this.locationEvent != null) setFields++;
            if (this.slcEvent != null) setFields++;
            if (this.stoppedStateEvent != null) setFields++;
            if (this.unknownStateEvent != null) setFields++;
            if (this.stationaryStateEvent != null) setFields++;
            if (this.unconfirmedMovingStateEvent != null) setFields++;
            if (this.movingStateEvent != null) setFields++;
            if (this.forcedMovingStateEvent != null) setFields++;
            if (this.geofenceEvent != null) setFields++;
            if (this.foregroundEvent != null) setFields++;
            if (this.backgroundEvent != null) setFields++;
            if (this.visitEvent != null) setFields++;
            if (this.exceptionEvent != null) setFields++;
            if (this.timezoneChangeEvent != null) setFields++;
            if (this.sensorDataEvent != null) setFields++;
            if (this.batteryEvent != null) setFields++;
            if (this.callEvent != null) setFields++;
            if (this.screenEvent != null) setFields++;
            if (this.sdkStartedEvent != null) setFields++;
            if (this.sdkStoppedEvent != null) setFields++;
            if (this.locationPermissionEvent != null) setFields++;
            if (this.motionActivityEvent != null) setFields++;
            if (this.bootCompleteEvent != null) setFields++;
            if (this.crashEvent != null) setFields++;
            if (this.offTheGridEvent != null) setFields++;
            if (this.sdkInitializedEvent != null) setFields++;
            if (this.rawLocationEvent != null) setFields++;
            if (this.deviceInfoChangeEvent != null) setFields++;
            if (this.metadataEvent != null) setFields++;
            if (this.unconfirmedStationaryStateEvent != null) setFields++;
            if (this.geofencelessStationaryStateEvent != null) setFields++;
            if (this.activityTransitionEvent != null) setFields++;
            if (this.powerInfoChangeEvent != null) setFields++;
            if (this.locationModeChangeEvent != null) setFields++;
            if (this.heartbeatEvent != null) setFields++;
            if (this.tripMetadataEvent != null) setFields++;
            if (this.activityRecognitionPermissionEvent != null) setFields++;
            if (this.appConfigChangeEvent != null) setFields++;
            if (this.hardEvent != null) setFields++;
            if (this.tripProfileEvent != null) setFields++;
            if (this.tripProfileCompleteEvent != null) setFields++;
            if (this.hardEvents != null) setFields++;
            if (setFields != 1) {
                throw new IllegalStateException("Invalid union; " + setFields + " field(s) were set");
            }
            return new Envelope(this);
        }

        @Override
        public void reset() {
            this.locationEvent = null;
            this.slcEvent = null;
            this.stoppedStateEvent = null;
            this.unknownStateEvent = null;
            this.stationaryStateEvent = null;
            this.unconfirmedMovingStateEvent = null;
            this.movingStateEvent = null;
            this.forcedMovingStateEvent = null;
            this.geofenceEvent = null;
            this.foregroundEvent = null;
            this.backgroundEvent = null;
            this.visitEvent = null;
            this.exceptionEvent = null;
            this.timezoneChangeEvent = null;
            this.sensorDataEvent = null;
            this.batteryEvent = null;
            this.callEvent = null;
            this.screenEvent = null;
            this.sdkStartedEvent = null;
            this.sdkStoppedEvent = null;
            this.locationPermissionEvent = null;
            this.motionActivityEvent = null;
            this.bootCompleteEvent = null;
            this.crashEvent = null;
            this.offTheGridEvent = null;
            this.sdkInitializedEvent = null;
            this.rawLocationEvent = null;
            this.deviceInfoChangeEvent = null;
            this.metadataEvent = null;
            this.unconfirmedStationaryStateEvent = null;
            this.geofencelessStationaryStateEvent = null;
            this.activityTransitionEvent = null;
            this.powerInfoChangeEvent = null;
            this.locationModeChangeEvent = null;
            this.heartbeatEvent = null;
            this.tripMetadataEvent = null;
            this.activityRecognitionPermissionEvent = null;
            this.appConfigChangeEvent = null;
            this.hardEvent = null;
            this.tripProfileEvent = null;
            this.tripProfileCompleteEvent = null;
            this.hardEvents = null;
        }
    }

    private static final class EnvelopeAdapter implements Adapter<Envelope, Builder> {
        @Override
        public Envelope read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public Envelope read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == 0) {
                    break;
                }
                switch (field.fieldId) {
                    case 1:
                        if (field.typeId == 12) {
                            LocationEvent value = LocationEvent.ADAPTER.read(protocol);
                            builder.setLocationEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 2:
                        if (field.typeId == 12) {
                            SignificantLocationChangeEvent value = SignificantLocationChangeEvent.ADAPTER.read(protocol);
                            builder.setSlcEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 3:
                        if (field.typeId == 12) {
                            StoppedStateEvent value = StoppedStateEvent.ADAPTER.read(protocol);
                            builder.setStoppedStateEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 4:
                        if (field.typeId == 12) {
                            UnknownStateEvent value = UnknownStateEvent.ADAPTER.read(protocol);
                            builder.setUnknownStateEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 5:
                        if (field.typeId == 12) {
                            StationaryStateEvent value = StationaryStateEvent.ADAPTER.read(protocol);
                            builder.setStationaryStateEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 6:
                        if (field.typeId == 12) {
                            UnconfirmedMovingStateEvent value = UnconfirmedMovingStateEvent.ADAPTER.read(protocol);
                            builder.setUnconfirmedMovingStateEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 7:
                        if (field.typeId == 12) {
                            MovingStateEvent value = MovingStateEvent.ADAPTER.read(protocol);
                            builder.setMovingStateEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 8:
                        if (field.typeId == 12) {
                            ForcedMovingStateEvent value = ForcedMovingStateEvent.ADAPTER.read(protocol);
                            builder.setForcedMovingStateEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 9:
                        if (field.typeId == 12) {
                            GeofenceEvent value = GeofenceEvent.ADAPTER.read(protocol);
                            builder.setGeofenceEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 10:
                        if (field.typeId == 12) {
                            ForegroundEvent value = ForegroundEvent.ADAPTER.read(protocol);
                            builder.setForegroundEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 11:
                        if (field.typeId == 12) {
                            BackgroundEvent value = BackgroundEvent.ADAPTER.read(protocol);
                            builder.setBackgroundEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 12:
                        if (field.typeId == 12) {
                            VisitEvent value = VisitEvent.ADAPTER.read(protocol);
                            builder.setVisitEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 13:
                        if (field.typeId == 12) {
                            ExceptionEvent value = ExceptionEvent.ADAPTER.read(protocol);
                            builder.setExceptionEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 14:
                        if (field.typeId == 12) {
                            TimezoneChangeEvent value = TimezoneChangeEvent.ADAPTER.read(protocol);
                            builder.setTimezoneChangeEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 15:
                        if (field.typeId == 12) {
                            SensorDataEvent value = SensorDataEvent.ADAPTER.read(protocol);
                            builder.setSensorDataEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 16:
                        if (field.typeId == 12) {
                            BatteryEvent value = BatteryEvent.ADAPTER.read(protocol);
                            builder.setBatteryEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 17:
                        if (field.typeId == 12) {
                            CallEvent value = CallEvent.ADAPTER.read(protocol);
                            builder.setCallEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 18:
                        if (field.typeId == 12) {
                            ScreenEvent value = ScreenEvent.ADAPTER.read(protocol);
                            builder.setScreenEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 19:
                        if (field.typeId == 12) {
                            SdkStartedEvent value = SdkStartedEvent.ADAPTER.read(protocol);
                            builder.setSdkStartedEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 20:
                        if (field.typeId == 12) {
                            SdkStoppedEvent value = SdkStoppedEvent.ADAPTER.read(protocol);
                            builder.setSdkStoppedEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 21:
                        if (field.typeId == 12) {
                            LocationPermissionEvent value = LocationPermissionEvent.ADAPTER.read(protocol);
                            builder.setLocationPermissionEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 22:
                        if (field.typeId == 12) {
                            MotionActivityEvent value = MotionActivityEvent.ADAPTER.read(protocol);
                            builder.setMotionActivityEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 23:
                        if (field.typeId == 12) {
                            BootCompleteEvent value = BootCompleteEvent.ADAPTER.read(protocol);
                            builder.setBootCompleteEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 24:
                        if (field.typeId == 12) {
                            CrashEvent value = CrashEvent.ADAPTER.read(protocol);
                            builder.setCrashEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 25:
                        if (field.typeId == 12) {
                            OffTheGridEvent value = OffTheGridEvent.ADAPTER.read(protocol);
                            builder.setOffTheGridEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 26:
                        if (field.typeId == 12) {
                            SdkInitializedEvent value = SdkInitializedEvent.ADAPTER.read(protocol);
                            builder.setSdkInitializedEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 27:
                        if (field.typeId == 12) {
                            RawLocationEvent value = RawLocationEvent.ADAPTER.read(protocol);
                            builder.setRawLocationEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 28:
                        if (field.typeId == 12) {
                            Config value = Config.ADAPTER.read(protocol);
                            builder.setDeviceInfoChangeEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 29:
                        if (field.typeId == 12) {
                            MetadataEvent value = MetadataEvent.ADAPTER.read(protocol);
                            builder.setMetadataEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 30:
                        if (field.typeId == 12) {
                            UnconfirmedStationaryStateEvent value = UnconfirmedStationaryStateEvent.ADAPTER.read(protocol);
                            builder.setUnconfirmedStationaryStateEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 31:
                        if (field.typeId == 12) {
                            GeofencelessStationaryStateEvent value = GeofencelessStationaryStateEvent.ADAPTER.read(protocol);
                            builder.setGeofencelessStationaryStateEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 32:
                        if (field.typeId == 12) {
                            ActivityTransitionEvent value = ActivityTransitionEvent.ADAPTER.read(protocol);
                            builder.setActivityTransitionEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 33:
                        if (field.typeId == 12) {
                            PowerInfoChangeEvent value = PowerInfoChangeEvent.ADAPTER.read(protocol);
                            builder.setPowerInfoChangeEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 34:
                        if (field.typeId == 12) {
                            LocationModeChangeEvent value = LocationModeChangeEvent.ADAPTER.read(protocol);
                            builder.setLocationModeChangeEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 35:
                        if (field.typeId == 12) {
                            HeartbeatEvent value = HeartbeatEvent.ADAPTER.read(protocol);
                            builder.setHeartbeatEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 36:
                        if (field.typeId == 12) {
                            TripMetadataEvent value = TripMetadataEvent.ADAPTER.read(protocol);
                            builder.setTripMetadataEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 37:
                        if (field.typeId == 12) {
                            ActivityRecognitionPermissionEvent value = ActivityRecognitionPermissionEvent.ADAPTER.read(protocol);
                            builder.setActivityRecognitionPermissionEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 38:
                        if (field.typeId == 12) {
                            AppConfigChangeEvent value = AppConfigChangeEvent.ADAPTER.read(protocol);
                            builder.setAppConfigChangeEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 39:
                        if (field.typeId == 12) {
                            HardEvent2 value = HardEvent2.ADAPTER.read(protocol);
                            builder.setHardEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 40:
                        if (field.typeId == 12) {
                            TripProfileEvent value = TripProfileEvent.ADAPTER.read(protocol);
                            builder.setTripProfileEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 41:
                        if (field.typeId == 12) {
                            TripProfileCompleteEvent value = TripProfileCompleteEvent.ADAPTER.read(protocol);
                            builder.setTripProfileCompleteEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 42:
                        if (field.typeId == 12) {
                            HardEvents value = HardEvents.ADAPTER.read(protocol);
                            builder.setHardEvents(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    default:
                        ProtocolUtil.skip(protocol, field.typeId);
                        break;
                }
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            return builder.build();
        }

        @Override
        public void write(Protocol protocol, Envelope struct) throws IOException {
            protocol.writeStructBegin("EventProperty");
            if (struct.locationEvent != null) {
                protocol.writeFieldBegin("location_event", 1, (byte) 12);
                LocationEvent.ADAPTER.write(protocol, struct.locationEvent);
                protocol.writeFieldEnd();
            }
            if (struct.slcEvent != null) {
                protocol.writeFieldBegin("slc_event", 2, (byte) 12);
                SignificantLocationChangeEvent.ADAPTER.write(protocol, struct.slcEvent);
                protocol.writeFieldEnd();
            }
            if (struct.stoppedStateEvent != null) {
                protocol.writeFieldBegin("stopped_state_event", 3, (byte) 12);
                StoppedStateEvent.ADAPTER.write(protocol, struct.stoppedStateEvent);
                protocol.writeFieldEnd();
            }
            if (struct.unknownStateEvent != null) {
                protocol.writeFieldBegin("unknown_state_event", 4, (byte) 12);
                UnknownStateEvent.ADAPTER.write(protocol, struct.unknownStateEvent);
                protocol.writeFieldEnd();
            }
            if (struct.stationaryStateEvent != null) {
                protocol.writeFieldBegin("stationary_state_event", 5, (byte) 12);
                StationaryStateEvent.ADAPTER.write(protocol, struct.stationaryStateEvent);
                protocol.writeFieldEnd();
            }
            if (struct.unconfirmedMovingStateEvent != null) {
                protocol.writeFieldBegin("unconfirmed_moving_state_event", 6, (byte) 12);
                UnconfirmedMovingStateEvent.ADAPTER.write(protocol, struct.unconfirmedMovingStateEvent);
                protocol.writeFieldEnd();
            }
            if (struct.movingStateEvent != null) {
                protocol.writeFieldBegin("moving_state_event", 7, (byte) 12);
                MovingStateEvent.ADAPTER.write(protocol, struct.movingStateEvent);
                protocol.writeFieldEnd();
            }
            if (struct.forcedMovingStateEvent != null) {
                protocol.writeFieldBegin("forced_moving_state_event", 8, (byte) 12);
                ForcedMovingStateEvent.ADAPTER.write(protocol, struct.forcedMovingStateEvent);
                protocol.writeFieldEnd();
            }
            if (struct.geofenceEvent != null) {
                protocol.writeFieldBegin("geofence_event", 9, (byte) 12);
                GeofenceEvent.ADAPTER.write(protocol, struct.geofenceEvent);
                protocol.writeFieldEnd();
            }
            if (struct.foregroundEvent != null) {
                protocol.writeFieldBegin("foreground_event", 10, (byte) 12);
                ForegroundEvent.ADAPTER.write(protocol, struct.foregroundEvent);
                protocol.writeFieldEnd();
            }
            if (struct.backgroundEvent != null) {
                protocol.writeFieldBegin("background_event", 11, (byte) 12);
                BackgroundEvent.ADAPTER.write(protocol, struct.backgroundEvent);
                protocol.writeFieldEnd();
            }
            if (struct.visitEvent != null) {
                protocol.writeFieldBegin("visit_event", 12, (byte) 12);
                VisitEvent.ADAPTER.write(protocol, struct.visitEvent);
                protocol.writeFieldEnd();
            }
            if (struct.exceptionEvent != null) {
                protocol.writeFieldBegin("exception_event", 13, (byte) 12);
                ExceptionEvent.ADAPTER.write(protocol, struct.exceptionEvent);
                protocol.writeFieldEnd();
            }
            if (struct.timezoneChangeEvent != null) {
                protocol.writeFieldBegin("timezone_change_event", 14, (byte) 12);
                TimezoneChangeEvent.ADAPTER.write(protocol, struct.timezoneChangeEvent);
                protocol.writeFieldEnd();
            }
            if (struct.sensorDataEvent != null) {
                protocol.writeFieldBegin("sensor_data_event", 15, (byte) 12);
                SensorDataEvent.ADAPTER.write(protocol, struct.sensorDataEvent);
                protocol.writeFieldEnd();
            }
            if (struct.batteryEvent != null) {
                protocol.writeFieldBegin("battery_event", 16, (byte) 12);
                BatteryEvent.ADAPTER.write(protocol, struct.batteryEvent);
                protocol.writeFieldEnd();
            }
            if (struct.callEvent != null) {
                protocol.writeFieldBegin("call_event", 17, (byte) 12);
                CallEvent.ADAPTER.write(protocol, struct.callEvent);
                protocol.writeFieldEnd();
            }
            if (struct.screenEvent != null) {
                protocol.writeFieldBegin("screen_event", 18, (byte) 12);
                ScreenEvent.ADAPTER.write(protocol, struct.screenEvent);
                protocol.writeFieldEnd();
            }
            if (struct.sdkStartedEvent != null) {
                protocol.writeFieldBegin("sdk_started_event", 19, (byte) 12);
                SdkStartedEvent.ADAPTER.write(protocol, struct.sdkStartedEvent);
                protocol.writeFieldEnd();
            }
            if (struct.sdkStoppedEvent != null) {
                protocol.writeFieldBegin("sdk_stopped_event", 20, (byte) 12);
                SdkStoppedEvent.ADAPTER.write(protocol, struct.sdkStoppedEvent);
                protocol.writeFieldEnd();
            }
            if (struct.locationPermissionEvent != null) {
                protocol.writeFieldBegin("location_permission_event", 21, (byte) 12);
                LocationPermissionEvent.ADAPTER.write(protocol, struct.locationPermissionEvent);
                protocol.writeFieldEnd();
            }
            if (struct.motionActivityEvent != null) {
                protocol.writeFieldBegin("motion_activity_event", 22, (byte) 12);
                MotionActivityEvent.ADAPTER.write(protocol, struct.motionActivityEvent);
                protocol.writeFieldEnd();
            }
            if (struct.bootCompleteEvent != null) {
                protocol.writeFieldBegin("boot_complete_event", 23, (byte) 12);
                BootCompleteEvent.ADAPTER.write(protocol, struct.bootCompleteEvent);
                protocol.writeFieldEnd();
            }
            if (struct.crashEvent != null) {
                protocol.writeFieldBegin("crash_event", 24, (byte) 12);
                CrashEvent.ADAPTER.write(protocol, struct.crashEvent);
                protocol.writeFieldEnd();
            }
            if (struct.offTheGridEvent != null) {
                protocol.writeFieldBegin("off_the_grid_event", 25, (byte) 12);
                OffTheGridEvent.ADAPTER.write(protocol, struct.offTheGridEvent);
                protocol.writeFieldEnd();
            }
            if (struct.sdkInitializedEvent != null) {
                protocol.writeFieldBegin("sdk_initialized_event", 26, (byte) 12);
                SdkInitializedEvent.ADAPTER.write(protocol, struct.sdkInitializedEvent);
                protocol.writeFieldEnd();
            }
            if (struct.rawLocationEvent != null) {
                protocol.writeFieldBegin("raw_location_event", 27, (byte) 12);
                RawLocationEvent.ADAPTER.write(protocol, struct.rawLocationEvent);
                protocol.writeFieldEnd();
            }
            if (struct.deviceInfoChangeEvent != null) {
                protocol.writeFieldBegin("device_info_change_event", 28, (byte) 12);
                Config.ADAPTER.write(protocol, struct.deviceInfoChangeEvent);
                protocol.writeFieldEnd();
            }
            if (struct.metadataEvent != null) {
                protocol.writeFieldBegin("metadata_event", 29, (byte) 12);
                MetadataEvent.ADAPTER.write(protocol, struct.metadataEvent);
                protocol.writeFieldEnd();
            }
            if (struct.unconfirmedStationaryStateEvent != null) {
                protocol.writeFieldBegin("unconfirmed_stationary_state_event", 30, (byte) 12);
                UnconfirmedStationaryStateEvent.ADAPTER.write(protocol, struct.unconfirmedStationaryStateEvent);
                protocol.writeFieldEnd();
            }
            if (struct.geofencelessStationaryStateEvent != null) {
                protocol.writeFieldBegin("geofenceless_stationary_state_event", 31, (byte) 12);
                GeofencelessStationaryStateEvent.ADAPTER.write(protocol, struct.geofencelessStationaryStateEvent);
                protocol.writeFieldEnd();
            }
            if (struct.activityTransitionEvent != null) {
                protocol.writeFieldBegin("activity_transition_event", 32, (byte) 12);
                ActivityTransitionEvent.ADAPTER.write(protocol, struct.activityTransitionEvent);
                protocol.writeFieldEnd();
            }
            if (struct.powerInfoChangeEvent != null) {
                protocol.writeFieldBegin("power_info_change_event", 33, (byte) 12);
                PowerInfoChangeEvent.ADAPTER.write(protocol, struct.powerInfoChangeEvent);
                protocol.writeFieldEnd();
            }
            if (struct.locationModeChangeEvent != null) {
                protocol.writeFieldBegin("location_mode_change_event", 34, (byte) 12);
                LocationModeChangeEvent.ADAPTER.write(protocol, struct.locationModeChangeEvent);
                protocol.writeFieldEnd();
            }
            if (struct.heartbeatEvent != null) {
                protocol.writeFieldBegin("heartbeat_event", 35, (byte) 12);
                HeartbeatEvent.ADAPTER.write(protocol, struct.heartbeatEvent);
                protocol.writeFieldEnd();
            }
            if (struct.tripMetadataEvent != null) {
                protocol.writeFieldBegin("trip_metadata_event", 36, (byte) 12);
                TripMetadataEvent.ADAPTER.write(protocol, struct.tripMetadataEvent);
                protocol.writeFieldEnd();
            }
            if (struct.activityRecognitionPermissionEvent != null) {
                protocol.writeFieldBegin("activity_recognition_permission_event", 37, (byte) 12);
                ActivityRecognitionPermissionEvent.ADAPTER.write(protocol, struct.activityRecognitionPermissionEvent);
                protocol.writeFieldEnd();
            }
            if (struct.appConfigChangeEvent != null) {
                protocol.writeFieldBegin("app_config_change_event", 38, (byte) 12);
                AppConfigChangeEvent.ADAPTER.write(protocol, struct.appConfigChangeEvent);
                protocol.writeFieldEnd();
            }
            if (struct.hardEvent != null) {
                protocol.writeFieldBegin("hard_event", 39, (byte) 12);
                HardEvent2.ADAPTER.write(protocol, struct.hardEvent);
                protocol.writeFieldEnd();
            }
            if (struct.tripProfileEvent != null) {
                protocol.writeFieldBegin("trip_profile_event", 40, (byte) 12);
                TripProfileEvent.ADAPTER.write(protocol, struct.tripProfileEvent);
                protocol.writeFieldEnd();
            }
            if (struct.tripProfileCompleteEvent != null) {
                protocol.writeFieldBegin("trip_profile_complete_event", 41, (byte) 12);
                TripProfileCompleteEvent.ADAPTER.write(protocol, struct.tripProfileCompleteEvent);
                protocol.writeFieldEnd();
            }
            if (struct.hardEvents != null) {
                protocol.writeFieldBegin("hard_events", 42, (byte) 12);
                HardEvents.ADAPTER.write(protocol, struct.hardEvents);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }
}
