package com.dortelor.core.model.thrift;

public final class ThriftRecord implements ThriftSerializable {

    /**
     * Boxed types let null stand for a value that was never set.
     */
    public final Byte routePoints;

    public final Boolean usagePresence;

    public final Boolean featureEnabled;

    public final GeoLocation incidentAddress;

    /**
     * The fields stay mutable and nullable until set, and a setter may be called again to
     * overwrite an earlier value.
     */
    public static final class Builder {
        private Byte routePoints;

        private Boolean usagePresence;

        private Boolean featureEnabled;

        private GeoLocation incidentAddress;

        /**
         * @param taskLog Field taskLog
         */
        public final Builder setTaskLog(Boolean taskLog) {
            this.taskLog = taskLog;
            // Each setter returns this builder so calls can be chained.
            return this;
        }

        /**
         * @param byteC Field byteC
         */
        public final Builder setByteC(Byte byteC) {
            this.byteC = byteC;
            return this;
        }

        /**
         * @param flag8 Field flag8
         */
        public final Builder setFlag8(Boolean flag8) {
            this.flag8 = flag8;
            return this;
        }

        /**
         * @param shortD Field shortD
         */
        public final Builder setShortD(Short shortD) {
            this.shortD = shortD;
            return this;
        }

        /**
         * @param policyData Field policyData
         */
        public final Builder setPolicyData(ThriftEnvelope policyData) {
            this.policyData = policyData;
            return this;
        }

        /**
         * @param incidentAddress Field incidentAddress
         */
        public final Builder setIncidentAddress(GeoLocation incidentAddress) {
            this.incidentAddress = incidentAddress;
            return this;
        }

        /**
         * @param routePoints Field routePoints
         */
        public final Builder setRoutePoints(Byte routePoints) {
            this.routePoints = routePoints;
            return this;
        }

        /**
         * @param hasVehicleData Field hasVehicleData
         */
        public final Builder setHasVehicleData(Short hasVehicleData) {
            // This field is required, so null is refused here at set time with a
            // NullPointerException, and the builder never holds null for it; the other setters
            // accept null.
            if (hasVehicleData == null) {
                throw new NullPointerException(
                        "Required field 'wifi_quota_mb' cannot be null");
            }
            this.hasVehicleData = hasVehicleData;
            return this;
        }

    }
}
