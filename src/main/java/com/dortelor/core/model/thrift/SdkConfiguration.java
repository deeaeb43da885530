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
 * The SDK's remote configuration.
 *
 * <p>Immutable record: every field is public final, so changing a value means building a new instance
 * through Builder.
 * Immutable holder: all fields are public and final.
 * Thrift struct whose fields are public, final and boxed. Each field can hold null, and none can
 * be reassigned after construction.
 * Every field is final, so each reference is fixed once the record is constructed.
 * Immutable record: every field is public and final, and because all of them are boxed or
 * reference types, any of them can hold null.
 * All fields are final and boxed, so none can be reassigned after construction and each can hold
 * null instead of a primitive default.
 *
 * <p>Immutable Thrift message. The numeric field ids and type codes written by its adapter form the
 * wire layout, so changing either breaks decoding by readers built against the current layout.
 */
public final class SdkConfiguration implements Struct {

    /**
     * One shared adapter pairs this type with Builder when records are read or written.
     */
    public static final Adapter<SdkConfiguration, Builder> ADAPTER = new SdkConfigurationAdapter((byte) 0);

    /**
     * Boxed types let any field be null; unboxing a null Byte, Short or Boolean throws
     * NullPointerException, so check first.
     * Fields are boxed types, so any of them can be null.
     * Boxed types let null stand for a value that was never set.
     */
    public final Byte keepAwakeSleepFrequency;

    public final HardEventDetectionConfiguration hardEventDetectionConfig;

    public final TripProfilingConfiguration tripProfilingConfiguration;

    public final AwsCredentials sdkLogsAwsCredentials;

    public final Short diskQuotaMb;

    public final Short wifiQuotaMb;

    public final CrashDetectionConfiguration crashDetectionConfig;

    public final StationaryConfiguration stationaryConfiguration;

    /**
     * Final fixes only the reference, not the map's or list's contents.
     * Map.equals is used for this, so the order of entries does not matter, but each value list must
     * match element by element in order.
     */
    public final Map<Byte, List<Byte>> payloadSubmissionCategory;

    /**
     * List.equals is used for this, so the same bytes in a different order make two records unequal.
     */
    public final List<Byte> wifiEligiblePayloads;

    public final List<Short> eventsToUpload;

    public final Boolean sensorData;

    public final Boolean logging;

    public final Boolean metaUserEnabled;

    public final Map<Byte, TripConfiguration> tripConfigurations;

    public final List<LocationProvider> requiredLocationProviders;

    public final Byte diskQuotaPercent;

    public final List<Short> mobileEligibleEvents;

    public final Byte keepAwakeSleepOffsetHour;

    public final List<Byte> mobileEligiblePayloads;

    public final Boolean callEvents;

    public final Boolean bluetoothEvents;

    public final Boolean screenEvents;

    public final Boolean tripProfiling;

    public final Boolean uploadLogsOverMobileData;

    public final Boolean enableGeofencesDuringTrips;

    public final GeoLocation fakeLocation;

    public final Boolean crashDetectionSpeedCheck;

    public final Short mobileQuotaMb;

    public final Boolean isTriggeredTripsOnly;

    public final Short tripTimeout;

    public final Boolean runInForeground;

    public final Boolean allowInaccurateStationaries;

    public final String killswitch;

    // The byte parameter is unused; this overload only delegates to the builder constructor.
    SdkConfiguration(Builder builder, byte b) {
        this(builder);
    }

    // Copies every value from the builder; collections are wrapped as unmodifiable views.
    private SdkConfiguration(Builder builder) {
        logging = builder.logging;
        killswitch = builder.killswitch;
        sensorData = builder.sensorData;
        screenEvents = builder.screenEvents;
        callEvents = builder.callEvents;
        bluetoothEvents = builder.bluetoothEvents;
        // wifiEligiblePayloads and mobileEligiblePayloads have no null check, so the builder must
        // hold both lists, since Collections.unmodifiableList throws NullPointerException on null. The views share the
        // builder's lists, so later builder changes still show through.
        wifiEligiblePayloads = Collections.unmodifiableList(builder.wifiEligiblePayloads);
        mobileEligiblePayloads = Collections.unmodifiableList(builder.mobileEligiblePayloads);
        wifiQuotaMb = builder.wifiQuotaMb;
        mobileQuotaMb = builder.mobileQuotaMb;
        diskQuotaMb = builder.diskQuotaMb;
        // The other collections are optional: a null in the builder stays null here rather than
        // becoming an empty view.
        Map map = builder.tripConfigurations;
        List list = null;
        tripConfigurations = map
                == null ? null
                : Collections.unmodifiableMap(builder.tripConfigurations);
        keepAwakeSleepFrequency = builder.keepAwakeSleepFrequency;
        keepAwakeSleepOffsetHour = builder.keepAwakeSleepOffsetHour;
        eventsToUpload = builder.eventsToUpload
                == null ? null
                : Collections.unmodifiableList(builder.eventsToUpload);
        runInForeground = builder.runInForeground;
        metaUserEnabled = builder.metaUserEnabled;
        allowInaccurateStationaries = builder.allowInaccurateStationaries;
        tripTimeout = builder.tripTimeout;
        crashDetectionSpeedCheck = builder.crashDetectionSpeedCheck;
        requiredLocationProviders = builder.requiredLocationProviders
                == null ? null
                : Collections.unmodifiableList(builder.requiredLocationProviders);
        crashDetectionConfig = builder.crashDetectionConfig;
        sdkLogsAwsCredentials = builder.sdkLogsAwsCredentials;
        fakeLocation = builder.fakeLocation;
        payloadSubmissionCategory = builder.payloadSubmissionCategory
                == null ? null
                : Collections.unmodifiableMap(builder.payloadSubmissionCategory);
        enableGeofencesDuringTrips = builder.enableGeofencesDuringTrips;
        uploadLogsOverMobileData = builder.uploadLogsOverMobileData;
        // list is always null, so a missing mobileEligibleEvents stays null like the other optional
        // collections.
        mobileEligibleEvents = builder.mobileEligibleEvents
                != null
                ? Collections.unmodifiableList(builder.mobileEligibleEvents)
                : list;
        stationaryConfiguration = builder.stationaryConfiguration;
        diskQuotaPercent = builder.diskQuotaPercent;
        isTriggeredTripsOnly = builder.isTriggeredTripsOnly;
        tripProfiling = builder.tripProfiling;
        hardEventDetectionConfig = builder.hardEventDetectionConfig;
        tripProfilingConfiguration = builder.tripProfilingConfiguration;
    }

  @Override
  public final boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    if (that == null) {
      return false;
    }
    // The class is final, so instanceof here admits only SdkConfiguration itself and equality stays
    // symmetric.
    if (!(that instanceof SdkConfiguration)) {
      return false;
    }
    SdkConfiguration other = ((SdkConfiguration)that);

