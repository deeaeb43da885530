package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3;
import com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7;

import java.io.IOException;

import unnamed.Protocol2;
import unnamed.ModeRecord;
import unnamed.ProtocolUtil;

public final class PoiAddress implements u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {
    public static final u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<PoiAddress, AwsCredentials> ADAPTER = new Payload();
    public final String country;
    public final String city;
    public final String city_type;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof PoiAddress)) return false;
        PoiAddress other = (PoiAddress) o;
        // Each field is compared null-safely, so two nulls count as equal, and a null never equals
        // a non-null string.
        return (this.country == other.country ||
                (this.country != null && this.country.equals(other.country))) &&
                (this.city == other.city ||
                        (this.city != null && this.city.equals(other.city))) &&
                (this.city_type == other.city_type ||
                        (this.city_type != null && this.city_type.equals(other.city_type)));
    }

    @Override
    public final int hashCode() {
        // Each field is mixed in a fixed order by xor and then multiply, with int overflow simply
        // wrapping. Swapping two values between fields therefore usually changes the hash. A null
        // field adds 0, and objects that are equal under equals() always get the same hash.
        int hash = 0x1000193;
        hash ^= (this.country == null) ? 0 : this.country.hashCode();
        hash *= 0x811c9dc5;
        hash ^= (this.city == null) ? 0 : this.city.hashCode();
        hash *= 0x811c9dc5;
        hash ^= (this.city_type == null) ? 0 : this.city_type.hashCode();
        hash *= 0x811c9dc5;
        return hash;
    }

    @Override
    public final String toString() {
        return "PoiAddress{" + "country=" + country + ", city=" + city + ", city_type=" + city_type + "}";
    }

    /**
     * The builder fields map to the public fields as endpoint to country, secretKey to city and
     * region to city_type. The reader and writer rely on this to keep field ids 1, 2 and 3 tied to
     * the same values in both directions.
     */
    private PoiAddress(AwsCredentials builder) {
        this.country = builder.endpoint;
        this.city = builder.secretKey;
        this.city_type = builder.region;
    }

    public static final class AwsCredentials {
        private String endpoint;
        private String secretKey;
        private String region;

        public final AwsCredentials endpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public final AwsCredentials region(String region) {
            this.region = region;
            return this;
        }

        public final AwsCredentials secretKey(String secretKey) {
            this.secretKey = secretKey;
            return this;
        }
    }

    private static final class Payload implements u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3 {
        @Override
        public final Object ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(Protocol2 protocol) throws IOException {
            // Any field absent from the input stays null in the built object.
            AwsCredentials builder = new AwsCredentials();
            while (true) {
                // The record's count carries the field id matched by the switch below.
                ModeRecord modeRecord = protocol.readFieldBegin();
                // field type 0 marks the end of the struct
                if (modeRecord.type == 0) {
                    return new PoiAddress(builder);
                }
                // fields with an unknown id or a type other than string (11) are skipped
                switch (modeRecord.count) {
                    case 1:
                        switch (modeRecord.type) {
                            case 11:
                                // If a field id appears more than once, the last value read wins.
                                builder.endpoint(protocol.readString());
                                break;
                            default:
                                ProtocolUtil.skip(protocol, modeRecord.type);
                                break;
                        }
                        break;

                    case 2:
                        switch (modeRecord.type) {
                            case 11:
                                builder.secretKey(protocol.readString());
                                break;
                            default:
                                ProtocolUtil.skip(protocol, modeRecord.type);
                                break;
                        }
                        break;

                    case 3:
                        switch (modeRecord.type) {
                            case 11:
                                builder.region(protocol.readString());
                                break;
                            default:
                                ProtocolUtil.skip(protocol, modeRecord.type);
                                break;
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
            // The value must be a PoiAddress, or this cast throws ClassCastException.
            PoiAddress poiAddress = (PoiAddress) value;
            // A null field is left out of the output rather than written. The reader leaves a
            // missing field null, so null survives a write followed by a read.
            if (poiAddress.country != null) {
                protocol.writeFieldBegin(1, (byte) 11);
                protocol.writeString(poiAddress.country);
            }
            if (poiAddress.city != null) {
                protocol.writeFieldBegin(2, (byte) 11);
                protocol.writeString(poiAddress.city);
            }
            if (poiAddress.city_type != null) {
                protocol.writeFieldBegin(3, (byte) 11);
                protocol.writeString(poiAddress.city_type);
            }
            // This stop marker is what makes the reader's loop return. Without it, reading would
            // run on into whatever follows.
            protocol.writeFieldStop();
        }
    }
}
