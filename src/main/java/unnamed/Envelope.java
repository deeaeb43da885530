/*
 * Holds exactly one event payload out of 42 possible kinds and converts it to and from the Thrift
 * wire format through the Thrifty library. Callers fill an Envelope.Builder with setters, and
 * build() returns an Envelope only when exactly one of the 42 slots is non-null. The private
 * constructor is called only from build(), so every Envelope carries exactly one payload.
 * EnvelopeAdapter.read loads incoming fields into a Builder and finishes by calling build().
 * EnvelopeAdapter.write emits each non-null slot under its field id and wire name, which in
 * practice is the single payload. equals, hashCode, toString, the copy constructor and reset()
 * each list all 42 slots by hand, so adding a kind means editing each of them.
 */
package unnamed;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;
import java.io.IOException;

// Thrift struct; the nested adapter decodes it field by field from a protocol reader.
/**
 * The event_property union of an Event: exactly one of the 42 event kinds.
 *
 * <p>Thrift struct whose members are all public final references, so they cannot be reassigned after
 * construction. Equality compares them by value.
 * Thrifty struct whose fields are final and never reassigned after construction, so the hash is
 * recomputed on each call rather than cached.
 * Immutable holder with one final field per event kind. Every member is assigned once at
 * construction and cannot change afterwards, so an instance can be shared or logged without
 * copying.
 * Immutable Thrift struct: every field is final and set once from a Builder, so a change to an
 * Envelope means building a new one.
 * Thrifty struct; the event payloads are gathered in Builder before an instance exists.
 * All fields are public and final, so an envelope's references cannot be repointed after
 * construction.
 * Fields are public and final, so callers read them directly and each reference is fixed once an
 * instance is constructed.
 * Holds the unknown-state and device-info events next to the other event kinds, one field per event
 * type. All fields are public and final, so each is set once when the instance is built and read
 * directly afterwards; nothing on this class can reassign them.
 *
 * <p>Each member type has one final field. Builder.build constructs an Envelope only after confirming
 * that exactly one builder member is set.
 */
public final class Envelope implements Struct {
    // Reads and writes instances of this struct.
    public static final Adapter<Envelope, Builder> ADAPTER = new EnvelopeAdapter();

    /**
     * Each member here must also have a clause in equals. Without one, two envelopes that differ
     * only in that member would compare equal.
     * When adding or renaming a member, add its key to toString as well. toString names every
     * member explicitly and does not pick up new fields by itself.
     * Public final fields are read directly. Final stops reassignment only, so objects reached
     * through these fields are shared with the builder that supplied them.
     * The fields are public and final, so readers access them directly and none can change after
     * construction.
     */
    public final LocationEvent locationEvent;

    /**
     * Wire field id 2, name slc_event. The adapter fills it through setSlcEvent when a
     * struct-typed field 2 arrives.
     */
    public final SignificantLocationChangeEvent slcEvent;

    /**
     * The unknown-state event sits beside the other event fields like any single event.
     */
    public final UnknownStateEvent unknownStateEvent;

    /**
     * Wire field id 11, name background_event. Both setBackgroundEvent and setCacheDir write this
     * slot, and the adapter uses setCacheDir when decoding.
     */
    public final BackgroundEvent backgroundEvent;

    /**
     * Wire field id 29, name metadata_event. setMetadataEvent and setDnsResolver write the same
     * builder slot, and the adapter calls setDnsResolver.
     */
    public final MetadataEvent metadataEvent;

    /**
     * Wire field id 26, name sdk_initialized_event. It is decoded through setSdkInitializedEvent.
     */
    public final SdkInitializedEvent sdkInitializedEvent;

    /**
     * Wire field id 21, name location_permission_event. It is decoded through
     * setLocationPermissionEvent.
     */
    public final LocationPermissionEvent locationPermissionEvent;

    /**
     * Wire field id 31, name geofenceless_stationary_state_event. It is decoded through
     * setGeofencelessStationaryStateEvent.
     */
    public final GeofencelessStationaryStateEvent geofencelessStationaryStateEvent;

    /**
     * Wire field id 23, name boot_complete_event. It is decoded through setBootCompleteEvent.
     */
    public final BootCompleteEvent bootCompleteEvent;

    /**
     * Wire field id 42, the highest id, name hard_events. It comes last in equals, hashCode,
     * toString, build's count and write. It has a different type from hardEvent (HardEvents rather
     * than HardEvent2), so the two are separate union members.
     */
    public final HardEvents hardEvents;

    /**
     * Wire field id 10, name foreground_event. It is decoded through setForegroundEvent.
     */
    public final ForegroundEvent foregroundEvent;

    /**
     * Wire field id 33, name power_info_change_event. It is decoded through
     * setPowerInfoChangeEvent.
     */
    public final PowerInfoChangeEvent powerInfoChangeEvent;

    /**
     * Wire field id 19, name sdk_started_event. It is decoded through setSdkStartedEvent.
     */
    public final SdkStartedEvent sdkStartedEvent;

    /**
     * Wire field id 15, name sensor_data_event. It is decoded through setSensorDataEvent.
     */
    public final SensorDataEvent sensorDataEvent;

    /**
     * Wire field id 18, name screen_event. It is decoded through setScreenEvent.
     */
    public final ScreenEvent screenEvent;

    /**
     * Wire field id 20, name sdk_stopped_event. It is decoded through setSdkStoppedEvent.
     */
    public final SdkStoppedEvent sdkStoppedEvent;

    /**
     * Several fields here are set through setters named unlike them (crashEvent through setBody,
     * deviceInfoChangeEvent through setPriority), so match them by type, not by name.
     */
    public final CrashEvent crashEvent;

    /**
     * Wire field id 14, name timezone_change_event. setTimezoneChangeEvent and setSslConfig both
     * write it, and the adapter calls setSslConfig.
     */
    public final TimezoneChangeEvent timezoneChangeEvent;

    /**
     * Wire field id 16, name battery_event. It is decoded through setBatteryEvent.
     */
    public final BatteryEvent batteryEvent;

    /**
     * Wire field id 6, name unconfirmed_moving_state_event. It is decoded through
     * setUnconfirmedMovingStateEvent.
     */
    public final UnconfirmedMovingStateEvent unconfirmedMovingStateEvent;

    /**
     * Wire field id 34, name location_mode_change_event. It is decoded through
     * setLocationModeChangeEvent.
     */
    public final LocationModeChangeEvent locationModeChangeEvent;

    /**
     * Wire field id 27, name raw_location_event. It is decoded through setRawLocationEvent.
     */
    public final RawLocationEvent rawLocationEvent;

    /**
     * Wire field id 13, name exception_event. setExceptionEvent and setHeader both write it, and
     * the adapter calls setHeader.
     */
    public final ExceptionEvent exceptionEvent;

    /**
     * Wire field id 28, name device_info_change_event. Its type is Config, so read and write go
     * through Config.ADAPTER rather than an event adapter. setDeviceInfoChangeEvent and
     * setPriority both fill it, and the adapter calls setPriority.
     */
    public final Config deviceInfoChangeEvent;

