package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3;
import com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7;

import java.io.IOException;

import unnamed.Protocol2;
import unnamed.ProtocolUtil;
import unnamed.ModeRecord;

/**
 * A union with one string member. Instances come only from Builder, which rejects an unset hub_id.
 */
public final class HubID implements u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {
    public static final u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<HubID, Builder> ADAPTER = new Payload();

    public final String hub_id;

    private HubID(Builder builder) {
        this.hub_id = builder.hub_id;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof HubID)) {
            return false;
        }
        HubID other = (HubID) o;
        String str = this.hub_id;
        String str2 = other.hub_id;
        // The reference check covers two nulls and the same string; other cases fall through to
        // String.equals.
        if (str != str2) {
            if (str == null || !str.equals(str2)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.hub_id;
        // A null hub_id hashes to the fixed value (0 ^ 16777619) * -2128831035, which agrees with
        // equals treating two nulls as equal.
        return (((str == null ? 0 : str.hashCode()) ^ 16777619) * -2128831035) ^ 0;
    }

    @Override
    public final String toString() {
        return "HubID{hub_id=" + this.hub_id + "}";
    }

    private static final class Payload implements u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3 {
        private Payload() {
        }

        @Override
        public final Object ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(Protocol2 protocol) throws IOException {
            Builder builder = new Builder();
            // Reads fields until the stop marker (type 0). If no hub_id was read, build() throws
            // IllegalStateException, so a missing member fails decoding.
            while (true) {
                ModeRecord field = protocol.readFieldBegin();
                byte b2 = field.type;
                if (b2 == 0) {
                    return builder.build();
                }
                // Unknown field ids, and a field 1 whose type is not string (11), are skipped
                // rather than rejected, so extra fields do not break decoding.
                if (field.count != 1) {
                    ProtocolUtil.skip(protocol, b2);
                } else {
                    if (b2 == 11) {
                        // A repeated field 1 overwrites the earlier value; the last one wins.
                        builder.hub_id(protocol.readString());
                    } else {
                        ProtocolUtil.skip(protocol, b2);
                    }
                }
            }
        }

        @Override
        public final void 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(Protocol2 protocol, Object obj) throws IOException {
            HubID struct = (HubID) obj;
            // A null hub_id writes only the stop marker, and the reader rejects that on build().
            if (struct.hub_id != null) {
                protocol.writeFieldBegin(1, (byte) 11);
                protocol.writeString(struct.hub_id);
            }
            protocol.writeFieldStop();
        }
    }

    public static final class Builder {
        private String hub_id;

        public final Builder hub_id(String str) {
            this.hub_id = str;
            return this;
        }

        public final HubID build() {
            String str = this.hub_id;
            // exactly one union member must be set
            int setCount = str != null ? 1 : 0;
            if (setCount != 1) {
                throw new IllegalStateException("Invalid union; " + setCount + " field(s) were set");
            }
            return new HubID(this);
        }
    }
}
