package unnamed;

import java.io.IOException;

/**
 * Event with no fields, so every instance equals every other and carries no data.
 */
public final class UnconfirmedMovingStateEvent implements com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {
    public static final com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<UnconfirmedMovingStateEvent, UnconfirmedMovingStateEvent.Builder> ADAPTER = new UnconfirmedMovingStateEventAdapter();

    /**
     * Private, so instances come only from Builder.build() and the adapter's read.
     */
    private UnconfirmedMovingStateEvent() {
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(other == null) {
            return false;
        }

        // With no fields to compare, type alone decides equality.
        return other instanceof UnconfirmedMovingStateEvent;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Always 16777619 (1 * 16777619, then XOR 0), so all instances share one hash, as equals
        // requires.
        result *= 16777619;
        result ^= 0;
        return result;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("UnconfirmedMovingStateEvent{");
        sb.append("}");
        return sb.toString();
    }

    public static final class Builder {
        /**
         * Each call returns a new instance, equal to every other.
         */
        public final UnconfirmedMovingStateEvent build() {
            return new UnconfirmedMovingStateEvent();
        }
    }

    private static final class UnconfirmedMovingStateEventAdapter implements com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3 {
        private UnconfirmedMovingStateEventAdapter() {
        }

        @Override
        public final Object ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(bl protocolReader) throws IOException {
            Builder ResultBus = new Builder();
            // consume fields until the stop marker (type 0)
            while(protocolReader.ס㼊㠋㟛䈏ᚡ㥯ᖦⴀ().first != 0) {
            }
            // Nothing read is kept; the result is always an empty event.
            return ResultBus.build();
        }

        @Override
        public final void 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(bl protocolWriter, Object struct) throws IOException {
            // The struct argument is unused because the event has no field values to write.
            protocolWriter.䈟ܝẖ㗀㿨ᛋゖ㼮㪦䄐ᯕ㢞㫄ᘓᕶࡗ㿬а䍬ࢢᕪԷ㮯㠬㿔Ḩ㲶Ϲ㮨ࠋᚄᝪᾌ㩼ᅂ㛥㪏ԑឤᚬሖ䍉ᚰὑ㮥ᇞ〻ک㰮ރ䉉ᾱٯ㰻㼕Ꮢᣐᙄᶋᣦⰰ㹭㫄㗸ਖ਼ㄐⱁ㺎ݽ㻲㹶㭫ᾩ䋬㼃䈗㣬䈝();
        }
    }
}