    /**
     * Wire field id 40, name trip_profile_event. setTripProfileEvent and setAuthToken both fill
     * it, and the adapter calls setAuthToken.
     */
    public final TripProfileEvent tripProfileEvent;

    /**
     * Wire field id 37, name activity_recognition_permission_event. It is decoded through
     * setActivityRecognitionPermissionEvent.
     */
    public final ActivityRecognitionPermissionEvent activityRecognitionPermissionEvent;

    /**
     * Wire field id 30, name unconfirmed_stationary_state_event.
     * setUnconfirmedStationaryStateEvent and setSocketFactory both fill it, and the adapter calls
     * setSocketFactory.
     */
    public final UnconfirmedStationaryStateEvent unconfirmedStationaryStateEvent;

    /**
     * Wire field id 3, name stopped_state_event. It is decoded through setStoppedStateEvent.
     */
    public final StoppedStateEvent stoppedStateEvent;

    /**
     * Wire field id 41, name trip_profile_complete_event. It is decoded through
     * setTripProfileCompleteEvent.
     */
    public final TripProfileCompleteEvent tripProfileCompleteEvent;

    /**
     * Wire field id 5, name stationary_state_event. setStationaryStateEvent and setCertificate
     * both fill it, and the adapter calls setStationaryStateEvent.
     */
    public final StationaryStateEvent stationaryStateEvent;

    /**
     * Wire field id 25, name off_the_grid_event. setOffTheGridEvent and setErrorHandler both fill
     * it, and the adapter calls setOffTheGridEvent.
     */
    public final OffTheGridEvent offTheGridEvent;

    /**
     * Wire field id 36, name trip_metadata_event. setTripMetadataEvent and setNonce both fill it,
     * and the adapter calls setNonce.
     */
    public final TripMetadataEvent tripMetadataEvent;

    /**
     * Wire field id 22, name motion_activity_event. It is decoded through setMotionActivityEvent.
     */
    public final MotionActivityEvent motionActivityEvent;

    /**
     * Wire field id 7, name moving_state_event. setMovingStateEvent and setRetryPolicy both fill
     * it, and the adapter calls setRetryPolicy.
     */
    public final MovingStateEvent movingStateEvent;

    /**
     * Wire field id 17, name call_event. setCallEvent and setDevice both fill it, and the adapter
     * calls setDevice.
     */
    public final CallEvent callEvent;

    /**
     * Wire field id 9, name geofence_event. It is decoded through setGeofenceEvent.
     */
    public final GeofenceEvent geofenceEvent;

    /**
     * Wire field id 8, name forced_moving_state_event. It is decoded through
     * setForcedMovingStateEvent.
     */
    public final ForcedMovingStateEvent forcedMovingStateEvent;

    /**
     * Wire field id 32, name activity_transition_event. setActivityTransitionEvent and setSession
     * both fill it, and the adapter calls setSession.
     */
    public final ActivityTransitionEvent activityTransitionEvent;

    /**
     * Wire field id 35, name heartbeat_event. It is decoded through setHeartbeatEvent.
     */
    public final HeartbeatEvent heartbeatEvent;

    /**
     * Wire field id 12, name visit_event. It is decoded through setVisitEvent. The id happens to
     * equal the struct type code 12 that every case tests, but the two values are compared in
     * different places and are unrelated.
     */
    public final VisitEvent visitEvent;

    /**
     * Wire field id 39, name hard_event, of type HardEvent2. setHardEvent and setRegion both fill
     * it, and the adapter calls setRegion.
     */
    public final HardEvent2 hardEvent;

    /**
     * This holds the app config change event, set through setCookieJar.
     */
    public final AppConfigChangeEvent appConfigChangeEvent;

