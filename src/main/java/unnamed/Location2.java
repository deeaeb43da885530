/*
 * Location2 is an immutable Thrift-style struct that holds a timestamp, latitude and longitude,
 * which must be present, plus six optional small-integer fields. Instances are only created
 * through LocationBuilder.build(), which rejects a missing required field, so the three required
 * fields are non-null on every instance. The nested adapter reads a Protocol stream into a builder
 * and then a Location2, and writes the fields by id; write(Protocol) delegates to the shared
 * ADAPTER. equals, hashCode and toString all treat the optional fields as possibly null.
 */
package unnamed;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import java.io.IOException;

public final class Location2 implements Struct {
    /**
     * Private, so the only path to an instance is build(), which has already checked the required
     * fields; references are copied field by field, so later builder setters or reset() do not
     * change this object.
     */
    private Location2(LocationBuilder builder) {
        this.timestamp = builder.timestamp;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.horizontalAccuracy = builder.horizontalAccuracy;
        this.verticalAccuracy = builder.verticalAccuracy;
        this.elevation = builder.elevation;
        this.direction = builder.direction;
        this.speed = builder.speed;
        this.provider = builder.provider;
    }

    /**
     * Required field id 1, carried as i64; never null on a built instance.
     */
    public final Long timestamp;

    /**
     * Required field id 2, carried as i32.
     */
    public final Integer latitude;

    /**
     * Required field id 3, carried as i32.
     */
    public final Integer longitude;

    /**
     * Optional field id 4; null means absent, and the field is then left out on write.
     */
    public final Short horizontalAccuracy;

    public final Short verticalAccuracy;

    public final Short elevation;

    public final Short direction;

    public final Short speed;

    /**
     * Optional field id 9, the only field carried as a single byte.
     */
    public final Byte provider;

    /**
     * Optional fields match when both are null, or when both are non-null and equal; for example,
     * a null speed and a speed of 0 compare unequal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof Location2)) return false;
        Location2 that = (Location2) other;
        // Required fields are compared by reference first, which only short-cuts identical boxed
        // objects; two distinct Long objects with the same value still match through equals(),
        // called without a null check because build() never leaves these fields null.
        return (this.timestamp == that.timestamp || this.timestamp.equals(that.timestamp))
        && (this.latitude == that.latitude || this.latitude.equals(that.latitude))
        && (this.longitude == that.longitude || this.longitude.equals(that.longitude))
        && ((this.horizontalAccuracy != null && that.horizontalAccuracy != null && this.horizontalAccuracy.equals(that.horizontalAccuracy)) || (this.horizontalAccuracy == that.horizontalAccuracy))
        && ((this.verticalAccuracy != null && that.verticalAccuracy != null && this.verticalAccuracy.equals(that.verticalAccuracy)) || (this.verticalAccuracy == that.verticalAccuracy))
        && ((this.elevation != null && that.elevation != null && this.elevation.equals(that.elevation)) || (this.elevation == that.elevation))
        && ((this.direction != null && that.direction != null && this.direction.equals(that.direction)) || (this.direction == that.direction))
        && ((this.speed != null && that.speed != null && this.speed.equals(that.speed)) || (this.speed == that.speed))
        && ((this.provider != null && that.provider != null && this.provider.equals(that.provider)) || (this.provider == that.provider));
    }

    /**
     * Folds the fields in declaration order, xoring each in and then multiplying, with int
     * overflow wrapping silently. A null optional contributes 0, as does a Short of 0, so a null
     * speed and a zero speed collide here even though equals() separates them.
     */
    @Override
    public final int hashCode() {
        // FNV-style hash: xor each field in, then multiply
        int hash = 16777619;
        // The three required fields are dereferenced without a null check, relying on build()
        // having set them.
        hash ^= timestamp.hashCode();
        hash *= -2128831035;
        hash ^= latitude.hashCode();
        hash *= -2128831035;
        hash ^= longitude.hashCode();
        hash *= -2128831035;
        hash ^= horizontalAccuracy == null ? 0 : horizontalAccuracy.hashCode();
        hash *= -2128831035;
        hash ^= verticalAccuracy == null ? 0 : verticalAccuracy.hashCode();
        hash *= -2128831035;
        hash ^= elevation == null ? 0 : elevation.hashCode();
        hash *= -2128831035;
        hash ^= direction == null ? 0 : direction.hashCode();
        hash *= -2128831035;
        hash ^= speed == null ? 0 : speed.hashCode();
        hash *= -2128831035;
        hash ^= provider == null ? 0 : provider.hashCode();
        hash *= -2128831035;
        return hash;
    }

