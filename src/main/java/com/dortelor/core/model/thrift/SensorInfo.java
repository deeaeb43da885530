package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3;
import com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7;

import java.io.IOException;

import unnamed.ModeRecord;
import unnamed.Protocol2;
import unnamed.ProtocolUtil;

/**
 * Immutable record of four optional strings, read and written by ADAPTER as a Thrift struct with
 * field ids 1 to 4.
 */
public final class SensorInfo
        implements u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {
    public static final u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<SensorInfo, SensorInfo.Builder> ADAPTER = new ComponentFactory();

    public final String sensorTypeId;

    public final String name;

    public final String token;

    public final String userId;

    /**
     * No field is required, so any of them may be null. Builder's secretKey, token and endpoint
     * feed name, token and userId.
     */
    private SensorInfo(Builder builder) {
        this.sensorTypeId = builder.sensorTypeId;
        this.name = builder.secretKey;
        this.token = builder.token;
        this.userId = builder.endpoint;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof SensorInfo)) return false;
        SensorInfo that = (SensorInfo) other;
        // Null-safe field comparison: two nulls are equal, matching hashCode giving null a 0.
        return (this.sensorTypeId == that.sensorTypeId || (this.sensorTypeId != null && this.sensorTypeId.equals(that.sensorTypeId)))
                && (this.name == that.name || (this.name != null && this.name.equals(that.name)))
                && (this.token == that.token || (this.token != null && this.token.equals(that.token)))
                && (this.userId == that.userId || (this.userId != null && this.userId.equals(that.userId)));
    }

    @Override
    public final int hashCode() {
        // Mixes fields in a fixed order, so equal objects always hash the same. Changing the
        // constants or the order changes stored hash values but keeps the contract.
        int hashCode = 16777619;
        hashCode = (hashCode ^ (this.sensorTypeId == null ? 0 : this.sensorTypeId.hashCode())) * -2128831035;
        hashCode = (hashCode ^ (this.name == null ? 0 : this.name.hashCode())) * -2128831035;
        hashCode = (hashCode ^ (this.token == null ? 0 : this.token.hashCode())) * -2128831035;
        hashCode = (hashCode ^ (this.userId == null ? 0 : this.userId.hashCode())) * -2128831035;
        return hashCode;
    }

    @Override
    public final String toString() {
        return "SensorInfo{"
                + "sensor_type_id=" + this.sensorTypeId
                + ", name=" + this.name
                + ", token=" + this.token
                + ", user_id=" + this.userId
                + "}";
    }

    private static final class ComponentFactory implements u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3 {
        private ComponentFactory() {
        }

        @Override
        public final Object ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(Protocol2 protocol) throws IOException {
            Builder builder = new Builder();
            while (true) {
                ModeRecord modeRecord = protocol.readModeRecord();
                // Type 0 is the Thrift stop marker ending the struct. A stream without it keeps
                // reading until the protocol fails.
                if (modeRecord.type == 0) {
                    return new SensorInfo(builder);
                }
                // Fields with an unknown id or a non-string type are skipped.
                switch (modeRecord.count) {
                    case 1:
                        // 11 is the Thrift string type.
                        if (modeRecord.type == (byte) 11) {
                            builder.sensorTypeId(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, modeRecord.type);
                        }
                        break;
                    case 2:
                        if (modeRecord.type == (byte) 11) {
                            builder.secretKey(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, modeRecord.type);
                        }
                        break;
                    case 3:
                        if (modeRecord.type == (byte) 11) {
                            builder.region(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, modeRecord.type);
                        }
                        break;
                    case 4:
                        if (modeRecord.type == (byte) 11) {
                            builder.ADAPTER(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, modeRecord.type);
                        }
                        break;
                    default:
                        ProtocolUtil.skip(protocol, modeRecord.type);
                        break;
                }
            }
        }

        @Override
        public final void 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(Protocol2 protocol, Object value) throws IOException {
            // The value must be a SensorInfo, or the cast throws ClassCastException.
            SensorInfo struct = (SensorInfo) value;
            // Null fields are left out, so a round trip through read gives back null for them.
            if (struct.sensorTypeId != null) {
                protocol.writeFieldHeader(1, (byte) 11);
                protocol.writeString(struct.sensorTypeId);
            }
            if (struct.name != null) {
                protocol.writeFieldHeader(2, (byte) 11);
                protocol.writeString(struct.name);
            }
            if (struct.token != null) {
                protocol.writeFieldHeader(3, (byte) 11);
                protocol.writeString(struct.token);
            }
            if (struct.userId != null) {
                protocol.writeFieldHeader(4, (byte) 11);
                protocol.writeString(struct.userId);
            }
            // Required last: the read loop only returns on this stop marker.
            protocol.writeFieldStop();
        }
    }

    public static final class Builder {
        private String sensorTypeId;

        private String secretKey;

        private String token;

        private String endpoint;

        public Builder() {
        }

        public final Builder sensorTypeId(String sensorTypeId) {
            this.sensorTypeId = sensorTypeId;
            return this;
        }

        public final Builder secretKey(String name) {
            this.secretKey = name;
            return this;
        }

        public final Builder region(String token) {
            this.token = token;
            return this;
        }

        public final Builder ADAPTER(String userId) {
            this.endpoint = userId;
            return this;
        }
    }
}
