package unnamed;

import java.io.IOException;

/**
 * Immutable Thrift struct with one required field, type, and two optional ones. Builder is the
 * only way to create instances, so type is never null.
 */
public final class GeofenceEvent implements com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {
    public static final com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<GeofenceEvent, GeofenceEvent.Builder> ADAPTER = new Adapter((byte) 0);
    public final Byte type;
    public final Geofence geofence;
    public final Location2 location;

    GeofenceEvent(GeofenceEvent.Builder builder, byte b) {
        this(builder);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof GeofenceEvent)) {
            return false;
        }
        GeofenceEvent that = (GeofenceEvent) other;
        // type needs no null check because build() refuses a missing type. geofence and location
        // may be null, so they are compared null-safely.
        return (this.type == that.type || this.type.equals(that.type))
                && (this.geofence == that.geofence || (this.geofence != null && this.geofence.equals(that.geofence)))
                && (this.location == that.location || (this.location != null && this.location.equals(that.location)));
    }

    @Override
    public final int hashCode() {
        // Each field is folded in by xor and then multiplied by the same constant, so swapping two
        // field values changes the hash. A null optional field contributes 0.
        int hash = (this.type.hashCode() ^ 16777619) * -2128831035;
        hash = (hash ^ (this.geofence == null ? 0 : this.geofence.hashCode())) * -2128831035;
        hash = (hash ^ (this.location == null ? 0 : this.location.hashCode())) * -2128831035;
        return hash;
    }

    @Override
    public final String toString() {
        return "GeofenceEvent{type=" + this.type + ", geofence=" + this.geofence + ", location=" + this.location + "}";
    }

    private GeofenceEvent(GeofenceEvent.Builder builder) {
        this.type = builder.type;
        this.geofence = builder.geofence;
        this.location = builder.location;
    }

    public static final class Builder {
        private Byte type;
        private Geofence geofence;
        private Location2 location;

        public final GeofenceEvent.Builder setGeofence(Geofence geofence) {
            this.geofence = geofence;
            return this;
        }

        public final GeofenceEvent.Builder setLocation(Location2 location) {
            this.location = location;
            return this;
        }

        public final GeofenceEvent.Builder setType(Byte type) {
            // Rejecting null here makes a missing required value fail at the setter, not later in
            // equals, hashCode or write.
            if (type == null) {
                throw new NullPointerException("Required field 'type' cannot be null");
            }
            this.type = type;
            return this;
        }

        public final GeofenceEvent build() {
            // Decoding also ends here, so a message without field 1 makes read throw
            // IllegalStateException.
            if (type == null) {
                throw new IllegalStateException("Required field 'type' is missing");
            } else {
                return new GeofenceEvent(this, (byte) 0);
            }
        }
    }

    private static final class Adapter implements com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3 {
        private Adapter() {
        }

        @Override
        public final Object ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(Protocol2 protocol) throws IOException {
            GeofenceEvent.Builder builder = new GeofenceEvent.Builder();
            while (true) {
                FieldHeader fieldHeader = protocol.readFieldHeader();
                // Type 0 is the Thrift stop marker that ends the struct. The writeFieldStop call
                // at the end of write emits it.
                if (fieldHeader.type == 0) {
                    break;
                }
                // Field ids: 1 = type, 2 = geofence, 3 = location; unknown or mistyped fields are skipped
                switch (fieldHeader.count) {
                    case 1:
                        if (fieldHeader.type == 3) {
                            // If a field id repeats in the input, the later value replaces the
                            // earlier one.
                            builder.setType(protocol.readByte());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldHeader.type);
                            continue;
                        }
                    case 2:
                        if (fieldHeader.type == 12) {
                            builder.setGeofence(Geofence.SCHEME_FACTORY.ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(protocol));
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldHeader.type);
                            continue;
                        }
                    case 3:
                        if (fieldHeader.type == 12) {
                            builder.setLocation(Location2.ADAPTER.ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(protocol));
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldHeader.type);
                            continue;
                        }
                    default:
                        ProtocolUtil.skip(protocol, fieldHeader.type);
                        continue;
                }
            }
            return builder.build();
        }

        @Override
        public final void 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(Protocol2 protocol, Object object) throws IOException {
            GeofenceEvent struct = (GeofenceEvent) object;
            // type is always written because every built instance has one. In Thrift, type code 3
            // is a byte and 12 is a nested struct.
            protocol.writeFieldBegin(1, (byte) 3);
            protocol.writeByte(struct.type);
            // Optional fields are left out when null. Reading such a message leaves them null in
            // the result.
            if (struct.geofence != null) {
                protocol.writeFieldBegin(2, (byte) 12);
                Geofence.SCHEME_FACTORY.㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(protocol, struct.geofence);
            }
            if (struct.location != null) {
                protocol.writeFieldBegin(3, (byte) 12);
                Location2.ADAPTER.㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(protocol, struct.location);
            }
            // The reader accepts fields in any order, so the 1, 2, 3 order here is not required
            // for decoding.
            protocol.writeFieldStop();
        }

        Adapter(byte b) {
            this();
        }
    }
}