    @Override
    public final String toString() {
        // Prints the struct name "Location" rather than the class name, matching the name passed
        // to writeStructBegin; labels use the underscored wire names, and a null optional prints
        // as null.
        StringBuilder builder = new StringBuilder("Location");
        builder.append("{timestamp=");
        builder.append(timestamp);
        builder.append(", latitude=");
        builder.append(latitude);
        builder.append(", longitude=");
        builder.append(longitude);
        builder.append(", horizontal_accuracy=");
        builder.append(horizontalAccuracy);
        builder.append(", vertical_accuracy=");
        builder.append(verticalAccuracy);
        builder.append(", elevation=");
        builder.append(elevation);
        builder.append(", direction=");
        builder.append(direction);
        builder.append(", speed=");
        builder.append(speed);
        builder.append(", provider=");
        builder.append(provider);
        builder.append("}");
        return builder.toString();
    }

    /**
     * Has no fields, so the single ADAPTER instance carries no state between calls; reading fills
     * a LocationBuilder and writing reads the public fields directly.
     */
    private static final class LocationAdapter implements Adapter<Location2, LocationBuilder> {
        private LocationAdapter() {
        }

        // Reads fields until the stop marker (type 0), skipping unknown or mistyped ones
        @Override
        public final Location2 read(Protocol protocol) throws IOException {
            return read(protocol, new LocationBuilder());
        }

