package unnamed;

import com.dortelor.com.microsoft.thrifty.Struct;

/**
 * Thrifty struct whose fields are final and never reassigned after construction, so the hash is
 * recomputed on each call rather than cached.
 */
public final class Envelope implements Struct {
    public final Headers2 headers;

    public final AuthToken authToken;

    public final SensorDataEvent batteryLevels;

    public final CallEvent callEvent;

    public final DnsResolver lastStateTime;

    public final RetryPolicy retryPolicy;

    public final HardEvent2 hardEvent;

    public final BaseUrl baseUrl;

    public final Logger activityRecognitionPermissionEvent;

    public final BootCompleteEvent bootCompleteEvent;

    public final RequestTimeout requestTimeout;

    public final ProxyHost batteryEvent;

    public final RateLimit location;

    public final SdkStoppedEvent audioLevels;

    public final CacheDir cacheDir;

    public final LocationModeChangeEvent activityLabels;

    public final CellScans cellScans;

    public final ExceptionEvent exceptionEvent;

    public final IncidentAddress incidentAddress;

    public final DialogEvent dialogEvent;

    public final GeofencelessStationaryStateEvent geofencelessStationaryStateEvent;

    public final ConnectionEvent connectionEvent;
    @Override
    public final int hashCode() {
        // FNV-style combination of every field's hash
        int hashCode = 16777619;
        // Each step XORs in one field's hash and then multiplies, so the result depends on line
        // order: swapping two lines changes the hash for the same data. A null field contributes 0
        // but still goes through the multiply, so a null in one position and a null in another
        // give different results. A field with no line here never affects the hash.
        hashCode = (hashCode ^  (currentLocationEvent == null ? 0 : currentLocationEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (ADAPTER == null ? 0 : ADAPTER.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (stoppedState == null ? 0 : stoppedState.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (headers == null ? 0 : headers.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (keyTools == null ? 0 : keyTools.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (authToken == null ? 0 : authToken.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (batteryLevels == null ? 0 : batteryLevels.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (vehiclesAdded == null ? 0 : vehiclesAdded.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (hasVehicleData == null ? 0 : hasVehicleData.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (foreground == null ? 0 : foreground.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (callEvent == null ? 0 : callEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (mapDataLiveData == null ? 0 : mapDataLiveData.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (lastStateTime == null ? 0 : lastStateTime.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (section14 == null ? 0 : section14.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (retryPolicy == null ? 0 : retryPolicy.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (hardEvent == null ? 0 : hardEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (baseUrl == null ? 0 : baseUrl.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (section18 == null ? 0 : section18.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (section19 == null ? 0 : section19.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (activityRecognitionPermissionEvent == null ? 0 : activityRecognitionPermissionEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (section21 == null ? 0 : section21.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (motionActivity == null ? 0 : motionActivity.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (bootCompleteEvent == null ? 0 : bootCompleteEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (requestTimeout == null ? 0 : requestTimeout.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (batteryEvent == null ? 0 : batteryEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (section26 == null ? 0 : section26.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (rawLocations == null ? 0 : rawLocations.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (location == null ? 0 : location.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (audioLevels == null ? 0 : audioLevels.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (section30 == null ? 0 : section30.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (cacheDir == null ? 0 : cacheDir.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (activityLabels == null ? 0 : activityLabels.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (cellScans == null ? 0 : cellScans.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (exceptionEvent == null ? 0 : exceptionEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (heartbeat == null ? 0 : heartbeat.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (incidentAddress == null ? 0 : incidentAddress.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (dialogEvent == null ? 0 : dialogEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (cookieJar == null ? 0 : cookieJar.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (geofencelessStationaryStateEvent == null ? 0 : geofencelessStationaryStateEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (connectionEvent == null ? 0 : connectionEvent.hashCode())) * -2128831035;
        hashCode = (hashCode ^  (activityTransitionEvent == null ? 0 : activityTransitionEvent.hashCode())) * -2128831035;
        // The null test is written the other way round, but null still contributes 0, the same as
        // every other line.
        hashCode = (hashCode ^  (hardEvents != null ? hardEvents.hashCode() : 0)) * -2128831035;
        // The result can be any int, negative included.
        return hashCode;
    }

}
