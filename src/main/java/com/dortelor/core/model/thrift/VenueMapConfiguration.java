package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3;
import com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ListHeader;
import unnamed.ModeRecord;
import unnamed.Protocol2;
import unnamed.ProtocolUtil;

public final class VenueMapConfiguration implements u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {

    /**
     * Adapter for reading and writing objects of type {@link VenueMapConfiguration}.
     */
    public static final u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<VenueMapConfiguration, Builder> ADAPTER = new VenueMapConfigurationAdapter();

    public final List<PointOfInterest> pointsOfInterest;

    private VenueMapConfiguration(Builder resultBus) {
        // The wrapper is a view, not a copy, so later changes to the list passed to the builder
        // show through in this instance.
        this.pointsOfInterest = Collections.unmodifiableList(resultBus.pointsOfInterest);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof VenueMapConfiguration)) return false;
        VenueMapConfiguration value = (VenueMapConfiguration)o;
        // Lists compare element by element, in order.
        return (this.pointsOfInterest == value.pointsOfInterest) || (this.pointsOfInterest.equals(value.pointsOfInterest));
    }

    @Override
    public final int hashCode() {
        int c = 0x1000193;
        // The hash depends only on the list, so instances that are equal under equals() hash
        // alike. The int multiply wraps on overflow.
        c ^= this.pointsOfInterest.hashCode();
        c *= 0x811c9dc5;
        return  c;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VenueMapConfiguration");
        sb.append("{");
        sb.append("points_of_interest=");
        sb.append(this.pointsOfInterest);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Builder for {@link VenueMapConfiguration}.
     */
    public static final class Builder {
        private List<PointOfInterest> pointsOfInterest;

        /**
         * Required field.
         */
        public final Builder pointsOfInterest(List<PointOfInterest> pointsOfInterest) {
            if (pointsOfInterest == null) {
                throw new NullPointerException("Required field 'points_of_interest' cannot be null");
            }
            this.pointsOfInterest = pointsOfInterest;
            return this;
        }

        public final VenueMapConfiguration build() {
            if (pointsOfInterest == null) {
              throw new IllegalStateException("Required field 'points_of_interest' is missing");
            }
            return new VenueMapConfiguration(this);
        }
    }

    private static final class VenueMapConfigurationAdapter implements u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<VenueMapConfiguration, Builder> {
        private VenueMapConfigurationAdapter() {
        }

        @Override
        public final VenueMapConfiguration ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(Protocol2 protocol) throws IOException {
            Builder resultBus = new Builder();
            while (true) {
                ModeRecord fieldHeader = protocol.readFieldBegin();
                // Type id 0 is the Thrift stop marker that ends the struct, so this is the only
                // normal exit from the loop.
                if (fieldHeader.typeId == 0) {
                    break;
                }
                switch (fieldHeader.fieldId) {
                    case 1: {
                        // Field 1 must arrive as a list (type 15). Any other type is skipped,
                        // which leaves the field unset and makes build() throw below.
                        if (fieldHeader.typeId == 15) {
                            ListHeader listHeader = protocol.readListBegin();
                            // The capacity comes straight from the list header in the input.
                            List<PointOfInterest> list = new ArrayList<PointOfInterest>(listHeader.size);
                            for (int i = 0; i < listHeader.size; i++) {
                                list.add(PointOfInterest.ADAPTER.ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(protocol));
                            }
                            resultBus.pointsOfInterest(list);
                        } else {
                            ProtocolUtil.skip(protocol, fieldHeader.typeId);
                        }
                        break;
                    }
                    // Unknown field ids are skipped, so data from writers with extra fields can
                    // still be read.
                    default: {
                        ProtocolUtil.skip(protocol, fieldHeader.typeId);
                        break;
                    }
                }
            }
            // This throws IllegalStateException when field 1 never arrived with the list type, so
            // a struct without points of interest is rejected.
            return resultBus.build();
        }

        @Override
        public final void 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(Protocol2 protocol, VenueMapConfiguration struct) throws IOException {
            protocol.writeFieldBegin(1, (byte) 15);
            // The element type is 12 (struct), matching the per-element struct reads in the
            // reader.
            protocol.writeListBegin((byte) 12, struct.pointsOfInterest.size());
            for (PointOfInterest poiLocation_item : struct.pointsOfInterest) {
                PointOfInterest.ADAPTER.㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(protocol, poiLocation_item);
            }
            // This writes the stop marker that the reader's type id 0 check looks for.
            protocol.writeFieldStop();
        }
    }
}
