package unnamed;

import java.io.IOException;

public final class MotionActivityEvent implements com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {

    public static final com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<MotionActivityEvent, MotionActivityEventBuilder> ADAPTER = new MotionActivityEventStandardScheme();

    public final Byte activity;
    public final MotionActivityConfidence confidence;

    private MotionActivityEvent(MotionActivityEventBuilder builder) {
        this.activity = builder.activity;
        this.confidence = builder.confidence;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        }
        if (!(that instanceof MotionActivityEvent)) {
            return false;
        }
        MotionActivityEvent other = (MotionActivityEvent) that;
        // Both fields are non-null here because build() refuses to construct an event without
        // them, so equals() and hashCode() do no null checks.
        return (this.activity == other.activity || this.activity.equals(other.activity))
            && (this.confidence == other.confidence || this.confidence.equals(other.confidence));
    }

    @Override
    public final int hashCode() {
        int code = 16777619;
        code ^= this.activity.hashCode();
        // (int) 2166136261L wraps to -2128831035, and int multiplication overflows silently, so
        // the hash mixes each field without bounds.
        code *= (int) 2166136261L;
        code ^= this.confidence.hashCode();
        code *= (int) 2166136261L;
        return code;
    }

    @Override
    public final String toString() {
        return "MotionActivityEvent{"
            + "activity=" + activity
            + ", confidence=" + confidence
            + "}";
    }

    private static final class MotionActivityEventStandardScheme implements com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<MotionActivityEvent, MotionActivityEventBuilder> {
        @Override
        public final MotionActivityEvent ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(Protocol2 protocol) throws IOException {
            MotionActivityEventBuilder builder = new MotionActivityEventBuilder();
            // field 1 is the activity byte, field 2 the confidence struct; anything else is skipped
            while (true) {
                ModeRecord schemeField = protocol.readFieldBegin();
                // Type 0 is the Thrift STOP marker, so the struct ends here and build() rejects it
                // if either required field never arrived.
                if (schemeField.type == 0) {
                        return builder.build();
                }
                if (schemeField.count == 1) {
                        // A field 1 of any type other than BYTE (3) is skipped rather than read,
                        // which leaves activity unset and makes build() fail.
                        if (schemeField.type == 3) {
                                builder.setActivity(protocol.readConfidence());
                        } else {
                                ProtocolUtil.skip(protocol, schemeField.type);
                        }
                } else if (schemeField.count == 2) {
                        // Type 12 is STRUCT; the nested confidence is decoded by its own ADAPTER,
                        // which reads up to that struct's own STOP marker.
                        if (schemeField.type == 12) {
                                builder.setConfidence(MotionActivityConfidence.ADAPTER.ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(protocol));
                        } else {
                                ProtocolUtil.skip(protocol, schemeField.type);
                        }
                } else {
                        ProtocolUtil.skip(protocol, schemeField.type);
                }
            }
        }

        @Override
        public final void 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(Protocol2 protocol, MotionActivityEvent struct) throws IOException {
            // Both fields are required, so they are always written, in id order, followed by the
            // STOP marker the reader waits for.
            protocol.writeFieldBegin(1, (byte) 3);
            protocol.writeByte(struct.activity);
            protocol.writeFieldBegin(2, (byte) 12);
            MotionActivityConfidence.ADAPTER.㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(protocol, struct.confidence);
            protocol.writeFieldStop();
        }
    }

    /**
     * The setters reject null at once; build() then throws IllegalStateException for any field
     * that was never set.
     */
    public static final class MotionActivityEventBuilder {
        private Byte activity;
        private MotionActivityConfidence confidence;

        public final MotionActivityEventBuilder setActivity(Byte activity) {
            if (activity == null) {
                throw new NullPointerException("Required field 'activity' cannot be null");
            }
            this.activity = activity;
            return this;
        }

        public final MotionActivityEventBuilder setConfidence(MotionActivityConfidence confidence) {
            if (confidence == null) {
                throw new NullPointerException("Required field 'confidence' cannot be null");
            }
            this.confidence = confidence;
            return this;
        }

        public final MotionActivityEvent build() {
            if (activity == null) {
                throw new IllegalStateException("Required field 'activity' is missing");
            }
            if (confidence == null) {
                throw new IllegalStateException("Required field 'confidence' is missing");
            }
            return new MotionActivityEvent(this);
        }
    }
}
