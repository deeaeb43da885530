package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.ThriftException;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.ListMetadata;
import com.microsoft.thrifty.protocol.MapMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's remote configuration (the SdkConfiguration.* fragments joined: fields, ids, types and required
 * fields as their reader, writer, toString and builder give them).
 */
public final class SdkConfiguration implements Struct {
    public static final Adapter<SdkConfiguration, Builder> ADAPTER = new SdkConfigurationAdapter();

    public final Boolean logging;

    public final String killswitch;

    public final Boolean sensorData;

    public final Boolean screenEvents;

    public final Boolean callEvents;

    public final Boolean bluetoothEvents;

    public final List<Byte> wifiEligiblePayloads;

    public final List<Byte> mobileEligiblePayloads;

    public final Short wifiQuotaMb;

    public final Short mobileQuotaMb;

    public final Short diskQuotaMb;

    public final Map<Byte, TripConfiguration> tripConfigurations;

    public final Byte keepAwakeSleepFrequency;

    public final Byte keepAwakeSleepOffsetHour;

    public final List<Short> eventsToUpload;

    public final Boolean runInForeground;

    public final Boolean metaUserEnabled;

    public final Boolean allowInaccurateStationaries;

    public final Short tripTimeout;

    public final Boolean crashDetectionSpeedCheck;

    public final List<LocationProvider> requiredLocationProviders;

    public final CrashDetectionConfiguration crashDetectionConfig;

    public final AwsCredentials sdkLogsAwsCredentials;

    public final GeoLocation fakeLocation;

    public final Map<Byte, List<Byte>> payloadSubmissionCategory;

    public final Boolean enableGeofencesDuringTrips;

    public final Boolean uploadLogsOverMobileData;

    public final List<Short> mobileEligibleEvents;

    public final StationaryConfiguration stationaryConfiguration;

    public final Byte diskQuotaPercent;

    public final Boolean isTriggeredTripsOnly;

    public final Boolean tripProfiling;

    public final HardEventDetectionConfiguration hardEventDetectionConfig;

    public final TripProfilingConfiguration tripProfilingConfiguration;

