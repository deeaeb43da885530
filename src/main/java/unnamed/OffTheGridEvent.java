package unnamed;

import java.io.IOException;

public final class OffTheGridEvent implements com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {
    public static final com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<OffTheGridEvent, OffTheGridEvent.Builder> ADAPTER = new OffTheGridEventStandardScheme();

    public final Byte reason;

    public final Boolean enabled;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof OffTheGridEvent)) {
            return false;
        }
        OffTheGridEvent o = (OffTheGridEvent) other;
        // Both fields are never null, because build() rejects a missing one, so equals() needs no
        // null check. The == test only short-circuits when the boxes are the same object.
        return (this.reason == o.reason || this.reason.equals(o.reason)) && (this.enabled == o.enabled || this.enabled.equals(o.enabled));
    }

    @Override
    public final int hashCode() {
        // Mixes the two field hashes with fixed multipliers. It never throws, since neither field
        // can be null.
        return ((16777619 ^ this.reason.hashCode()) * -2128831035 ^ this.enabled.hashCode()) * -2128831035;
    }

    @Override
    public final String toString() {
        return "OffTheGridEvent{reason=" + this.reason + ", enabled=" + this.enabled + "}";
    }

    /**
     * Private: instances come only from Builder.build(), after both required fields are checked.
     */
    private OffTheGridEvent(Builder builder) {
        this.reason = builder.reason;
        this.enabled = builder.enabled;
    }

    private static final class OffTheGridEventStandardScheme implements com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3 {
        private OffTheGridEventStandardScheme() {}

        @Override
        public final Object ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(Protocol protocol) throws IOException {
            Builder builder = new Builder();
            while (true) {
                FieldHeader schemeField = protocol.readFieldBegin();
                byte fieldTypeId = schemeField.type;
                // A field type of 0 marks the end of the struct
                if (fieldTypeId == (byte) 0) {
                    // build() throws IllegalStateException if either field never arrived.
                    return builder.build();
                }
                // Field 1 must be type 3 (byte) and field 2 type 2 (bool). A mismatched type or
                // unknown id is skipped rather than rejected. Here break leaves only the switch,
                // so the loop goes on to the next field.
                switch (schemeField.id) {
                    case (short) 1:
                        if (fieldTypeId != (byte) 3) {
                            ProtocolSkipper.skip(protocol, fieldTypeId);
                            break;
                        } else {
                            builder.setReason(protocol.readByte());
                            continue;
                        }
                    case (short) 2:
                        if (fieldTypeId != (byte) 2) {
                            ProtocolSkipper.skip(protocol, fieldTypeId);
                            break;
                        } else {
                            builder.enabled(protocol.readBool());
                            continue;
                        }
                    default:
                        ProtocolSkipper.skip(protocol, fieldTypeId);
                        break;
                }
            }
        }

        @Override
        public final void 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(Protocol protocol, Object object) throws IOException {
            OffTheGridEvent struct = (OffTheGridEvent) object;
            // Field ids and type codes must match the ones the reader expects. Unboxing cannot
            // fail because both fields are required.
            protocol.writeFieldBegin(1, (byte) 3);
            protocol.writeByte(struct.reason);
            protocol.writeFieldBegin(2, (byte) 2);
            protocol.writeBool(struct.enabled);
            protocol.writeFieldStop();
        }
    }

    public static final class Builder {
        private Byte reason;
        private Boolean enabled;

        /**
         * Rejects null at once, so a missing value shows up at the call rather than only in
         * build().
         */
        public final Builder setReason(Byte reason) {
            if (reason == null) {
                throw new NullPointerException("Required field 'reason' cannot be null");
            }
            this.reason = reason;
            return this;
        }

        public final Builder enabled(Boolean enabled) {
            if (enabled == null) {
                throw new NullPointerException("Required field 'enabled' cannot be null");
            }
            this.enabled = enabled;
            return this;
        }

        public final OffTheGridEvent build() {
            // Checks reason before enabled, so a struct missing both reports reason.
            if (this.reason == null) {
                throw new IllegalStateException("Required field 'reason' is missing");
            } else if (this.enabled == null) {
                throw new IllegalStateException("Required field 'enabled' is missing");
            } else {
                return new OffTheGridEvent(this);
            }
        }
    }
}
