package unnamed;

import com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3;
import com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7;

import java.io.IOException;

public final class WifiInfo2 implements u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {
    public static final u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<WifiInfo2, Builder> ADAPTER = new WifiInfoAdapter();

    public final String ssid;

    /**
     * The unused byte only keeps this package-level entry point for build() apart from the private
     * constructor.
     */
    WifiInfo2(final Builder builder, final byte ignored) {
        this(builder);
    }

    private WifiInfo2(final Builder builder) {
        this.ssid = builder.ssid;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof WifiInfo2)) {
            return false;
        }
        final WifiInfo2 wifiInfo2;
        // ssid is never null here because build() rejects a missing value, so this call cannot
        // throw.
        return this.ssid == (wifiInfo2 = (WifiInfo2)o).ssid || this.ssid.equals(wifiInfo2.ssid);
    }

    @Override
    public final int hashCode() {
        // Uses only ssid, the same field equals() compares.
        return (this.ssid.hashCode() ^ 0x1000193) * -2128831035;
    }

    @Override
    public final String toString() {
        return "WifiInfo{ssid=" + this.ssid + "}";
    }

    private static final class WifiInfoAdapter implements u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<WifiInfo2, Builder>
    {
        @Override
        public final WifiInfo2 ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(final Protocol2 protocol2) throws IOException {
            final Builder builder = new Builder();
            while (true) {
                final FieldHeader fieldBegin = protocol2.readFieldHeader();
                final byte type = fieldBegin.type;
                // Type 0 ends the field list. Without this check the loop would not stop.
                if (type == 0) {
                    break;
                }
                // Only field 1 is ever written. Any other value, or field 1 with a type other than
                // 11, is skipped so unknown or mismatched data does not abort the read.
                switch (fieldBegin.count) {
                    default: {
                        ProtocolUtil.skip(protocol2, type);
                        break;
                    }
                    case 1: {
                        if (type == 11) {
                            builder.ssid(protocol2.readString());
                            break;
                        }
                        ProtocolUtil.skip(protocol2, type);
                        break;
                    }
                }
            }
            // Throws IllegalStateException if no field 1 of type 11 arrived, since ssid is
            // required.
            return builder.build();
        }

        @Override
        public final void 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(final Protocol2 protocol2, final WifiInfo2 wifiInfo2) throws IOException {
            protocol2.writeFieldBegin(1, (byte)11);
            protocol2.writeString(wifiInfo2.ssid);
            // The stop marker is what ends the reader's loop.
            protocol2.writeFieldStop();
        }
    }

    public static final class Builder
    {
        private String ssid;

        public final WifiInfo2 build() {
            if (this.ssid == null) {
                throw new IllegalStateException("Required field 'ssid' is missing");
            }
            return new WifiInfo2(this, (byte)0);
        }

        /**
         * Rejecting null here means build() only sees a missing value when this setter was never
         * called.
         */
        public final Builder ssid(final String ssid) {
            if (ssid == null) {
                throw new NullPointerException("Required field 'ssid' cannot be null");
            }
            this.ssid = ssid;
            return this;
        }
    }
}
