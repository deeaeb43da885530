package unnamed;

import com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3;
import com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7;
import java.io.IOException;

public final class Geofence implements u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {
    public static final u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<Geofence, GeofenceBuilder> SCHEME_FACTORY = new GeofenceStandardScheme();
    public final Integer latitude;
    public final Integer longitude;
    public final Integer radius;
    public final String tag;

    private Geofence(GeofenceBuilder builder) {
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.radius = builder.radius;
        this.tag = builder.tag;
    }

    /**
     * Package-private entry used by build(); the byte argument is ignored and only keeps this
     * signature apart from the private constructor.
     */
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
        // Latitude, longitude and radius are dereferenced without null checks because build()
        // refuses to create an instance while any of them is missing. The tag is optional, so two
        // null tags compare equal through ==.
        if ((this.latitude == other.latitude || this.latitude.equals(other.latitude)) && ((this.longitude == other.longitude || this.longitude.equals(other.longitude)) && ((this.radius == other.radius || this.radius.equals(other.radius)) && (this.tag == other.tag || (this.tag != null && this.tag.equals(other.tag)))))) {
            return true;
        }
        return false;
    }

    // FNV-style combination of all field hashes
    @Override
    public final int hashCode() {
        // A null tag adds 0 to the XOR step, so the hash never needs the tag to be present.
        return ((((((((this.latitude.hashCode() ^ 16777619) * -2128831035) ^ this.longitude.hashCode()) * -2128831035) ^ this.radius.hashCode()) * -2128831035) ^ (this.tag == null ? 0 : this.tag.hashCode())) * -2128831035);
    }

    @Override
    public final String toString() {
        return "Geofence{latitude=" + this.latitude + ", longitude=" + this.longitude + ", radius=" + this.radius + ", tag=" + this.tag + "}";
    }

    /**
     * Collects fields in any order. The three number setters reject null at once, while build()
     * reports fields that were never set. setTag accepts null, which means no tag.
     */
    public static final class GeofenceBuilder {
        private Integer latitude;
        private String tag;
        private Integer longitude;
        private Integer radius;

        public final GeofenceBuilder setLatitude(Integer latitude) {
            if (latitude == null) {
                throw new NullPointerException("Required field 'latitude' cannot be null");
            }
            this.latitude = latitude;
            return this;
        }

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

        public final Geofence build() {
            if (this.latitude == null) {
                throw new IllegalStateException("Required field 'latitude' is missing");
            } else if (this.longitude == null) {
                throw new IllegalStateException("Required field 'longitude' is missing");
            } else if (this.radius == null) {
                throw new IllegalStateException("Required field 'radius' is missing");
            } else {
                // Fields are copied into the immutable Geofence, so changing this builder later
                // does not affect instances already built.
                return new Geofence(this, (byte) 0);
            }
        }
    }

    private static final class GeofenceStandardScheme implements u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<Geofence, GeofenceBuilder> {
        private GeofenceStandardScheme() {
        }

        @Override
        public final void 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(Protocol2 protocol, Object data) throws IOException {
            Geofence struct = (Geofence) data;
            // Field ids 1 to 4 and type codes 8 (i32) and 11 (string) must match the ids and types
            // checked in the reader below, or the fields will be skipped when read back.
            protocol.writeFieldBegin(1, (byte) 8);
            protocol.writeI32(struct.latitude);
            protocol.writeFieldBegin(2, (byte) 8);
            protocol.writeI32(struct.longitude);
            protocol.writeFieldBegin(3, (byte) 8);
            protocol.writeI32(struct.radius);
            // The tag is written only when present, so a null tag round-trips as an absent field 4
            // and reads back as null.
            if (struct.tag != null) {
                protocol.writeFieldBegin(4, (byte) 11);
                protocol.writeString(struct.tag);
            }
            // The stop marker is the type-0 header that ends the reader's loop.
            protocol.writeFieldStop();
        }

        // Reads fields until the stop marker (type 0); unknown or mistyped fields are skipped
        @Override
        public final Object ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(Protocol2 protocol) throws IOException {
            // A field that appears twice keeps its last value, because each setter overwrites the
            // previous one.
            GeofenceBuilder struct = new GeofenceBuilder();
            while (true) {
                FieldHeader schemeField = protocol.readFieldBegin();
                if (schemeField.typeId == (byte) 0) {
                    // If a required field was absent or was skipped as mistyped, build() throws
                    // IllegalStateException here instead of returning a partial Geofence.
                    return struct.build();
                } else {
                    switch (schemeField.fieldId) {
                        case (short) 1:
                            if (schemeField.typeId == (byte) 8) {
                                struct.setLatitude(protocol.readI32());
                                break;
                            }
                            ProtocolSkipper.skip(protocol, schemeField.typeId);
                            break;
                        case (short) 2:
                            if (schemeField.typeId == (byte) 8) {
                                struct.setLongitude(protocol.readI32());
                                break;
                            }
                            ProtocolSkipper.skip(protocol, schemeField.typeId);
                            break;
                        case (short) 3:
                            if (schemeField.typeId == (byte) 8) {
                                struct.setRadius(protocol.readI32());
                                break;
                            }
                            ProtocolSkipper.skip(protocol, schemeField.typeId);
                            break;
                        case (short) 4:
                            if (schemeField.typeId == (byte) 11) {
                                struct.setTag(protocol.readString());
                                break;
                            }
                            ProtocolSkipper.skip(protocol, schemeField.typeId);
                            break;
                        default:
                            ProtocolSkipper.skip(protocol, schemeField.typeId);
                            break;
                    }
                }
            }
        }
    }
}