    // Each term tests identity first, which accepts two nulls or one shared boxed instance, then
    // falls back to equals. Two Short objects both holding 1000 can be distinct instances, so only
    // equals matches them. The first eleven terms call equals on this record's own field with no
    // null guard, so they rely on that field being set unless the other record holds the same
    // reference. The later terms accept null on either side. The && chain stops at the first
    // mismatch.
    return ((this.logging == other.logging) || this.logging.equals(other.logging))
        && ((this.killswitch == other.killswitch) || this.killswitch.equals(other.killswitch))
        && ((this.sensorData == other.sensorData) || this.sensorData.equals(other.sensorData))
        && ((this.screenEvents == other.screenEvents) || this.screenEvents.equals(other.screenEvents))
        && ((this.callEvents == other.callEvents) || this.callEvents.equals(other.callEvents))
        && ((this.bluetoothEvents == other.bluetoothEvents) || this.bluetoothEvents.equals(other.bluetoothEvents))
        && ((this.wifiEligiblePayloads == other.wifiEligiblePayloads) || this.wifiEligiblePayloads.equals(other.wifiEligiblePayloads))
        && ((this.mobileEligiblePayloads == other.mobileEligiblePayloads) || this.mobileEligiblePayloads.equals(other.mobileEligiblePayloads))
        && ((this.wifiQuotaMb == other.wifiQuotaMb) || this.wifiQuotaMb.equals(other.wifiQuotaMb))
        && ((this.mobileQuotaMb == other.mobileQuotaMb) || this.mobileQuotaMb.equals(other.mobileQuotaMb))
        && ((this.diskQuotaMb == other.diskQuotaMb) || this.diskQuotaMb.equals(other.diskQuotaMb))
        && ((this.tripConfigurations == other.tripConfigurations) || (this.tripConfigurations != null && this.tripConfigurations.equals(other.tripConfigurations)))
        && ((this.keepAwakeSleepFrequency == other.keepAwakeSleepFrequency) || (this.keepAwakeSleepFrequency != null && this.keepAwakeSleepFrequency.equals(other.keepAwakeSleepFrequency)))
        && ((this.keepAwakeSleepOffsetHour == other.keepAwakeSleepOffsetHour) || (this.keepAwakeSleepOffsetHour != null && this.keepAwakeSleepOffsetHour.equals(other.keepAwakeSleepOffsetHour)))
        && ((this.eventsToUpload == other.eventsToUpload) || (this.eventsToUpload != null && this.eventsToUpload.equals(other.eventsToUpload)))
        && ((this.runInForeground == other.runInForeground) || (this.runInForeground != null && this.runInForeground.equals(other.runInForeground)))
        && ((this.metaUserEnabled == other.metaUserEnabled) || (this.metaUserEnabled != null && this.metaUserEnabled.equals(other.metaUserEnabled)))
        && ((this.allowInaccurateStationaries == other.allowInaccurateStationaries) || (this.allowInaccurateStationaries != null && this.allowInaccurateStationaries.equals(other.allowInaccurateStationaries)))
        && ((this.tripTimeout == other.tripTimeout) || (this.tripTimeout != null && this.tripTimeout.equals(other.tripTimeout)))
        && ((this.crashDetectionSpeedCheck == other.crashDetectionSpeedCheck) || (this.crashDetectionSpeedCheck != null && this.crashDetectionSpeedCheck.equals(other.crashDetectionSpeedCheck)))
        && ((this.requiredLocationProviders == other.requiredLocationProviders) || (this.requiredLocationProviders != null && this.requiredLocationProviders.equals(other.requiredLocationProviders)))
        && ((this.crashDetectionConfig == other.crashDetectionConfig) || (this.crashDetectionConfig != null && this.crashDetectionConfig.equals(other.crashDetectionConfig)))
        && ((this.sdkLogsAwsCredentials == other.sdkLogsAwsCredentials) || (this.sdkLogsAwsCredentials != null && this.sdkLogsAwsCredentials.equals(other.sdkLogsAwsCredentials)))
        && ((this.fakeLocation == other.fakeLocation) || (this.fakeLocation != null && this.fakeLocation.equals(other.fakeLocation)))
        && ((this.payloadSubmissionCategory == other.payloadSubmissionCategory) || (this.payloadSubmissionCategory != null && this.payloadSubmissionCategory.equals(other.payloadSubmissionCategory)))
        && ((this.enableGeofencesDuringTrips == other.enableGeofencesDuringTrips) || (this.enableGeofencesDuringTrips != null && this.enableGeofencesDuringTrips.equals(other.enableGeofencesDuringTrips)))
        && ((this.uploadLogsOverMobileData == other.uploadLogsOverMobileData) || (this.uploadLogsOverMobileData != null && this.uploadLogsOverMobileData.equals(other.uploadLogsOverMobileData)))
        && ((this.mobileEligibleEvents == other.mobileEligibleEvents) || (this.mobileEligibleEvents != null && this.mobileEligibleEvents.equals(other.mobileEligibleEvents)))
        && ((this.stationaryConfiguration == other.stationaryConfiguration) || (this.stationaryConfiguration != null && this.stationaryConfiguration.equals(other.stationaryConfiguration)))
        && ((this.diskQuotaPercent == other.diskQuotaPercent) || (this.diskQuotaPercent != null && this.diskQuotaPercent.equals(other.diskQuotaPercent)))
        && ((this.isTriggeredTripsOnly == other.isTriggeredTripsOnly) || (this.isTriggeredTripsOnly != null && this.isTriggeredTripsOnly.equals(other.isTriggeredTripsOnly)))
        && ((this.tripProfiling == other.tripProfiling) || (this.tripProfiling != null && this.tripProfiling.equals(other.tripProfiling)))
        && ((this.hardEventDetectionConfig == other.hardEventDetectionConfig) || (this.hardEventDetectionConfig != null && this.hardEventDetectionConfig.equals(other.hardEventDetectionConfig)))
        && ((this.tripProfilingConfiguration == other.tripProfilingConfiguration) || (this.tripProfilingConfiguration != null && this.tripProfilingConfiguration.equals(other.tripProfilingConfiguration)));
  }

   // FNV-style hash: each field's hash is XORed in, then multiplied by the FNV prime
   @Override
   public final int hashCode() {
      // Every field in this first chain is dereferenced without a null check, so each must be
      // non-null or hashCode throws NullPointerException. It starts by XORing 16777619 into the
      // first hash, then multiplies by -2128831035 after every field. Int overflow wraps silently,
      // which the mixing relies on.
      int hash = (((((((((((this.logging.hashCode() ^ 16777619) * -2128831035 ^ this.killswitch.hashCode()) * -2128831035 ^ this.sensorData.hashCode()) * -2128831035 ^ this.screenEvents.hashCode()) * -2128831035 ^ this.callEvents.hashCode()) * -2128831035 ^ this.bluetoothEvents.hashCode()) * -2128831035 ^ this.wifiEligiblePayloads.hashCode()) * -2128831035 ^ this.mobileEligiblePayloads.hashCode()) * -2128831035 ^ this.wifiQuotaMb.hashCode()) * -2128831035 ^ this.mobileQuotaMb.hashCode()) * -2128831035 ^ this.diskQuotaMb.hashCode()) * -2128831035;
      int mapHash;
      // Only fields from here on may be null, and null contributes 0. A Byte or Short holding 0
      // also hashes to 0, so null and zero give the same result here. That is allowed for hashCode
      // but adds collisions.
      if (this.tripConfigurations == null) {
         mapHash = 0;
      } else {
         mapHash = this.tripConfigurations.hashCode();
      }

      int byteValueHash;
      if (this.keepAwakeSleepFrequency == null) {
         byteValueHash = 0;
      } else {
         byteValueHash = this.keepAwakeSleepFrequency.hashCode();
      }

      int byteBHash;
      if (this.keepAwakeSleepOffsetHour == null) {
         byteBHash = 0;
      } else {
         byteBHash = this.keepAwakeSleepOffsetHour.hashCode();
      }

      int shortListHash;
      if (this.eventsToUpload == null) {
         shortListHash = 0;
      } else {
         shortListHash = this.eventsToUpload.hashCode();
      }

      int enabledHash;
      if (this.runInForeground == null) {
         enabledHash = 0;
      } else {
         enabledHash = this.runInForeground.hashCode();
      }

      int flagFourHash;
      if (this.metaUserEnabled == null) {
         flagFourHash = 0;
      } else {
         flagFourHash = this.metaUserEnabled.hashCode();
      }

      int flag8Hash;
      if (this.allowInaccurateStationaries == null) {
         flag8Hash = 0;
      } else {
         flag8Hash = this.allowInaccurateStationaries.hashCode();
      }

      int shortDHash;
      if (this.tripTimeout == null) {
         shortDHash = 0;
      } else {
         shortDHash = this.tripTimeout.hashCode();
      }

      int flagFiveHash;
      if (this.crashDetectionSpeedCheck == null) {
         flagFiveHash = 0;
      } else {
         flagFiveHash = this.crashDetectionSpeedCheck.hashCode();
      }

      int locationProvidersHash;
      if (this.requiredLocationProviders == null) {
         locationProvidersHash = 0;
      } else {
         locationProvidersHash = this.requiredLocationProviders.hashCode();
      }

      int crashDefaultsHash;
      if (this.crashDetectionConfig == null) {
         crashDefaultsHash = 0;
      } else {
         crashDefaultsHash = this.crashDetectionConfig.hashCode();
      }

      int taskConditionsHash;
      if (this.sdkLogsAwsCredentials == null) {
         taskConditionsHash = 0;
      } else {
         taskConditionsHash = this.sdkLogsAwsCredentials.hashCode();
      }

      int markerHash;
      if (this.fakeLocation == null) {
         markerHash = 0;
      } else {
         markerHash = this.fakeLocation.hashCode();
      }

      int byteListMapHash;
      if (this.payloadSubmissionCategory == null) {
         byteListMapHash = 0;
      } else {
         byteListMapHash = this.payloadSubmissionCategory.hashCode();
      }

      int flag10Hash;
      if (this.enableGeofencesDuringTrips == null) {
         flag10Hash = 0;
      } else {
         flag10Hash = this.enableGeofencesDuringTrips.hashCode();
      }

      int flagNineHash;
      if (this.uploadLogsOverMobileData == null) {
         flagNineHash = 0;
      } else {
         flagNineHash = this.uploadLogsOverMobileData.hashCode();
      }

      int shortItemsHash;
      if (this.mobileEligibleEvents == null) {
         shortItemsHash = 0;
      } else {
         shortItemsHash = this.mobileEligibleEvents.hashCode();
      }

      int lastStateTimeHash;
      if (this.stationaryConfiguration == null) {
         lastStateTimeHash = 0;
      } else {
         lastStateTimeHash = this.stationaryConfiguration.hashCode();
      }

      int byteCHash;
      if (this.diskQuotaPercent == null) {
         byteCHash = 0;
      } else {
         byteCHash = this.diskQuotaPercent.hashCode();
      }

      int flagSixHash;
      if (this.isTriggeredTripsOnly == null) {
         flagSixHash = 0;
      } else {
         flagSixHash = this.isTriggeredTripsOnly.hashCode();
      }

      int flagSevenHash;
      if (this.tripProfiling == null) {
         flagSevenHash = 0;
      } else {
         flagSevenHash = this.tripProfiling.hashCode();
      }

      int envelopeSourceHash;
      if (this.hardEventDetectionConfig == null) {
         envelopeSourceHash = 0;
      } else {
         envelopeSourceHash = this.hardEventDetectionConfig.hashCode();
      }

      int structSourceHash;
      if (this.tripProfilingConfiguration == null) {
         structSourceHash = 0;
      } else {
         structSourceHash = this.tripProfilingConfiguration.hashCode();
      }

      // Order matters because each step multiplies the running value before the next field is
      // mixed in. Swapping two lines changes every result, so keep this order in step with any
      // other code that relies on these values. A null field leaves hash unchanged before the
      // multiply: hash becomes hash * -2128831035.
      hash = (hash ^ mapHash) * -2128831035;
      hash = (hash ^ byteValueHash) * -2128831035;
      hash = (hash ^ byteBHash) * -2128831035;
      hash = (hash ^ shortListHash) * -2128831035;
      hash = (hash ^ enabledHash) * -2128831035;
      hash = (hash ^ flagFourHash) * -2128831035;
      hash = (hash ^ flag8Hash) * -2128831035;
      hash = (hash ^ shortDHash) * -2128831035;
      hash = (hash ^ flagFiveHash) * -2128831035;
      // List and Map hashes come from their contents under the java.util contracts. Two records
      // with equal element sequences therefore hash alike, whatever the list or map
      // implementation.
      hash = (hash ^ locationProvidersHash) * -2128831035;
      hash = (hash ^ crashDefaultsHash) * -2128831035;
      hash = (hash ^ taskConditionsHash) * -2128831035;
      hash = (hash ^ markerHash) * -2128831035;
      hash = (hash ^ byteListMapHash) * -2128831035;
      hash = (hash ^ flag10Hash) * -2128831035;
      hash = (hash ^ flagNineHash) * -2128831035;
      hash = (hash ^ shortItemsHash) * -2128831035;
      hash = (hash ^ lastStateTimeHash) * -2128831035;
      hash = (hash ^ byteCHash) * -2128831035;
      hash = (hash ^ flagSixHash) * -2128831035;
      hash = (hash ^ flagSevenHash) * -2128831035;
      hash = (hash ^ envelopeSourceHash) * -2128831035;
      return (hash ^ structSourceHash) * -2128831035;
   }

    @Override
    public final String toString() {
        // Each value is printed under its snake_case label, not its field name: wifiEligiblePayloads
        // appears as wifi_eligible_payloads, diskQuotaMb as disk_quota_mb, keepAwakeSleepFrequency as
        // keep_awake_sleep_frequency, eventsToUpload as events_to_upload, runInForeground as
        // run_in_foreground, fakeLocation as fake_location. A null field prints as "null". The output starts with
        // "SdkConfiguration{".
        return "SdkConfiguration{logging=" + logging + ", killswitch=" + killswitch + ", sensor_data=" + sensorData + ", screen_events=" + screenEvents + ", call_events=" + callEvents + ", bluetooth_events=" + bluetoothEvents + ", wifi_eligible_payloads=" + wifiEligiblePayloads + ", mobile_eligible_payloads=" + mobileEligiblePayloads + ", wifi_quota_mb=" + wifiQuotaMb + ", mobile_quota_mb=" + mobileQuotaMb + ", disk_quota_mb=" + diskQuotaMb + ", trip_configurations=" + tripConfigurations + ", keep_awake_sleep_frequency=" + keepAwakeSleepFrequency + ", keep_awake_sleep_offset_hour=" + keepAwakeSleepOffsetHour + ", events_to_upload=" + eventsToUpload + ", run_in_foreground=" + runInForeground + ", meta_user_enabled=" + metaUserEnabled + ", allow_inaccurate_stationaries=" + allowInaccurateStationaries + ", trip_timeout=" + tripTimeout + ", crash_detection_speed_check=" + crashDetectionSpeedCheck + ", required_location_providers=" + requiredLocationProviders + ", crash_detection_config=" + crashDetectionConfig + ", sdk_logs_aws_credentials=" + sdkLogsAwsCredentials + ", fake_location=" + fakeLocation + ", payload_submission_category=" + payloadSubmissionCategory + ", enable_geofences_during_trips=" + enableGeofencesDuringTrips + ", upload_logs_over_mobile_data=" + uploadLogsOverMobileData + ", mobile_eligible_events=" + mobileEligibleEvents + ", stationary_configuration=" + stationaryConfiguration + ", disk_quota_percent=" + diskQuotaPercent + ", is_triggered_trips_only=" + isTriggeredTripsOnly + ", trip_profiling=" + tripProfiling + ", hard_event_detection_config=" + hardEventDetectionConfig + ", trip_profiling_configuration=" + tripProfilingConfiguration + '}';
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }

    /**
     * Mutable builder; each field starts as null, meaning unset, until its setter runs.
     * Each setter returns this so calls can be chained. Required fields reject null as soon as
     * they are set, not later.
     * The fields stay mutable and nullable until set, and a setter may be called again to
     * overwrite an earlier value.
     */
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

        // Starts a builder holding a copy of every field of an existing record.
        public Builder(SdkConfiguration source) {
            // A null source throws NullPointerException here, before any field is copied.
            logging = source.logging;
            killswitch = source.killswitch;
            sensorData = source.sensorData;
            screenEvents = source.screenEvents;
            callEvents = source.callEvents;
            bluetoothEvents = source.bluetoothEvents;
            // Lists and the map are copied by reference, not element by element, so the builder
            // and the source record share the same collection objects, and a change through one
            // shows in the other.
            wifiEligiblePayloads = source.wifiEligiblePayloads;
            mobileEligiblePayloads = source.mobileEligiblePayloads;
            wifiQuotaMb = source.wifiQuotaMb;
            mobileQuotaMb = source.mobileQuotaMb;
            diskQuotaMb = source.diskQuotaMb;
            tripConfigurations = source.tripConfigurations;
            keepAwakeSleepFrequency = source.keepAwakeSleepFrequency;
            keepAwakeSleepOffsetHour = source.keepAwakeSleepOffsetHour;
            eventsToUpload = source.eventsToUpload;
            runInForeground = source.runInForeground;
            metaUserEnabled = source.metaUserEnabled;
            allowInaccurateStationaries = source.allowInaccurateStationaries;
            tripTimeout = source.tripTimeout;
            crashDetectionSpeedCheck = source.crashDetectionSpeedCheck;
            requiredLocationProviders = source.requiredLocationProviders;
            crashDetectionConfig = source.crashDetectionConfig;
            sdkLogsAwsCredentials = source.sdkLogsAwsCredentials;
            fakeLocation = source.fakeLocation;
            payloadSubmissionCategory = source.payloadSubmissionCategory;
            enableGeofencesDuringTrips = source.enableGeofencesDuringTrips;
            uploadLogsOverMobileData = source.uploadLogsOverMobileData;
            mobileEligibleEvents = source.mobileEligibleEvents;
            stationaryConfiguration = source.stationaryConfiguration;
            diskQuotaPercent = source.diskQuotaPercent;
            isTriggeredTripsOnly = source.isTriggeredTripsOnly;
            tripProfiling = source.tripProfiling;
            hardEventDetectionConfig = source.hardEventDetectionConfig;
            tripProfilingConfiguration = source.tripProfilingConfiguration;
        }

        /**
         * Required field: a null argument throws NullPointerException before assignment, so any
         * earlier value is kept.
         */
        public final Builder mobileQuotaMb(Short s) {
            if (s == null) {
                throw new NullPointerException("Required field 'mobile_quota_mb' cannot be null");
            }
            mobileQuotaMb = s;
            return this;
        }

        /**
         * Optional field: null is stored as given. Returns this so calls can be chained.
         */
        public final Builder runInForeground(Boolean b) {
            runInForeground = b;
            return this;
        }

        /**
         * Accepts null unchecked, unlike mobileQuotaMb.
         */
        public final Builder stationaryConfiguration(StationaryConfiguration stateTime) {
            stationaryConfiguration = stateTime;
            return this;
        }

        /**
         * Null is rejected here at once with NullPointerException, while build() reports a field
         * that was never set with IllegalStateException. The message uses the wire name
         * 'disk_quota_mb', not the Java name.
         */
        public final Builder diskQuotaMb(Short diskQuotaMb) {
            if (diskQuotaMb != null) {
                this.diskQuotaMb = diskQuotaMb;
                return this;
            }
            throw new NullPointerException("Required field 'disk_quota_mb' cannot be null");
        }

        /**
         * Rejects null. The message calls this list 'wifi_eligible_payloads', the same name
         * build() uses for it.
         */
        public final Builder wifiEligiblePayloads(List<Byte> wifiEligiblePayloads) {
            if (wifiEligiblePayloads != null) {
                this.wifiEligiblePayloads = wifiEligiblePayloads;
                return this;
            }
            throw new NullPointerException("Required field 'wifi_eligible_payloads' cannot be null");
        }

        /**
         * This field is optional, so null is accepted and stored as given, unlike the
         * required-field setters.
         */
        public final Builder requiredLocationProviders(List<LocationProvider> requiredLocationProviders) {
            this.requiredLocationProviders = requiredLocationProviders;
            return this;
        }

        public final Builder tripProfilingConfiguration(TripProfilingConfiguration tripProfilingConfiguration) {
            this.tripProfilingConfiguration = tripProfilingConfiguration;
            return this;
        }

        public final Builder crashDetectionConfig(CrashDetectionConfiguration crashDetectionConfig) {
            this.crashDetectionConfig = crashDetectionConfig;
            return this;
        }

        public final Builder callEvents(Boolean callEvents) {
            if (callEvents != null) {
                this.callEvents = callEvents;
                return this;
            }
            throw new NullPointerException("Required field 'call_events' cannot be null");
        }

        /**
         * The error text names this flag 'screen_events', matching the check in build(), so both
         * failures point to one field.
         */
        public final Builder screenEvents(Boolean screenEvents) {
            if (screenEvents != null) {
                this.screenEvents = screenEvents;
                return this;
            }
            throw new NullPointerException("Required field 'screen_events' cannot be null");
        }

        public final Builder tripConfigurations(Map<Byte, TripConfiguration> tripConfigurations) {
            this.tripConfigurations = tripConfigurations;
            return this;
        }

        // Fails if any required field has not been set.
        public final SdkConfiguration build() {
            // The checks run in this order and stop at the first failure, so when several required
            // fields are unset only the first one listed is reported.
            if (logging == null) {
                throw new IllegalStateException("Required field 'logging' is missing");
            }
            if (killswitch == null) {
                throw new IllegalStateException("Required field 'killswitch' is missing");
            }
            if (sensorData == null) {
                throw new IllegalStateException("Required field 'sensor_data' is missing");
            }
            if (screenEvents == null) {
                throw new IllegalStateException("Required field 'screen_events' is missing");
            }
            if (callEvents == null) {
                throw new IllegalStateException("Required field 'call_events' is missing");
            }
            if (bluetoothEvents == null) {
                throw new IllegalStateException("Required field 'bluetooth_events' is missing");
            }
            if (wifiEligiblePayloads == null) {
                throw new IllegalStateException("Required field 'wifi_eligible_payloads' is missing");
            }
            if (mobileEligiblePayloads == null) {
                throw new IllegalStateException("Required field 'mobile_eligible_payloads' is missing");
            }
            if (wifiQuotaMb == null) {
                throw new IllegalStateException("Required field 'wifi_quota_mb' is missing");
            }
            if (mobileQuotaMb == null) {
                throw new IllegalStateException("Required field 'mobile_quota_mb' is missing");
            }
            if (diskQuotaMb == null) {
                throw new IllegalStateException("Required field 'disk_quota_mb' is missing");
            }
            return new SdkConfiguration(this, (byte) 0);
        }

        /**
         * Follows the same null rule as the other required setters.
         */
        public final Builder sensorData(Boolean sensorData) {
            if (sensorData == null) {
                throw new NullPointerException("Required field 'sensor_data' cannot be null");
            }
            this.sensorData = sensorData;
            return this;
        }

        /**
         * This is a required field. Passing null throws NullPointerException right away, and the
         * previous value is left unchanged.
         */
        public final Builder bluetoothEvents(final Boolean bluetoothEvents) {
            if (bluetoothEvents == null) {
                throw new NullPointerException("Required field 'bluetooth_events' cannot be null");
            }
            this.bluetoothEvents = bluetoothEvents;
            return this;
        }
        
        public final Builder mobileEligiblePayloads(final List<Byte> mobileEligiblePayloads) {
            if (mobileEligiblePayloads == null) {
                throw new NullPointerException("Required field 'mobile_eligible_payloads' cannot be null");
            }
            this.mobileEligiblePayloads = mobileEligiblePayloads;
            return this;
        }
        
        /**
         * This is an optional field, so null is accepted. The list is stored as given, not copied,
         * so later changes the caller makes to it show through here.
         */
        public final Builder eventsToUpload(final List<Short> eventsToUpload) {
            this.eventsToUpload = eventsToUpload;
            return this;
        }
        
        public final Builder mobileEligibleEvents(final List<Short> mobileEligibleEvents) {
            this.mobileEligibleEvents = mobileEligibleEvents;
            return this;
        }
        
        public final Builder keepAwakeSleepOffsetHour(final Byte keepAwakeSleepOffsetHour) {
            this.keepAwakeSleepOffsetHour = keepAwakeSleepOffsetHour;
            return this;
        }
        
        public final Builder enableGeofencesDuringTrips(final Boolean enableGeofencesDuringTrips) {
            this.enableGeofencesDuringTrips = enableGeofencesDuringTrips;
            return this;
        }
        
        public final Builder crashDetectionSpeedCheck(final Boolean crashDetectionSpeedCheck) {
            this.crashDetectionSpeedCheck = crashDetectionSpeedCheck;
            return this;
        }
        
        public final Builder sdkLogsAwsCredentials(final AwsCredentials ResultBus) {
            this.sdkLogsAwsCredentials = ResultBus;
            return this;
        }
        
        public final Builder killswitch(final String killswitch) {
            if (killswitch == null) {
                throw new NullPointerException("Required field 'killswitch' cannot be null");
            }
            this.killswitch = killswitch;
            return this;
        }
        
        /**
         * Null is accepted. The map and its inner lists are kept by reference, not copied.
         */
        public final Builder payloadSubmissionCategory(final Map<Byte, List<Byte>> payloadSubmissionCategory) {
            this.payloadSubmissionCategory = payloadSubmissionCategory;
            return this;
        }
        
        public final Builder logging(final Boolean logging) {
            if (logging == null) {
                throw new NullPointerException("Required field 'logging' cannot be null");
            }
            this.logging = logging;
            return this;
        }
        
        public final Builder isTriggeredTripsOnly(final Boolean isTriggeredTripsOnly) {
            this.isTriggeredTripsOnly = isTriggeredTripsOnly;
            return this;
        }
        
        public final Builder tripProfiling(final Boolean tripProfiling) {
            this.tripProfiling = tripProfiling;
            return this;
        }
        
        public final Builder metaUserEnabled(final Boolean metaUserEnabled) {
            this.metaUserEnabled = metaUserEnabled;
            return this;
        }

        /**
         * @param uploadLogsOverMobileData Field uploadLogsOverMobileData
         */
        public final Builder uploadLogsOverMobileData(Boolean uploadLogsOverMobileData) {
            this.uploadLogsOverMobileData = uploadLogsOverMobileData;
            // Each setter returns this builder so calls can be chained.
            return this;
        }

        /**
         * @param diskQuotaPercent Field diskQuotaPercent
         */
        public final Builder diskQuotaPercent(Byte diskQuotaPercent) {
            this.diskQuotaPercent = diskQuotaPercent;
            return this;
        }

        /**
         * @param allowInaccurateStationaries Field allowInaccurateStationaries
         */
        public final Builder allowInaccurateStationaries(Boolean allowInaccurateStationaries) {
            this.allowInaccurateStationaries = allowInaccurateStationaries;
            return this;
        }

        /**
         * @param tripTimeout Field tripTimeout
         */
        public final Builder tripTimeout(Short tripTimeout) {
            this.tripTimeout = tripTimeout;
            return this;
        }

        /**
         * @param hardEventDetectionConfig Field hardEventDetectionConfig
         */
        public final Builder hardEventDetectionConfig(HardEventDetectionConfiguration hardEventDetectionConfig) {
            this.hardEventDetectionConfig = hardEventDetectionConfig;
            return this;
        }

        /**
         * @param fakeLocation Field fakeLocation
         */
        public final Builder fakeLocation(GeoLocation fakeLocation) {
            this.fakeLocation = fakeLocation;
            return this;
        }

        /**
         * @param keepAwakeSleepFrequency Field keepAwakeSleepFrequency
         */
        public final Builder keepAwakeSleepFrequency(Byte keepAwakeSleepFrequency) {
            this.keepAwakeSleepFrequency = keepAwakeSleepFrequency;
            return this;
        }

        /**
         * @param wifiQuotaMb Field wifiQuotaMb
         */
        public final Builder wifiQuotaMb(Short wifiQuotaMb) {
            // This field is required, so null is refused here at set time with a
            // NullPointerException, and the builder never holds null for it; the other setters
            // accept null.
            if (wifiQuotaMb == null) {
                throw new NullPointerException(
                        "Required field 'wifi_quota_mb' cannot be null");
            }
            this.wifiQuotaMb = wifiQuotaMb;
            return this;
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
        /**
         * A private constructor means only code inside SdkConfiguration can create the adapter.
         */
        private SdkConfigurationAdapter() {}

        // Delegates to the no-argument constructor.
        SdkConfigurationAdapter(byte b) {
            this();
        }

    /**
     * Decodes a SdkConfiguration from a protocol stream field by field, in whatever order the fields
     * arrive.
     */
        // Reads fields until the stop field; unknown ids and mismatched types are skipped.
        @Override
        public final SdkConfiguration read(Protocol protocol) throws IOException {
            // A fresh builder per call keeps repeated reads from sharing any field values.
            return read(protocol, new Builder());
        }

        @Override
        public final SdkConfiguration read(Protocol protocol, Builder ResultBus) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata modeRecord = protocol.readFieldBegin();
                byte fieldType = modeRecord.typeId;
                // Type 0 is Thrift's stop marker. build() is reached only here, so a field that
                // never arrives keeps whatever the builder holds by default.
                if (fieldType == 0) {
                    protocol.readStructEnd();
                    return ResultBus.build();
                }
                // The switch is keyed on modeRecord.fieldId, used here as the field id. Each id is
                // bound to exactly one wire type and one builder method. An id that arrives twice
                // calls its method twice.
                switch (modeRecord.fieldId) {
                    case 1:
                        // Field 1 must be type 2, Thrift's bool. The other type codes used below
                        // are 3 byte, 6 i16, 11 string, 12 struct, 13 map and 15 list.
                        if (fieldType == 2) {
                            ResultBus.logging(protocol.readBool());
                            break;
                        } else {
                            // Skipping on a type mismatch consumes the whole value, so the next
                            // readFieldBegin starts on a field header. Without it the rest of the
                            // stream would be misread. The same holds for every other else branch
                            // and for the default case.
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 2:
                        if (fieldType == 11) {
                            ResultBus.killswitch(protocol.readString());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 3:
                        if (fieldType == 2) {
                            ResultBus.sensorData(protocol.readBool());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 4:
                        if (fieldType == 2) {
                            ResultBus.screenEvents(protocol.readBool());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 5:
                        if (fieldType == 2) {
                            ResultBus.callEvents(protocol.readBool());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 6:
                        if (fieldType == 2) {
                            ResultBus.bluetoothEvents(protocol.readBool());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 7:
                        if (fieldType == 15) {
                            ListMetadata listHeader = protocol.readListBegin();
                            // The element type in the list header is not checked: size elements
                            // are read as bytes whatever type it declares. A size of 0 gives an
                            // empty list, which is still passed to the builder. A negative size
                            // makes the ArrayList constructor throw IllegalArgumentException.
                            List<Byte> list = new ArrayList<>(listHeader.size);
                            for (int i = 0; i < listHeader.size; i++) {
                                list.add(Byte.valueOf(protocol.readByte()));
                            }
                            protocol.readListEnd();
                            ResultBus.wifiEligiblePayloads(list);
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 8:
                        if (fieldType == 15) {
                            ListMetadata listHeader = protocol.readListBegin();
                            List<Byte> list = new ArrayList<>(listHeader.size);
                            for (int j = 0; j < listHeader.size; j++) {
                                list.add(Byte.valueOf(protocol.readByte()));
                            }
                            protocol.readListEnd();
                            ResultBus.mobileEligiblePayloads(list);
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 9:
                        if (fieldType == 6) {
                            ResultBus.wifiQuotaMb(protocol.readI16());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 10:
                        if (fieldType == 6) {
                            ResultBus.mobileQuotaMb(protocol.readI16());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 11:
                        if (fieldType == 6) {
                            ResultBus.diskQuotaMb(protocol.readI16());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 12:
                        if (fieldType == 13) {
                            MapMetadata triplet = protocol.readMapBegin();
                            // Keys are read as bytes and values as TripConfiguration structs. A
                            // repeated key overwrites the earlier entry, so the map can hold fewer
                            // than triplet.size entries. A negative size makes the HashMap
                            // constructor throw IllegalArgumentException.
                            Map<Byte, TripConfiguration> map = new HashMap<>(triplet.size);
                            for (int k = 0; k < triplet.size; k++) {
                                byte inKey = protocol.readByte();
                                // The nested adapter reads up to and including the struct's own
                                // stop field, so the loop resumes at the next key.
                                TripConfiguration inValue = TripConfiguration.ADAPTER.read(protocol);
                                map.put(Byte.valueOf(inKey), inValue);
                            }
                            protocol.readMapEnd();
                            ResultBus.tripConfigurations(map);
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 13:
                        if (fieldType == 3) {
                            // Type 3 is a single signed byte, passed on unchanged.
                            ResultBus.keepAwakeSleepFrequency(protocol.readByte());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 14:
                        if (fieldType == 3) {
                            ResultBus.keepAwakeSleepOffsetHour(protocol.readByte());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 15:
                        if (fieldType == 15) {
                            ListMetadata listHeader = protocol.readListBegin();
                            List<Short> list = new ArrayList<>(listHeader.size);
                            for (int l = 0; l < listHeader.size; l++) {
                                // Unlike the byte lists, these elements are read as 16-bit shorts.
                                // The header's element type is not checked here either.
                                list.add(Short.valueOf(protocol.readI16()));
                            }
                            protocol.readListEnd();
                            ResultBus.eventsToUpload(list);
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 16:
                        if (fieldType == 2) {
                            ResultBus.runInForeground(protocol.readBool());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 17:
                        if (fieldType == 2) {
                            ResultBus.metaUserEnabled(protocol.readBool());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 18:
                        if (fieldType == 2) {
                            ResultBus.allowInaccurateStationaries(protocol.readBool());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 19:
                        if (fieldType == 6) {
                            ResultBus.tripTimeout(protocol.readI16());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 20:
                        if (fieldType == 2) {
                            ResultBus.crashDetectionSpeedCheck(protocol.readBool());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 21:
                        if (fieldType == 15) {
                            ListMetadata listHeader = protocol.readListBegin();
                            // Each element arrives as a 32-bit int and is mapped through
                            // LocationProvider.findByValue. Only a non-null result is accepted.
                            List<LocationProvider> list = new ArrayList<>(listHeader.size);
                            for (int m = 0; m < listHeader.size; m++) {
                                int inValue2 = protocol.readI32();
                                LocationProvider findByValue = LocationProvider.findByValue(inValue2);
                                if (findByValue != null) {
                                    list.add(findByValue);
                                } else {
                                    // An unknown enum number aborts the whole read with a
                                    // PROTOCOL_ERROR, unlike an unknown field id, which is
                                    // skipped. The elements collected so far and every field
                                    // already given to the builder are dropped with it.
                                    throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type LocationProvider: " + inValue2);
                                }
                            }
                            protocol.readListEnd();
                            ResultBus.requiredLocationProviders(list);
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 22:
                        if (fieldType == 12) {
                            // Type 12 is a nested struct. Its adapter reads through that struct's
                            // stop field, which leaves the stream at the next field header.
                            ResultBus.crashDetectionConfig(CrashDetectionConfiguration.ADAPTER.read(protocol));
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 23:
                        if (fieldType == 12) {
                            ResultBus.sdkLogsAwsCredentials(AwsCredentials.ADAPTER.read(protocol));
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 24:
                        if (fieldType == 12) {
                            ResultBus.fakeLocation(GeoLocation.ADAPTER.read(protocol));
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 25:
                        if (fieldType == 13) {
                            MapMetadata triplet2 = protocol.readMapBegin();
                            // Each value is a byte list with its own header. For example, size 2
                            // with key 1 → [5, 6] and then key 1 → [7] leaves one entry, 1 → [7].
                            Map<Byte, List<Byte>> map2 = new HashMap<>(triplet2.size);
                            for (int n = 0; n < triplet2.size; n++) {
                                byte inKey2 = protocol.readByte();
                                ListMetadata listHeader = protocol.readListBegin();
                                List<Byte> list = new ArrayList<>(listHeader.size);
                                for (int i2 = 0; i2 < listHeader.size; i2++) {
                                    list.add(Byte.valueOf(protocol.readByte()));
                                }
                                protocol.readListEnd();
                                map2.put(Byte.valueOf(inKey2), list);
                            }
                            protocol.readMapEnd();
                            ResultBus.payloadSubmissionCategory(map2);
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 26:
                        if (fieldType == 2) {
                            ResultBus.enableGeofencesDuringTrips(protocol.readBool());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 27:
                        if (fieldType == 2) {
                            ResultBus.uploadLogsOverMobileData(protocol.readBool());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 28:
                        if (fieldType == 15) {
                            ListMetadata listHeader = protocol.readListBegin();
                            List<Short> list = new ArrayList<>(listHeader.size);
                            for (int i3 = 0; i3 < listHeader.size; i3++) {
                                list.add(Short.valueOf(protocol.readI16()));
                            }
                            protocol.readListEnd();
                            ResultBus.mobileEligibleEvents(list);
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 29:
                        if (fieldType == 12) {
                            ResultBus.stationaryConfiguration(StationaryConfiguration.ADAPTER.read(protocol));
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 30:
                        if (fieldType == 3) {
                            ResultBus.diskQuotaPercent(protocol.readByte());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 31:
                        if (fieldType == 2) {
                            ResultBus.isTriggeredTripsOnly(protocol.readBool());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 32:
                        if (fieldType == 2) {
                            ResultBus.tripProfiling(protocol.readBool());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 33:
                        if (fieldType == 12) {
                            ResultBus.hardEventDetectionConfig(HardEventDetectionConfiguration.ADAPTER.read(protocol));
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 34:
                        if (fieldType == 12) {
                            ResultBus.tripProfilingConfiguration(TripProfilingConfiguration.ADAPTER.read(protocol));
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    default:
                        ProtocolUtil.skip(protocol, fieldType);
                        break;
                }
                protocol.readFieldEnd();
            }
        }

        /**
         * Writes the record field by field with its Thrift id and type;
         * fields 1 to 11 are always written, the rest only when set.
         */
        @Override
        public final void write(Protocol protocol, SdkConfiguration message) throws IOException {
            SdkConfiguration tm = (SdkConfiguration) message;
            protocol.writeStructBegin("SdkConfiguration");

            // Type codes follow Thrift's TType values: 2 bool, 3 byte, 6 i16, 8 i32, 11 string, 12
            // struct, 13 map, 15 list. Field ids go out in ascending order.
            protocol.writeFieldBegin("logging", 1, (byte) 2);
            protocol.writeBool(tm.logging);
            protocol.writeFieldEnd();

            protocol.writeFieldBegin("killswitch", 2, (byte) 11);
            protocol.writeString(tm.killswitch);
            protocol.writeFieldEnd();

            protocol.writeFieldBegin("sensor_data", 3, (byte) 2);
            protocol.writeBool(tm.sensorData);
            protocol.writeFieldEnd();

            protocol.writeFieldBegin("screen_events", 4, (byte) 2);
            protocol.writeBool(tm.screenEvents);
            protocol.writeFieldEnd();

            protocol.writeFieldBegin("call_events", 5, (byte) 2);
            protocol.writeBool(tm.callEvents);
            protocol.writeFieldEnd();

            protocol.writeFieldBegin("bluetooth_events", 6, (byte) 2);
            protocol.writeBool(tm.bluetoothEvents);
            protocol.writeFieldEnd();

            protocol.writeFieldBegin("wifi_eligible_payloads", 7, (byte) 15);
            // The list header carries the element type and count before the elements, so the count
            // must match the bytes that follow. wifiEligiblePayloads must not be null here, since
            // size() is called unconditionally.
            protocol.writeListBegin((byte) 3, tm.wifiEligiblePayloads.size());
            for (Byte item : tm.wifiEligiblePayloads) {
                protocol.writeByte(item);
            }
            protocol.writeListEnd();
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("mobile_eligible_payloads", 8, (byte) 15);
            protocol.writeListBegin((byte) 3, tm.mobileEligiblePayloads.size());
            for (Byte item : tm.mobileEligiblePayloads) {
                protocol.writeByte(item);
            }
            protocol.writeListEnd();
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("wifi_quota_mb", 9, (byte) 6);
            protocol.writeI16(tm.wifiQuotaMb);
            protocol.writeFieldEnd();

            protocol.writeFieldBegin("mobile_quota_mb", 10, (byte) 6);
            protocol.writeI16(tm.mobileQuotaMb);
            protocol.writeFieldEnd();

            protocol.writeFieldBegin("disk_quota_mb", 11, (byte) 6);
            protocol.writeI16(tm.diskQuotaMb);
            protocol.writeFieldEnd();

            // Null means absent. The field header is skipped too, so a reader sees no field 12 at
            // all rather than an empty map.
            if (tm.tripConfigurations != null) {
                protocol.writeFieldBegin("trip_configurations", 12, (byte) 13);
                // The map header gives the key type (byte), the value type (struct) and the entry
                // count. Each entry is its key byte followed immediately by the nested struct.
                protocol.writeMapBegin((byte) 3, (byte) 12, tm.tripConfigurations.size());
                for (Map.Entry<Byte, TripConfiguration> entry : tm.tripConfigurations.entrySet()) {
                    Byte key = entry.getKey();
                    TripConfiguration value = entry.getValue();
                    protocol.writeByte(key);
                    TripConfiguration.ADAPTER.write(protocol, value);
                }
                protocol.writeMapEnd();
                protocol.writeFieldEnd();
            }

            if (tm.keepAwakeSleepFrequency != null) {
                protocol.writeFieldBegin("keep_awake_sleep_frequency", 13, (byte) 3);
                protocol.writeByte(tm.keepAwakeSleepFrequency);
                protocol.writeFieldEnd();
            }

            if (tm.keepAwakeSleepOffsetHour != null) {
                protocol.writeFieldBegin("keep_awake_sleep_offset_hour", 14, (byte) 3);
                protocol.writeByte(tm.keepAwakeSleepOffsetHour);
                protocol.writeFieldEnd();
            }

            if (tm.eventsToUpload != null) {
                protocol.writeFieldBegin("events_to_upload", 15, (byte) 15);
                protocol.writeListBegin((byte) 6, tm.eventsToUpload.size());
                for (Short item : tm.eventsToUpload) {
                    protocol.writeI16(item);
                }
                protocol.writeListEnd();
                protocol.writeFieldEnd();
            }

            if (tm.runInForeground != null) {
                protocol.writeFieldBegin("run_in_foreground", 16, (byte) 2);
                protocol.writeBool(tm.runInForeground);
                protocol.writeFieldEnd();
            }

            if (tm.metaUserEnabled != null) {
                protocol.writeFieldBegin("meta_user_enabled", 17, (byte) 2);
                protocol.writeBool(tm.metaUserEnabled);
                protocol.writeFieldEnd();
            }

            if (tm.allowInaccurateStationaries != null) {
                protocol.writeFieldBegin("allow_inaccurate_stationaries", 18, (byte) 2);
                protocol.writeBool(tm.allowInaccurateStationaries);
                protocol.writeFieldEnd();
            }

            if (tm.tripTimeout != null) {
                protocol.writeFieldBegin("trip_timeout", 19, (byte) 6);
                protocol.writeI16(tm.tripTimeout);
                protocol.writeFieldEnd();
            }

            if (tm.crashDetectionSpeedCheck != null) {
                protocol.writeFieldBegin("crash_detection_speed_check", 20, (byte) 2);
                protocol.writeBool(tm.crashDetectionSpeedCheck);
                protocol.writeFieldEnd();
            }

            if (tm.requiredLocationProviders != null) {
                protocol.writeFieldBegin("required_location_providers", 21, (byte) 15);
                // Enum items go out as i32 through their numeric value, not their name or ordinal.
                protocol.writeListBegin((byte) 8, tm.requiredLocationProviders.size());
                for (LocationProvider item : tm.requiredLocationProviders) {
                    protocol.writeI32(item.value);
                }
                protocol.writeListEnd();
                protocol.writeFieldEnd();
            }

            if (tm.crashDetectionConfig != null) {
                // After this header, the nested struct is written by the field type's own adapter.
                protocol.writeFieldBegin("crash_detection_config", 22, (byte) 12);
                CrashDetectionConfiguration.ADAPTER.write(protocol, tm.crashDetectionConfig);
                protocol.writeFieldEnd();
            }

            if (tm.sdkLogsAwsCredentials != null) {
                protocol.writeFieldBegin("sdk_logs_aws_credentials", 23, (byte) 12);
                AwsCredentials.ADAPTER.write(protocol, tm.sdkLogsAwsCredentials);
                protocol.writeFieldEnd();
            }

            if (tm.fakeLocation != null) {
                protocol.writeFieldBegin("fake_location", 24, (byte) 12);
                GeoLocation.ADAPTER.write(protocol, tm.fakeLocation);
                protocol.writeFieldEnd();
            }

            if (tm.payloadSubmissionCategory != null) {
                protocol.writeFieldBegin("payload_submission_category", 25, (byte) 13);
                // For a map of byte to byte list, each entry writes its key, then a list header
                // with that list's size, then the bytes. An empty list writes only the header.
                protocol.writeMapBegin((byte) 3, (byte) 15, tm.payloadSubmissionCategory.size());
                for (Map.Entry<Byte, List<Byte>> entry : tm.payloadSubmissionCategory.entrySet()) {
                    Byte key = entry.getKey();
                    List<Byte> list = entry.getValue();
                    protocol.writeByte(key);
                    protocol.writeListBegin((byte) 3, list.size());
                    for (Byte item : list) {
                        protocol.writeByte(item);
                    }
                    protocol.writeListEnd();
                }
                protocol.writeMapEnd();
                protocol.writeFieldEnd();
            }

            if (tm.enableGeofencesDuringTrips != null) {
                protocol.writeFieldBegin("enable_geofences_during_trips", 26, (byte) 2);
                protocol.writeBool(tm.enableGeofencesDuringTrips);
                protocol.writeFieldEnd();
            }

            if (tm.uploadLogsOverMobileData != null) {
                protocol.writeFieldBegin("upload_logs_over_mobile_data", 27, (byte) 2);
                protocol.writeBool(tm.uploadLogsOverMobileData);
                protocol.writeFieldEnd();
            }

            if (tm.mobileEligibleEvents != null) {
                protocol.writeFieldBegin("mobile_eligible_events", 28, (byte) 15);
                protocol.writeListBegin((byte) 6, tm.mobileEligibleEvents.size());
                for (Short item : tm.mobileEligibleEvents) {
                    protocol.writeI16(item);
                }
                protocol.writeListEnd();
                protocol.writeFieldEnd();
            }
            if (tm.stationaryConfiguration != null) {
                protocol.writeFieldBegin("stationary_configuration", 29, (byte) 12);
                StationaryConfiguration.ADAPTER.write(protocol, tm.stationaryConfiguration);
                protocol.writeFieldEnd();
            }

            if (tm.diskQuotaPercent != null) {
                protocol.writeFieldBegin("disk_quota_percent", 30, (byte) 3);
                protocol.writeByte(tm.diskQuotaPercent);
                protocol.writeFieldEnd();
            }

            if (tm.isTriggeredTripsOnly != null) {
                protocol.writeFieldBegin("is_triggered_trips_only", 31, (byte) 2);
                protocol.writeBool(tm.isTriggeredTripsOnly);
                protocol.writeFieldEnd();
            }

            if (tm.tripProfiling != null) {
                protocol.writeFieldBegin("trip_profiling", 32, (byte) 2);
                protocol.writeBool(tm.tripProfiling);
                protocol.writeFieldEnd();
            }

            if (tm.hardEventDetectionConfig != null) {
                protocol.writeFieldBegin("hard_event_detection_config", 33, (byte) 12);
                HardEventDetectionConfiguration.ADAPTER.write(protocol, tm.hardEventDetectionConfig);
                protocol.writeFieldEnd();
            }

            if (tm.tripProfilingConfiguration != null) {
                protocol.writeFieldBegin("trip_profiling_configuration", 34, (byte) 12);
                TripProfilingConfiguration.ADAPTER.write(protocol, tm.tripProfilingConfiguration);
                protocol.writeFieldEnd();
            }

            // The field stop marks the end of the struct. Without it, a reader would keep parsing
            // the following bytes as more fields.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }
}
