/*
 * Models a Thrift union that carries one of two nested sensor structs, motion or multi, and
 * converts it to and from a Thrift `Protocol`. Instances come only from `Builder`, whose `build`
 * check requires exactly one field to be set. The static `ADAPTER` reads fields into a builder
 * until the stop marker and then builds. On write it emits only the non-null field, followed by a
 * stop marker, so a value written here reads back equal.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


public final class SensorData implements Struct {
    /**
     * Shared stateless adapter used by `write` and by callers that decode from a protocol.
     */
    public static final Adapter<SensorData, Builder> ADAPTER = new Payload();
    public final SmartSenseMotion smartsenseMotion;
    public final SmartSenseMulti smartsenseMulti;

    public static final class Builder implements StructBuilder<SensorData> {
        private SmartSenseMotion smartsenseMotion;
        private SmartSenseMulti smartsenseMulti;

        public final Builder smartsenseMotion(SmartSenseMotion smartsenseMotion) {
            this.smartsenseMotion = smartsenseMotion;
            return this;
        }

        public final Builder smartsenseMulti(SmartSenseMulti smartsenseMulti) {
            this.smartsenseMulti = smartsenseMulti;
            return this;
        }

        /**
         * Counts the non-null fields. Setting none gives 0 and setting both gives 2, and either
         * case throws, e.g. "Invalid union; 2 field(s) were set".
         */
        public final SensorData build() {
            int i;
            if (this.smartsenseMotion != null) {
                i = 1;
            } else {
                i = 0;
            }
            if (this.smartsenseMulti != null) {
                i++;
            }
            if (i != 1) {
                throw new IllegalStateException("Invalid union; " + i + " field(s) were set");
            }
            return new SensorData(this);
        }

        @Override
        public void reset() {
            // Clearing both fields lets one builder be reused for another union without leftover
            // state.
            this.smartsenseMotion = null;
            this.smartsenseMulti = null;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof SensorData)) {
            return false;
        }
        SensorData other = (SensorData) o;
        // Null-safe field comparison: equal references, including two nulls, match; otherwise the
        // left value's `equals` decides.
        if (this.smartsenseMotion == other.smartsenseMotion || this.smartsenseMotion != null && this.smartsenseMotion.equals(other.smartsenseMotion)) {
            if (this.smartsenseMulti == other.smartsenseMulti) {
                return true;
            }
            // If this side is null but the other is not, this check fails and the method returns
            // false.
            if (this.smartsenseMulti != null && this.smartsenseMulti.equals(other.smartsenseMulti)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the two field hashes with XOR and multiplication, with a null field counting as 0.
        // Int overflow wraps silently, so the result can be negative.
        return ((((this.smartsenseMotion == null ? 0 : this.smartsenseMotion.hashCode()) ^ 16777619) * -2128831035) ^ (this.smartsenseMulti != null ? this.smartsenseMulti.hashCode() : 0)) * -2128831035;
    }

    @Override
    public final String toString() {
        return "SensorData{smartsense_motion=" + this.smartsenseMotion + ", smartsense_multi=" + this.smartsenseMulti + "}";
    }

    private SensorData(Builder builder) {
        this.smartsenseMotion = builder.smartsenseMotion;
        this.smartsenseMulti = builder.smartsenseMulti;
    }

    private static final class Payload implements Adapter<SensorData, Builder> {
        private Payload() {
        }

        @Override
        public final SensorData read(Protocol protocol) throws IOException {
            // Each plain read starts from a fresh builder, so no state carries over between
            // decodes.
            return read(protocol, new Builder());
        }

        @Override
        public final SensorData read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata record = protocol.readFieldBegin();
                byte type = record.typeId;
                // Type 0 is the Thrift stop marker ending the struct's fields.
                if (0 == type) {
                    protocol.readStructEnd();
                    // `build` throws `IllegalStateException` if the stream held neither field or
                    // both.
                    return builder.build();
                }
                // type 12 marks a nested struct; anything else is skipped
                switch (record.fieldId) {
                    case (short) 1:
                        if (type == (byte) 12) {
                            // A repeated field id overwrites the earlier value, so the last
                            // occurrence wins.
                            builder.smartsenseMotion = SmartSenseMotion.ADAPTER.read(protocol);
                            break;
                        }
                        // A known id with the wrong wire type is skipped rather than rejected,
                        // which keeps the protocol positioned at the next field.
                        ProtocolUtil.skip(protocol, type);
                        break;
                    case (short) 2:
                        if (type == (byte) 12) {
                            builder.smartsenseMulti = SmartSenseMulti.ADAPTER.read(protocol);
                            break;
                        }
                        ProtocolUtil.skip(protocol, type);
                        break;
                    default:
                        // Unknown field ids are consumed and ignored, so the loop keeps reading
                        // aligned fields.
                        ProtocolUtil.skip(protocol, type);
                        break;
                }
                protocol.readFieldEnd();
            }
        }

        @Override
        public final void write(Protocol protocol, SensorData obj) throws IOException {
            SensorData struct = (SensorData) obj;
            protocol.writeStructBegin("SensorData");
            // Null fields are omitted entirely. A built union writes exactly one field.
            if (struct.smartsenseMotion != null) {
                protocol.writeFieldBegin("smartsense_motion", 1, (byte) 12);
                SmartSenseMotion.ADAPTER.write(protocol, struct.smartsenseMotion);
                protocol.writeFieldEnd();
            }
            if (struct.smartsenseMulti != null) {
                protocol.writeFieldBegin("smartsense_multi", 2, (byte) 12);
                SmartSenseMulti.ADAPTER.write(protocol, struct.smartsenseMulti);
                protocol.writeFieldEnd();
            }
            // The stop marker is what ends the reader's field loop on decode.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Delegates to the shared adapter so both write paths produce the same encoding.
        ADAPTER.write(protocol, this);
    }
}
