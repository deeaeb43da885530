/*
 * Holds two required 16-bit settings, a peak threshold and a minimum peak timespan, as an
 * immutable Thrift struct. Instances come only from Builder.build(), which refuses to finish
 * unless both values are set, so a built object never has a null field. The nested adapter maps
 * the struct to Thrift protocol calls and back. write() emits field 1 and field 2 as i16 values
 * followed by a stop marker. read() fills a Builder field by field until it meets that stop
 * marker, then builds. equals, hashCode and toString all rely on both fields being present.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


public final class CrashDetectionPeakCheckConfiguration implements Struct {
    /**
     * One shared adapter instance; it keeps no per-call state, so the instance write(Protocol) and
     * any reader can all use it.
     */
    public static final Adapter<CrashDetectionPeakCheckConfiguration, Builder> ADAPTER = new CrashDetectionPeakCheckConfigurationAdapter();
    public final Short minPeakTimespan;
    public final Short peakThreshold;

    /**
     * Copies without checks; build() has already made sure both values are non-null.
     */
    private CrashDetectionPeakCheckConfiguration(Builder builder) {
        this.peakThreshold = builder.peakThreshold;
        this.minPeakTimespan = builder.minPeakTimespan;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof CrashDetectionPeakCheckConfiguration)) {
            return false;
        }
        CrashDetectionPeakCheckConfiguration other = (CrashDetectionPeakCheckConfiguration) obj;
        Short short1 = this.peakThreshold;
        Short short2 = other.peakThreshold;
        // Both fields are non-null on a built instance, so equals() is called without a null
        // guard; the == test only short-circuits when both sides hold the same boxed Short.
        if ((short1 == short2 || short1.equals(short2)) && (this.minPeakTimespan == other.minPeakTimespan || this.minPeakTimespan.equals(other.minPeakTimespan))) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the two hashes in a fixed order: XOR the threshold hash with a constant, multiply,
        // XOR the timespan hash, multiply again, with int overflow wrapping silently. Equal
        // objects always hash alike, and swapping the two values generally changes the hash.
        return ((this.peakThreshold.hashCode() ^ 0x1000193) * -2128831035 ^ this.minPeakTimespan.hashCode()) * -2128831035;
    }

    @Override
    public final String toString() {
        return "CrashDetectionPeakCheckConfiguration{peak_threshold=" + this.peakThreshold + ", min_peak_timespan=" + this.minPeakTimespan + "}";
    }

    public static final class Builder implements StructBuilder<CrashDetectionPeakCheckConfiguration> {
        private Short minPeakTimespan;
        private Short peakThreshold;

        /**
         * Rejects null at once, so a bad value fails at the call site instead of later in build().
         */
        public final Builder peakThreshold(Short peak_threshold) {
            if (peak_threshold == null) {
                throw new NullPointerException("Required field 'peak_threshold' cannot be null");
            }
            this.peakThreshold = peak_threshold;
            return this;
        }

        public final Builder minPeakTimespan(Short min_peak_timespan) {
            if (min_peak_timespan == null) {
                throw new NullPointerException("Required field 'min_peak_timespan' cannot be null");
            }
            this.minPeakTimespan = min_peak_timespan;
            return this;
        }

        /**
         * peak_threshold is checked first, so when both are missing the error names
         * peak_threshold; the builder keeps its values afterwards and can build again.
         */
        public final CrashDetectionPeakCheckConfiguration build() {
            if (this.peakThreshold == null) {
                throw new IllegalStateException("Required field 'peak_threshold' is missing");
            } else if (this.minPeakTimespan != null) {
                return new CrashDetectionPeakCheckConfiguration(this);
            } else {
                throw new IllegalStateException("Required field 'min_peak_timespan' is missing");
            }
        }

        @Override
        public void reset() {
            this.minPeakTimespan = null;
            this.peakThreshold = null;
        }
    }

    private static final class CrashDetectionPeakCheckConfigurationAdapter implements Adapter<CrashDetectionPeakCheckConfiguration, Builder> {
        private CrashDetectionPeakCheckConfigurationAdapter() {
        }

        @Override
        public final CrashDetectionPeakCheckConfiguration read(Protocol protocol) throws IOException {
            // A fresh builder per call keeps values from an earlier read from leaking into this
            // one.
            return read(protocol, new Builder());
        }

        @Override
        public final CrashDetectionPeakCheckConfiguration read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata readField = protocol.readFieldBegin();
                // field type 0 marks the end of the struct
                if (readField.typeId == (byte) 0) {
                    protocol.readStructEnd();
                    return builder.build();
                }
                // readField.fieldId carries the field id here. The ids 1 and 2 must match the ids
                // used in write().
                switch (readField.fieldId) {
                    case (short) 1:
                        // Type id 6 is the Thrift i16 type; a field with the right id but another
                        // type is skipped, leaving the value unset, so build() fails unless a
                        // valid copy follows. A repeated id overwrites the earlier value.
                        if (readField.typeId != (byte) 6) {
                            ProtocolUtil.skip(protocol, readField.typeId);
                            break;
                        }
                        builder.peakThreshold(protocol.readI16());
                        break;
                    case (short) 2:
                        if (readField.typeId != (byte) 6) {
                            ProtocolUtil.skip(protocol, readField.typeId);
                            break;
                        }
                        builder.minPeakTimespan(protocol.readI16());
                        break;
                    default:
                        // Unknown field ids are skipped, so input carrying extra fields still
                        // reads.
                        ProtocolUtil.skip(protocol, readField.typeId);
                        break;
                }
                protocol.readFieldEnd();
            }
        }

        @Override
        public final void write(Protocol protocol, CrashDetectionPeakCheckConfiguration obj) throws IOException {
            CrashDetectionPeakCheckConfiguration struct = (CrashDetectionPeakCheckConfiguration) obj;
            protocol.writeStructBegin("CrashDetectionPeakCheckConfiguration");
            protocol.writeFieldBegin("peak_threshold", 1, (byte) 6);
            // writeI16 unboxes the Short, which a built struct always holds.
            protocol.writeI16(struct.peakThreshold);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("min_peak_timespan", 2, (byte) 6);
            protocol.writeI16(struct.minPeakTimespan);
            protocol.writeFieldEnd();
            // read() ends its loop only on this stop marker; without it a reader would run into
            // whatever data follows.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Delegates to the shared adapter so both write paths produce identical output.
        ADAPTER.write(protocol, this);
    }
}
