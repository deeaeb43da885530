package unnamed;

import java.io.IOException;

public final class LocationEvent implements com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {
    public static final com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<LocationEvent, Builder> ADAPTER = new LocationEventAdapter();

    public final unnamed.Location2 location;

    private LocationEvent(Builder builder) {
        this.location = builder.location;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof LocationEvent)) return false;

        LocationEvent that = (LocationEvent) other;
        // The location is never null here, because build() rejects a missing one and the
        // constructor is private, so comparing by equals needs no null guard.
        return (this.location == that.location || this.location.equals(that.location));
    }

    @Override
    public int hashCode() {
        // The hash depends only on location, so events that are equal by equals() also hash
        // equally.
        int hash = 0x01000193;
        hash ^= location.hashCode();
        hash *= 0x811c9dc5;
        return hash;
    }

    @Override
    public String toString() {
        return "LocationEvent{"
            + "location=" + location
            + "}";
    }

    private static final class LocationEventAdapter implements com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<LocationEvent, Builder> {
        @Override
        public LocationEvent ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(Protocol protocol) throws IOException {
            Builder builder = new Builder();

            while (true) {
                FieldHeader header = protocol.readFieldBegin();
                // type 0 marks the end of the struct's fields
                if (header.type == 0) {
                    break;
                }
                switch (header.type) {
                    // Type 12 is a nested struct; only field id 1 is read as the location, and
                    // other struct fields drop to the default skip.
                    case 12:
                        if (header.id == 1) {
                            builder.setLocation(unnamed.Location2.ADAPTER.ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(protocol));

                            continue;
                        }
                        // any other field id falls through and is skipped
                    default:
                        // Unknown fields are consumed and ignored, so extra fields from the writer
                        // do not break reading.
                        ProtocolSkipper.skip(protocol, header.type);
                }
            }

            // Throws IllegalStateException if the input never carried field 1.
            return builder.build();
        }

        @Override
        public void 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(Protocol protocol, LocationEvent struct) throws IOException {
            // field 1, struct type
            protocol.writeFieldBegin(1, (byte) 12);
            // Always written, since location cannot be null on a built event.
            unnamed.Location2.ADAPTER.㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(protocol, struct.location);

            // This stop marker ends the reader's loop when it sees type 0.
            protocol.writeFieldStop();
        }

    }

    public static final class Builder {
        private unnamed.Location2 location;

        public Builder() {
        }

        public Builder setLocation(unnamed.Location2 location) {
            if (location == null) {
                throw new NullPointerException("Required field 'location' cannot be null");
            }
            this.location = location;
            return this;
        }

        public LocationEvent build() {
            if (location == null) {
                throw new IllegalStateException("Required field 'location' is missing");
            }
            return new LocationEvent(this);
        }
    }
}
