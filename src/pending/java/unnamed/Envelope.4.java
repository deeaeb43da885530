package unnamed;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;

/**
 * Immutable Thrift struct: every field is final and set once from a Builder, so a change to an
 * Envelope means building a new one.
 */
public final class Envelope implements Struct {

    // Thrift adapter for this struct.
    private static final class DecodeLoop implements Adapter {

        /**
         * Private, so only Envelope creates this adapter.
         */
        private DecodeLoop() {
        }
    }

    /**
     * Private, so instances come only through Builder. Each value is copied as a plain reference
     * with no null check or validation, so any field left unset on the builder stays null here.
     */
    private Envelope(Builder builder) {
        this.section01 = builder.section01;
        this.section02 = builder.section02;
        this.section03 = builder.section03;
        this.headers = builder.headers;
        this.section05 = builder.section05;
        this.cellScans = builder.cellScans;
        this.accelSamples = builder.accelSamples;
        this.section08 = builder.section08;
        this.section09 = builder.section09;
        this.section10 = builder.section10;
        this.backgroundEvent = builder.backgroundEvent;
        this.section12 = builder.section12;
        this.exceptionEvent = builder.exceptionEvent;
        this.section14 = builder.section14;
        this.batteryLevels = builder.batteryLevels;
        this.batteryEvent = builder.batteryEvent;
        this.callEvent = builder.callEvent;
        this.section15 = builder.section15;
        this.section21 = builder.section21;
        this.audioLevels = builder.audioLevels;
        this.section26 = builder.section26;
        this.section30 = builder.section30;
        this.bootCompleteEvent = builder.bootCompleteEvent;
        this.body = builder.body;
        this.dialog = builder.dialog;
        this.section31 = builder.section31;
        this.logger = builder.logger;
        this.config = builder.config;
        this.bluetoothDevices = builder.bluetoothDevices;
        this.cookieJar = builder.cookieJar;
        this.geofencelessStationaryStateEvent = builder.geofencelessStationaryStateEvent;
        this.activityTransitionEvent = builder.activityTransitionEvent;
        this.location = builder.location;
        this.activityLabels = builder.activityLabels;
        this.baseUrl = builder.baseUrl;
        this.connectionPool = builder.connectionPool;
        this.hardEvent = builder.hardEvent;
        this.section32 = builder.section32;
        this.authToken = builder.authToken;
        this.trailer = builder.trailer;
        this.metadata = builder.metadata;
        this.section33 = builder.section33;
    }

    /**
     * Public final fields are read directly. Final stops reassignment only, so objects reached
     * through these fields are shared with the builder that supplied them.
     */
    public final AuthToken authToken;

    public final CacheDir backgroundEvent;

    public final SensorDataEvent batteryLevels;

    public final BatteryEvent batteryEvent;

    public final BootCompleteEvent bootCompleteEvent;

    public final DnsResolver bluetoothDevices;

    public final CallEvent callEvent;

    public final CrashEvent body;

    public final LocationModeChangeEvent activityLabels;

    public final ActivityTransitionEvent activityTransitionEvent;

    public final UnconfirmedMovingStateEvent cellScans;

    public final Config config;

    public final ExceptionEvent exceptionEvent;

    public final OffTheGridEvent dialog;

    public final SdkStoppedEvent audioLevels;

    public final GeofencelessStationaryStateEvent geofencelessStationaryStateEvent;

    public final HardEvent2 hardEvent;

    public final RateLimit location;

    public final RetryPolicy accelSamples;

    public final ConnectionPool connectionPool;

    public final Headers2 headers;

    public final Trailer trailer;
}
