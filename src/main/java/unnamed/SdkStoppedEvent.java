package unnamed;

import java.io.IOException;

/**
 * Event with no fields, so every instance equals every other and the hash and string form are
 * constant.
 */
public final class SdkStoppedEvent implements com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {
    public static final com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<SdkStoppedEvent, Builder> ADAPTER = new SdkStoppedEventAdapter();

    /**
     * Private, so instances come only from Builder.build().
     */
    private SdkStoppedEvent() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof SdkStoppedEvent)) return false;
        // With no fields to compare, any SdkStoppedEvent equals this one.
        return true;
    }

    @Override
    public int hashCode() {
        // Constant hash stays consistent with equals, which treats all instances as equal.
        int result = 16777619;
        return result;
    }

    @Override
    public String toString() {
        return "SdkStoppedEvent{"
        + "" + "}";
    }

    private static final class SdkStoppedEventAdapter implements com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<SdkStoppedEvent, Builder> {
        private SdkStoppedEventAdapter() {
        }

        @Override
        public SdkStoppedEvent ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(Protocol2 protocol) throws
                IOException {
            Builder builder = new Builder();
            // The event has no fields: read field headers until the stop marker.
            while (protocol.readFieldBegin().type != 0) {
            }
            return builder.build();
        }

        @Override
        public void 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(Protocol2 protocol2, SdkStoppedEvent code) throws IOException {
            // Only the stop marker is written, so the reader's loop ends on its first header.
            protocol2.writeFieldStop();
        }
    }

    public static final class Builder {
        public final SdkStoppedEvent build() {
            return new SdkStoppedEvent();
        }
    }
}
