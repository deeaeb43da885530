package unnamed;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;

/**
 * Thrifty struct; the event payloads are gathered in Builder before an instance exists.
 */
public final class Envelope implements Struct {

    /**
     * Final, so it cannot be reassigned once the envelope is constructed.
     */
    public final OffTheGridEvent dialog;

    /**
     * Thrifty adapter for this struct type; it keeps no state of its own.
     */
    private static final class AdapterImpl implements Adapter {
    }

    /**
     * Mutable builder: every field starts as null, and any payload never set stays null.
     */
    public static final class Builder {
        private OffTheGridEvent dialog;
        private Account account;
        private ActivityTransition activityTransition;
        private AppConfigChange appConfigChange;
        private Background background;
        private Battery battery;
        private BootComplete bootComplete;
        private SdkStartedEvent section19;
        private CallEvent callEvent;
        private Crash crash;
        private ExceptionEvent exceptionEvent;
        private ForcedMovingState forcedMovingState;
        private Geofence geofence;
        private GeofencelessStationaryState geofencelessStationaryState;
        private HardEvent2 hardEvent2;
        private HardEvents hardEvents;
        private Heartbeat heartbeat;
        private LocationEvent locationEvent;
        private LocationModeChange locationModeChange;
        private LocationPermissionEvent locationPermissionEvent;
        private Metadata metadata;
        private MotionActivity motionActivity;
        private MovingState movingState;
        private PowerInfoChange powerInfoChange;
        private ActivityRecognitionPermissionEvent activityRecognitionPermissionEvent;
        private SdkInitializedEvent sdkInitializedEvent;
        private SdkStoppedEvent sdkStoppedEvent;
        private Secondary secondary;
        private Signature signature;
        private SdkStoppedHealthStats sdkStoppedHealthStats;
        private Schedule schedule;
        private SensorData sensorData;
        private SignificantLocationChange significantLocationChange;
        private TripProfile tripProfile;
        private TripMetadata tripMetadata;
        private UnconfirmedStationaryState unconfirmedStationaryState;
        private UnconfirmedMovingState unconfirmedMovingState;
        private Visit visit;
        private StationaryState stationaryState;
        private TimezoneChange timezoneChange;
        private RequestTimeout requestTimeout;
        private Token token;

        /**
         * Returns this so setters can be chained. A later call replaces the earlier value, and
         * passing null clears it.
         */
        public final Builder setSection19(SdkStartedEvent value) {
            section19 = value;
            return this;
        }
    }
}
