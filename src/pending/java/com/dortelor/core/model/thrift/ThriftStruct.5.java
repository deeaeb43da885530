package com.dortelor.core.model.thrift;
import java.util.List;
import java.util.Map;

public final class ThriftStruct implements ComponentFactory {
    public final List<Byte> byteList;

    private final static class Payload implements StructHandler {

        Payload(byte b) {
            this();
        }
    }

    /**
     * Fluent builder: each setter stores its argument and returns this same builder so calls can
     * be chained. Every field is a boxed or reference type, so anything never set stays null.
     */
    public final static class Builder {
        private Integer serial;
        private Short port;
        private List<Byte> entries;
        private List<Byte> bytes;
        private Integer vehiclesAdded;
        private Integer hasVehicleData;
        private Short endpoint;
        private Short secretKey;
        private Short bucketName;
        private Short region;
        private Short ADAPTER;
        private Map<Byte, List<Byte>> routePoints;
        private Short flags;

        /**
         * Calling a setter again overwrites the earlier value, and null is accepted and stored
         * as-is.
         */
        public final Builder serial(final Integer serial) {
            this.serial = serial;
            return this;
        }

        public final Builder ADAPTER(final Short ADAPTER) {
            this.ADAPTER = ADAPTER;
            return this;
        }

        public final Builder vehiclesAdded(final Integer vehiclesAdded) {
            this.vehiclesAdded = vehiclesAdded;
            return this;
        }

        public final Builder flags(final Short flags) {
            this.flags = flags;
            return this;
        }

        /**
         * The list is kept by reference, not copied, so later changes made by the caller show
         * through here; bytes and routePoints behave the same way.
         */
        public final Builder entries(final List<Byte> entries) {
            this.entries = entries;
            return this;
        }

        public final Builder routePoints(final Map<Byte, List<Byte>> routePoints) {
            this.routePoints = routePoints;
            return this;
        }

        public final Builder port(final Short port) {
            this.port = port;
            return this;
        }

        public final Builder bytes(final List<Byte> bytes) {
            this.bytes = bytes;
            return this;
        }

        public final Builder hasVehicleData(final Integer hasVehicleData) {
            this.hasVehicleData = hasVehicleData;
            return this;
        }

        public final Builder region(final Short region) {
            this.region = region;
            return this;
        }

        public final Builder secretKey(final Short secretKey) {
            this.secretKey = secretKey;
            return this;
        }

        public final Builder endpoint(final Short endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public final Builder bucketName(final Short bucketName) {
            this.bucketName = bucketName;
            return this;
        }
    }
}
