package com.dortelor.core.model.thrift;

import java.util.List;
import java.util.Map;

/**
 * Immutable holder: all fields are public and final.
 */
public final class ThriftRecord implements ThriftStruct {

    /**
     * Fields are boxed types, so any of them can be null.
     */
    public final Boolean screenEvents;
    public final Boolean bluetoothEvents;
    public final List<Byte> byteList;
    public final Short shortValue;
    public final List<Short> mobileEligibleEvents;
    public final Byte byteValue;
    public final List<Short> shortList;
    public final Boolean enabled;
    public final Boolean metaUserEnabled;
    public final Boolean crashDetectionSpeedCheck;
    public final Map<Byte, List<Byte>> byteListMap;
    public final Boolean isTriggeredTripsOnly;
    public final Boolean tripProfiling;
    public final GeoLocation marker;

    @Override
    public final String toString() {
        // Each value is printed under its snake_case label, not its field name: byteList appears
        // as wifi_eligible_payloads, shortValue as disk_quota_mb, byteValue as
        // keep_awake_sleep_frequency, shortList as events_to_upload, enabled as run_in_foreground,
        // marker as fake_location. A null field prints as "null". The output starts with
        // "SdkConfiguration{".
        return "SdkConfiguration{logging=" + logging + ", killswitch=" + killswitch + ", sensor_data=" + sensorData + ", screen_events=" + screenEvents + ", call_events=" + callEvents + ", bluetooth_events=" + bluetoothEvents + ", wifi_eligible_payloads=" + byteList + ", mobile_eligible_payloads=" + mobileEligiblePayloads + ", wifi_quota_mb=" + wifiQuotaMb + ", mobile_quota_mb=" + mobileQuotaMb + ", disk_quota_mb=" + shortValue + ", trip_configurations=" + tripConfigurations + ", keep_awake_sleep_frequency=" + byteValue + ", keep_awake_sleep_offset_hour=" + keepAwakeSleepOffsetHour + ", events_to_upload=" + shortList + ", run_in_foreground=" + enabled + ", meta_user_enabled=" + metaUserEnabled + ", allow_inaccurate_stationaries=" + allowInaccurateStationaries + ", trip_timeout=" + tripTimeout + ", crash_detection_speed_check=" + crashDetectionSpeedCheck + ", required_location_providers=" + locationProviders + ", crash_detection_config=" + crashDetectionConfig + ", sdk_logs_aws_credentials=" + sdkLogsAwsCredentials + ", fake_location=" + marker + ", payload_submission_category=" + byteListMap + ", enable_geofences_during_trips=" + enableGeofencesDuringTrips + ", upload_logs_over_mobile_data=" + uploadLogsOverMobileData + ", mobile_eligible_events=" + mobileEligibleEvents + ", stationary_configuration=" + stationaryConfiguration + ", disk_quota_percent=" + diskQuotaPercent + ", is_triggered_trips_only=" + isTriggeredTripsOnly + ", trip_profiling=" + tripProfiling + ", hard_event_detection_config=" + hardEventDetectionConfig + ", trip_profiling_configuration=" + tripProfilingConfiguration + '}';
    }
}
