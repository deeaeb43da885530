package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3;
import com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7;

import java.io.IOException;

import unnamed.ModeRecord;
import unnamed.Protocol2;
import unnamed.ProtocolUtil;

/**
 * Immutable value holding one required 16-bit peak threshold, built only through Builder and read
 * or written through ADAPTER.
 */
public final class HardEventDetectionPeakCheckConfiguration implements u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {

    public static final u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<HardEventDetectionPeakCheckConfiguration, Builder> ADAPTER = new HardEventDetectionPeakCheckConfigurationAdapter((byte) 0);
    public final Short peakThreshold;

    /**
     * The byte argument only selects this constructor and is ignored.
     */
    HardEventDetectionPeakCheckConfiguration(Builder builder, byte b) {
        this(builder);
    }

    private static final class HardEventDetectionPeakCheckConfigurationAdapter implements u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3 {
        private HardEventDetectionPeakCheckConfigurationAdapter() {
        }

        HardEventDetectionPeakCheckConfigurationAdapter(byte b) {
            this();
        }

        @Override
        public final Object ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(Protocol2 protocol) throws IOException {
            Builder builder = new Builder();
            while (true) {
                ModeRecord field = protocol.readFieldBegin();
                byte b = field.type;
                // Type 0 marks the end of the struct. build() then throws IllegalStateException if
                // field 1 never arrived.
                if (b == 0) {
                    return builder.build();
                }
                // Only field id 1 carrying type 6 (i16) is read. Any other id, or id 1 with
                // another type, is skipped, so unknown or mismatched fields do not stop parsing.
                if (field.count != 1) {
                    ProtocolUtil.skip(protocol, b);
                } else if (b != 6) {
                    ProtocolUtil.skip(protocol, b);
                } else {
                    builder.peakThreshold(Short.valueOf(protocol.readI16()));
                }
            }
        }

        @Override
        public final void 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(Protocol2 protocol, Object struct) throws IOException {
            HardEventDetectionPeakCheckConfiguration configuration = (HardEventDetectionPeakCheckConfiguration) struct;
            // Writes the same id and type the reader accepts, then the stop marker. Built
            // instances never hold a null peakThreshold, so the unboxing below always has a value.
            protocol.writeFieldBegin(1, (byte) 6);
            protocol.writeI16(configuration.peakThreshold.shortValue());
            protocol.writeFieldStop();
        }
    }

    public static final class Builder {
        private Short peakThreshold;

        /**
         * Null is rejected here, so the failure shows at the setter call rather than at build().
         */
        public final Builder peakThreshold(Short peakThreshold) {
            if (peakThreshold != null) {
                this.peakThreshold = peakThreshold;
                return this;
            }
            throw new NullPointerException("Required field 'peak_threshold' cannot be null");
        }

        public final HardEventDetectionPeakCheckConfiguration build() {
            if (this.peakThreshold != null) {
                return new HardEventDetectionPeakCheckConfiguration(this, (byte) 0);
            }
            throw new IllegalStateException("Required field 'peak_threshold' is missing");
        }
    }

    private HardEventDetectionPeakCheckConfiguration(Builder builder) {
        this.peakThreshold = builder.peakThreshold;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !(o instanceof HardEventDetectionPeakCheckConfiguration)) {
            return false;
        }
        Short threshold = this.peakThreshold;
        Short otherThreshold = ((HardEventDetectionPeakCheckConfiguration) o).peakThreshold;
        // Values compare through Short.equals, so two separately boxed 5s are equal.
        if (threshold == otherThreshold || threshold.equals(otherThreshold)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash uses only peakThreshold, keeping equal instances at equal hashes.
        return (this.peakThreshold.hashCode() ^ 16777619) * -2128831035;
    }

    @Override
    public final String toString() {
        return "HardEventDetectionPeakCheckConfiguration{peak_threshold=" + this.peakThreshold + "}";
    }
}
