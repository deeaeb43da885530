package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3;
import com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.Protocol2;
import unnamed.ProtocolUtil;
import unnamed.ModeRecord;
import unnamed.ListHeader;

public final class Payload implements u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {

    public static final u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<Payload, Builder> ADAPTER =




            new PayloadAdapter();

            public final List<Data> facts;

    private Payload(Builder builder) {
        // A null list stays null, so "field absent" and "empty list" remain distinct. The
        // unmodifiable view still reflects later changes made through the builder's original list
        // reference.
        this.facts = builder.facts == null ? null : Collections.unmodifiableList(builder.facts);
    }


    @Override 
    public final boolean equals(Object that) {
        if (that == this) {
            return true;
        }


        if (that == null) { return false; }
        if (!(that instanceof Payload)) { return false; }
        Payload that2 = (Payload) that;

        // The reference check also makes two null lists compare equal.
        return (this.facts == that2.facts) || (this.facts != null && this.facts.equals(that2.facts));




    }

    @Override 
    public final int hashCode() {

        int h = 16777619;


        int x = h;
        // A null list contributes 0, so null facts hash to 16777619 * 0x811c9dc5 with int overflow
        // wrapping.
        x ^= (this.facts == null) ? 0 : this.facts.hashCode();
        x *= 0x811c9dc5;



        return x;
    }

    @Override 
    public final String toString() {
        StringBuilder sb = new StringBuilder("Payload");

            sb.append("{");


            sb.append("facts=");
            sb.append(this.facts);






            sb.append("}");


        return sb.toString();
    }


    public static final class Builder {

        private List<Data> facts;

        public final Builder facts(List<Data> facts) {
             this.facts = facts;
             return this;
        }





        public final Payload build() {
            return new Payload(this);









        }

    }


    private static final class PayloadAdapter implements u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<Payload, Builder> {
        private PayloadAdapter() {
        }

        @Override
        public final Object ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(Protocol2 protocol) throws IOException {
            Builder builder = new Builder();
            while (true) {
                ModeRecord field = protocol.readFieldBegin();
                byte val = field.typeId;
                // Type id 0 is the stop marker that ends this struct's fields.
                if (val == (byte)0) {
                    break;
                }
                switch (field.fieldId) {
                    // Field 1 holds a list (type 15) of Data structs
                    case 1: 
                        if (val == (byte)15) {
                            ListHeader listHeader = protocol.readListBegin();
                            // The header size sets the initial capacity; a negative size makes the
                            // ArrayList constructor throw.
                            List<Data> facts2 = new ArrayList<Data>(listHeader.size);
                            for (int i = 0; i < listHeader.size; i++) {
                                facts2.add(Data.ADAPTER.ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(protocol));
                            }
                            // If field 1 appears more than once, the last occurrence replaces
                            // earlier ones.
                            builder.facts(facts2);
                            break;
                        } else {
                            // A field 1 with a wire type other than list is skipped rather than
                            // failing the read.
                            ProtocolUtil.skip(protocol, val);
                            break;
                        }
                    default: 
                        ProtocolUtil.skip(protocol, val);
                        break;
                }
            }
            return builder.build();










        }

        @Override
        public final void 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(Protocol2 protocol,
                Object struct) throws IOException {
            Payload payload = (Payload) struct;
            // When facts is null, the field is omitted entirely and reads back as null. An empty
            // list is written with size 0 and reads back as an empty list.
            if (payload.facts != null) {
                protocol.writeFieldBegin(1, (byte)15);
                // Element type 12 marks each entry as a struct.
                protocol.writeListBegin((byte)12, payload.facts.size());
                for (Data element : payload.facts) {
                    Data.ADAPTER.㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(protocol, element);
                }
            }
            // The stop marker is always written, even when no field precedes it.
            protocol.writeFieldStop();
        }
    }
}
