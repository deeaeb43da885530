package unnamed;

import java.io.IOException;

public final class StoppedStateEvent
        implements com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {
    public static final com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<StoppedStateEvent, StoppedStateEventBuilder> ADAPTER = new StoppedStateEventAdapter();

    /**
     * Instances come only from the builder.
     */
    private StoppedStateEvent() {
    }

    @Override
    public final  boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        // Any two instances are equal because the event carries no fields; null and other types
        // are not.
        return other instanceof StoppedStateEvent;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with equals, since every instance equals every
        // other.
        return 16777619;
    }

    @Override
    public final  String toString() {
        return "StoppedStateEvent{}";
    }

    private static final class StoppedStateEventAdapter implements com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3 {
        private StoppedStateEventAdapter() {
        }

        @Override
        public final  Object ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(Protocol2 protocol) throws IOException {
            StoppedStateEventBuilder builder = new StoppedStateEventBuilder();
            // The struct has no fields: skip until the stop field
            while (protocol.readFieldBegin().typeId != 0) {
            }
            // Returns a new event even when field headers came before the stop marker.
            return builder.build();
        }

        @Override
        public final  void 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(Protocol2 protocol, Object struct) throws IOException {
            // Only the stop marker is written, so the read loop ends on its first field header.
            protocol.writeFieldStop();
        }
    }

    public static final class StoppedStateEventBuilder  {
        public final  StoppedStateEvent build() {
            return new StoppedStateEvent();
        }
    }
}