        /**
         * Uses the caller's builder without resetting it, so values already set there survive
         * unless the stream overwrites them; a field id seen twice keeps its last value.
         */
        @Override
        public final Location2 read(Protocol protocol, LocationBuilder result) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                byte type = field.typeId;
                // Type 0 is the stop marker written by writeFieldStop(). build() runs only here,
                // so a stream lacking field 1, 2 or 3 ends in IllegalStateException rather than a
                // partial object.
                if (type == 0) {
                    protocol.readStructEnd();
                    return result.build();
                }
                // Each known id is accepted only with the type its read call expects (10 with
                // readI64, 8 with readI32, 6 with readI16, 3 with readByte); any other type is
                // skipped. For example, field 2 arriving with type 6 is skipped, latitude stays
                // unset and build() then fails.
                switch (field.fieldId) {
                    case 1: {
                        if (type == 10) {
                            Long value = protocol.readI64();
                            result.setTimestamp(value);
                        } else {
                            ProtocolUtil.skip(protocol, type);
                        }
                        break;
                    }
                    case 2: {
                        if (type == 8) {
                            Integer value = protocol.readI32();
                            result.setLatitude(value);
                        } else {
                            ProtocolUtil.skip(protocol, type);
                        }
                        break;
                    }
                    case 3: {
                        if (type == 8) {
                            Integer value = protocol.readI32();
                            result.setLongitude(value);
                        } else {
                            ProtocolUtil.skip(protocol, type);
                        }
                        break;
                    }
                    case 4: {
                        if (type == 6) {
                            Short value = protocol.readI16();
                            result.setHorizontalAccuracy(value);
                        } else {
                            ProtocolUtil.skip(protocol, type);
                        }
                        break;
                    }
                    case 5: {
                        if (type == 6) {
                            Short value = protocol.readI16();
                            result.setVerticalAccuracy(value);
                        } else {
                            ProtocolUtil.skip(protocol, type);
                        }
                        break;
                    }
                    case 6: {
                        if (type == 6) {
                            Short value = protocol.readI16();
                            result.setElevation(value);
                        } else {
                            ProtocolUtil.skip(protocol, type);
                        }
                        break;
                    }
                    case 7: {
                        if (type == 6) {
                            Short value = protocol.readI16();
                            result.setDirection(value);
                        } else {
                            ProtocolUtil.skip(protocol, type);
                        }
                        break;
                    }
                    case 8: {
                        if (type == 6) {
                            Short value = protocol.readI16();
                            result.setSpeed(value);
                        } else {
                            ProtocolUtil.skip(protocol, type);
                        }
                        break;
                    }
                    case 9: {
                        if (type == 3) {
                            Byte value = protocol.readByte();
                            result.setProvider(value);
                        } else {
                            ProtocolUtil.skip(protocol, type);
                        }
                        break;
                    }
                    // Unrecognised ids are skipped whole, so streams carrying extra field ids can
                    // still be read.
                    default: {
                        ProtocolUtil.skip(protocol, type);
                        break;
                    }
                }
                // Runs after every non-stop field, whether it was read or skipped, so each
                // readFieldBegin() is paired with an end.
                protocol.readFieldEnd();
            }
        }

        /**
         * Writes required fields 1 to 3 unconditionally and each optional field only when it is
         * non-null, in id order. The names and type bytes here must stay in step with the type
         * checks in read().
         */
        @Override
        public final void write(Protocol protocol, Location2 data) throws IOException {
            Location2 struct = (Location2) data;
            protocol.writeStructBegin("Location");
            protocol.writeFieldBegin("timestamp", 1, (byte) 10);
            protocol.writeI64(struct.timestamp);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("latitude", 2, (byte) 8);
            protocol.writeI32(struct.latitude);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("longitude", 3, (byte) 8);
            protocol.writeI32(struct.longitude);
            protocol.writeFieldEnd();
            if (struct.horizontalAccuracy != null) {
                protocol.writeFieldBegin("horizontal_accuracy", 4, (byte) 6);
                protocol.writeI16(struct.horizontalAccuracy);
                protocol.writeFieldEnd();
            }
            if (struct.verticalAccuracy != null) {
                protocol.writeFieldBegin("vertical_accuracy", 5, (byte) 6);
                protocol.writeI16(struct.verticalAccuracy);
                protocol.writeFieldEnd();
            }
            if (struct.elevation != null) {
                protocol.writeFieldBegin("elevation", 6, (byte) 6);
                protocol.writeI16(struct.elevation);
                protocol.writeFieldEnd();
            }
            if (struct.direction != null) {
                protocol.writeFieldBegin("direction", 7, (byte) 6);
                protocol.writeI16(struct.direction);
                protocol.writeFieldEnd();
            }
            if (struct.speed != null) {
                protocol.writeFieldBegin("speed", 8, (byte) 6);
                protocol.writeI16(struct.speed);
                protocol.writeFieldEnd();
            }
            if (struct.provider != null) {
                protocol.writeFieldBegin("provider", 9, (byte) 3);
                protocol.writeByte(struct.provider);
                protocol.writeFieldEnd();
            }
            // Emits the type-0 marker that ends the read loop; without it a reader would keep
            // calling readFieldBegin() past the struct.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    /**
     * Mutable and reusable: setters return this for chaining, required setters refuse null
     * immediately, optional setters accept null to clear a value, and reset() returns every field
     * to null.
     */
    public static final class LocationBuilder implements StructBuilder<Location2> {
        private Long timestamp;

        private Integer latitude;

        private Integer longitude;

        private Short horizontalAccuracy;

        private Short verticalAccuracy;

        private Short elevation;

        private Short direction;

        private Short speed;

        private Byte provider;

        /**
         * Throws at the setter, so a null required value is reported where it is passed instead of
         * only at build().
         */
        public final LocationBuilder setTimestamp(Long timestamp) {
            if (timestamp == null) {
                throw new NullPointerException("Required field 'timestamp' cannot be null");
            }
            this.timestamp = timestamp;
            return this;
        }

        public final LocationBuilder setLatitude(Integer latitude) {
            if (latitude == null) {
                throw new NullPointerException("Required field 'latitude' cannot be null");
            }
            this.latitude = latitude;
            return this;
        }

        public final LocationBuilder setLongitude(Integer longitude) {
            if (longitude == null) {
                throw new NullPointerException("Required field 'longitude' cannot be null");
            }
            this.longitude = longitude;
            return this;
        }

        /**
         * Null is accepted and means the field is omitted when written.
         */
        public final LocationBuilder setHorizontalAccuracy(Short horizontalAccuracy) {
            this.horizontalAccuracy = horizontalAccuracy;
            return this;
        }

        public final LocationBuilder setVerticalAccuracy(Short verticalAccuracy) {
            this.verticalAccuracy = verticalAccuracy;
            return this;
        }

        public final LocationBuilder setElevation(Short elevation) {
            this.elevation = elevation;
            return this;
        }

        public final LocationBuilder setDirection(Short direction) {
            this.direction = direction;
            return this;
        }

        public final LocationBuilder setSpeed(Short speed) {
            this.speed = speed;
            return this;
        }

        /**
         * The byte is stored as given; any value from -128 to 127 is accepted.
         */
        public final LocationBuilder setProvider(Byte provider) {
            this.provider = provider;
            return this;
        }

        /**
         * Checks the required fields in id order, so when several are missing, the message names
         * the lowest one; with all three unset it reports timestamp.
         */
        public final Location2 build() {
            if (this.timestamp == null) {
                throw new IllegalStateException("Required field 'timestamp' is missing");
            }
            if (this.latitude == null) {
                throw new IllegalStateException("Required field 'latitude' is missing");
            }
            if (this.longitude == null) {
                throw new IllegalStateException("Required field 'longitude' is missing");
            }
            return new Location2(this);
        }

        /**
         * Clears the required fields too, so a reused builder needs timestamp, latitude and
         * longitude set again before build() succeeds.
         */
        @Override
        public void reset() {
            this.timestamp = null;
            this.latitude = null;
            this.longitude = null;
            this.horizontalAccuracy = null;
            this.verticalAccuracy = null;
            this.elevation = null;
            this.direction = null;
            this.speed = null;
            this.provider = null;
        }
    }

    /**
     * Typed entry point for reading and writing Location2 with a Protocol.
     */
    public static final Adapter<Location2, LocationBuilder> ADAPTER = new LocationAdapter();

    /**
     * Delegates to the shared ADAPTER, so value.write(protocol) and ADAPTER.write(protocol, value)
     * produce the same output.
     */
    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
