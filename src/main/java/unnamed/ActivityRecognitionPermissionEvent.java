package unnamed;

import java.io.IOException;

public final class ActivityRecognitionPermissionEvent implements com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {
    public static final com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<ActivityRecognitionPermissionEvent, Builder> ADAPTER = new Adapter();
    /**
     * Whether activity recognition is granted or not.
     */
    public final Boolean granted;
    private ActivityRecognitionPermissionEvent(Builder builder) {
        this.granted = builder.granted;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof ActivityRecognitionPermissionEvent)) return false;
        ActivityRecognitionPermissionEvent that = (ActivityRecognitionPermissionEvent) other;
        // granted is never null, because both granted() and build() reject null, so this equals
        // call cannot throw on this side.
        return (this.granted == that.granted || this.granted.equals(that.granted));
    }

    public int hashCode() {
        int hashCode = 16777619;
        // granted is never null here, so hashCode() cannot throw; int overflow in the multiply
        // wraps silently.
        hashCode ^= this.granted.hashCode();
        return hashCode * (-2128831035);
    }

    public String toString() {
        return "ActivityRecognitionPermissionEvent{granted=" + granted + "}";
    }

    private static final class Adapter implements com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<ActivityRecognitionPermissionEvent, Builder> {
        @Override
        public ActivityRecognitionPermissionEvent ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(Protocol protocol) throws IOException {
            Builder builder = new Builder();

            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                // type id 0 marks the end of the struct
                if (field.typeId == 0) {
                    break;
                }
                // type id 2 is a boolean
                if (field.fieldId == 1 && field.typeId == 2) {
                    // If field 1 appears more than once, the last value read wins.
                    builder.granted(protocol.readBool());
                } else {
                    // Unknown field ids, or field 1 with a type other than 2, are skipped so the
                    // loop can keep reading.
                    ProtocolUtil.skip(protocol, field.typeId);
                }
            }

            // Throws IllegalStateException when no boolean field 1 was read, as with an empty
            // struct.
            return builder.build();
        }

        @Override
        public void 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(Protocol protocol, ActivityRecognitionPermissionEvent struct) throws IOException {
            // Id 1 and type 2 must match what the reader checks, or it skips the value and build()
            // fails.
            protocol.writeFieldBegin(1, (byte) 2);
            protocol.writeBool(struct.granted);
            // The reader's loop only ends on this stop marker.
            protocol.writeFieldStop();
        }
    }

    public static final class Builder {
        private Boolean granted;

        /**
         * Whether activity recognition is granted or not.
         */
        public Builder granted(Boolean granted) {
            if (granted == null) {
                throw new NullPointerException("Required field 'granted' cannot be null");
            }
            this.granted = granted;
            return this;
        }

        public ActivityRecognitionPermissionEvent build() {
            if (granted == null) {
                throw new IllegalStateException("Required field 'granted' is missing");
            }
            return new ActivityRecognitionPermissionEvent(this);
        }
    }
}
