package com.dortelor.core.model.thrift;
import java.util.List;
import java.util.Map;

/**
 * Every field is final, so each reference is fixed once the record is constructed.
 */
public final class ThriftRecord implements ThriftStruct {
    public final Boolean enabled;
    public final List<Byte> byteList;
    public final List<Short> shortList;
    public final Map<Byte, List<Byte>> byteListMap;
    public final List<Short> shortListB;

    private static final class Payload implements ThriftAdapter {

        // Delegates to the no-argument constructor.
        Payload(byte b) {
            this();
        }
    }

    /**
     * Mutable builder; each field starts as null, meaning unset, until its setter runs.
     */
    public static final class Builder {
        private Boolean flagTwo;
        private String secretKey;
        private Boolean flagThree;
        private Boolean endpoint;
        private Boolean region;
        private Boolean bucketName;
        private List<Byte> byteList;
        private List<Byte> byteListB;
        private Short shortA;
        private Short mobileQuotaMb;
        private Short shortValue;
        private Map<Byte, TripConfiguration> mapDataLiveData;
        private Byte byteValue;
        private Byte byteB;
        private List<Short> shortList;
        private Boolean enabled;
        private Boolean flagFour;
        private Boolean flag8;
        private Short shortB;
        private Boolean flagFive;
        private List<LocationProvider> locationProviders;
        private CrashDetectionConfiguration crashDetectionConfiguration;
        private TaskConditions TaskConditions;
        private GeoLocation incidentAddress;
        private Map<Byte, List<Byte>> byteListMap;
        private Boolean flag10;
        private Boolean flagNine;
        private List<Short> shortListB;
        private StateTime lastStateTime;
        private Byte byteC;
        private Boolean flagSix;
        private Boolean flagSeven;
        private ThriftEnvelope policyData;
        private InsureTypePair insureTypePair;

        public Builder() {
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
        public final Builder enabled(Boolean b) {
            enabled = b;
            return this;
        }

        /**
         * Accepts null unchecked, unlike mobileQuotaMb.
         */
        public final Builder lastStateTime(StateTime stateTime) {
            lastStateTime = stateTime;
            return this;
        }

    }

}
