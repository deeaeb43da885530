/*
 * Holds two optional 16-bit delay values as an immutable Thrift struct, with a Builder that
 * gathers them and a private adapter that moves them to and from a Thrifty Protocol. Reading walks
 * the incoming fields until the stop marker, fills a Builder, then builds the struct from it.
 * Writing emits only the non-null fields under ids 5 and 6 with wire type 6 (i16), then a stop
 * marker. Because read builds from the Builder, a Builder passed in with values already set keeps
 * them for any field the input lacks.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


public final class StationaryConfiguration implements Struct {

    /**
     * Shared, stateless adapter; the instance write method at the end delegates to it.
     */
    public static final Adapter<StationaryConfiguration, Builder> ADAPTER = new Payload();

    /**
     * Either field may be null, meaning "not set"; write omits null fields entirely, so null
     * survives a round trip.
     */
    public final Short androidStationaryConfirmDelay;
    public final Short androidInaccurateStationaryConfirmDelay;

    private StationaryConfiguration(Builder builder) {
        this.androidStationaryConfirmDelay = builder.androidStationaryConfirmDelay;
        this.androidInaccurateStationaryConfirmDelay = builder.androidInaccurateStationaryConfirmDelay;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof StationaryConfiguration)) return false;
        StationaryConfiguration o = (StationaryConfiguration) other;
        // For each field, the == test covers the both-null case, and Short.equals covers equal
        // values; one null and one set value compare unequal.
        return (this.androidStationaryConfirmDelay == o.androidStationaryConfirmDelay || (this.androidStationaryConfirmDelay != null && this.androidStationaryConfirmDelay.equals(o.androidStationaryConfirmDelay)))
            && (this.androidInaccurateStationaryConfirmDelay == o.androidInaccurateStationaryConfirmDelay || (this.androidInaccurateStationaryConfirmDelay != null && this.androidInaccurateStationaryConfirmDelay.equals(o.androidInaccurateStationaryConfirmDelay)));
    }

    @Override
    public final int hashCode() {
        // Each field's hash, or 0 for null, is XORed in and then multiplied by the other constant,
        // with int arithmetic wrapping on overflow. Field order matters, and a null field hashes
        // the same as a field holding 0.
        int hash = 16777619;
        hash ^= (androidStationaryConfirmDelay == null) ? 0 : androidStationaryConfirmDelay.hashCode();
        hash *= 0x811C9DC5;
        hash ^= (androidInaccurateStationaryConfirmDelay == null) ? 0 : androidInaccurateStationaryConfirmDelay.hashCode();
        hash *= 0x811C9DC5;
        return hash;
    }

    @Override
    public final String toString() {
        return "StationaryConfiguration{android_stationary_confirm_delay=" + androidStationaryConfirmDelay + ", android_inaccurate_stationary_confirm_delay=" + androidInaccurateStationaryConfirmDelay + "}";
    }

    private static final class Payload implements Adapter<StationaryConfiguration, Builder> {

        @Override
        public final StationaryConfiguration read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public final StationaryConfiguration read(Protocol protocol, Builder builder) throws IOException {
            // The Builder is never reset here. Values it already holds remain unless the input
            // overrides them.
            protocol.readStructBegin();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                // Type id 0 marks the stop field that ends the field list, which write emits last.
                if (field.typeId == 0x00) {
                    break;
                }
                // field.fieldId is matched as the field id; 5 and 6 must match the ids passed to
                // writeFieldBegin in write.
                switch (field.fieldId) {
                  case 5:
                    // A field with id 5 but a different wire type is skipped without touching the
                    // builder, so its previous value stays.
                    if (field.typeId == 6) {
                        builder.androidStationaryConfirmDelay(protocol.readI16());
                    } else {
                        ProtocolUtil.skip(protocol, field.typeId);
                    }
                    protocol.readFieldEnd();
                    continue;
                  case 6:
                    if (field.typeId == 6) {
                        builder.androidInaccurateStationaryConfirmDelay(protocol.readI16());
                    } else {
                        ProtocolUtil.skip(protocol, field.typeId);
                    }
                    protocol.readFieldEnd();
                    continue;
                  // Unknown field ids are skipped and consumed, so input carrying extra fields
                  // still reads.
                  default:
                    ProtocolUtil.skip(protocol, field.typeId);
                    protocol.readFieldEnd();
                    continue;
                }
            }
            protocol.readStructEnd();
            return new StationaryConfiguration(builder);
        }

        @Override
        public final void write(Protocol protocol, StationaryConfiguration object) throws IOException {
            // Object is already typed as StationaryConfiguration, so this cast always succeeds.
            StationaryConfiguration objectStruct = (StationaryConfiguration) object;
            protocol.writeStructBegin("StationaryConfiguration");
            if (objectStruct.androidStationaryConfirmDelay != null) {
                protocol.writeFieldBegin("android_stationary_confirm_delay", 5, (byte) 6);
                protocol.writeI16(objectStruct.androidStationaryConfirmDelay);
                protocol.writeFieldEnd();
            }
            if (objectStruct.androidInaccurateStationaryConfirmDelay != null) {
                protocol.writeFieldBegin("android_inaccurate_stationary_confirm_delay", 6, (byte) 6);
                protocol.writeI16(objectStruct.androidInaccurateStationaryConfirmDelay);
                protocol.writeFieldEnd();
            }
            // Without the stop field, read's loop would run past the end of this struct.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static final class Builder implements StructBuilder<StationaryConfiguration> {
        /**
         * Both default to null, so a fresh Builder builds a struct with neither value set.
         */
        private Short androidInaccurateStationaryConfirmDelay;
        private Short androidStationaryConfirmDelay;

        public final Builder androidStationaryConfirmDelay(Short androidStationaryConfirmDelay) {
            this.androidStationaryConfirmDelay = androidStationaryConfirmDelay;
            return this;
        }

        public final Builder androidInaccurateStationaryConfirmDelay(Short androidInaccurateStationaryConfirmDelay) {
            this.androidInaccurateStationaryConfirmDelay = androidInaccurateStationaryConfirmDelay;
            return this;
        }

        @Override
        public StationaryConfiguration build() {
            return new StationaryConfiguration(this);
        }

        @Override
        public void reset() {
            // Clears both values back to null, so the builder can be reused without leaking
            // earlier values into the next build or read.
            this.androidInaccurateStationaryConfirmDelay = null;
            this.androidStationaryConfirmDelay = null;
        }
    }

    /**
     * Serializes this instance through the shared adapter, emitting the same fields that
     * ADAPTER.write would.
     */
    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
