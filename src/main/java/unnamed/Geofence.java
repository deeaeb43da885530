/*
 * Holds an immutable geofence record with three required integer fields (latitude, longitude,
 * radius) and an optional tag string, and converts it to and from a Thrift protocol stream through
 * the Thrifty library. Instances come only from GeofenceBuilder. Its setters reject null for the
 * required fields, and its build checks that each one was set. The static ADAPTER writes the
 * fields in id order 1 to 4. It reads them back by id into a builder and then calls build, so a
 * stream missing a required field fails only once the stop marker is reached.
 */
package unnamed;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import java.io.IOException;

public final class Geofence implements Struct {
    /**
     * One stateless adapter instance is shared by every Geofence for both encoding and decoding.
     */
    public static final Adapter<Geofence, GeofenceBuilder> ADAPTER = new GeofenceStandardScheme();
    public final Integer latitude;
    public final Integer longitude;
    public final Integer radius;
    public final String tag;

    /**
     * Copies the builder's values without checking them, so build must run its required-field
     * checks before reaching this constructor.
     */
    private Geofence(GeofenceBuilder builder) {
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.radius = builder.radius;
        this.tag = builder.tag;
    }

    Geofence(GeofenceBuilder builder, byte b) {
        this(builder);
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null || !(that instanceof Geofence)) {
            return false;
        }
        Geofence other = (Geofence) that;
        // The == tests handle identical references. Only tag is null-checked before equals,
        // because build guarantees the three required fields are non-null.
        if ((this.latitude == other.latitude || this.latitude.equals(other.latitude)) && ((this.longitude == other.longitude || this.longitude.equals(other.longitude)) && ((this.radius == other.radius || this.radius.equals(other.radius)) && (this.tag == other.tag || (this.tag != null && this.tag.equals(other.tag)))))) {
            return true;
        }
        return false;
    }

    // FNV-style combination of all field hashes
    @Override
    public final int hashCode() {
        // Each step XORs in one field's hash and multiplies by the constant, and int overflow
        // wraps silently. A null tag contributes 0 before the final multiplication.
        return ((((((((this.latitude.hashCode() ^ 16777619) * -2128831035) ^ this.longitude.hashCode()) * -2128831035) ^ this.radius.hashCode()) * -2128831035) ^ (this.tag == null ? 0 : this.tag.hashCode())) * -2128831035);
    }

    @Override
    public final String toString() {
        return "Geofence{latitude=" + this.latitude + ", longitude=" + this.longitude + ", radius=" + this.radius + ", tag=" + this.tag + "}";
    }

    public static final class GeofenceBuilder implements StructBuilder<Geofence> {
        private Integer latitude;
        private String tag;
        private Integer longitude;
        private Integer radius;

        /**
         * Rejects null at once rather than waiting for build. Returns this so calls can be
         * chained.
         */
        public final GeofenceBuilder setLatitude(Integer latitude) {
            if (latitude == null) {
                throw new NullPointerException("Required field 'latitude' cannot be null");
            }
            this.latitude = latitude;
            return this;
        }

        /**
         * The tag is optional, so null is accepted and clears any earlier value.
         */
        public final GeofenceBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public final GeofenceBuilder setLongitude(Integer longitude) {
            if (longitude == null) {
                throw new NullPointerException("Required field 'longitude' cannot be null");
            }
            this.longitude = longitude;
            return this;
        }

        public final GeofenceBuilder setRadius(Integer radius) {
            if (radius == null) {
                throw new NullPointerException("Required field 'radius' cannot be null");
            }
            this.radius = radius;
            return this;
        }

        /**
         * Checks run in the order latitude, longitude, radius. If both latitude and radius are
         * missing, the exception names only latitude.
         */
        public final Geofence build() {
            if (this.latitude == null) {
                throw new IllegalStateException("Required field 'latitude' is missing");
            } else if (this.longitude == null) {
                throw new IllegalStateException("Required field 'longitude' is missing");
            } else if (this.radius == null) {
                throw new IllegalStateException("Required field 'radius' is missing");
            } else {
                return new Geofence(this, (byte) 0);
            }
        }

        @Override
        public void reset() {
            // Clears every field so the builder can be reused. A later build then fails until the
            // required fields are set again.
            this.latitude = null;
            this.tag = null;
            this.longitude = null;
            this.radius = null;
        }
    }

    private static final class GeofenceStandardScheme implements Adapter<Geofence, GeofenceBuilder> {
        private GeofenceStandardScheme() {
        }

        @Override
        public final void write(Protocol protocol, Geofence data) throws IOException {
            Geofence struct = (Geofence) data;
            protocol.writeStructBegin("Geofence");
            // Type id 8 is Thrift's i32 type. Field ids 1 to 4 must match the cases in read, or
            // values land in the wrong field.
            protocol.writeFieldBegin("latitude", 1, (byte) 8);
            // Unboxes the Integer. This relies on build having guaranteed a non-null value.
            protocol.writeI32(struct.latitude);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("longitude", 2, (byte) 8);
            protocol.writeI32(struct.longitude);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("radius", 3, (byte) 8);
            protocol.writeI32(struct.radius);
            protocol.writeFieldEnd();
            // A null tag is left out of the stream entirely, and read then leaves the builder's
            // tag unset, which gives null.
            if (struct.tag != null) {
                protocol.writeFieldBegin("tag", 4, (byte) 11);
                protocol.writeString(struct.tag);
                protocol.writeFieldEnd();
            }
            // The stop marker ends the field list. The read loop returns only after seeing it.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        // Reads fields until the stop marker (type 0); unknown or mistyped fields are skipped
        @Override
        public final Geofence read(Protocol protocol) throws IOException {
            return read(protocol, new GeofenceBuilder());
        }

        @Override
        public final Geofence read(Protocol protocol, GeofenceBuilder struct) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata schemeField = protocol.readFieldBegin();
                if (schemeField.typeId == (byte) 0) {
                    protocol.readStructEnd();
                    return struct.build();
                } else {
                    switch (schemeField.fieldId) {
                        case (short) 1:
                            // A field whose id matches but whose type does not is skipped. For
                            // example, id 1 sent with type 11 leaves latitude unset, so build
                            // throws IllegalStateException.
                            if (schemeField.typeId == (byte) 8) {
                                struct.setLatitude(protocol.readI32());
                                break;
                            }
                            ProtocolUtil.skip(protocol, schemeField.typeId);
                            break;
                        case (short) 2:
                            if (schemeField.typeId == (byte) 8) {
                                struct.setLongitude(protocol.readI32());
                                break;
                            }
                            ProtocolUtil.skip(protocol, schemeField.typeId);
                            break;
                        case (short) 3:
                            if (schemeField.typeId == (byte) 8) {
                                struct.setRadius(protocol.readI32());
                                break;
                            }
                            ProtocolUtil.skip(protocol, schemeField.typeId);
                            break;
                        case (short) 4:
                            // Type id 11 is Thrift's string type.
                            if (schemeField.typeId == (byte) 11) {
                                struct.setTag(protocol.readString());
                                break;
                            }
                            ProtocolUtil.skip(protocol, schemeField.typeId);
                            break;
                        default:
                            ProtocolUtil.skip(protocol, schemeField.typeId);
                            break;
                    }
                    // Runs after every field, whether it was read or skipped, so the protocol
                    // stays in step before the next readFieldBegin.
                    protocol.readFieldEnd();
                }
            }
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Delegates to the shared adapter so Struct callers can serialize without touching ADAPTER
        // directly.
        ADAPTER.write(protocol, this);
    }
}
