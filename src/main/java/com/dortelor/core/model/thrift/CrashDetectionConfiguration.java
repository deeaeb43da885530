/*
 * Holds a Thrift struct with two required 16-bit speed values and an optional map from i16 keys to
 * peak-check sub-structs, created through Builder and serialized by a private adapter. Reading
 * fills a fresh Builder field by field and calls build() only at the struct's stop marker, so a
 * missing required field surfaces there as an IllegalStateException. Writing always emits fields 1
 * and 2, emits field 3 only when the map is non-null, and hands each map value to the nested
 * struct's own adapter.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.MapMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;


public final class CrashDetectionConfiguration implements Struct {
    /**
     * The adapter has no fields, so this one instance serves every read and write, including the
     * instance-level write method.
     */
    public static final Adapter<CrashDetectionConfiguration, Builder> ADAPTER = new CrashDetectionConfigurationAdapter((byte) 0);
    public final Short maxSpeedAfterCrash;
    public final Short minSpeedBeforeCrash;
    /**
     * Null when field 3 was never set; otherwise a read-only view over the map given to the
     * builder, so later changes to that map still show through here.
     */
    public final Map<Short, CrashDetectionPeakCheckConfiguration> peakCheckConfig;

    /**
     * The extra byte only gives a non-private signature that Builder.build can call; it is
     * ignored.
     */
    CrashDetectionConfiguration(Builder builder, byte b) {
        this(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof CrashDetectionConfiguration)) {
            return false;
        }
        CrashDetectionConfiguration crashDetectionConfiguration = (CrashDetectionConfiguration) obj;
        // The speed fields are compared without null checks because build() rejects null for both;
        // the reference test first covers the same boxed Short.
        if ((this.maxSpeedAfterCrash == crashDetectionConfiguration.maxSpeedAfterCrash || this.maxSpeedAfterCrash.equals(crashDetectionConfiguration.maxSpeedAfterCrash)) && (this.minSpeedBeforeCrash == crashDetectionConfiguration.minSpeedBeforeCrash || this.minSpeedBeforeCrash.equals(crashDetectionConfiguration.minSpeedBeforeCrash))) {
            // The map is optional, so this comparison handles null, and two null maps count as
            // equal.
            if (this.peakCheckConfig == crashDetectionConfiguration.peakCheckConfig || (this.peakCheckConfig != null && this.peakCheckConfig.equals(crashDetectionConfiguration.peakCheckConfig))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is XORed in and then multiplied by -2128831035, with int overflow
        // wrapping; a null map contributes 0, which matches how equals treats two null maps.
        int hashCode = (((((this.maxSpeedAfterCrash.hashCode() ^ 16777619) * -2128831035) ^ this.minSpeedBeforeCrash.hashCode()) * -2128831035) ^ (this.peakCheckConfig == null ? 0 : this.peakCheckConfig.hashCode())) * -2128831035;
        return hashCode;
    }

    @Override
    public final String toString() {
        return "CrashDetectionConfiguration{max_speed_after_crash=" + this.maxSpeedAfterCrash + ", min_speed_before_crash=" + this.minSpeedBeforeCrash + ", peak_check_config=" + this.peakCheckConfig + "}";
    }

    private CrashDetectionConfiguration(Builder builder) {
        this.maxSpeedAfterCrash = builder.maxSpeedAfterCrash;
        this.minSpeedBeforeCrash = builder.minSpeedBeforeCrash;
        this.peakCheckConfig = builder.peakCheckConfig == null ? null : Collections.unmodifiableMap(builder.peakCheckConfig);
    }

    private static final class CrashDetectionConfigurationAdapter implements Adapter<CrashDetectionConfiguration, Builder> {
        private CrashDetectionConfigurationAdapter() {
        }

        @Override
        public final CrashDetectionConfiguration read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        /**
         * Precondition: the protocol is positioned at the start of this struct; the builder passed
         * in is filled and then built, not reset.
         */
        @Override
        public final CrashDetectionConfiguration read(Protocol protocol, Builder builder) throws IOException {
            Map<Short, CrashDetectionPeakCheckConfiguration> map;
            protocol.readStructBegin();
            while (true) {
                FieldMetadata readFieldBegin = protocol.readFieldBegin();
                // Type id 0 is the Thrift stop marker, so the struct is complete here and build()
                // validates the required fields.
                if (readFieldBegin.typeId == (byte) 0) {
                    protocol.readStructEnd();
                    return builder.build();
                }
                MapMetadata readMapBegin;
                switch (readFieldBegin.fieldId) {
                    case (short) 1:
                        // Type 6 is Thrift i16; a field with the right id but a different type is
                        // skipped, which leaves it unset, so a required field ends in an exception
                        // from build().
                        if (readFieldBegin.typeId != (byte) 6) {
                            ProtocolUtil.skip(protocol, readFieldBegin.typeId);
                            break;
                        } else {
                            builder.maxSpeedAfterCrash(protocol.readI16());
                            break;
                        }
                    case (short) 2:
                        if (readFieldBegin.typeId != (byte) 6) {
                            ProtocolUtil.skip(protocol, readFieldBegin.typeId);
                            break;
                        } else {
                            builder.minSpeedBeforeCrash(protocol.readI16());
                            break;
                        }
                    case (short) 3:
                        // Type 13 is a Thrift map; any other type for field 3 is skipped and the
                        // field stays null.
                        if (readFieldBegin.typeId != (byte) 13) {
                            ProtocolUtil.skip(protocol, readFieldBegin.typeId);
                            break;
                        } else {
                            readMapBegin = protocol.readMapBegin();
                            // The capacity comes from the wire size; if a key repeats, the later
                            // value replaces the earlier one.
                            map = new HashMap<>(readMapBegin.size);
                            for (int i = 0; i < readMapBegin.size; i++) {
                                map.put(protocol.readI16(), CrashDetectionPeakCheckConfiguration.ADAPTER.read(protocol));
                            }
                            protocol.readMapEnd();
                            builder.peakCheckConfig(map);
                            break;
                        }
                    // Unknown field ids are skipped by their type, so input with extra fields
                    // still parses.
                    default:
                        ProtocolUtil.skip(protocol, readFieldBegin.typeId);
                        break;
                }
                // Runs after every field, whether it was read or skipped, so the protocol stays in
                // step with field framing.
                protocol.readFieldEnd();
            }
        }

        @Override
        public final void write(Protocol protocol, CrashDetectionConfiguration obj) throws IOException {
            CrashDetectionConfiguration crashDetectionConfiguration = (CrashDetectionConfiguration) obj;
            protocol.writeStructBegin("CrashDetectionConfiguration");
            protocol.writeFieldBegin("max_speed_after_crash", 1, (byte) 6);
            // Unboxing is safe here only because build() guarantees both speed fields are
            // non-null.
            protocol.writeI16(crashDetectionConfiguration.maxSpeedAfterCrash);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("min_speed_before_crash", 2, (byte) 6);
            protocol.writeI16(crashDetectionConfiguration.minSpeedBeforeCrash);
            protocol.writeFieldEnd();
            // When the map is absent the field is omitted entirely, which a reader sees as a null
            // peakCheckConfig.
            if (crashDetectionConfiguration.peakCheckConfig != null) {
                protocol.writeFieldBegin("peak_check_config", 3, (byte) 13);
                // map header: i16 keys, struct values
                protocol.writeMapBegin((byte) 6, (byte) 12, crashDetectionConfiguration.peakCheckConfig.size());
                // Entries are written in the map's iteration order, each i16 key followed directly
                // by its nested struct, matching what the read loop expects.
                for (Map.Entry<Short, CrashDetectionPeakCheckConfiguration> entry : crashDetectionConfiguration.peakCheckConfig.entrySet()) {
                    Short sh = entry.getKey();
                    CrashDetectionPeakCheckConfiguration crashDetectionPeakCheckConfiguration = entry.getValue();
                    protocol.writeI16(sh);
                    CrashDetectionPeakCheckConfiguration.ADAPTER.write(protocol, crashDetectionPeakCheckConfiguration);
                }
                protocol.writeMapEnd();
                protocol.writeFieldEnd();
            }
            // Writes the stop marker that ends the read loop.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        CrashDetectionConfigurationAdapter(byte b) {
            this();
        }
    }

    /**
     * The setters for the required fields reject null at once, while peakCheckConfig accepts null
     * to mean absent.
     */
    public static final class Builder implements StructBuilder<CrashDetectionConfiguration> {
        private Short maxSpeedAfterCrash;
        private Short minSpeedBeforeCrash;
        private Map<Short, CrashDetectionPeakCheckConfiguration> peakCheckConfig;

        public final Builder maxSpeedAfterCrash(Short sh) {
            if (sh == null) {
                throw new NullPointerException("Required field 'max_speed_after_crash' cannot be null");
            }
            this.maxSpeedAfterCrash = sh;
            return this;
        }

        public final Builder minSpeedBeforeCrash(Short sh) {
            if (sh == null) {
                throw new NullPointerException("Required field 'min_speed_before_crash' cannot be null");
            }
            this.minSpeedBeforeCrash = sh;
            return this;
        }

        public final Builder peakCheckConfig(Map<Short, CrashDetectionPeakCheckConfiguration> map) {
            this.peakCheckConfig = map;
            return this;
        }

        /**
         * The checks run in field order, so when both speeds are missing the message names
         * max_speed_after_crash.
         */
        public final CrashDetectionConfiguration build() {
            if (this.maxSpeedAfterCrash == null) {
                throw new IllegalStateException("Required field 'max_speed_after_crash' is missing");
            } else if (this.minSpeedBeforeCrash != null) {
                return new CrashDetectionConfiguration(this, (byte) 0);
            } else {
                throw new IllegalStateException("Required field 'min_speed_before_crash' is missing");
            }
        }

        @Override
        public void reset() {
            this.maxSpeedAfterCrash = null;
            this.minSpeedBeforeCrash = null;
            this.peakCheckConfig = null;
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
