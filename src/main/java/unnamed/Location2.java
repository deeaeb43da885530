package unnamed;

import com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3;
import com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7;
import java.io.IOException;

/**
 * Immutable location record: timestamp, latitude and longitude are required and never null once
 * built, while the six remaining fields are optional and may be null.
 */
public final class Location2 implements u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {
    /**
     * Copies every builder field, so later changes to the builder do not affect an instance
     * already built.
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

    public final Long timestamp;

    public final Integer latitude;

    public final Integer longitude;

    public final Short horizontalAccuracy;

    public final Short verticalAccuracy;

    public final Short elevation;

    public final Short direction;

    public final Short speed;

    public final Byte provider;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof Location2)) return false;
        Location2 that = (Location2) other;
        // The required fields are dereferenced without a null check because build() guarantees
        // they are set. The == test on boxed values is only a shortcut, and equals() decides. For
        // optional fields, two nulls count as equal, but null never equals a value.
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

    @Override
    public final int hashCode() {
        // FNV-style hash: xor each field in, then multiply
        int hash = 16777619;
        // Required fields can be hashed directly. Optional fields contribute 0 when null, so null
        // and a stored 0 hash alike, and equals() still tells them apart. The int multiplications
        // wrap on overflow, which the mixing relies on.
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
        // Prints "Location" with snake_case field names rather than the Java names, so log parsers
        // depending on this text see those spellings. Null optional fields print as "null".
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
     * Holds no state, which lets the single ADAPTER instance be shared.
     */
    private static final class LocationAdapter implements u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3 {
        private LocationAdapter() {
        }

        // Reads fields until the stop marker (type 0), skipping unknown or mistyped ones
        @Override
        public final Object ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(Protocol2 protocol) throws IOException {
            // Fields arrive in any order. A repeated field id overwrites the earlier value, so the
            // last one wins.
            LocationBuilder result = new LocationBuilder();
            while (true) {
                ModeRecord field = protocol.readFieldHeader();
                byte type = field.type;
                // A stop header ends the struct. build() then throws IllegalStateException if
                // timestamp, latitude or longitude never arrived, including when they were skipped
                // for a wrong type.
                if (type == 0) {
                    return result.build();
                }
                // count holds the field id. Each id only accepts its Thrift type code (10 = i64, 8
                // = i32, 6 = i16, 3 = byte), and any other type is skipped so the stream stays
                // aligned.
                switch (field.count) {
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
                    default: {
                        // Unknown field ids are consumed and dropped, so newer writers with extra
                        // fields can still be read.
                        ProtocolUtil.skip(protocol, type);
                        break;
                    }
                }
            }
        }

        @Override
        public final void 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(Protocol2 protocol, Object data) throws IOException {
            // Throws ClassCastException if data is not a Location2.
            Location2 struct = (Location2) data;
            // Required fields are written unconditionally. Unboxing cannot fail here because
            // build() rejects instances missing them. Ids ascend from 1 to 9, matching the
            // reader's ids.
            protocol.writeFieldBegin(1, (byte) 10);
            protocol.writeI64(struct.timestamp);
            protocol.writeFieldBegin(2, (byte) 8);
            protocol.writeI32(struct.latitude);
            protocol.writeFieldBegin(3, (byte) 8);
            protocol.writeI32(struct.longitude);
            // Null optional fields are left out entirely, so the reader leaves them null and a
            // round trip keeps null distinct from 0.
            if (struct.horizontalAccuracy != null) {
                protocol.writeFieldBegin(4, (byte) 6);
                protocol.writeI16(struct.horizontalAccuracy);
            }
            if (struct.verticalAccuracy != null) {
                protocol.writeFieldBegin(5, (byte) 6);
                protocol.writeI16(struct.verticalAccuracy);
            }
            if (struct.elevation != null) {
                protocol.writeFieldBegin(6, (byte) 6);
                protocol.writeI16(struct.elevation);
            }
            if (struct.direction != null) {
                protocol.writeFieldBegin(7, (byte) 6);
                protocol.writeI16(struct.direction);
            }
            if (struct.speed != null) {
                protocol.writeFieldBegin(8, (byte) 6);
                protocol.writeI16(struct.speed);
            }
            if (struct.provider != null) {
                protocol.writeFieldBegin(9, (byte) 3);
                protocol.writeByte(struct.provider);
            }
            // The stop marker is what ends the reader's loop. Without it, reading would run into
            // whatever follows in the stream.
            protocol.writeFieldStop();
        }
    }

    /**
     * Mutable and not reset by build(), so one builder can produce several equal instances or be
     * tweaked between builds.
     */
    public static final class LocationBuilder {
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
         * Required setters reject null immediately with NullPointerException, so a required field
         * can be set but never cleared.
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
         * Optional setters accept null, which clears the field and omits it from the written
         * output.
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

        public final LocationBuilder setProvider(Byte provider) {
            this.provider = provider;
            return this;
        }

        /**
         * Presence of the required fields is checked here and not in the constructor, so partially
         * filled builders are allowed until this point.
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
    }

    /**
     * Typed entry point for reading and writing Location2 with a Protocol2.
     */
    public static final u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<Location2, LocationBuilder> ADAPTER = new LocationAdapter();
}
