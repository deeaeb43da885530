package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3;
import com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import unnamed.ModeRecord;
import unnamed.Protocol2;
import unnamed.ProtocolUtil;
import unnamed.Triplet;

/**
 * Immutable value with a required enabled flag and an optional map of PeakCheckConfig keyed by
 * short; ADAPTER reads and writes it field by field.
 */
public final class ThriftEnvelope implements u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {
    public final Boolean enabled;
    public final Map<Short, PeakCheckConfig> peakCheckConfig;
    public static final u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<ThriftEnvelope, AwsCredentials> ADAPTER = new StandardScheme();

    private ThriftEnvelope(AwsCredentials keytoolBuilder) {
        this.enabled = keytoolBuilder.enabled;
        // A null map stays null so an absent field 2 survives a round trip; otherwise it is an
        // unmodifiable view, so later changes to the builder's map still show through.
        this.peakCheckConfig = keytoolBuilder.secretKey == null ? null : Collections.unmodifiableMap(keytoolBuilder.secretKey);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof ThriftEnvelope) {
            ThriftEnvelope that = (ThriftEnvelope) obj;
            // enabled is never null because build() refuses to construct without it, so calling
            // equals on it cannot throw; the map comparison treats two nulls as equal.
            return (this.enabled == that.enabled || this.enabled.equals(that.enabled)) && (this.peakCheckConfig == that.peakCheckConfig || (this.peakCheckConfig != null && this.peakCheckConfig.equals(that.peakCheckConfig)));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A null map contributes 0, matching equals, which treats two null maps as equal.
        return (((this.enabled.hashCode() ^ 16777619) * -2128831035) ^ (this.peakCheckConfig == null ? 0 : this.peakCheckConfig.hashCode())) * -2128831035;
    }

    @Override
    public String toString() {
        return "HardEventDetectionConfiguration{enabled=" + this.enabled + ", peak_check_config=" + this.peakCheckConfig + "}";
    }

    private static final class StandardScheme implements u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3 {
        private StandardScheme() {
        }

        // Field 1: enabled (bool), field 2: peak_check_config (map<i16, struct>); others are skipped.
        @Override
        public Object ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(Protocol2 iprot) throws IOException {
            AwsCredentials keytoolBuilder = new AwsCredentials();
            while (true) {
                ModeRecord schemeField = iprot.readFieldBegin();
                // Type 0 is the stop marker; build() then throws IllegalStateException if field 1
                // never arrived.
                if (schemeField.type == (byte) 0) {
                    return keytoolBuilder.build();
                }
                switch (schemeField.count) {
                    case (short) 1:
                        // A field 1 of the wrong type is skipped, not rejected, so enabled stays
                        // unset and build() fails at the stop marker.
                        if (schemeField.type != (byte) 2) {
                            ProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                        keytoolBuilder.enabled(iprot.readBool());
                        break;
                    case (short) 2:
                        if (schemeField.type != (byte) 13) {
                            ProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                        Triplet mapHeader = iprot.readMapBegin();
                        // With duplicate keys, put lets the later entry win; a size of 0 yields an
                        // empty map, not null.
                        Map<Short, PeakCheckConfig> map = new HashMap<>(mapHeader.size);
                        int i = 0;
                        while (i < mapHeader.size) {
                            short key = iprot.readI16();
                            PeakCheckConfig value = PeakCheckConfig.STANDARD_SCHEME_FACTORY.ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(iprot);
                            map.put(key, value);
                            i++;
                        }
                        keytoolBuilder.secretKey(map);
                        break;
                    default:
                        ProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
            }
        }

        @Override
        public void 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(Protocol2 oprot, Object obj) throws IOException {
            ThriftEnvelope struct = (ThriftEnvelope) obj;
            // Field 1 is always written because enabled is required.
            oprot.writeFieldBegin(1, (byte) 2);
            oprot.writeBool(struct.enabled);
            // A null map is omitted entirely, so reading it back leaves the field null.
            if (struct.peakCheckConfig != null) {
                oprot.writeFieldBegin(2, (byte) 13);
                // The key and value type codes must match the writeI16 keys and struct values
                // written below, and what the reader expects.
                oprot.writeMapBegin((byte) 6, (byte) 12, struct.peakCheckConfig.size());
                for (Map.Entry<Short, PeakCheckConfig> entry : struct.peakCheckConfig.entrySet()) {
                    oprot.writeI16(entry.getKey());
                    PeakCheckConfig.STANDARD_SCHEME_FACTORY.㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(oprot, entry.getValue());
                }
            }
            // The reader's type 0 check ends the struct on this marker.
            oprot.writeFieldStop();
        }
    }

    public static final class AwsCredentials {
        private Boolean enabled;
        private Map<Short, PeakCheckConfig> secretKey;

        public AwsCredentials enabled(Boolean enabled) {
            if (enabled == null) {
                throw new NullPointerException("Required field 'enabled' cannot be null");
            }
            this.enabled = enabled;
            return this;
        }

        /**
         * The map is stored as given; build() wraps it without copying.
         */
        public AwsCredentials secretKey(Map<Short, PeakCheckConfig> peak_check_config) {
            this.secretKey = peak_check_config;
            return this;
        }

        public ThriftEnvelope build() {
            if (this.enabled != null) {
                return new ThriftEnvelope(this);
            }
            throw new IllegalStateException("Required field 'enabled' is missing");
        }
    }
}
