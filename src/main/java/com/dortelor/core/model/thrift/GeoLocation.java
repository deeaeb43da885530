/*
 * Holds a location record with required 32-bit latitude and longitude, optional 16-bit horizontal
 * accuracy, vertical accuracy and elevation, and an optional provider enum, and converts it to and
 * from a Thrifty Protocol. Values are collected in the mutable Builder, and build() checks the
 * required pair before creating an immutable instance. The nested Payload adapter reads fields
 * from the protocol into a Builder and writes an instance's fields back out. The instance write
 * method hands itself to that same adapter.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import com.microsoft.thrifty.ThriftException;

import java.io.IOException;


public final class GeoLocation implements Struct {
    /**
     * Payload has no fields, and the one-argument read makes a new Builder on every call, so this
     * single shared instance carries no state between calls.
     */
    public static final Adapter<GeoLocation, Builder> ADAPTER = new Payload();
    /**
     * An instance from build() always has non-null latitude and longitude, while the four optional
     * fields may be null to mean absent.
     */
    public final Integer latitude;
    public final Integer longitude;
    public final Short horizontal_accuracy;
    public final Short vertical_accuracy;
    public final Short elevation;
    public final LocationProvider provider;

    /**
     * Only build() calls this private constructor. It copies each builder value, so later setter
     * calls or reset() on the builder leave this instance unchanged.
     */
    private GeoLocation(Builder RecordBuilder) {
        this.latitude = RecordBuilder.latitude;
        this.longitude = RecordBuilder.longitude;
        this.horizontal_accuracy = RecordBuilder.horizontal_accuracy;
        this.vertical_accuracy = RecordBuilder.vertical_accuracy;
        this.elevation = RecordBuilder.elevation;
        this.provider = RecordBuilder.provider;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof GeoLocation)) {
            return false;
        }
        GeoLocation that = (GeoLocation) other;
        // Latitude and longitude are compared without a null guard because build() never lets them
        // be null. Each optional field matches when both sides are null or equals() agrees.
        if ((this.latitude == that.latitude || this.latitude.equals(that.latitude)) && ((this.longitude == that.longitude || this.longitude.equals(that.longitude)) && ((this.horizontal_accuracy == that.horizontal_accuracy || (this.horizontal_accuracy != null && this.horizontal_accuracy.equals(that.horizontal_accuracy))) && ((this.vertical_accuracy == that.vertical_accuracy || (this.vertical_accuracy != null && this.vertical_accuracy.equals(that.vertical_accuracy))) && ((this.elevation == that.elevation || (this.elevation != null && this.elevation.equals(that.elevation))) && (this.provider == that.provider || (this.provider != null && this.provider.equals(that.provider)))))))) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from latitude's hash combined with a constant, then for each field multiplies by
        // the same constant and XORs in that field's hash. A null optional field adds 0.
        return (((((((((((this.latitude.hashCode() ^ 16777619) * -2128831035) ^ this.longitude.hashCode()) * -2128831035) ^ (this.horizontal_accuracy == null ? 0 : this.horizontal_accuracy.hashCode())) * -2128831035) ^ (this.vertical_accuracy == null ? 0 : this.vertical_accuracy.hashCode())) * -2128831035) ^ (this.elevation == null ? 0 : this.elevation.hashCode())) * -2128831035) ^ (this.provider == null ? 0 : this.provider.hashCode())) * -2128831035;
    }

    @Override
    public final String toString() {
        // Absent optional fields print as "null".
        return "GeoLocation{latitude=" + this.latitude + ", longitude=" + this.longitude + ", horizontal_accuracy=" + this.horizontal_accuracy + ", vertical_accuracy=" + this.vertical_accuracy + ", elevation=" + this.elevation + ", provider=" + this.provider + "}";
    }

    private static final class Payload implements Adapter<GeoLocation, Builder> {
        private Payload() {
        }

        @Override
        public final GeoLocation read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public final GeoLocation read(Protocol protocol, Builder RecordBuilder) throws IOException {
            // The fields are read in whatever order the stream gives them, and each one overwrites
            // the matching builder value.
            protocol.readStructBegin();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                // a field type of 0 marks the end of the struct
                if (field.typeId == 0) {
                    protocol.readStructEnd();
                    return RecordBuilder.build();
                }
                // An unknown field id, or a known id with an unexpected wire type, is skipped
                // instead of failing. For example, field 3 arriving with type 8 is skipped, and
                // horizontal_accuracy stays null. If a required field is skipped, build() throws
                // IllegalStateException.
                switch (field.fieldId) {
                    case 1:
                        // Type 8 is the 32-bit integer type read by readI32, and type 6, used for
                        // fields 3 to 5, is the 16-bit type read by readI16.
                        if (field.typeId != 8) {
                            ProtocolUtil.skip(protocol, field.typeId);
                            break;
                        } else {
                            RecordBuilder.latitude(protocol.readI32());
                            break;
                        }
                    case 2:
                        if (field.typeId != 8) {
                            ProtocolUtil.skip(protocol, field.typeId);
                            break;
                        } else {
                            RecordBuilder.longitude(protocol.readI32());
                            break;
                        }
                    case 3:
                        if (field.typeId != 6) {
                            ProtocolUtil.skip(protocol, field.typeId);
                            break;
                        } else {
                            RecordBuilder.horizontal_accuracy(protocol.readI16());
                            break;
                        }
                    case 4:
                        if (field.typeId != 6) {
                            ProtocolUtil.skip(protocol, field.typeId);
                            break;
                        } else {
                            RecordBuilder.vertical_accuracy(protocol.readI16());
                            break;
                        }
                    case 5:
                        if (field.typeId != 6) {
                            ProtocolUtil.skip(protocol, field.typeId);
                            break;
                        } else {
                            RecordBuilder.elevation(protocol.readI16());
                            break;
                        }
                    case 6:
                        if (field.typeId != 8) {
                            ProtocolUtil.skip(protocol, field.typeId);
                            break;
                        } else {
                            // The provider travels as a plain int. Unlike a type mismatch, a
                            // number that findByValue cannot map ends the whole read with a
                            // ThriftException.
                            int value = protocol.readI32();
                            LocationProvider locationProvider = LocationProvider.findByValue(value);
                            if (locationProvider != null) {
                                RecordBuilder.provider(locationProvider);
                                break;
                            }
                            throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type LocationProvider: " + value);
                        }
                    default:
                        ProtocolUtil.skip(protocol, field.typeId);
                        break;
                }
                // readFieldEnd runs after every field, skipped ones included, to keep the protocol
                // in step. It is not reached for the stop marker, which returns earlier.
                protocol.readFieldEnd();
            }
        }

        @Override
        public final void write(Protocol protocol, GeoLocation other) throws IOException {
            // Latitude and longitude are unboxed and written every time.
            GeoLocation geoLocation = (GeoLocation) other;
            protocol.writeStructBegin("GeoLocation");
            protocol.writeFieldBegin("latitude", 1, (byte) 8);
            protocol.writeI32(geoLocation.latitude);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("longitude", 2, (byte) 8);
            protocol.writeI32(geoLocation.longitude);
            protocol.writeFieldEnd();
            // Optional fields are written only when non-null. A null field is therefore missing on
            // the wire, and the read loop leaves it null on the other side.
            if (geoLocation.horizontal_accuracy != null) {
                protocol.writeFieldBegin("horizontal_accuracy", 3, (byte) 6);
                protocol.writeI16(geoLocation.horizontal_accuracy);
                protocol.writeFieldEnd();
            }
            if (geoLocation.vertical_accuracy != null) {
                protocol.writeFieldBegin("vertical_accuracy", 4, (byte) 6);
                protocol.writeI16(geoLocation.vertical_accuracy);
                protocol.writeFieldEnd();
            }
            if (geoLocation.elevation != null) {
                protocol.writeFieldBegin("elevation", 5, (byte) 6);
                protocol.writeI16(geoLocation.elevation);
                protocol.writeFieldEnd();
            }
            if (geoLocation.provider != null) {
                protocol.writeFieldBegin("provider", 6, (byte) 8);
                // The provider is written as its int value, which findByValue maps back to the
                // enum constant when the record is read.
                protocol.writeI32(geoLocation.provider.value);
                protocol.writeFieldEnd();
            }
            // The stop marker has field type 0, which is what ends the read loop.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    /**
     * The setters return this so calls can be chained. build() does not clear the values, so one
     * builder can produce several instances.
     */
    public static final class Builder implements StructBuilder<GeoLocation> {
        private Integer latitude;
        /**
         * The fields are declared in a different order from the struct, but the constructor copies
         * each one by name, so the order has no effect.
         */
        private LocationProvider provider;
        private Integer longitude;
        private Short horizontal_accuracy;
        private Short vertical_accuracy;
        private Short elevation;

        /**
         * The required setters reject null at once with a NullPointerException. The optional
         * setters accept null, which clears the value.
         */
        public final Builder latitude(Integer latitude) {
            if (latitude == null) {
                throw new NullPointerException("Required field 'latitude' cannot be null");
            }
            this.latitude = latitude;
            return this;
        }

        public final Builder longitude(Integer longitude) {
            if (longitude == null) {
                throw new NullPointerException("Required field 'longitude' cannot be null");
            }
            this.longitude = longitude;
            return this;
        }

        public final Builder horizontal_accuracy(Short horizontal_accuracy) {
            this.horizontal_accuracy = horizontal_accuracy;
            return this;
        }

        public final Builder vertical_accuracy(Short vertical_accuracy) {
            this.vertical_accuracy = vertical_accuracy;
            return this;
        }

        public final Builder elevation(Short elevation) {
            this.elevation = elevation;
            return this;
        }

        public final Builder provider(LocationProvider provider) {
            this.provider = provider;
            return this;
        }

        /**
         * Latitude is checked first, so when both required fields are missing the exception names
         * latitude.
         */
        public final GeoLocation build() {
            if (this.latitude == null) {
                throw new IllegalStateException("Required field 'latitude' is missing");
            } else if (this.longitude != null) {
                return new GeoLocation(this);
            } else {
                throw new IllegalStateException("Required field 'longitude' is missing");
            }
        }

        @Override
        public void reset() {
            // After reset every field is null, so calling build() right away throws for the
            // missing latitude.
            this.latitude = null;
            this.provider = null;
            this.longitude = null;
            this.horizontal_accuracy = null;
            this.vertical_accuracy = null;
            this.elevation = null;
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        // The record's serialization is kept in one place by delegating to the shared adapter.
        ADAPTER.write(protocol, this);
    }
}
