/*
 * Holds a detection setting: a required on/off flag plus an optional table of peak-check settings
 * keyed by short ids. The Builder collects values and build() enforces the flag before calling the
 * private constructor, so every instance has a non-null enabled. StandardScheme.read fills a
 * Builder from the protocol stream field by field until the stop marker, then builds. write emits
 * the flag, emits the map only when present, and ends with a stop marker so the read loop can end.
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


/**
 * Immutable value with a required enabled flag and an optional map of HardEventDetectionPeakCheckConfiguration keyed by
 * short; ADAPTER reads and writes it field by field.
 */
public final class HardEventDetectionConfiguration implements Struct {
    public final Boolean enabled;
    public final Map<Short, HardEventDetectionPeakCheckConfiguration> peakCheckConfig;
    public static final Adapter<HardEventDetectionConfiguration, Builder> ADAPTER = new StandardScheme();

    /**
     * The map is wrapped in an unmodifiable view, not copied, so changes the builder's caller
     * makes to that same map object would still show through.
     */
    private HardEventDetectionConfiguration(Builder keytoolBuilder) {
        this.enabled = keytoolBuilder.enabled;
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
        if (obj instanceof HardEventDetectionConfiguration) {
            HardEventDetectionConfiguration that = (HardEventDetectionConfiguration) obj;
            // enabled is never null here, because build() refuses to construct without it. The map
            // check treats two null maps as equal, and a null and a non-null map as unequal.
            return (this.enabled == that.enabled || this.enabled.equals(that.enabled)) && (this.peakCheckConfig == that.peakCheckConfig || (this.peakCheckConfig != null && this.peakCheckConfig.equals(that.peakCheckConfig)));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Mixes the flag's hash with the map's hash, using 0 for a null map, so equal instances
        // give equal hashes.
        return (((this.enabled.hashCode() ^ 16777619) * -2128831035) ^ (this.peakCheckConfig == null ? 0 : this.peakCheckConfig.hashCode())) * -2128831035;
    }

    @Override
    public String toString() {
        return "HardEventDetectionConfiguration{enabled=" + this.enabled + ", peak_check_config=" + this.peakCheckConfig + "}";
    }

    private static final class StandardScheme implements Adapter<HardEventDetectionConfiguration, Builder> {
        private StandardScheme() {
        }

        // Field 1: enabled (bool), field 2: peak_check_config (map<i16, struct>); others are skipped.
        @Override
        public final HardEventDetectionConfiguration read(Protocol iprot) throws IOException {
            return read(iprot, new Builder());
        }

        @Override
        public final HardEventDetectionConfiguration read(Protocol iprot, Builder keytoolBuilder) throws IOException {
            iprot.readStructBegin();
            while (true) {
                FieldMetadata schemeField = iprot.readFieldBegin();
                // Type id 0 is the stop marker that write() emits last, so reaching it ends the
                // struct and triggers build(), which throws if field 1 never arrived.
                if (schemeField.typeId == (byte) 0) {
                    iprot.readStructEnd();
                    return keytoolBuilder.build();
                }
                switch (schemeField.fieldId) {
                    case (short) 1:
                        // A field 1 with an unexpected type is skipped rather than read, leaving
                        // any earlier value in place. A repeated field 1 simply overwrites.
                        if (schemeField.typeId != (byte) 2) {
                            ProtocolUtil.skip(iprot, schemeField.typeId);
                            break;
                        }
                        keytoolBuilder.enabled(iprot.readBool());
                        break;
                    case (short) 2:
                        if (schemeField.typeId != (byte) 13) {
                            ProtocolUtil.skip(iprot, schemeField.typeId);
                            break;
                        }
                        MapMetadata mapHeader = iprot.readMapBegin();
                        // A size of 0 yields an empty map rather than null, so field 2 still
                        // counts as present.
                        Map<Short, HardEventDetectionPeakCheckConfiguration> map = new HashMap<>(mapHeader.size);
                        int i = 0;
                        while (i < mapHeader.size) {
                            short key = iprot.readI16();
                            HardEventDetectionPeakCheckConfiguration value = HardEventDetectionPeakCheckConfiguration.ADAPTER.read(iprot);
                            // A duplicate key in the stream replaces the earlier entry, so the
                            // last value wins.
                            map.put(key, value);
                            i++;
                        }
                        iprot.readMapEnd();
                        keytoolBuilder.secretKey(map);
                        break;
                    default:
                        ProtocolUtil.skip(iprot, schemeField.typeId);
                        break;
                }
                // Every handled or skipped field is closed here before the next header is read.
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(Protocol oprot, HardEventDetectionConfiguration obj) throws IOException {
            HardEventDetectionConfiguration struct = (HardEventDetectionConfiguration) obj;
            oprot.writeStructBegin("HardEventDetectionConfiguration");
            oprot.writeFieldBegin("enabled", 1, (byte) 2);
            oprot.writeBool(struct.enabled);
            oprot.writeFieldEnd();
            // A null map omits field 2 entirely, while an empty map still writes a header with
            // size 0. For example, {3 → x} writes the key and value types, the count 1, then key 3
            // followed by x's own fields.
            if (struct.peakCheckConfig != null) {
                oprot.writeFieldBegin("peak_check_config", 2, (byte) 13);
                oprot.writeMapBegin((byte) 6, (byte) 12, struct.peakCheckConfig.size());
                for (Map.Entry<Short, HardEventDetectionPeakCheckConfiguration> entry : struct.peakCheckConfig.entrySet()) {
                    oprot.writeI16(entry.getKey());
                    HardEventDetectionPeakCheckConfiguration.ADAPTER.write(oprot, entry.getValue());
                }
                oprot.writeMapEnd();
                oprot.writeFieldEnd();
            }
            // The stop marker must come before writeStructEnd, or a reader's loop would not find
            // where the fields end.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static final class Builder implements StructBuilder<HardEventDetectionConfiguration> {
        private Boolean enabled;
        private Map<Short, HardEventDetectionPeakCheckConfiguration> secretKey;

        public Builder enabled(Boolean enabled) {
            // Rejecting null here keeps the invariant that a stored flag is always usable by
            // build().
            if (enabled == null) {
                throw new NullPointerException("Required field 'enabled' cannot be null");
            }
            this.enabled = enabled;
            return this;
        }

        /**
         * Accepts null, which makes field 2 absent on write.
         */
        public Builder secretKey(Map<Short, HardEventDetectionPeakCheckConfiguration> peak_check_config) {
            this.secretKey = peak_check_config;
            return this;
        }

        public HardEventDetectionConfiguration build() {
            if (this.enabled != null) {
                return new HardEventDetectionConfiguration(this);
            }
            throw new IllegalStateException("Required field 'enabled' is missing");
        }

        @Override
        public void reset() {
            // Clearing both fields lets one builder be reused, after which build() fails until
            // enabled is set again.
            this.enabled = null;
            this.secretKey = null;
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Delegates to the shared ADAPTER so instance writes and adapter writes produce identical
        // output.
        ADAPTER.write(protocol, this);
    }
}
