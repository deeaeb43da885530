package unnamed;

/**
 * Holds shared headers and config next to one field per event type. All fields are public and
 * final, so each is set once when the instance is built and read directly afterwards; nothing on
 * this class can reassign them.
 */
public final class EventPayload implements com.dortelor.com.microsoft.thrifty.Struct {
    // Reads and writes instances of this struct.
    public static final com.dortelor.com.microsoft.thrifty.Adapter<EventPayload, Builder> ADAPTER = new EventPayloadAdapter();

    public final LocationEvent locationEvent;

    public final SignificantLocationChangeEvent significantLocationChangeEvent;

    /**
     * Header data sits beside the event fields rather than inside any single event.
     */
    public final EventHeader headers;

    public final BackgroundEvent backgroundEvent;

    public final MetadataEvent lastStateTime;

    public final SdkInitializedEvent sdkInitializedEvent;

    public final LocationPermissionEvent alarmCount;

    public final GeofencelessStationaryStateEvent signature;

    public final BootCompleteEvent bootCompleteEvent;

    public final HardEvents hardEvents;

    public final MachineMetadataEvent machine;

    public final PowerInfoChangeEvent location;

    public final SdkStartedEvent sdkStartedEvent;

    public final SensorDataEvent batteryLevels;

    public final AuxiliaryEvent auxiliaryEvent;

    public final SdkStoppedEvent expectedFiredAt;

    public final CrashEvent incidentAddress;

    public final TimezoneChangeEvent sslConfig;

    public final BatteryEvent batteryEvent;

    public final UnconfirmedMovingStateEvent cellScans;

    public final LocationModeChangeEvent activityLabels;

    public final RawLocationEvent rawLocationEvent;

    public final ExceptionEvent exceptionEvent;

    /**
     * Config is carried in the same struct as the events.
     */
    public final Config config;

    public final TripProfileEvent authToken;

    public final ActivityRecognitionPermissionEvent argumentKey;

    public final UnconfirmedStationaryStateEvent unconfirmedStationaryStateEvent;

    public final StoppedStateEvent stoppedStateEvent;

    public final BaseUrlEvent baseUrl;

    public final StationaryStateEvent stationaryStateEvent;

    public final OffTheGridEvent dialog;

    public final TripMetadataEvent connectionPool;

    public final MotionActivityEvent motionActivity;

    public final MovingStateEvent retryPolicy;

    public final CallEvent callEvent;

    public final GeofenceEvent geofenceEvent;

    public final ForcedMovingStateEvent forcedMovingStateEvent;

    public final ActivityTransitionEvent session;

    public final HeartbeatEvent heartbeat;

    public final VisitEvent visitEvent;

    public final RecordEvent recordEvent;

    public final AppConfigChangeEvent cookieJar;

}