    /**
     * Reached only from Builder.build after the count check, so the 42 copied references hold
     * exactly one non-null value. The builder keeps its own values afterwards. Reassigning a
     * builder slot later does not touch this instance, because each field here already holds its
     * own reference.
     */
    private Envelope(Builder builder) {
        // Each line copies one slot by reference. A slot added to Builder but left out here would
        // silently stay null in every Envelope, even though build counted it.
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

    /**
     * Two envelopes are equal when every one of the 42 slots matches. Since each built Envelope
     * has exactly one non-null slot, this amounts to the same kind set in both, with payloads
     * equal by that payload type's equals. For example, two envelopes each holding an equal
     * BatteryEvent pass the 41 null-to-null reference checks and then compare the batteries with
     * BatteryEvent.equals.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) { return true; }

        if (o == null) { return false; }

        // The class is final, so instanceof here accepts only Envelope itself, and the cast below
        // cannot fail.
        if (!(o instanceof Envelope)) { return false; }

        Envelope other = (Envelope) o;
        // Each clause is true when both references are the same (which covers both being null) or
        // when this side is non-null and equal to the other. The && chain stops at the first slot
        // that differs. An envelope holding slcEvent compared with one holding locationEvent fails
        // on the first clause, because a non-null value never equals null.
        return (this.locationEvent == other.locationEvent || (this.locationEvent != null && this.locationEvent.equals(other.locationEvent)))
                && (this.slcEvent == other.slcEvent || (this.slcEvent != null && this.slcEvent.equals(other.slcEvent)))
                && (this.stoppedStateEvent == other.stoppedStateEvent || (this.stoppedStateEvent != null && this.stoppedStateEvent.equals(other.stoppedStateEvent)))
                && (this.unknownStateEvent == other.unknownStateEvent || (this.unknownStateEvent != null && this.unknownStateEvent.equals(other.unknownStateEvent)))
                && (this.stationaryStateEvent == other.stationaryStateEvent || (this.stationaryStateEvent != null && this.stationaryStateEvent.equals(other.stationaryStateEvent)))
                && (this.unconfirmedMovingStateEvent == other.unconfirmedMovingStateEvent || (this.unconfirmedMovingStateEvent != null && this.unconfirmedMovingStateEvent.equals(other.unconfirmedMovingStateEvent)))
                && (this.movingStateEvent == other.movingStateEvent || (this.movingStateEvent != null && this.movingStateEvent.equals(other.movingStateEvent)))
                && (this.forcedMovingStateEvent == other.forcedMovingStateEvent || (this.forcedMovingStateEvent != null && this.forcedMovingStateEvent.equals(other.forcedMovingStateEvent)))
                && (this.geofenceEvent == other.geofenceEvent || (this.geofenceEvent != null && this.geofenceEvent.equals(other.geofenceEvent)))
                && (this.foregroundEvent == other.foregroundEvent || (this.foregroundEvent != null && this.foregroundEvent.equals(other.foregroundEvent)))
                && (this.backgroundEvent == other.backgroundEvent || (this.backgroundEvent != null && this.backgroundEvent.equals(other.backgroundEvent)))
                && (this.visitEvent == other.visitEvent || (this.visitEvent != null && this.visitEvent.equals(other.visitEvent)))
                && (this.exceptionEvent == other.exceptionEvent || (this.exceptionEvent != null && this.exceptionEvent.equals(other.exceptionEvent)))
                && (this.timezoneChangeEvent == other.timezoneChangeEvent || (this.timezoneChangeEvent != null && this.timezoneChangeEvent.equals(other.timezoneChangeEvent)))
                && (this.sensorDataEvent == other.sensorDataEvent || (this.sensorDataEvent != null && this.sensorDataEvent.equals(other.sensorDataEvent)))
                && (this.batteryEvent == other.batteryEvent || (this.batteryEvent != null && this.batteryEvent.equals(other.batteryEvent)))
                && (this.callEvent == other.callEvent || (this.callEvent != null && this.callEvent.equals(other.callEvent)))
                && (this.screenEvent == other.screenEvent || (this.screenEvent != null && this.screenEvent.equals(other.screenEvent)))
                && (this.sdkStartedEvent == other.sdkStartedEvent || (this.sdkStartedEvent != null && this.sdkStartedEvent.equals(other.sdkStartedEvent)))
                && (this.sdkStoppedEvent == other.sdkStoppedEvent || (this.sdkStoppedEvent != null && this.sdkStoppedEvent.equals(other.sdkStoppedEvent)))
                && (this.locationPermissionEvent == other.locationPermissionEvent || (this.locationPermissionEvent != null && this.locationPermissionEvent.equals(other.locationPermissionEvent)))
                && (this.motionActivityEvent == other.motionActivityEvent || (this.motionActivityEvent != null && this.motionActivityEvent.equals(other.motionActivityEvent)))
                && (this.bootCompleteEvent == other.bootCompleteEvent || (this.bootCompleteEvent != null && this.bootCompleteEvent.equals(other.bootCompleteEvent)))
                && (this.crashEvent == other.crashEvent || (this.crashEvent != null && this.crashEvent.equals(other.crashEvent)))
                && (this.offTheGridEvent == other.offTheGridEvent || (this.offTheGridEvent != null && this.offTheGridEvent.equals(other.offTheGridEvent)))
                && (this.sdkInitializedEvent == other.sdkInitializedEvent || (this.sdkInitializedEvent != null && this.sdkInitializedEvent.equals(other.sdkInitializedEvent)))
                && (this.rawLocationEvent == other.rawLocationEvent || (this.rawLocationEvent != null && this.rawLocationEvent.equals(other.rawLocationEvent)))
                && (this.deviceInfoChangeEvent == other.deviceInfoChangeEvent || (this.deviceInfoChangeEvent != null && this.deviceInfoChangeEvent.equals(other.deviceInfoChangeEvent)))
                && (this.metadataEvent == other.metadataEvent || (this.metadataEvent != null && this.metadataEvent.equals(other.metadataEvent)))
                && (this.unconfirmedStationaryStateEvent == other.unconfirmedStationaryStateEvent || (this.unconfirmedStationaryStateEvent != null && this.unconfirmedStationaryStateEvent.equals(other.unconfirmedStationaryStateEvent)))
                && (this.geofencelessStationaryStateEvent == other.geofencelessStationaryStateEvent || (this.geofencelessStationaryStateEvent != null && this.geofencelessStationaryStateEvent.equals(other.geofencelessStationaryStateEvent)))
                && (this.activityTransitionEvent == other.activityTransitionEvent || (this.activityTransitionEvent != null && this.activityTransitionEvent.equals(other.activityTransitionEvent)))
                && (this.powerInfoChangeEvent == other.powerInfoChangeEvent || (this.powerInfoChangeEvent != null && this.powerInfoChangeEvent.equals(other.powerInfoChangeEvent)))
                && (this.locationModeChangeEvent == other.locationModeChangeEvent || (this.locationModeChangeEvent != null && this.locationModeChangeEvent.equals(other.locationModeChangeEvent)))
                && (this.heartbeatEvent == other.heartbeatEvent || (this.heartbeatEvent != null && this.heartbeatEvent.equals(other.heartbeatEvent)))
                && (this.tripMetadataEvent == other.tripMetadataEvent || (this.tripMetadataEvent != null && this.tripMetadataEvent.equals(other.tripMetadataEvent)))
                && (this.activityRecognitionPermissionEvent == other.activityRecognitionPermissionEvent || (this.activityRecognitionPermissionEvent != null && this.activityRecognitionPermissionEvent.equals(other.activityRecognitionPermissionEvent)))
                && (this.appConfigChangeEvent == other.appConfigChangeEvent || (this.appConfigChangeEvent != null && this.appConfigChangeEvent.equals(other.appConfigChangeEvent)))
                && (this.hardEvent == other.hardEvent || (this.hardEvent != null && this.hardEvent.equals(other.hardEvent)))
                && (this.tripProfileEvent == other.tripProfileEvent || (this.tripProfileEvent != null && this.tripProfileEvent.equals(other.tripProfileEvent)))
                && (this.tripProfileCompleteEvent == other.tripProfileCompleteEvent || (this.tripProfileCompleteEvent != null && this.tripProfileCompleteEvent.equals(other.tripProfileCompleteEvent)))
                && (this.hardEvents == other.hardEvents || (this.hardEvents != null && this.hardEvents.equals(other.hardEvents)));
    }

    /**
     * Mixes in one slot at a time: XOR the running value with that slot's hash (0 for null), then
     * multiply by a fixed odd constant. Equal envelopes have equal slot hashes in equal positions,
     * so they always produce the same result, which keeps this consistent with equals. The slot
     * order here differs from equals and from the wire order. Reordering these lines changes every
     * value produced, though it does not affect correctness.
     */
    @Override
    public final int hashCode() {
        // FNV-style combination of every field's hash
        int hashCode = 16777619;
        // The step at which the one non-null slot is mixed in sets how many multiplications follow
        // it. A locationEvent with hash h, mixed at step 1, and a hardEvents with the same h,
        // mixed at step 42, therefore usually end with different results.
        hashCode = (hashCode ^  (locationEvent == null ? 0 : locationEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (slcEvent == null ? 0 : slcEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (stoppedStateEvent == null ? 0 : stoppedStateEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (unknownStateEvent == null ? 0 : unknownStateEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (stationaryStateEvent == null ? 0 : stationaryStateEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (tripProfileEvent == null ? 0 : tripProfileEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (sensorDataEvent == null ? 0 : sensorDataEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (forcedMovingStateEvent == null ? 0 : forcedMovingStateEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (geofenceEvent == null ? 0 : geofenceEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (foregroundEvent == null ? 0 : foregroundEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (callEvent == null ? 0 : callEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (visitEvent == null ? 0 : visitEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (metadataEvent == null ? 0 : metadataEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (timezoneChangeEvent == null ? 0 : timezoneChangeEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (movingStateEvent == null ? 0 : movingStateEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (hardEvent == null ? 0 : hardEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (tripProfileCompleteEvent == null ? 0 : tripProfileCompleteEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (screenEvent == null ? 0 : screenEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (sdkStartedEvent == null ? 0 : sdkStartedEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (activityRecognitionPermissionEvent == null ? 0 : activityRecognitionPermissionEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (locationPermissionEvent == null ? 0 : locationPermissionEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (motionActivityEvent == null ? 0 : motionActivityEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (bootCompleteEvent == null ? 0 : bootCompleteEvent.hashCode())) * -2128831035;
        // deviceInfoChangeEvent contributes through Config.hashCode, because that is its declared
        // type.
        hashCode = (hashCode ^  (deviceInfoChangeEvent == null ? 0 : deviceInfoChangeEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (batteryEvent == null ? 0 : batteryEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (sdkInitializedEvent == null ? 0 : sdkInitializedEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (rawLocationEvent == null ? 0 : rawLocationEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (powerInfoChangeEvent == null ? 0 : powerInfoChangeEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (sdkStoppedEvent == null ? 0 : sdkStoppedEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (unconfirmedStationaryStateEvent == null ? 0 : unconfirmedStationaryStateEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (backgroundEvent == null ? 0 : backgroundEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (locationModeChangeEvent == null ? 0 : locationModeChangeEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (unconfirmedMovingStateEvent == null ? 0 : unconfirmedMovingStateEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (exceptionEvent == null ? 0 : exceptionEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (heartbeatEvent == null ? 0 : heartbeatEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (crashEvent == null ? 0 : crashEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (offTheGridEvent == null ? 0 : offTheGridEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (appConfigChangeEvent == null ? 0 : appConfigChangeEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (geofencelessStationaryStateEvent == null ? 0 : geofencelessStationaryStateEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (tripMetadataEvent == null ? 0 : tripMetadataEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (activityTransitionEvent == null ? 0 : activityTransitionEvent.hashCode())) * -2128831035;
        // The condition is written the other way round from the lines above, but it still gives 0
        // for null and the field's hash otherwise.
        hashCode = (hashCode ^  (hardEvents != null ? hardEvents.hashCode() : 0)) * -2128831035;
        // int arithmetic wraps on overflow, so the result can be any int, negative values
        // included.
        return hashCode;
    }

    /**
     * Lists all 42 slots by their snake_case wire names under the same struct name that write
     * sends. String concatenation prints each null slot as "null", so a built envelope prints 41
     * null entries and one payload. For example, an envelope holding only a location event starts
     * "EventProperty{location_event=" followed by that event's own toString, then ",
     * slc_event=null".
     */
    @Override
    public final String toString() {
        // The names follow the write order by field id, not the field declaration order. The name
        // printed for each value must match the wire name in EnvelopeAdapter.write so that logs
        // line up with the protocol.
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

    /**
     * Goes through the shared ADAPTER, so serializing an instance and calling ADAPTER.write
     * directly produce the same bytes.
     */
    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }

    /**
     * Mutable builder: every field starts as null, and any payload never set stays null.
     * Every setter stores its argument as given, null included, and returns this so calls can be
     * chained. A second call for the same slot replaces the earlier value.
     * Each setter stores its argument without checks and returns this same builder so calls can be
     * chained. Null is stored as given, and calling a setter again replaces the earlier value.
     * Fluent builder: every setter stores its value and returns this builder.
     */
    public static final class Builder implements StructBuilder<Envelope> {
        /**
         * Holds one slot per union member, mirroring Envelope's fields. All slots start null, and
         * build() counts how many are non-null. The declaration order here matters to nothing else
         * in the file.
         */
        private OffTheGridEvent offTheGridEvent;
        private StoppedStateEvent stoppedStateEvent;
        private ActivityTransitionEvent activityTransitionEvent;
        private AppConfigChangeEvent appConfigChangeEvent;
        private BackgroundEvent backgroundEvent;
        private BatteryEvent batteryEvent;
        private BootCompleteEvent bootCompleteEvent;
        private SdkStartedEvent sdkStartedEvent;
        private CallEvent callEvent;
        private CrashEvent crashEvent;
        private ExceptionEvent exceptionEvent;
        private ForcedMovingStateEvent forcedMovingStateEvent;
        private GeofenceEvent geofenceEvent;
        private GeofencelessStationaryStateEvent geofencelessStationaryStateEvent;
        /**
         * HardEvent2 and HardEvents below are separate slots with separate wire ids (39 and 42).
         * Setting both makes build() report 2 fields.
         */
        private HardEvent2 hardEvent;
        private HardEvents hardEvents;
        private HeartbeatEvent heartbeatEvent;
        private LocationEvent locationEvent;
        private LocationModeChangeEvent locationModeChangeEvent;
        private LocationPermissionEvent locationPermissionEvent;
        private MetadataEvent metadataEvent;
        private MotionActivityEvent motionActivityEvent;
        private MovingStateEvent movingStateEvent;
        private PowerInfoChangeEvent powerInfoChangeEvent;
        private ActivityRecognitionPermissionEvent activityRecognitionPermissionEvent;
        private SdkInitializedEvent sdkInitializedEvent;
        private SdkStoppedEvent sdkStoppedEvent;
        private UnknownStateEvent unknownStateEvent;
        private ForegroundEvent foregroundEvent;
        private ScreenEvent screenEvent;
        private RawLocationEvent rawLocationEvent;
        private SensorDataEvent sensorDataEvent;
        private SignificantLocationChangeEvent slcEvent;
        private TripProfileEvent tripProfileEvent;
        private TripMetadataEvent tripMetadataEvent;
        private UnconfirmedStationaryStateEvent unconfirmedStationaryStateEvent;
        private UnconfirmedMovingStateEvent unconfirmedMovingStateEvent;
        private VisitEvent visitEvent;
        private StationaryStateEvent stationaryStateEvent;
        private TimezoneChangeEvent timezoneChangeEvent;
        /**
         * This slot holds a Config, not an event type, and build() counts it like any other
         * member.
         */
        private Config deviceInfoChangeEvent;
        private TripProfileCompleteEvent tripProfileCompleteEvent;

        /**
         * A fresh builder has all 42 slots null, so build() throws with a count of 0 until one
         * setter is given a non-null value.
         */
        public Builder() {
        }

        /**
         * Copies all 42 references from an existing envelope, so the new builder starts with
         * exactly one slot set. A null source throws NullPointerException on the first line. To
         * switch the envelope to a different kind, null out the old slot (for example
         * setLocationEvent(null)) or call reset() before setting the new one. Otherwise build()
         * sees 2 fields and throws.
         */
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

        /**
         * The adapter calls this one for field id 19. A null argument clears the slot.
         */
        public final Builder setSdkStartedEvent(SdkStartedEvent value) {
            sdkStartedEvent = value;
            return this;
        }

        /**
         * The adapter calls this one for field id 2. The parameter is named after the full type,
         * but it fills slcEvent.
         */
        public final Builder setSlcEvent(SignificantLocationChangeEvent significantLocationChangeEvent) {
            this.slcEvent = significantLocationChangeEvent;
            return this;
        }

        /**
         * Writes the same slot as setAppConfigChangeEvent, so calling both leaves only the later
         * value and build() still counts one field. The adapter uses this setter for field id 38.
         */
        public final Builder setCookieJar(AppConfigChangeEvent cookieJar) {
            this.appConfigChangeEvent = cookieJar;
            return this;
        }

        /**
         * Writes the same slot as setBackgroundEvent, and the later call wins. The adapter calls
         * this one for field id 11.
         */
        public final Builder setCacheDir(BackgroundEvent backgroundEvent) {
            this.backgroundEvent = backgroundEvent;
            return this;
        }

        /**
         * Writes unknownStateEvent, the same slot as setUnknownStateEvent. The adapter calls this
         * one for field id 4.
         */
        public final Builder setHeaders(UnknownStateEvent headers) {
            this.unknownStateEvent = headers;
            return this;
        }

        /**
         * Writes timezoneChangeEvent, shared with setTimezoneChangeEvent. The adapter calls this
         * one for field id 14.
         */
        public final Builder setSslConfig(TimezoneChangeEvent sslConfig) {
            this.timezoneChangeEvent = sslConfig;
            return this;
        }

        /**
         * Writes movingStateEvent, shared with setMovingStateEvent. The adapter calls this one for
         * field id 7.
         */
        public final Builder setRetryPolicy(MovingStateEvent retryPolicy) {
            this.movingStateEvent = retryPolicy;
            return this;
        }

        /**
         * Writes unconfirmedStationaryStateEvent, shared with setUnconfirmedStationaryStateEvent.
         * The adapter calls this one for field id 30.
         */
        public final Builder setSocketFactory(UnconfirmedStationaryStateEvent socketFactory) {
            this.unconfirmedStationaryStateEvent = socketFactory;
            return this;
        }

        /**
         * Stores the argument in the battery event slot, which backs Envelope.batteryEvent.
         */
        public final Builder setBatteryEvent(BatteryEvent proxyHost) {
            // The adapter reaches this line for field id 16. No other setter writes this slot.
            this.batteryEvent = proxyHost;
            return this;
        }

        /**
         * Writes metadataEvent, shared with setMetadataEvent. The adapter calls this one for field
         * id 29.
         */
        public final Builder setDnsResolver(MetadataEvent dnsResolver) {
            this.metadataEvent = dnsResolver;
            return this;
        }

        /**
         * Writes tripProfileEvent, shared with setTripProfileEvent. The adapter calls this one for
         * field id 40.
         */
        public final Builder setAuthToken(TripProfileEvent authToken) {
            this.tripProfileEvent = authToken;
            return this;
        }

        /**
         * The adapter calls this one for field id 37. It is the only setter for this slot,
         * whatever its parameter is called.
         */
        public final Builder setActivityRecognitionPermissionEvent(ActivityRecognitionPermissionEvent logger) {
            this.activityRecognitionPermissionEvent = logger;
            return this;
        }

        /**
         * Writes stationaryStateEvent, the same slot as setStationaryStateEvent, which is the one
         * the adapter calls for field id 5.
         */
        public final Builder setCertificate(StationaryStateEvent certificate) {
            this.stationaryStateEvent = certificate;
            return this;
        }

        /**
         * Writes offTheGridEvent, the same slot as setOffTheGridEvent, which is the one the
         * adapter calls for field id 25.
         */
        public final Builder setErrorHandler(OffTheGridEvent errorHandler) {
            this.offTheGridEvent = errorHandler;
            return this;
        }

        /**
         * The adapter calls this one for field id 18.
         */
        public final Builder setScreenEvent(final ScreenEvent screenEvent) {
            this.screenEvent = screenEvent;
            return this;
        }

        /**
         * The adapter calls this one for field id 8.
         */
        public final Builder setForcedMovingStateEvent(final ForcedMovingStateEvent forcedMovingStateEvent) {
            this.forcedMovingStateEvent = forcedMovingStateEvent;
            return this;
        }

        /**
         * The adapter calls this one for field id 9.
         */
        public final Builder setGeofenceEvent(final GeofenceEvent geofenceEvent) {
            this.geofenceEvent = geofenceEvent;
            return this;
        }

        /**
         * The adapter calls this one for field id 26.
         */
        public final Builder setSdkInitializedEvent(final SdkInitializedEvent sdkInitializedEvent) {
            this.sdkInitializedEvent = sdkInitializedEvent;
            return this;
        }

        /**
         * The adapter calls this one for field id 21.
         */
        public final Builder setLocationPermissionEvent(final LocationPermissionEvent locationPermissionEvent) {
            this.locationPermissionEvent = locationPermissionEvent;
            return this;
        }

        /**
         * Stores the crash event in crashEvent, the Builder field that matches Envelope.crashEvent.
         */
        public final Builder setBody(final CrashEvent body) {
            // The adapter reaches this line for field id 24. setCrashEvent writes the same slot,
            // so only the later of the two calls takes effect.
            this.crashEvent = body;
            return this;
        }

        /**
         * The adapter calls this one for field id 1. locationEvent is also the slot build() tests
         * first to seed its count.
         */
        public final Builder setLocationEvent(final LocationEvent locationEvent) {
            this.locationEvent = locationEvent;
            return this;
        }

        /**
         * The adapter calls this one for field id 23.
         */
        public final Builder setBootCompleteEvent(final BootCompleteEvent bootCompleteEvent) {
            this.bootCompleteEvent = bootCompleteEvent;
            return this;
        }

        /**
         * The adapter calls this one for field id 10.
         */
        public final Builder setForegroundEvent(final ForegroundEvent foregroundEvent) {
            this.foregroundEvent = foregroundEvent;
            return this;
        }

        /**
         * The adapter calls this one for field id 27.
         */
        public final Builder setRawLocationEvent(final RawLocationEvent rawLocationEvent) {
            this.rawLocationEvent = rawLocationEvent;
            return this;
        }

        /**
         * The adapter calls this one for field id 22.
         */
        public final Builder setMotionActivityEvent(final MotionActivityEvent motionActivityEvent) {
            this.motionActivityEvent = motionActivityEvent;
            return this;
        }

        /**
         * The adapter calls this one for field id 35.
         */
        public final Builder setHeartbeatEvent(final HeartbeatEvent heartbeatEvent) {
            this.heartbeatEvent = heartbeatEvent;
            return this;
        }

    /**
     * Setter names do not follow the fields they fill: this one stores an ExceptionEvent in
     * exceptionEvent. A later call overwrites the earlier value, and null is stored unchecked.
     */
    public final Builder setHeader(ExceptionEvent header) {
      // The adapter reaches this line for field id 13. setExceptionEvent writes the same slot.
      this.exceptionEvent = header;
      return this;
    }

    /**
     * Writes hardEvent (type HardEvent2), shared with setHardEvent. The adapter calls this one for
     * field id 39. It does not touch hardEvents.
     */
    public final Builder setRegion(HardEvent2 region) {
      this.hardEvent = region;
      return this;
    }

    /**
     * Writes callEvent, shared with setCallEvent. The adapter calls this one for field id 17.
     */
    public final Builder setDevice(CallEvent device) {
      this.callEvent = device;
      return this;
    }

    /**
     * cellScans is stored as unconfirmedMovingStateEvent.
     */
    public final Builder setUnconfirmedMovingStateEvent(UnconfirmedMovingStateEvent cellScans) {
      // The adapter calls this one for field id 6.
      this.unconfirmedMovingStateEvent = cellScans;
      return this;
    }

    /**
     * nonce fills tripMetadataEvent.
     */
    public final Builder setNonce(TripMetadataEvent nonce) {
      // The adapter calls this one for field id 36. setTripMetadataEvent writes the same slot.
      this.tripMetadataEvent = nonce;
      return this;
    }

    /**
     * priority fills deviceInfoChangeEvent, which holds a Config.
     */
    public final Builder setPriority(Config priority) {
      // The adapter calls this one for field id 28, decoding the value with Config.ADAPTER.
      // setDeviceInfoChangeEvent writes the same slot.
      this.deviceInfoChangeEvent = priority;
      return this;
    }

    /**
     * The adapter calls this one for field id 31.
     */
    public final Builder setGeofencelessStationaryStateEvent(GeofencelessStationaryStateEvent signature) {
      this.geofencelessStationaryStateEvent = signature;
      return this;
    }

    /**
     * Writes activityTransitionEvent, shared with setActivityTransitionEvent. The adapter calls
     * this one for field id 32.
     */
    public final Builder setSession(ActivityTransitionEvent session) {
      this.activityTransitionEvent = session;
      return this;
    }

    /**
     * The adapter calls this one for field id 3.
     */
    public final Builder setStoppedStateEvent(StoppedStateEvent eventPayload) {
      this.stoppedStateEvent = eventPayload;
      return this;
    }

    /**
     * The adapter calls this one for field id 12.
     */
    public final Builder setVisitEvent(VisitEvent eventDetails) {
      this.visitEvent = eventDetails;
      return this;
    }

    /**
     * The adapter calls this one for field id 15.
     */
    public final Builder setSensorDataEvent(SensorDataEvent eventContext) {
      this.sensorDataEvent = eventContext;
      return this;
    }

    /**
     * The adapter calls this one for field id 20.
     */
    public final Builder setSdkStoppedEvent(SdkStoppedEvent eventAttachment) {
      this.sdkStoppedEvent = eventAttachment;
      return this;
    }

    /**
     * The adapter calls this one for field id 33.
     */
    public final Builder setPowerInfoChangeEvent(PowerInfoChangeEvent eventExtras) {
      this.powerInfoChangeEvent = eventExtras;
      return this;
    }

    /**
     * The adapter calls this one for field id 34.
     */
    public final Builder setLocationModeChangeEvent(LocationModeChangeEvent eventMetadata) {
      this.locationModeChangeEvent = eventMetadata;
      return this;
    }

        /**
         * From here on the setters are not marked final, but Builder itself is final, so none can
         * be overridden and they behave like the final ones above. This one shares its slot with
         * setHeaders.
         */
        public Builder setUnknownStateEvent(UnknownStateEvent unknownStateEvent) {
            this.unknownStateEvent = unknownStateEvent;
            return this;
        }

        /**
         * Shares its slot with setCertificate. The adapter calls this one for field id 5.
         */
        public Builder setStationaryStateEvent(StationaryStateEvent stationaryStateEvent) {
            this.stationaryStateEvent = stationaryStateEvent;
            return this;
        }

        /**
         * Shares its slot with setRetryPolicy, which is the one the adapter calls.
         */
        public Builder setMovingStateEvent(MovingStateEvent movingStateEvent) {
            this.movingStateEvent = movingStateEvent;
            return this;
        }

        /**
         * Shares its slot with setCacheDir, which is the one the adapter calls.
         */
        public Builder setBackgroundEvent(BackgroundEvent backgroundEvent) {
            this.backgroundEvent = backgroundEvent;
            return this;
        }

        /**
         * Shares its slot with setHeader, which is the one the adapter calls.
         */
        public Builder setExceptionEvent(ExceptionEvent exceptionEvent) {
            this.exceptionEvent = exceptionEvent;
            return this;
        }

        /**
         * Shares its slot with setSslConfig, which is the one the adapter calls.
         */
        public Builder setTimezoneChangeEvent(TimezoneChangeEvent timezoneChangeEvent) {
            this.timezoneChangeEvent = timezoneChangeEvent;
            return this;
        }

        /**
         * Shares its slot with setDevice, which is the one the adapter calls.
         */
        public Builder setCallEvent(CallEvent callEvent) {
            this.callEvent = callEvent;
            return this;
        }

        /**
         * Shares its slot with setBody, which is the one the adapter calls.
         */
        public Builder setCrashEvent(CrashEvent crashEvent) {
            this.crashEvent = crashEvent;
            return this;
        }

        /**
         * Shares its slot with setErrorHandler. The adapter calls this one for field id 25.
         */
        public Builder setOffTheGridEvent(OffTheGridEvent offTheGridEvent) {
            this.offTheGridEvent = offTheGridEvent;
            return this;
        }

        /**
         * Takes a Config, the same as setPriority, which is the setter the adapter calls.
         */
        public Builder setDeviceInfoChangeEvent(Config deviceInfoChangeEvent) {
            this.deviceInfoChangeEvent = deviceInfoChangeEvent;
            return this;
        }

        /**
         * Shares its slot with setDnsResolver, which is the one the adapter calls.
         */
        public Builder setMetadataEvent(MetadataEvent metadataEvent) {
            this.metadataEvent = metadataEvent;
            return this;
        }

        /**
         * Shares its slot with setSocketFactory, which is the one the adapter calls.
         */
        public Builder setUnconfirmedStationaryStateEvent(UnconfirmedStationaryStateEvent unconfirmedStationaryStateEvent) {
            this.unconfirmedStationaryStateEvent = unconfirmedStationaryStateEvent;
            return this;
        }

        /**
         * Shares its slot with setSession, which is the one the adapter calls.
         */
        public Builder setActivityTransitionEvent(ActivityTransitionEvent activityTransitionEvent) {
            this.activityTransitionEvent = activityTransitionEvent;
            return this;
        }

        /**
         * Shares its slot with setNonce, which is the one the adapter calls.
         */
        public Builder setTripMetadataEvent(TripMetadataEvent tripMetadataEvent) {
            this.tripMetadataEvent = tripMetadataEvent;
            return this;
        }

        /**
         * Shares its slot with setCookieJar, which is the one the adapter calls.
         */
        public Builder setAppConfigChangeEvent(AppConfigChangeEvent appConfigChangeEvent) {
            this.appConfigChangeEvent = appConfigChangeEvent;
            return this;
        }

        /**
         * Shares its slot with setRegion, which is the one the adapter calls. This slot is
         * separate from hardEvents.
         */
        public Builder setHardEvent(HardEvent2 hardEvent) {
            this.hardEvent = hardEvent;
            return this;
        }

        /**
         * Shares its slot with setAuthToken, which is the one the adapter calls.
         */
        public Builder setTripProfileEvent(TripProfileEvent tripProfileEvent) {
            this.tripProfileEvent = tripProfileEvent;
            return this;
        }

        /**
         * The adapter calls this one for field id 41.
         */
        public Builder setTripProfileCompleteEvent(TripProfileCompleteEvent tripProfileCompleteEvent) {
            this.tripProfileCompleteEvent = tripProfileCompleteEvent;
            return this;
        }

        /**
         * The adapter calls this one for field id 42. This slot is separate from hardEvent.
         */
        public Builder setHardEvents(HardEvents hardEvents) {
            this.hardEvents = hardEvents;
            return this;
        }

        // A union: exactly one member may be set.
        public final Envelope build() {
            // The counter ends as the number of non-null slots, between 0 and 42. The check below
            // accepts only 1.
            int i;
            // The first test seeds the count instead of adding to it, so the result starts at 1
            // when a location event is set and at 0 otherwise.
            if (locationEvent != null) {
                i = 1;
            } else {
                i = 0;
            }
            // Each following test adds one for a non-null slot. A slot added to Builder without a
            // test here would go uncounted, letting an envelope with two payloads pass.
            if (slcEvent != null) {
                i++;
            }
            if (stoppedStateEvent != null) {
                i++;
            }
            if (unknownStateEvent != null) {
                i++;
            }
            if (stationaryStateEvent != null) {
                i++;
            }
            if (unconfirmedMovingStateEvent != null) {
                i++;
            }
            if (movingStateEvent != null) {
                i++;
            }
            if (forcedMovingStateEvent != null) {
                i++;
            }
            if (geofenceEvent != null) {
                i++;
            }
            if (foregroundEvent != null) {
                i++;
            }
            if (backgroundEvent != null) {
                i++;
            }
            if (visitEvent != null) {
                i++;
            }
            if (exceptionEvent != null) {
                i++;
            }
            if (timezoneChangeEvent != null) {
                i++;
            }
            if (sensorDataEvent != null) {
                i++;
            }
            if (batteryEvent != null) {
                i++;
            }
            if (callEvent != null) {
                i++;
            }
            if (screenEvent != null) {
                i++;
            }
            if (sdkStartedEvent != null) {
                i++;
            }
            if (sdkStoppedEvent != null) {
                i++;
            }
            if (locationPermissionEvent != null) {
                i++;
            }
            if (motionActivityEvent != null) {
                i++;
            }
            if (bootCompleteEvent != null) {
                i++;
            }
            if (crashEvent != null) {
                i++;
            }
            if (offTheGridEvent != null) {
                i++;
            }
            if (sdkInitializedEvent != null) {
                i++;
            }
            if (rawLocationEvent != null) {
                i++;
            }
            // The Config-typed slot counts as a union member exactly like the event slots.
            if (deviceInfoChangeEvent != null) {
                i++;
            }
            if (metadataEvent != null) {
                i++;
            }
            if (unconfirmedStationaryStateEvent != null) {
                i++;
            }
            if (geofencelessStationaryStateEvent != null) {
                i++;
            }
            if (activityTransitionEvent != null) {
                i++;
            }
            if (powerInfoChangeEvent != null) {
                i++;
            }
            if (locationModeChangeEvent != null) {
                i++;
            }
            if (heartbeatEvent != null) {
                i++;
            }
            if (tripMetadataEvent != null) {
                i++;
            }
            if (activityRecognitionPermissionEvent != null) {
                i++;
            }
            if (appConfigChangeEvent != null) {
                i++;
            }
            if (hardEvent != null) {
                i++;
            }
            if (tripProfileEvent != null) {
                i++;
            }
            if (tripProfileCompleteEvent != null) {
                i++;
            }
            // This is the last of the 42 tests. A builder holding only hardEvents reaches this
            // point with the count at 0 and leaves it at 1.
            if (hardEvents != null) {
                i++;
            }
            // The count runs from 0 with nothing set to 42 with every member set, and anything but
            // 1 throws. An empty builder fails with "Invalid union; 0 field(s) were set". Setting
            // both unknownStateEvent and deviceInfoChangeEvent fails with "Invalid union; 2
            // field(s) were set".
            if (i != 1) {
                throw new IllegalStateException("Invalid union; " + i + " field(s) were set");
            }
            // The builder is not cleared, so calling build() again returns a second, equal
            // envelope. Setting a different slot afterwards makes the next build() fail unless the
            // old slot is nulled or reset() is called first.
            return new Envelope(this);
        }

        /**
         * Returns every slot to null, so the same builder can collect a new payload. Right after
         * reset(), build() fails with a count of 0 until one setter is called.
         */
        @Override
        public void reset() {
            // The reset must cover all 42 slots. A slot missed here would survive into the next
            // envelope and push build()'s count to 2.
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

    // Thrift adapter for this struct.
    /**
     * The adapter keeps no fields of its own, so one instance can serve any number of reads.
     * Thrifty adapter for this struct type; it keeps no state of its own.
     */
    private static final class EnvelopeAdapter implements Adapter<Envelope, Builder> {

        /**
         * The constructor is private, and the only instance in this file is Envelope.ADAPTER,
         * which every read and write goes through.
         */
        private EnvelopeAdapter() {
        }

        /**
         * Each call starts a new Builder, so nothing from an earlier read can leak into this one.
         */
        @Override
        public final Envelope read(Protocol reader) throws IOException {
            return read(reader, new Builder());
        }

        /**
         * Uses the caller's builder as given. Any slot already set on it still counts in build(),
         * so a builder holding one payload plus one decoded field fails with 2. Pass a new or
         * reset builder.
         */
        @Override
        public final Envelope read(Protocol reader, Builder builder) throws IOException {
            // Reads fields until the stop field; unknown ids and fields that are not
            // structs (type 12) are skipped
            reader.readStructBegin();
            // The loop ends only on the stop field. An exception from the reader or from a nested
            // adapter leaves the loop early, and the builder keeps whatever was set before it.
            while(true) {
                FieldMetadata fieldHeader = reader.readFieldBegin();

                byte fieldType = fieldHeader.typeId;

                // A type of 0 marks the stop field, which write emits after the payload. It
                // carries no id or value, so the loop exits before the switch.
                if (fieldType == 0) {
                    break;
                }

                // Dispatch is by field id alone. The type check inside each case decides whether
                // the value is decoded or skipped.
                switch (fieldHeader.fieldId) {
                    case 1:
                        // Only a struct-typed value is decoded. A field 1 arriving with any other
                        // type is skipped and the slot stays null, so a stream whose only field is
                        // mistyped fails in build() with "0 field(s)".
                        if (fieldType == 12) {
                            builder.setLocationEvent(LocationEvent.ADAPTER.read(reader));
                        } else {
                            // Skipping consumes the whole value, so the next readFieldBegin starts
                            // at the next field header instead of inside the skipped data.
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 2:
                        if (fieldType == 12) {
                            builder.setSlcEvent(SignificantLocationChangeEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 3:
                        if (fieldType == 12) {
                            builder.setStoppedStateEvent(StoppedStateEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 4:
                        if (fieldType == 12) {
                            // Field 4 goes through setHeaders into unknownStateEvent.
                            builder.setHeaders(UnknownStateEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 5:
                        if (fieldType == 12) {
                            builder.setStationaryStateEvent(StationaryStateEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 6:
                        if (fieldType == 12) {
                            builder.setUnconfirmedMovingStateEvent(UnconfirmedMovingStateEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 7:
                        if (fieldType == 12) {
                            // Field 7 goes through setRetryPolicy into movingStateEvent.
                            builder.setRetryPolicy(MovingStateEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 8:
                        if (fieldType == 12) {
                            builder.setForcedMovingStateEvent(ForcedMovingStateEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 9:
                        if (fieldType == 12) {
                            builder.setGeofenceEvent(GeofenceEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 10:
                        if (fieldType == 12) {
                            builder.setForegroundEvent(ForegroundEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 11:
                        if (fieldType == 12) {
                            // Field 11 goes through setCacheDir into backgroundEvent.
                            builder.setCacheDir(BackgroundEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 12:
                        if (fieldType == 12) {
                            builder.setVisitEvent(VisitEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 13:
                        if (fieldType == 12) {
                            // Field 13 goes through setHeader into exceptionEvent.
                            builder.setHeader(ExceptionEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 14:
                        if (fieldType == 12) {
                            // Field 14 goes through setSslConfig into timezoneChangeEvent.
                            builder.setSslConfig(TimezoneChangeEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 15:
                        if (fieldType == 12) {
                            builder.setSensorDataEvent(SensorDataEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 16:
                        if (fieldType == 12) {
                            builder.setBatteryEvent(BatteryEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 17:
                        if (fieldType == 12) {
                            // Field 17 goes through setDevice into callEvent.
                            builder.setDevice(CallEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 18:
                        if (fieldType == 12) {
                            builder.setScreenEvent(ScreenEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 19:
                        if (fieldType == 12) {
                            builder.setSdkStartedEvent(SdkStartedEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 20:
                        if (fieldType == 12) {
                            builder.setSdkStoppedEvent(SdkStoppedEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 21:
                        if (fieldType == 12) {
                            builder.setLocationPermissionEvent(LocationPermissionEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 22:
                        if (fieldType == 12) {
                            builder.setMotionActivityEvent(MotionActivityEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 23:
                        if (fieldType == 12) {
                            builder.setBootCompleteEvent(BootCompleteEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 24:
                        if (fieldType == 12) {
                            // Field 24 goes through setBody into crashEvent.
                            builder.setBody(CrashEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 25:
                        if (fieldType == 12) {
                            builder.setOffTheGridEvent(OffTheGridEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 26:
                        if (fieldType == 12) {
                            builder.setSdkInitializedEvent(SdkInitializedEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 27:
                        if (fieldType == 12) {
                            builder.setRawLocationEvent(RawLocationEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 28:
                        if (fieldType == 12) {
                            // Field 28 is decoded as a Config and goes through setPriority into
                            // deviceInfoChangeEvent.
                            builder.setPriority(Config.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 29:
                        if (fieldType == 12) {
                            // Field 29 goes through setDnsResolver into metadataEvent.
                            builder.setDnsResolver(MetadataEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 30:
                        if (fieldType == 12) {
                            // Field 30 goes through setSocketFactory into
                            // unconfirmedStationaryStateEvent.
                            builder.setSocketFactory(UnconfirmedStationaryStateEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 31:
                        if (fieldType == 12) {
                            builder.setGeofencelessStationaryStateEvent(GeofencelessStationaryStateEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 32:
                        if (fieldType == 12) {
                            // Field 32 goes through setSession into activityTransitionEvent.
                            builder.setSession(ActivityTransitionEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 33:
                        if (fieldType == 12) {
                            builder.setPowerInfoChangeEvent(PowerInfoChangeEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 34:
                        if (fieldType == 12) {
                            builder.setLocationModeChangeEvent(LocationModeChangeEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 35:
                        if (fieldType == 12) {
                            builder.setHeartbeatEvent(HeartbeatEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 36:
                        if (fieldType == 12) {
                            // Field 36 goes through setNonce into tripMetadataEvent.
                            builder.setNonce(TripMetadataEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 37:
                        if (fieldType == 12) {
                            builder.setActivityRecognitionPermissionEvent(ActivityRecognitionPermissionEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 38:
                        if (fieldType == 12) {
                            // Field 38 goes through setCookieJar into appConfigChangeEvent.
                            builder.setCookieJar(AppConfigChangeEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 39:
                        if (fieldType == 12) {
                            // Field 39 goes through setRegion into hardEvent, not into hardEvents.
                            builder.setRegion(HardEvent2.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 40:
                        if (fieldType == 12) {
                            // Field 40 goes through setAuthToken into tripProfileEvent.
                            builder.setAuthToken(TripProfileEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 41:
                        if (fieldType == 12) {
                            builder.setTripProfileCompleteEvent(TripProfileCompleteEvent.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    case 42:
                        if (fieldType == 12) {
                            builder.setHardEvents(HardEvents.ADAPTER.read(reader));
                        } else {
                            ProtocolUtil.skip(reader, fieldType);
                        }
                        break;
                    // Any id outside 1 to 42, for example 43, is skipped whatever its type, so a
                    // stream carrying only unknown ids decodes to nothing and build() fails with
                    // 0.
                    default:
                        ProtocolUtil.skip(reader, fieldType);
                        break;
                }
                // Called after every field, including skipped and unknown ones, so the reader's
                // field bookkeeping stays paired with readFieldBegin.
                reader.readFieldEnd();
            }
            // Runs only after the stop field, matching the readStructBegin above.
            reader.readStructEnd();
            // The union check happens only here, after the whole struct has been consumed. Fields
            // 1 and 2 both present throw "Invalid union; 2 field(s) were set". Field 1 sent twice
            // keeps only the later value and succeeds with a count of 1.
            return builder.build();
        }

        /**
         * Writes each non-null slot in ascending field id order, then the stop field. Each built
         * envelope has one non-null slot, so the output is a single field followed by the stop.
         */
        @Override
        public void write(Protocol protocol, Envelope struct) throws IOException {
            // The struct name matches the EventProperty prefix in toString.
            protocol.writeStructBegin("EventProperty");
            // A null slot writes nothing, not even a header, which is why read sees only the
            // fields that were set.
            if (struct.locationEvent != null) {
                // Each header carries the wire name, the field id and type 12. Read decodes a
                // field only when its id and type 12 both match, so the ids and type here must
                // stay in step with the read switch.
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
                // The id-28 slot is written with Config.ADAPTER, matching the Config.ADAPTER.read
                // call on the read side.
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
            // The stop field is the marker that ends read's loop. Without it a reader would treat
            // whatever follows as another field header.
            protocol.writeFieldStop();
            // Closes the struct opened by writeStructBegin, mirroring readStructEnd on the read
            // side.
            protocol.writeStructEnd();
        }
    }
}
