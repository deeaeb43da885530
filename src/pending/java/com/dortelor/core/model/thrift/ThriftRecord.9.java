package com.dortelor.core.model.thrift;

import java.util.List;
import java.util.Map;

public final class ThriftRecord implements Message {
    public final Boolean flagOne;

    public final Boolean bluetoothEvents;
    public final List<Byte> byteList;

    public final Boolean flagFive;
    public final Short shortValue;

    public final Boolean flagSix;

    public static final class Builder {
        private Short shortValue;
        private List<Byte> byteList;
        private Boolean flagOne;
        private Boolean bluetoothEvents;
        private Boolean flagFive;
        private Boolean flagSix;

        /**
         * Null is rejected here at once with NullPointerException, while build() reports a field
         * that was never set with IllegalStateException. The message uses the wire name
         * 'disk_quota_mb', not the Java name.
         */
        public final Builder setShortValue(Short shortValue) {
            if (shortValue != null) {
                this.shortValue = shortValue;
                return this;
            }
            throw new NullPointerException("Required field 'disk_quota_mb' cannot be null");
        }

        /**
         * Rejects null. The message calls this list 'wifi_eligible_payloads', the same name
         * build() uses for it.
         */
        public final Builder setByteList(List<Byte> byteList) {
            if (byteList != null) {
                this.byteList = byteList;
                return this;
            }
            throw new NullPointerException("Required field 'wifi_eligible_payloads' cannot be null");
        }

        /**
         * This field is optional, so null is accepted and stored as given, unlike the
         * required-field setters.
         */
        public final Builder setLocationProviders(List<LocationProvider> locationProviders) {
            this.locationProviders = locationProviders;
            return this;
        }

        public final Builder setInsureTypePair(ThriftStruct insureTypePair) {
            this.insureTypePair = insureTypePair;
            return this;
        }

        public final Builder setCrashDetectionConfiguration(CrashDetectionConfiguration crashDetectionConfiguration) {
            this.crashDetectionConfiguration = crashDetectionConfiguration;
            return this;
        }

        public final Builder setCallEvents(Boolean callEvents) {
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
        public final Builder setFlagOne(Boolean flagOne) {
            if (flagOne != null) {
                this.flagOne = flagOne;
                return this;
            }
            throw new NullPointerException("Required field 'screen_events' cannot be null");
        }

        public final Builder setMapDataLiveData(Map<Byte, TripConfiguration> mapDataLiveData) {
            this.mapDataLiveData = mapDataLiveData;
            return this;
        }

        // Fails if any required field has not been set.
        public final ThriftRecord build() {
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
            if (flagOne == null) {
                throw new IllegalStateException("Required field 'screen_events' is missing");
            }
            if (callEvents == null) {
                throw new IllegalStateException("Required field 'call_events' is missing");
            }
            if (bluetoothEvents == null) {
                throw new IllegalStateException("Required field 'bluetooth_events' is missing");
            }
            if (byteList == null) {
                throw new IllegalStateException("Required field 'wifi_eligible_payloads' is missing");
            }
            if (byteListB == null) {
                throw new IllegalStateException("Required field 'mobile_eligible_payloads' is missing");
            }
            if (shortA == null) {
                throw new IllegalStateException("Required field 'wifi_quota_mb' is missing");
            }
            if (mobileQuotaMb == null) {
                throw new IllegalStateException("Required field 'mobile_quota_mb' is missing");
            }
            if (shortValue == null) {
                throw new IllegalStateException("Required field 'disk_quota_mb' is missing");
            }
            return new ThriftRecord(this, (byte) 0);
        }

        /**
         * Follows the same null rule as the other required setters.
         */
        public final Builder setSensorData(Boolean sensorData) {
            if (sensorData == null) {
                throw new NullPointerException("Required field 'sensor_data' cannot be null");
            }
            this.sensorData = sensorData;
            return this;
        }
    }
}
