package unnamed;

import java.io.IOException;

public final class SslConfig implements com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {
    public final Short timezone;

    public static final com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<SslConfig, Builder> ADAPTER = new TimezoneChangeEventAdapter();

    private SslConfig(SslConfig.Builder builder) {
        this.timezone = builder.timezone;
    }

    @Override
    public final boolean equals(Object o) {
        // timezone is never null here, because the constructor is only reached through build(),
        // which rejects a missing value; the == check only short-cuts identical boxes.
        return this == o || o instanceof SslConfig && (this.timezone == ((SslConfig)o).timezone || this.timezone.equals(((SslConfig)o).timezone));
    }

    // FNV-style mixing of the single field's hash
    @Override
    public final int hashCode() {
        return (this.timezone.hashCode() ^ 16777619) * -2128831035;
    }

    @Override
    public final String toString() {
        return "TimezoneChangeEvent{timezone=" + this.timezone + "}";
    }

    private static final class TimezoneChangeEventAdapter implements com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<SslConfig, Builder> {
        private TimezoneChangeEventAdapter() {
        }

        // Reads fields until the stop marker; field 1 of type 6 is the timezone, all others are skipped
        @Override
        public final SslConfig ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(Protocol protocol) throws IOException {
            SslConfig.Builder builder = new SslConfig.Builder();

            while(true) {
                FieldHeader header = protocol.readFieldBegin();
                byte type = header.type;
                // Type 0 is the stop marker; if field 1 never arrived, build() throws
                // IllegalStateException instead of returning a partial struct.
                if(type == 0) {
                    return builder.build();
                }

                if(header.count != 1) {
                    ProtocolUtil.skip(protocol, type);
                } else if(type == 6) {
                    // A repeated field 1 overwrites the earlier value, so the last occurrence
                    // wins.
                    builder.timezone(Short.valueOf(protocol.readI16()));
                } else {
                    ProtocolUtil.skip(protocol, type);
                }
            }
        }

        @Override
        public final void 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(Protocol protocol, SslConfig struct) throws IOException {
            // Field 1 and type 6 must match what read checks for, or the value is skipped and
            // build() fails on read.
            protocol.writeFieldBegin(1, (byte)6);
            protocol.writeI16(struct.timezone.shortValue());
            // Without the stop marker the reader's loop would never end.
            protocol.writeFieldStop();
        }
    }

    public static final class Builder {
        private Short timezone;

        public Builder() {
        }

        public final SslConfig.Builder timezone(Short timezone) {
            // Rejecting null here lets build(), equals and hashCode dereference timezone without
            // checks.
            if(timezone == null) {
                throw new NullPointerException("Required field 'timezone' cannot be null");
            } else {
                this.timezone = timezone;
                return this;
            }
        }

        public final SslConfig build() {
            if(this.timezone == null) {
                throw new IllegalStateException("Required field \'timezone\' is missing");
            } else {
                return new SslConfig(this);
            }
        }
    }
}