    private SdkConfiguration(Builder builder) {
        this.logging = builder.logging;
        this.killswitch = builder.killswitch;
        this.sensorData = builder.sensorData;
        this.screenEvents = builder.screenEvents;
        this.callEvents = builder.callEvents;
        this.bluetoothEvents = builder.bluetoothEvents;
        this.wifiEligiblePayloads = builder.wifiEligiblePayloads == null ? null : Collections.unmodifiableList(builder.wifiEligiblePayloads);
        this.mobileEligiblePayloads = builder.mobileEligiblePayloads == null ? null : Collections.unmodifiableList(builder.mobileEligiblePayloads);
        this.wifiQuotaMb = builder.wifiQuotaMb;
        this.mobileQuotaMb = builder.mobileQuotaMb;
        this.diskQuotaMb = builder.diskQuotaMb;
        this.tripConfigurations = builder.tripConfigurations == null ? null : Collections.unmodifiableMap(builder.tripConfigurations);
        this.keepAwakeSleepFrequency = builder.keepAwakeSleepFrequency;
        this.keepAwakeSleepOffsetHour = builder.keepAwakeSleepOffsetHour;
        this.eventsToUpload = builder.eventsToUpload == null ? null : Collections.unmodifiableList(builder.eventsToUpload);
        this.runInForeground = builder.runInForeground;
        this.metaUserEnabled = builder.metaUserEnabled;
        this.allowInaccurateStationaries = builder.allowInaccurateStationaries;
        this.tripTimeout = builder.tripTimeout;
        this.crashDetectionSpeedCheck = builder.crashDetectionSpeedCheck;
        this.requiredLocationProviders = builder.requiredLocationProviders == null ? null : Collections.unmodifiableList(builder.requiredLocationProviders);
        this.crashDetectionConfig = builder.crashDetectionConfig;
        this.sdkLogsAwsCredentials = builder.sdkLogsAwsCredentials;
        this.fakeLocation = builder.fakeLocation;
        this.payloadSubmissionCategory = builder.payloadSubmissionCategory == null ? null : Collections.unmodifiableMap(builder.payloadSubmissionCategory);
        this.enableGeofencesDuringTrips = builder.enableGeofencesDuringTrips;
        this.uploadLogsOverMobileData = builder.uploadLogsOverMobileData;
        this.mobileEligibleEvents = builder.mobileEligibleEvents == null ? null : Collections.unmodifiableList(builder.mobileEligibleEvents);
        this.stationaryConfiguration = builder.stationaryConfiguration;
        this.diskQuotaPercent = builder.diskQuotaPercent;
        this.isTriggeredTripsOnly = builder.isTriggeredTripsOnly;
        this.tripProfiling = builder.tripProfiling;
        this.hardEventDetectionConfig = builder.hardEventDetectionConfig;
        this.tripProfilingConfiguration = builder.tripProfilingConfiguration;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof SdkConfiguration)) return false;
        SdkConfiguration that = (SdkConfiguration) other;
        return (this.logging == that.logging || this.logging.equals(that.logging))
            && (this.killswitch == that.killswitch || this.killswitch.equals(that.killswitch))
            && (this.sensorData == that.sensorData || this.sensorData.equals(that.sensorData))
            && (this.screenEvents == that.screenEvents || this.screenEvents.equals(that.screenEvents))
            && (this.callEvents == that.callEvents || this.callEvents.equals(that.callEvents))
            && (this.bluetoothEvents == that.bluetoothEvents || this.bluetoothEvents.equals(that.bluetoothEvents))
            && (this.wifiEligiblePayloads == that.wifiEligiblePayloads || this.wifiEligiblePayloads.equals(that.wifiEligiblePayloads))
            && (this.mobileEligiblePayloads == that.mobileEligiblePayloads || this.mobileEligiblePayloads.equals(that.mobileEligiblePayloads))
            && (this.wifiQuotaMb == that.wifiQuotaMb || this.wifiQuotaMb.equals(that.wifiQuotaMb))
            && (this.mobileQuotaMb == that.mobileQuotaMb || this.mobileQuotaMb.equals(that.mobileQuotaMb))
            && (this.diskQuotaMb == that.diskQuotaMb || this.diskQuotaMb.equals(that.diskQuotaMb))
            && (this.tripConfigurations == that.tripConfigurations || (this.tripConfigurations != null && this.tripConfigurations.equals(that.tripConfigurations)))
            && (this.keepAwakeSleepFrequency == that.keepAwakeSleepFrequency || (this.keepAwakeSleepFrequency != null && this.keepAwakeSleepFrequency.equals(that.keepAwakeSleepFrequency)))
            && (this.keepAwakeSleepOffsetHour == that.keepAwakeSleepOffsetHour || (this.keepAwakeSleepOffsetHour != null && this.keepAwakeSleepOffsetHour.equals(that.keepAwakeSleepOffsetHour)))
            && (this.eventsToUpload == that.eventsToUpload || (this.eventsToUpload != null && this.eventsToUpload.equals(that.eventsToUpload)))
            && (this.runInForeground == that.runInForeground || (this.runInForeground != null && this.runInForeground.equals(that.runInForeground)))
            && (this.metaUserEnabled == that.metaUserEnabled || (this.metaUserEnabled != null && this.metaUserEnabled.equals(that.metaUserEnabled)))
            && (this.allowInaccurateStationaries == that.allowInaccurateStationaries || (this.allowInaccurateStationaries != null && this.allowInaccurateStationaries.equals(that.allowInaccurateStationaries)))
            && (this.tripTimeout == that.tripTimeout || (this.tripTimeout != null && this.tripTimeout.equals(that.tripTimeout)))
            && (this.crashDetectionSpeedCheck == that.crashDetectionSpeedCheck || (this.crashDetectionSpeedCheck != null && this.crashDetectionSpeedCheck.equals(that.crashDetectionSpeedCheck)))
            && (this.requiredLocationProviders == that.requiredLocationProviders || (this.requiredLocationProviders != null && this.requiredLocationProviders.equals(that.requiredLocationProviders)))
            && (this.crashDetectionConfig == that.crashDetectionConfig || (this.crashDetectionConfig != null && this.crashDetectionConfig.equals(that.crashDetectionConfig)))
            && (this.sdkLogsAwsCredentials == that.sdkLogsAwsCredentials || (this.sdkLogsAwsCredentials != null && this.sdkLogsAwsCredentials.equals(that.sdkLogsAwsCredentials)))
            && (this.fakeLocation == that.fakeLocation || (this.fakeLocation != null && this.fakeLocation.equals(that.fakeLocation)))
            && (this.payloadSubmissionCategory == that.payloadSubmissionCategory || (this.payloadSubmissionCategory != null && this.payloadSubmissionCategory.equals(that.payloadSubmissionCategory)))
            && (this.enableGeofencesDuringTrips == that.enableGeofencesDuringTrips || (this.enableGeofencesDuringTrips != null && this.enableGeofencesDuringTrips.equals(that.enableGeofencesDuringTrips)))
            && (this.uploadLogsOverMobileData == that.uploadLogsOverMobileData || (this.uploadLogsOverMobileData != null && this.uploadLogsOverMobileData.equals(that.uploadLogsOverMobileData)))
            && (this.mobileEligibleEvents == that.mobileEligibleEvents || (this.mobileEligibleEvents != null && this.mobileEligibleEvents.equals(that.mobileEligibleEvents)))
            && (this.stationaryConfiguration == that.stationaryConfiguration || (this.stationaryConfiguration != null && this.stationaryConfiguration.equals(that.stationaryConfiguration)))
            && (this.diskQuotaPercent == that.diskQuotaPercent || (this.diskQuotaPercent != null && this.diskQuotaPercent.equals(that.diskQuotaPercent)))
            && (this.isTriggeredTripsOnly == that.isTriggeredTripsOnly || (this.isTriggeredTripsOnly != null && this.isTriggeredTripsOnly.equals(that.isTriggeredTripsOnly)))
            && (this.tripProfiling == that.tripProfiling || (this.tripProfiling != null && this.tripProfiling.equals(that.tripProfiling)))
            && (this.hardEventDetectionConfig == that.hardEventDetectionConfig || (this.hardEventDetectionConfig != null && this.hardEventDetectionConfig.equals(that.hardEventDetectionConfig)))
            && (this.tripProfilingConfiguration == that.tripProfilingConfiguration || (this.tripProfilingConfiguration != null && this.tripProfilingConfiguration.equals(that.tripProfilingConfiguration)));
    }

    @Override
    public int hashCode() {
        int code = 16777619;
        code ^= this.logging.hashCode();
        code *= 0x811c9dc5;
        code ^= this.killswitch.hashCode();
        code *= 0x811c9dc5;
        code ^= this.sensorData.hashCode();
        code *= 0x811c9dc5;
        code ^= this.screenEvents.hashCode();
        code *= 0x811c9dc5;
        code ^= this.callEvents.hashCode();
        code *= 0x811c9dc5;
        code ^= this.bluetoothEvents.hashCode();
        code *= 0x811c9dc5;
        code ^= this.wifiEligiblePayloads.hashCode();
        code *= 0x811c9dc5;
        code ^= this.mobileEligiblePayloads.hashCode();
        code *= 0x811c9dc5;
        code ^= this.wifiQuotaMb.hashCode();
        code *= 0x811c9dc5;
        code ^= this.mobileQuotaMb.hashCode();
        code *= 0x811c9dc5;
        code ^= this.diskQuotaMb.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.tripConfigurations == null) ? 0 : this.tripConfigurations.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.keepAwakeSleepFrequency == null) ? 0 : this.keepAwakeSleepFrequency.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.keepAwakeSleepOffsetHour == null) ? 0 : this.keepAwakeSleepOffsetHour.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.eventsToUpload == null) ? 0 : this.eventsToUpload.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.runInForeground == null) ? 0 : this.runInForeground.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.metaUserEnabled == null) ? 0 : this.metaUserEnabled.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.allowInaccurateStationaries == null) ? 0 : this.allowInaccurateStationaries.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.tripTimeout == null) ? 0 : this.tripTimeout.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.crashDetectionSpeedCheck == null) ? 0 : this.crashDetectionSpeedCheck.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.requiredLocationProviders == null) ? 0 : this.requiredLocationProviders.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.crashDetectionConfig == null) ? 0 : this.crashDetectionConfig.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.sdkLogsAwsCredentials == null) ? 0 : this.sdkLogsAwsCredentials.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.fakeLocation == null) ? 0 : this.fakeLocation.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.payloadSubmissionCategory == null) ? 0 : this.payloadSubmissionCategory.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.enableGeofencesDuringTrips == null) ? 0 : this.enableGeofencesDuringTrips.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.uploadLogsOverMobileData == null) ? 0 : this.uploadLogsOverMobileData.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.mobileEligibleEvents == null) ? 0 : this.mobileEligibleEvents.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.stationaryConfiguration == null) ? 0 : this.stationaryConfiguration.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.diskQuotaPercent == null) ? 0 : this.diskQuotaPercent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.isTriggeredTripsOnly == null) ? 0 : this.isTriggeredTripsOnly.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.tripProfiling == null) ? 0 : this.tripProfiling.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.hardEventDetectionConfig == null) ? 0 : this.hardEventDetectionConfig.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.tripProfilingConfiguration == null) ? 0 : this.tripProfilingConfiguration.hashCode();
        code *= 0x811c9dc5;
        return code;
    }

    @Override
    public String toString() {
        return "SdkConfiguration{logging=" + this.logging + ", killswitch=" + this.killswitch + ", sensor_data=" + this.sensorData + ", screen_events=" + this.screenEvents + ", call_events=" + this.callEvents + ", bluetooth_events=" + this.bluetoothEvents + ", wifi_eligible_payloads=" + this.wifiEligiblePayloads + ", mobile_eligible_payloads=" + this.mobileEligiblePayloads + ", wifi_quota_mb=" + this.wifiQuotaMb + ", mobile_quota_mb=" + this.mobileQuotaMb + ", disk_quota_mb=" + this.diskQuotaMb + ", trip_configurations=" + this.tripConfigurations + ", keep_awake_sleep_frequency=" + this.keepAwakeSleepFrequency + ", keep_awake_sleep_offset_hour=" + this.keepAwakeSleepOffsetHour + ", events_to_upload=" + this.eventsToUpload + ", run_in_foreground=" + this.runInForeground + ", meta_user_enabled=" + this.metaUserEnabled + ", allow_inaccurate_stationaries=" + this.allowInaccurateStationaries + ", trip_timeout=" + this.tripTimeout + ", crash_detection_speed_check=" + this.crashDetectionSpeedCheck + ", required_location_providers=" + this.requiredLocationProviders + ", crash_detection_config=" + this.crashDetectionConfig + ", sdk_logs_aws_credentials=" + this.sdkLogsAwsCredentials + ", fake_location=" + this.fakeLocation + ", payload_submission_category=" + this.payloadSubmissionCategory + ", enable_geofences_during_trips=" + this.enableGeofencesDuringTrips + ", upload_logs_over_mobile_data=" + this.uploadLogsOverMobileData + ", mobile_eligible_events=" + this.mobileEligibleEvents + ", stationary_configuration=" + this.stationaryConfiguration + ", disk_quota_percent=" + this.diskQuotaPercent + ", is_triggered_trips_only=" + this.isTriggeredTripsOnly + ", trip_profiling=" + this.tripProfiling + ", hard_event_detection_config=" + this.hardEventDetectionConfig + ", trip_profiling_configuration=" + this.tripProfilingConfiguration + "}";
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }

    public static final class Builder implements StructBuilder<SdkConfiguration> {
        private Boolean logging;
        private String killswitch;
        private Boolean sensorData;
        private Boolean screenEvents;
        private Boolean callEvents;
        private Boolean bluetoothEvents;
        private List<Byte> wifiEligiblePayloads;
        private List<Byte> mobileEligiblePayloads;
        private Short wifiQuotaMb;
        private Short mobileQuotaMb;
        private Short diskQuotaMb;
        private Map<Byte, TripConfiguration> tripConfigurations;
        private Byte keepAwakeSleepFrequency;
        private Byte keepAwakeSleepOffsetHour;
        private List<Short> eventsToUpload;
        private Boolean runInForeground;
        private Boolean metaUserEnabled;
        private Boolean allowInaccurateStationaries;
        private Short tripTimeout;
        private Boolean crashDetectionSpeedCheck;
        private List<LocationProvider> requiredLocationProviders;
        private CrashDetectionConfiguration crashDetectionConfig;
        private AwsCredentials sdkLogsAwsCredentials;
        private GeoLocation fakeLocation;
        private Map<Byte, List<Byte>> payloadSubmissionCategory;
        private Boolean enableGeofencesDuringTrips;
        private Boolean uploadLogsOverMobileData;
        private List<Short> mobileEligibleEvents;
        private StationaryConfiguration stationaryConfiguration;
        private Byte diskQuotaPercent;
        private Boolean isTriggeredTripsOnly;
        private Boolean tripProfiling;
        private HardEventDetectionConfiguration hardEventDetectionConfig;
        private TripProfilingConfiguration tripProfilingConfiguration;

        public Builder() {
        }

        public Builder(SdkConfiguration source) {
            this.logging = source.logging;
            this.killswitch = source.killswitch;
            this.sensorData = source.sensorData;
            this.screenEvents = source.screenEvents;
            this.callEvents = source.callEvents;
            this.bluetoothEvents = source.bluetoothEvents;
            this.wifiEligiblePayloads = source.wifiEligiblePayloads;
            this.mobileEligiblePayloads = source.mobileEligiblePayloads;
            this.wifiQuotaMb = source.wifiQuotaMb;
            this.mobileQuotaMb = source.mobileQuotaMb;
            this.diskQuotaMb = source.diskQuotaMb;
            this.tripConfigurations = source.tripConfigurations;
            this.keepAwakeSleepFrequency = source.keepAwakeSleepFrequency;
            this.keepAwakeSleepOffsetHour = source.keepAwakeSleepOffsetHour;
            this.eventsToUpload = source.eventsToUpload;
            this.runInForeground = source.runInForeground;
            this.metaUserEnabled = source.metaUserEnabled;
            this.allowInaccurateStationaries = source.allowInaccurateStationaries;
            this.tripTimeout = source.tripTimeout;
            this.crashDetectionSpeedCheck = source.crashDetectionSpeedCheck;
            this.requiredLocationProviders = source.requiredLocationProviders;
            this.crashDetectionConfig = source.crashDetectionConfig;
            this.sdkLogsAwsCredentials = source.sdkLogsAwsCredentials;
            this.fakeLocation = source.fakeLocation;
            this.payloadSubmissionCategory = source.payloadSubmissionCategory;
            this.enableGeofencesDuringTrips = source.enableGeofencesDuringTrips;
            this.uploadLogsOverMobileData = source.uploadLogsOverMobileData;
            this.mobileEligibleEvents = source.mobileEligibleEvents;
            this.stationaryConfiguration = source.stationaryConfiguration;
            this.diskQuotaPercent = source.diskQuotaPercent;
            this.isTriggeredTripsOnly = source.isTriggeredTripsOnly;
            this.tripProfiling = source.tripProfiling;
            this.hardEventDetectionConfig = source.hardEventDetectionConfig;
            this.tripProfilingConfiguration = source.tripProfilingConfiguration;
        }

        public Builder logging(Boolean logging) {
            if (logging == null) {
                throw new NullPointerException("Required field 'logging' cannot be null");
            }
            this.logging = logging;
            return this;
        }

        public Builder killswitch(String killswitch) {
            if (killswitch == null) {
                throw new NullPointerException("Required field 'killswitch' cannot be null");
            }
            this.killswitch = killswitch;
            return this;
        }

        public Builder sensorData(Boolean sensorData) {
            if (sensorData == null) {
                throw new NullPointerException("Required field 'sensor_data' cannot be null");
            }
            this.sensorData = sensorData;
            return this;
        }

        public Builder screenEvents(Boolean screenEvents) {
            if (screenEvents == null) {
                throw new NullPointerException("Required field 'screen_events' cannot be null");
            }
            this.screenEvents = screenEvents;
            return this;
        }

        public Builder callEvents(Boolean callEvents) {
            if (callEvents == null) {
                throw new NullPointerException("Required field 'call_events' cannot be null");
            }
            this.callEvents = callEvents;
            return this;
        }

        public Builder bluetoothEvents(Boolean bluetoothEvents) {
            if (bluetoothEvents == null) {
                throw new NullPointerException("Required field 'bluetooth_events' cannot be null");
            }
            this.bluetoothEvents = bluetoothEvents;
            return this;
        }

        public Builder wifiEligiblePayloads(List<Byte> wifiEligiblePayloads) {
            if (wifiEligiblePayloads == null) {
                throw new NullPointerException("Required field 'wifi_eligible_payloads' cannot be null");
            }
            this.wifiEligiblePayloads = wifiEligiblePayloads;
            return this;
        }

        public Builder mobileEligiblePayloads(List<Byte> mobileEligiblePayloads) {
            if (mobileEligiblePayloads == null) {
                throw new NullPointerException("Required field 'mobile_eligible_payloads' cannot be null");
            }
            this.mobileEligiblePayloads = mobileEligiblePayloads;
            return this;
        }

        public Builder wifiQuotaMb(Short wifiQuotaMb) {
            if (wifiQuotaMb == null) {
                throw new NullPointerException("Required field 'wifi_quota_mb' cannot be null");
            }
            this.wifiQuotaMb = wifiQuotaMb;
            return this;
        }

        public Builder mobileQuotaMb(Short mobileQuotaMb) {
            if (mobileQuotaMb == null) {
                throw new NullPointerException("Required field 'mobile_quota_mb' cannot be null");
            }
            this.mobileQuotaMb = mobileQuotaMb;
            return this;
        }

        public Builder diskQuotaMb(Short diskQuotaMb) {
            if (diskQuotaMb == null) {
                throw new NullPointerException("Required field 'disk_quota_mb' cannot be null");
            }
            this.diskQuotaMb = diskQuotaMb;
            return this;
        }

        public Builder tripConfigurations(Map<Byte, TripConfiguration> tripConfigurations) {
            this.tripConfigurations = tripConfigurations;
            return this;
        }

        public Builder keepAwakeSleepFrequency(Byte keepAwakeSleepFrequency) {
            this.keepAwakeSleepFrequency = keepAwakeSleepFrequency;
            return this;
        }

        public Builder keepAwakeSleepOffsetHour(Byte keepAwakeSleepOffsetHour) {
            this.keepAwakeSleepOffsetHour = keepAwakeSleepOffsetHour;
            return this;
        }

        public Builder eventsToUpload(List<Short> eventsToUpload) {
            this.eventsToUpload = eventsToUpload;
            return this;
        }

        public Builder runInForeground(Boolean runInForeground) {
            this.runInForeground = runInForeground;
            return this;
        }

        public Builder metaUserEnabled(Boolean metaUserEnabled) {
            this.metaUserEnabled = metaUserEnabled;
            return this;
        }

        public Builder allowInaccurateStationaries(Boolean allowInaccurateStationaries) {
            this.allowInaccurateStationaries = allowInaccurateStationaries;
            return this;
        }

        public Builder tripTimeout(Short tripTimeout) {
            this.tripTimeout = tripTimeout;
            return this;
        }

        public Builder crashDetectionSpeedCheck(Boolean crashDetectionSpeedCheck) {
            this.crashDetectionSpeedCheck = crashDetectionSpeedCheck;
            return this;
        }

        public Builder requiredLocationProviders(List<LocationProvider> requiredLocationProviders) {
            this.requiredLocationProviders = requiredLocationProviders;
            return this;
        }

        public Builder crashDetectionConfig(CrashDetectionConfiguration crashDetectionConfig) {
            this.crashDetectionConfig = crashDetectionConfig;
            return this;
        }

        public Builder sdkLogsAwsCredentials(AwsCredentials sdkLogsAwsCredentials) {
            this.sdkLogsAwsCredentials = sdkLogsAwsCredentials;
            return this;
        }

        public Builder fakeLocation(GeoLocation fakeLocation) {
            this.fakeLocation = fakeLocation;
            return this;
        }

        public Builder payloadSubmissionCategory(Map<Byte, List<Byte>> payloadSubmissionCategory) {
            this.payloadSubmissionCategory = payloadSubmissionCategory;
            return this;
        }

        public Builder enableGeofencesDuringTrips(Boolean enableGeofencesDuringTrips) {
            this.enableGeofencesDuringTrips = enableGeofencesDuringTrips;
            return this;
        }

        public Builder uploadLogsOverMobileData(Boolean uploadLogsOverMobileData) {
            this.uploadLogsOverMobileData = uploadLogsOverMobileData;
            return this;
        }

        public Builder mobileEligibleEvents(List<Short> mobileEligibleEvents) {
            this.mobileEligibleEvents = mobileEligibleEvents;
            return this;
        }

        public Builder stationaryConfiguration(StationaryConfiguration stationaryConfiguration) {
            this.stationaryConfiguration = stationaryConfiguration;
            return this;
        }

        public Builder diskQuotaPercent(Byte diskQuotaPercent) {
            this.diskQuotaPercent = diskQuotaPercent;
            return this;
        }

        public Builder isTriggeredTripsOnly(Boolean isTriggeredTripsOnly) {
            this.isTriggeredTripsOnly = isTriggeredTripsOnly;
            return this;
        }

        public Builder tripProfiling(Boolean tripProfiling) {
            this.tripProfiling = tripProfiling;
            return this;
        }

        public Builder hardEventDetectionConfig(HardEventDetectionConfiguration hardEventDetectionConfig) {
            this.hardEventDetectionConfig = hardEventDetectionConfig;
            return this;
        }

        public Builder tripProfilingConfiguration(TripProfilingConfiguration tripProfilingConfiguration) {
            this.tripProfilingConfiguration = tripProfilingConfiguration;
            return this;
        }


        @Override
        public SdkConfiguration build() {
            if (this.logging == null) {
                throw new IllegalStateException("Required field 'logging' is missing");
            }
            if (this.killswitch == null) {
                throw new IllegalStateException("Required field 'killswitch' is missing");
            }
            if (this.sensorData == null) {
                throw new IllegalStateException("Required field 'sensor_data' is missing");
            }
            if (this.screenEvents == null) {
                throw new IllegalStateException("Required field 'screen_events' is missing");
            }
            if (this.callEvents == null) {
                throw new IllegalStateException("Required field 'call_events' is missing");
            }
            if (this.bluetoothEvents == null) {
                throw new IllegalStateException("Required field 'bluetooth_events' is missing");
            }
            if (this.wifiEligiblePayloads == null) {
                throw new IllegalStateException("Required field 'wifi_eligible_payloads' is missing");
            }
            if (this.mobileEligiblePayloads == null) {
                throw new IllegalStateException("Required field 'mobile_eligible_payloads' is missing");
            }
            if (this.wifiQuotaMb == null) {
                throw new IllegalStateException("Required field 'wifi_quota_mb' is missing");
            }
            if (this.mobileQuotaMb == null) {
                throw new IllegalStateException("Required field 'mobile_quota_mb' is missing");
            }
            if (this.diskQuotaMb == null) {
                throw new IllegalStateException("Required field 'disk_quota_mb' is missing");
            }
            return new SdkConfiguration(this);
        }

        @Override
        public void reset() {
            this.logging = null;
            this.killswitch = null;
            this.sensorData = null;
            this.screenEvents = null;
            this.callEvents = null;
            this.bluetoothEvents = null;
            this.wifiEligiblePayloads = null;
            this.mobileEligiblePayloads = null;
            this.wifiQuotaMb = null;
            this.mobileQuotaMb = null;
            this.diskQuotaMb = null;
            this.tripConfigurations = null;
            this.keepAwakeSleepFrequency = null;
            this.keepAwakeSleepOffsetHour = null;
            this.eventsToUpload = null;
            this.runInForeground = null;
            this.metaUserEnabled = null;
            this.allowInaccurateStationaries = null;
            this.tripTimeout = null;
            this.crashDetectionSpeedCheck = null;
            this.requiredLocationProviders = null;
            this.crashDetectionConfig = null;
            this.sdkLogsAwsCredentials = null;
            this.fakeLocation = null;
            this.payloadSubmissionCategory = null;
            this.enableGeofencesDuringTrips = null;
            this.uploadLogsOverMobileData = null;
            this.mobileEligibleEvents = null;
            this.stationaryConfiguration = null;
            this.diskQuotaPercent = null;
            this.isTriggeredTripsOnly = null;
            this.tripProfiling = null;
            this.hardEventDetectionConfig = null;
            this.tripProfilingConfiguration = null;
        }
    }

    private static final class SdkConfigurationAdapter implements Adapter<SdkConfiguration, Builder> {
        @Override
        public SdkConfiguration read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public SdkConfiguration read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == 0) {
                    break;
                }
                switch (field.fieldId) {
                    case 1:
                        if (field.typeId == 2) {
                            Boolean value = protocol.readBool();
                            builder.logging(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 2:
                        if (field.typeId == 11) {
                            String value = protocol.readString();
                            builder.killswitch(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 3:
                        if (field.typeId == 2) {
                            Boolean value = protocol.readBool();
                            builder.sensorData(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 4:
                        if (field.typeId == 2) {
                            Boolean value = protocol.readBool();
                            builder.screenEvents(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 5:
                        if (field.typeId == 2) {
                            Boolean value = protocol.readBool();
                            builder.callEvents(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 6:
                        if (field.typeId == 2) {
                            Boolean value = protocol.readBool();
                            builder.bluetoothEvents(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 7:
                        if (field.typeId == 15) {
                            ListMetadata list1 = protocol.readListBegin();
                            List<Byte> value = new ArrayList<Byte>(list1.size);
                            for (int i3 = 0; i3 < list1.size; i3++) {
                                Byte item2 = protocol.readByte();
                                value.add(item2);
                            }
                            protocol.readListEnd();
                            builder.wifiEligiblePayloads(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 8:
                        if (field.typeId == 15) {
                            ListMetadata list4 = protocol.readListBegin();
                            List<Byte> value = new ArrayList<Byte>(list4.size);
                            for (int i6 = 0; i6 < list4.size; i6++) {
                                Byte item5 = protocol.readByte();
                                value.add(item5);
                            }
                            protocol.readListEnd();
                            builder.mobileEligiblePayloads(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 9:
                        if (field.typeId == 6) {
                            Short value = protocol.readI16();
                            builder.wifiQuotaMb(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 10:
                        if (field.typeId == 6) {
                            Short value = protocol.readI16();
                            builder.mobileQuotaMb(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 11:
                        if (field.typeId == 6) {
                            Short value = protocol.readI16();
                            builder.diskQuotaMb(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 12:
                        if (field.typeId == 13) {
                            MapMetadata map7 = protocol.readMapBegin();
                            Map<Byte, TripConfiguration> value = new HashMap<Byte, TripConfiguration>(map7.size);
                            for (int i10 = 0; i10 < map7.size; i10++) {
                                Byte key8 = protocol.readByte();
                                TripConfiguration value9 = TripConfiguration.ADAPTER.read(protocol);
                                value.put(key8, value9);
                            }
                            protocol.readMapEnd();
                            builder.tripConfigurations(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 13:
                        if (field.typeId == 3) {
                            Byte value = protocol.readByte();
                            builder.keepAwakeSleepFrequency(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 14:
                        if (field.typeId == 3) {
                            Byte value = protocol.readByte();
                            builder.keepAwakeSleepOffsetHour(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 15:
                        if (field.typeId == 15) {
                            ListMetadata list11 = protocol.readListBegin();
                            List<Short> value = new ArrayList<Short>(list11.size);
                            for (int i13 = 0; i13 < list11.size; i13++) {
                                Short item12 = protocol.readI16();
                                value.add(item12);
                            }
                            protocol.readListEnd();
                            builder.eventsToUpload(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 16:
                        if (field.typeId == 2) {
                            Boolean value = protocol.readBool();
                            builder.runInForeground(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 17:
                        if (field.typeId == 2) {
                            Boolean value = protocol.readBool();
                            builder.metaUserEnabled(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 18:
                        if (field.typeId == 2) {
                            Boolean value = protocol.readBool();
                            builder.allowInaccurateStationaries(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 19:
                        if (field.typeId == 6) {
                            Short value = protocol.readI16();
                            builder.tripTimeout(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 20:
                        if (field.typeId == 2) {
                            Boolean value = protocol.readBool();
                            builder.crashDetectionSpeedCheck(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 21:
                        if (field.typeId == 15) {
                            ListMetadata list14 = protocol.readListBegin();
                            List<LocationProvider> value = new ArrayList<LocationProvider>(list14.size);
                            for (int i16 = 0; i16 < list14.size; i16++) {
                                int i32_17 = protocol.readI32();
                                LocationProvider item15 = LocationProvider.findByValue(i32_17);
                                if (item15 == null) {
                                    throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type LocationProvider: " + i32_17);
                                }
                                value.add(item15);
                            }
                            protocol.readListEnd();
                            builder.requiredLocationProviders(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 22:
                        if (field.typeId == 12) {
                            CrashDetectionConfiguration value = CrashDetectionConfiguration.ADAPTER.read(protocol);
                            builder.crashDetectionConfig(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 23:
                        if (field.typeId == 12) {
                            AwsCredentials value = AwsCredentials.ADAPTER.read(protocol);
                            builder.sdkLogsAwsCredentials(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 24:
                        if (field.typeId == 12) {
                            GeoLocation value = GeoLocation.ADAPTER.read(protocol);
                            builder.fakeLocation(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 25:
                        if (field.typeId == 13) {
                            MapMetadata map18 = protocol.readMapBegin();
                            Map<Byte, List<Byte>> value = new HashMap<Byte, List<Byte>>(map18.size);
                            for (int i21 = 0; i21 < map18.size; i21++) {
                                Byte key19 = protocol.readByte();
                                ListMetadata list22 = protocol.readListBegin();
                                List<Byte> value20 = new ArrayList<Byte>(list22.size);
                                for (int i24 = 0; i24 < list22.size; i24++) {
                                    Byte item23 = protocol.readByte();
                                    value20.add(item23);
                                }
                                protocol.readListEnd();
                                value.put(key19, value20);
                            }
                            protocol.readMapEnd();
                            builder.payloadSubmissionCategory(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 26:
                        if (field.typeId == 2) {
                            Boolean value = protocol.readBool();
                            builder.enableGeofencesDuringTrips(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 27:
                        if (field.typeId == 2) {
                            Boolean value = protocol.readBool();
                            builder.uploadLogsOverMobileData(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 28:
                        if (field.typeId == 15) {
                            ListMetadata list25 = protocol.readListBegin();
                            List<Short> value = new ArrayList<Short>(list25.size);
                            for (int i27 = 0; i27 < list25.size; i27++) {
                                Short item26 = protocol.readI16();
                                value.add(item26);
                            }
                            protocol.readListEnd();
                            builder.mobileEligibleEvents(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 29:
                        if (field.typeId == 12) {
                            StationaryConfiguration value = StationaryConfiguration.ADAPTER.read(protocol);
                            builder.stationaryConfiguration(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 30:
                        if (field.typeId == 3) {
                            Byte value = protocol.readByte();
                            builder.diskQuotaPercent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 31:
                        if (field.typeId == 2) {
                            Boolean value = protocol.readBool();
                            builder.isTriggeredTripsOnly(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 32:
                        if (field.typeId == 2) {
                            Boolean value = protocol.readBool();
                            builder.tripProfiling(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 33:
                        if (field.typeId == 12) {
                            HardEventDetectionConfiguration value = HardEventDetectionConfiguration.ADAPTER.read(protocol);
                            builder.hardEventDetectionConfig(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 34:
                        if (field.typeId == 12) {
                            TripProfilingConfiguration value = TripProfilingConfiguration.ADAPTER.read(protocol);
                            builder.tripProfilingConfiguration(value);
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
        public void write(Protocol protocol, SdkConfiguration struct) throws IOException {
            protocol.writeStructBegin("SdkConfiguration");
            protocol.writeFieldBegin("logging", 1, (byte) 2);
            protocol.writeBool(struct.logging);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("killswitch", 2, (byte) 11);
            protocol.writeString(struct.killswitch);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("sensor_data", 3, (byte) 2);
            protocol.writeBool(struct.sensorData);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("screen_events", 4, (byte) 2);
            protocol.writeBool(struct.screenEvents);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("call_events", 5, (byte) 2);
            protocol.writeBool(struct.callEvents);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("bluetooth_events", 6, (byte) 2);
            protocol.writeBool(struct.bluetoothEvents);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("wifi_eligible_payloads", 7, (byte) 15);
            protocol.writeListBegin((byte) 3, struct.wifiEligiblePayloads.size());
            for (Byte item28 : struct.wifiEligiblePayloads) {
                protocol.writeByte(item28);
            }
            protocol.writeListEnd();
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("mobile_eligible_payloads", 8, (byte) 15);
            protocol.writeListBegin((byte) 3, struct.mobileEligiblePayloads.size());
            for (Byte item29 : struct.mobileEligiblePayloads) {
                protocol.writeByte(item29);
            }
            protocol.writeListEnd();
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("wifi_quota_mb", 9, (byte) 6);
            protocol.writeI16(struct.wifiQuotaMb);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("mobile_quota_mb", 10, (byte) 6);
            protocol.writeI16(struct.mobileQuotaMb);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("disk_quota_mb", 11, (byte) 6);
            protocol.writeI16(struct.diskQuotaMb);
            protocol.writeFieldEnd();
            if (struct.tripConfigurations != null) {
                protocol.writeFieldBegin("trip_configurations", 12, (byte) 13);
                protocol.writeMapBegin((byte) 3, (byte) 12, struct.tripConfigurations.size());
                for (Map.Entry<Byte, TripConfiguration> entry30 : struct.tripConfigurations.entrySet()) {
                    protocol.writeByte(entry30.getKey());
                    TripConfiguration.ADAPTER.write(protocol, entry30.getValue());
                }
                protocol.writeMapEnd();
                protocol.writeFieldEnd();
            }
            if (struct.keepAwakeSleepFrequency != null) {
                protocol.writeFieldBegin("keep_awake_sleep_frequency", 13, (byte) 3);
                protocol.writeByte(struct.keepAwakeSleepFrequency);
                protocol.writeFieldEnd();
            }
            if (struct.keepAwakeSleepOffsetHour != null) {
                protocol.writeFieldBegin("keep_awake_sleep_offset_hour", 14, (byte) 3);
                protocol.writeByte(struct.keepAwakeSleepOffsetHour);
                protocol.writeFieldEnd();
            }
            if (struct.eventsToUpload != null) {
                protocol.writeFieldBegin("events_to_upload", 15, (byte) 15);
                protocol.writeListBegin((byte) 6, struct.eventsToUpload.size());
                for (Short item31 : struct.eventsToUpload) {
                    protocol.writeI16(item31);
                }
                protocol.writeListEnd();
                protocol.writeFieldEnd();
            }
            if (struct.runInForeground != null) {
                protocol.writeFieldBegin("run_in_foreground", 16, (byte) 2);
                protocol.writeBool(struct.runInForeground);
                protocol.writeFieldEnd();
            }
            if (struct.metaUserEnabled != null) {
                protocol.writeFieldBegin("meta_user_enabled", 17, (byte) 2);
                protocol.writeBool(struct.metaUserEnabled);
                protocol.writeFieldEnd();
            }
            if (struct.allowInaccurateStationaries != null) {
                protocol.writeFieldBegin("allow_inaccurate_stationaries", 18, (byte) 2);
                protocol.writeBool(struct.allowInaccurateStationaries);
                protocol.writeFieldEnd();
            }
            if (struct.tripTimeout != null) {
                protocol.writeFieldBegin("trip_timeout", 19, (byte) 6);
                protocol.writeI16(struct.tripTimeout);
                protocol.writeFieldEnd();
            }
            if (struct.crashDetectionSpeedCheck != null) {
                protocol.writeFieldBegin("crash_detection_speed_check", 20, (byte) 2);
                protocol.writeBool(struct.crashDetectionSpeedCheck);
                protocol.writeFieldEnd();
            }
            if (struct.requiredLocationProviders != null) {
                protocol.writeFieldBegin("required_location_providers", 21, (byte) 15);
                protocol.writeListBegin((byte) 8, struct.requiredLocationProviders.size());
                for (LocationProvider item32 : struct.requiredLocationProviders) {
                    protocol.writeI32(item32.value);
                }
                protocol.writeListEnd();
                protocol.writeFieldEnd();
            }
            if (struct.crashDetectionConfig != null) {
                protocol.writeFieldBegin("crash_detection_config", 22, (byte) 12);
                CrashDetectionConfiguration.ADAPTER.write(protocol, struct.crashDetectionConfig);
                protocol.writeFieldEnd();
            }
            if (struct.sdkLogsAwsCredentials != null) {
                protocol.writeFieldBegin("sdk_logs_aws_credentials", 23, (byte) 12);
                AwsCredentials.ADAPTER.write(protocol, struct.sdkLogsAwsCredentials);
                protocol.writeFieldEnd();
            }
            if (struct.fakeLocation != null) {
                protocol.writeFieldBegin("fake_location", 24, (byte) 12);
                GeoLocation.ADAPTER.write(protocol, struct.fakeLocation);
                protocol.writeFieldEnd();
            }
            if (struct.payloadSubmissionCategory != null) {
                protocol.writeFieldBegin("payload_submission_category", 25, (byte) 13);
                protocol.writeMapBegin((byte) 3, (byte) 15, struct.payloadSubmissionCategory.size());
                for (Map.Entry<Byte, List<Byte>> entry33 : struct.payloadSubmissionCategory.entrySet()) {
                    protocol.writeByte(entry33.getKey());
                    protocol.writeListBegin((byte) 3, entry33.getValue().size());
                    for (Byte item34 : entry33.getValue()) {
                        protocol.writeByte(item34);
                    }
                    protocol.writeListEnd();
                }
                protocol.writeMapEnd();
                protocol.writeFieldEnd();
            }
            if (struct.enableGeofencesDuringTrips != null) {
                protocol.writeFieldBegin("enable_geofences_during_trips", 26, (byte) 2);
                protocol.writeBool(struct.enableGeofencesDuringTrips);
                protocol.writeFieldEnd();
            }
            if (struct.uploadLogsOverMobileData != null) {
                protocol.writeFieldBegin("upload_logs_over_mobile_data", 27, (byte) 2);
                protocol.writeBool(struct.uploadLogsOverMobileData);
                protocol.writeFieldEnd();
            }
            if (struct.mobileEligibleEvents != null) {
                protocol.writeFieldBegin("mobile_eligible_events", 28, (byte) 15);
                protocol.writeListBegin((byte) 6, struct.mobileEligibleEvents.size());
                for (Short item35 : struct.mobileEligibleEvents) {
                    protocol.writeI16(item35);
                }
                protocol.writeListEnd();
                protocol.writeFieldEnd();
            }
            if (struct.stationaryConfiguration != null) {
                protocol.writeFieldBegin("stationary_configuration", 29, (byte) 12);
                StationaryConfiguration.ADAPTER.write(protocol, struct.stationaryConfiguration);
                protocol.writeFieldEnd();
            }
            if (struct.diskQuotaPercent != null) {
                protocol.writeFieldBegin("disk_quota_percent", 30, (byte) 3);
                protocol.writeByte(struct.diskQuotaPercent);
                protocol.writeFieldEnd();
            }
            if (struct.isTriggeredTripsOnly != null) {
                protocol.writeFieldBegin("is_triggered_trips_only", 31, (byte) 2);
                protocol.writeBool(struct.isTriggeredTripsOnly);
                protocol.writeFieldEnd();
            }
            if (struct.tripProfiling != null) {
                protocol.writeFieldBegin("trip_profiling", 32, (byte) 2);
                protocol.writeBool(struct.tripProfiling);
                protocol.writeFieldEnd();
            }
            if (struct.hardEventDetectionConfig != null) {
                protocol.writeFieldBegin("hard_event_detection_config", 33, (byte) 12);
                HardEventDetectionConfiguration.ADAPTER.write(protocol, struct.hardEventDetectionConfig);
                protocol.writeFieldEnd();
            }
            if (struct.tripProfilingConfiguration != null) {
                protocol.writeFieldBegin("trip_profiling_configuration", 34, (byte) 12);
                TripProfilingConfiguration.ADAPTER.write(protocol, struct.tripProfilingConfiguration);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }
}
