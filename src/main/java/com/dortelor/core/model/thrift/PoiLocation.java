package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3;
import com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.FieldHeader;
import unnamed.FieldSkipper;
import unnamed.ListHeader;
import unnamed.ThriftProtocol;

/**
 * Immutable Thrift struct whose three fields are all required. Instances come only from
 * Builder.build() or ADAPTER, so no field is ever null.
 */
public final class PoiLocation implements u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {
    public static final u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<PoiLocation, Builder> ADAPTER = new Payload((byte) 0);

    public final String significance;

    public final PoiPlace place;

    /**
     * This is an unmodifiable view of the builder's list, not a copy. Later changes to the list
     * passed to placeCandidates still show through here.
     */
    public final List<PoiPlace> place_candidates;

    /**
     * The byte argument only selects this overload. It lets Builder reach the private constructor.
     */
    PoiLocation(Builder builder, byte b) {
        this(builder);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof PoiLocation)) {
            return false;
        }
        PoiLocation poiLocation = (PoiLocation) o;
        String str = this.significance;
        String str2 = poiLocation.significance;
        // Calling equals on these fields without a null check relies on build() having rejected
        // null for every field.
        if ((str == str2 || str.equals(str2)) && ((this.place == poiLocation.place || this.place.equals(poiLocation.place)) && (this.place_candidates == poiLocation.place_candidates || this.place_candidates.equals(poiLocation.place_candidates)))) {
            return true;
        }
        return false;
    }

    // FNV-style mixing of the field hashes
    @Override
    public final int hashCode() {
        return (((((this.significance.hashCode() ^ 16777619) * -2128831035) ^ this.place.hashCode()) * -2128831035) ^ this.place_candidates.hashCode()) * -2128831035;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PoiLocation{");
        sb.append("significance=");
        sb.append(this.significance);
        sb.append(", ");
        sb.append("place=");
        sb.append(this.place);
        sb.append(", ");
        sb.append("place_candidates=");
        sb.append(this.place_candidates);
        sb.append("}");
        return sb.toString();
    }

    private PoiLocation(Builder builder) {
        this.significance = builder.significance;
        this.place = builder.place;
        this.place_candidates = Collections.unmodifiableList(builder.place_candidates);
    }

    public static final class Builder {
        private PoiPlace place;
        private List<PoiPlace> place_candidates;
        private String significance;

        /**
         * The checks run in field order, so only the first missing field is reported.
         * placeCandidates accepts null, and this is where that null is caught.
         */
        public final PoiLocation build() {
            if (this.significance == null) {
                throw new IllegalStateException("Required field 'significance' is missing");
            } else if (this.place == null) {
                throw new IllegalStateException("Required field 'place' is missing");
            } else if (this.place_candidates != null) {
                return new PoiLocation(this, (byte) 0);
            } else {
                throw new IllegalStateException("Required field 'place_candidates' is missing");
            }
        }

        /**
         * Null is rejected at once here, unlike placeCandidates, which defers its check to
         * build().
         */
        public final Builder significance(String str) {
            if (str != null) {
                this.significance = str;
                return this;
            }
            throw new NullPointerException("Required field 'significance' cannot be null");
        }

        public final Builder place(PoiPlace poiPlace) {
            if (poiPlace != null) {
                this.place = poiPlace;
                return this;
            }
            throw new NullPointerException("Required field 'place' cannot be null");
        }

        /**
         * The list is stored as given and later wrapped by PoiLocation, never copied.
         */
        public final Builder placeCandidates(List<PoiPlace> list) {
            this.place_candidates = list;
            return this;
        }
    }

    private static final class Payload implements u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<PoiLocation, Builder> {
        private Payload() {
        }

        /**
         * Reads fields until the stop marker, in any order. A repeated id overwrites the earlier
         * value. Unknown ids are skipped. A known id whose wire type is wrong is also skipped, so
         * it stays unset and build() throws if it is required.
         */
        @Override
        public final Object ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(ThriftProtocol protocol) throws IOException {
            Builder builder = new Builder();
            while (true) {
                FieldHeader field = protocol.readFieldBegin();
                // a field of type 0 marks the end of the struct
                if (field.type == 0) {
                    return builder.build();
                }
                switch (field.id) {
                    case 1:
                        // Type 11 is the Thrift string type.
                        if (field.type != 11) {
                            FieldSkipper.skip(protocol, field.type);
                            break;
                        } else {
                            builder.significance(protocol.readString());
                            break;
                        }
                    case 2:
                        // Type 12 is the Thrift struct type.
                        if (field.type != 12) {
                            FieldSkipper.skip(protocol, field.type);
                            break;
                        } else {
                            builder.place(PoiPlace.ADAPTER.ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(protocol));
                            break;
                        }
                    case 3:
                        // Type 15 is the Thrift list type.
                        if (field.type != 15) {
                            FieldSkipper.skip(protocol, field.type);
                            break;
                        } else {
                            ListHeader listHeader = protocol.readListBegin();
                            // A negative size would silently yield an empty list, so it is
                            // rejected as malformed input.
                            if (listHeader.size < 0) {
                                throw new IOException("Invalid list size: " + listHeader.size);
                            }
                            List<PoiPlace> list = new ArrayList<>();
                            // Every element is read as a PoiPlace struct; the element type in the
                            // header is not checked.
                            for (int i = 0; i < listHeader.size; i++) {
                                list.add(PoiPlace.ADAPTER.ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(protocol));
                            }
                            builder.placeCandidates(list);
                            break;
                        }
                    default:
                        FieldSkipper.skip(protocol, field.type);
                        break;
                }
            }
        }

        /**
         * Writes fields in id order 1, 2, 3. The cast assumes obj is a PoiLocation.
         */
        @Override
        public final void 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(ThriftProtocol protocol, Object obj) throws IOException {
            PoiLocation poiLocation = (PoiLocation) obj;
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(poiLocation.significance);
            protocol.writeFieldBegin(2, (byte) 12);
            PoiPlace.ADAPTER.㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(protocol, poiLocation.place);
            protocol.writeFieldBegin(3, (byte) 15);
            // The list header declares struct elements (12) and the exact count, so the reader
            // expects precisely that many PoiPlace structs.
            protocol.writeListBegin((byte) 12, poiLocation.place_candidates.size());
            for (PoiPlace poiPlace : poiLocation.place_candidates) {
                PoiPlace.ADAPTER.㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(protocol, poiPlace);
            }
            // The stop marker is what ends the read loop; without it the reader would keep
            // consuming bytes from the stream.
            protocol.writeFieldStop();
        }

        Payload(byte b) {
            this();
        }
    }
}
