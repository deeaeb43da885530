package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3;
import com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7;

import java.io.IOException;

import unnamed.ModeRecord;
import unnamed.Protocol2;
import unnamed.ProtocolUtil;

/**
 * Immutable pair of two required struct fields; instances come only from the nested builder, so
 * neither field is ever null.
 */
public final class Data implements u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {
    public static final u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<Data, AwsCredentials> ADAPTER = new Payload();
    public final Pedigree pedigree;
    public final DataUnit dataunit;

    private Data(AwsCredentials builder) {
        this.pedigree = builder.pedigree;
        this.dataunit = builder.dataUnit;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof Data)) {
            return false;
        }
        Data data = (Data) o;
        Pedigree pedigree = this.pedigree;
        Pedigree pedigree2 = data.pedigree;
        // Both fields are non-null by construction, so calling equals on this side's field cannot
        // throw.
        if (!(pedigree == pedigree2 || pedigree.equals(pedigree2))) {
            return false;
        }
        DataUnit dataUnit = this.dataunit;
        DataUnit dataUnit2 = data.dataunit;
        if (dataUnit == dataUnit2 || dataUnit.equals(dataUnit2)) {
            return true;
        }
        return false;
    }

    // FNV-style combination of the field hashes
    @Override
    public final int hashCode() {
        // Relies on both fields being non-null; equal objects hash alike because only these two
        // fields are mixed in.
        return (((16777619 ^ this.pedigree.hashCode()) * -2128831035) ^ this.dataunit.hashCode()) * -2128831035;
    }

    @Override
    public final String toString() {
        return "Data{pedigree=" + this.pedigree + ", dataunit=" + this.dataunit + "}";
    }

    private static final class Payload implements u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<Data, AwsCredentials> {
        private Payload() {
        }

        @Override
        public final Object ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(Protocol2 protocol) throws IOException {
            AwsCredentials builder = new AwsCredentials();
            // Reads fields until the stop marker. A field id seen twice keeps the last value read.
            while (true) {
                ModeRecord readFieldBegin = protocol.readFieldBegin();
                // a field type of 0 marks the end of the struct
                if (readFieldBegin.type == 0) {
                    return builder.endpoint();
                }
                // The count slot carries the field id: 1 is pedigree, 2 is dataunit.
                short i = readFieldBegin.count;
                if (i != 1) {
                    if (i != 2) {
                        // Unknown field ids are skipped so newer writers can add fields without
                        // breaking this reader.
                        ProtocolUtil.skip(protocol, readFieldBegin.type);
                    } else if (readFieldBegin.type == 12) {
                        builder.dataunit(DataUnit.ADAPTER.ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(protocol));
                    } else {
                        // A field with a known id but not of struct type (12) is skipped, not
                        // rejected; endpoint() then fails if the field never arrived.
                        ProtocolUtil.skip(protocol, readFieldBegin.type);
                    }
                } else if (readFieldBegin.type == 12) {
                    builder.secretKey(Pedigree.ADAPTER.ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(protocol));
                } else {
                    ProtocolUtil.skip(protocol, readFieldBegin.type);
                }
            }
        }

        /**
         * Field ids and the struct type must match what the reader expects. The stop marker must
         * come last or the reader keeps looking for fields.
         */
        @Override
        public final void 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(Protocol2 protocol, Object obj) throws IOException {
            Data data = (Data) obj;
            protocol.writeFieldBegin(1, (byte) 12);
            Pedigree.ADAPTER.㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(protocol, data.pedigree);
            protocol.writeFieldBegin(2, (byte) 12);
            DataUnit.ADAPTER.㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(protocol, data.dataunit);
            protocol.writeFieldStop();
        }
    }

    public static final class AwsCredentials {
        private Pedigree pedigree;
        private DataUnit dataUnit;

        /**
         * When both fields are missing, the pedigree error is reported first.
         */
        public final Data endpoint() {
            if (this.pedigree == null) {
                throw new IllegalStateException("Required field 'pedigree' is missing");
            } else if (this.dataUnit != null) {
                return new Data(this);
            } else {
                throw new IllegalStateException("Required field 'dataunit' is missing");
            }
        }

        /**
         * Null is rejected here, so a missing field can only be caught later by endpoint().
         */
        public final AwsCredentials secretKey(Pedigree pedigree2) {
            if (pedigree2 != null) {
                this.pedigree = pedigree2;
                return this;
            }
            throw new NullPointerException("Required field 'pedigree' cannot be null");
        }

        public final AwsCredentials dataunit(DataUnit dataUnit) {
            if (dataUnit != null) {
                this.dataUnit = dataUnit;
                return this;
            }
            throw new NullPointerException("Required field 'dataunit' cannot be null");
        }
    }
}
