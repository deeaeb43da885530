package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3;
import com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7;

import java.io.IOException;

import unnamed.Protocol2;
import unnamed.ProtocolUtil;
import unnamed.ModeRecord;

public final class AppID
        implements u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {
    public static final u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<AppID, ComponentFactory> ADAPTER = new Builder();

    public final String appId;

    private AppID(ComponentFactory builder) {
        this.appId = builder.appId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof AppID)) return false;
        AppID that = (AppID) o;
        // Two null appIds compare equal, which matches hashCode giving both the same value.
        return (this.appId == that.appId || (this.appId != null && this.appId.equals(that.appId)));
    }

    @Override
    public final int hashCode() {
        // A null appId adds 0 before the multiply, so nulls still hash consistently with equals.
        int hashCode = 16777619;
        hashCode ^= (appId == null) ? 0 : appId.hashCode();
        hashCode *= 0x811c9dc5;
        return hashCode;
    }

    @Override
    public final String toString() {
        return "AppID{"
                + "app_id=" + appId
                + "}";
    }

    private static final class Builder implements u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3 {
        private Builder() {
        }

        @Override
        public final Object ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(
                Protocol2 protocol)
                throws IOException {
            ComponentFactory builder = new ComponentFactory();
            while (true) {
                ModeRecord field = protocol.readFieldBegin();
                // type 0 marks the end of the struct
                if (field.type == 0) {
                    break;
                }
                // The field.count value selects the field; only 1 is known.
                switch (field.count) {
                    case 1:
                        // type 11 is a string field
                        if (field.type == 11) {
                            String appId = protocol.readString();
                            builder.appId(appId);
                        } else {
                            // A field 1 of the wrong type is skipped rather than rejected, so it
                            // leaves appId unset and build then fails.
                            ProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    default:
                        // Unknown fields are skipped so newer writers can add fields without
                        // breaking this reader.
                        ProtocolUtil.skip(protocol, field.type);
                        break;
                }
            }
            return builder.build();
        }

        @Override
        public final void 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(
                Protocol2 protocol, Object object)
                throws IOException {
            AppID struct = (AppID) object;
            // A null appId is left out entirely, so that output reads back into a builder that
            // throws.
            if (struct.appId != null) {
                protocol.writeFieldBegin(1, (byte) 11);
                protocol.writeString(struct.appId);
            }
            // The stop marker is always written, even with no field, or the reader loop would not
            // end.
            protocol.writeFieldStop();
        }
    }

    public static final class ComponentFactory {
        private String appId;


        /**
         * A later call overwrites an earlier one; it returns this for chaining.
         */
        public final ComponentFactory appId(String appId) {
            this.appId = appId;
            return this;
        }


        /**
         * A union needs exactly one field set, so this throws IllegalStateException when appId is
         * null, including when a read saw no usable field 1.
         */
        public final AppID build() {
            int count = 0;
            if (appId != null) count++;

            if (count != 1) {
                throw new IllegalStateException(
                        "Invalid union; "
                                + count
                                + " field(s) were set");
            }
            return new AppID(this);
        }
    }
}
