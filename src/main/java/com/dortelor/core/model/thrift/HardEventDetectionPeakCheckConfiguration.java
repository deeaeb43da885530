/*
 * Holds one required 16-bit peak threshold as an immutable Thrift struct and converts it to and
 * from a Thrift protocol stream. Values are put together through Builder, whose build() refuses to
 * produce an instance until the threshold is set. The nested adapter handles both directions:
 * reading fills a Builder field by field and calls build() at the stop marker, while writing emits
 * field 1 and then the stop marker.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


public final class HardEventDetectionPeakCheckConfiguration implements Struct {

    /**
     * Shared stateless adapter, used by write(Protocol) and available to callers for decoding.
     */
    public static final Adapter<HardEventDetectionPeakCheckConfiguration, Builder> ADAPTER = new HardEventDetectionPeakCheckConfigurationAdapter((byte) 0);
    public final Short peakThreshold;

    /**
     * Package-private entry used by Builder.build(); the byte argument only tells it apart from
     * the private constructor and is ignored.
     */
    HardEventDetectionPeakCheckConfiguration(Builder builder, byte b) {
        this(builder);
    }

    private static final class HardEventDetectionPeakCheckConfigurationAdapter implements Adapter<HardEventDetectionPeakCheckConfiguration, Builder> {
        private HardEventDetectionPeakCheckConfigurationAdapter() {
        }

        HardEventDetectionPeakCheckConfigurationAdapter(byte b) {
            this();
        }

        @Override
        public final HardEventDetectionPeakCheckConfiguration read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public final HardEventDetectionPeakCheckConfiguration read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                byte b = field.typeId;
                // Type id 0 is the Thrift stop marker; build() then throws IllegalStateException
                // if field 1 never arrived.
                if (b == 0) {
                    protocol.readStructEnd();
                    return builder.build();
                }
                // Unknown field ids, and field 1 with any type other than i16 (type id 6), are
                // skipped rather than rejected, so extra fields from other writers do not stop
                // decoding.
                if (field.fieldId != 1) {
                    ProtocolUtil.skip(protocol, b);
                } else if (b != 6) {
                    ProtocolUtil.skip(protocol, b);
                } else {
                    // A repeated field 1 overwrites the earlier value in the builder, so the last
                    // one read wins.
                    builder.peakThreshold(Short.valueOf(protocol.readI16()));
                }
                protocol.readFieldEnd();
            }
        }

        @Override
        public final void write(Protocol protocol, HardEventDetectionPeakCheckConfiguration struct) throws IOException {
            HardEventDetectionPeakCheckConfiguration configuration = (HardEventDetectionPeakCheckConfiguration) struct;
            protocol.writeStructBegin("HardEventDetectionPeakCheckConfiguration");
            protocol.writeFieldBegin("peak_threshold", 1, (byte) 6);
            // Unboxing here depends on build() having ensured the threshold was set.
            protocol.writeI16(configuration.peakThreshold.shortValue());
            protocol.writeFieldEnd();
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static final class Builder implements StructBuilder<HardEventDetectionPeakCheckConfiguration> {
        private Short peakThreshold;

        /**
         * Rejects null at once, so a missing value shows up at the call site instead of later at
         * build().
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

        @Override
        public void reset() {
            // Clearing the threshold lets the same builder be reused, for example when it is
            // passed again to the adapter's two-argument read.
            this.peakThreshold = null;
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
        // The identity check covers the same Short instance; otherwise value equality decides.
        if (threshold == otherThreshold || threshold.equals(otherThreshold)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Depends only on the threshold, as equals does, so equal instances share a hash; the
        // multiply may overflow and wrap, which int arithmetic allows.
        return (this.peakThreshold.hashCode() ^ 16777619) * -2128831035;
    }

    @Override
    public final String toString() {
        return "HardEventDetectionPeakCheckConfiguration{peak_threshold=" + this.peakThreshold + "}";
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
