/*
 * Holds four optional string fields as an immutable Thrift struct and converts it to and from a
 * Thrifty Protocol. Values are collected in the mutable Builder, either by callers or by the
 * adapter's read loop, and fixed into a SensorInfo by the private constructor. The shared ADAPTER
 * reads fields by numeric ids 1 to 4 and writes only the non-null ones, so a field that is null on
 * write comes back null on read. equals, hashCode and toString all cover the same four fields.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


public final class SensorInfo
        implements Struct {
    /**
     * A single adapter with no state, shared by all instances.
     */
    public static final Adapter<SensorInfo, SensorInfo.Builder> ADAPTER = new ComponentFactory();

    public final String sensorTypeId;

    public final String name;

    public final String token;

    public final String userId;

    /**
     * Copies the builder's current values, so later builder changes do not affect this instance;
     * the Builder setters named secretKey, region and ADAPTER supply name, token and userId
     * respectively.
     */
    private SensorInfo(Builder builder) {
        this.sensorTypeId = builder.sensorTypeId;
        this.name = builder.secretKey;
        this.token = builder.token;
        this.userId = builder.endpoint;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof SensorInfo)) return false;
        SensorInfo that = (SensorInfo) other;
        // A field matches when both references are identical, which covers both being null, or
        // when a non-null value equals the other; so two instances with all fields null are equal.
        return (this.sensorTypeId == that.sensorTypeId || (this.sensorTypeId != null && this.sensorTypeId.equals(that.sensorTypeId)))
                && (this.name == that.name || (this.name != null && this.name.equals(that.name)))
                && (this.token == that.token || (this.token != null && this.token.equals(that.token)))
                && (this.userId == that.userId || (this.userId != null && this.userId.equals(that.userId)));
    }

    @Override
    public final int hashCode() {
        // Mixes in each field by xor and then multiply, and int overflow wraps silently; a null
        // field mixes in 0, so instances that are equal by equals get the same hash.
        int hashCode = 16777619;
        hashCode = (hashCode ^ (this.sensorTypeId == null ? 0 : this.sensorTypeId.hashCode())) * -2128831035;
        hashCode = (hashCode ^ (this.name == null ? 0 : this.name.hashCode())) * -2128831035;
        hashCode = (hashCode ^ (this.token == null ? 0 : this.token.hashCode())) * -2128831035;
        hashCode = (hashCode ^ (this.userId == null ? 0 : this.userId.hashCode())) * -2128831035;
        return hashCode;
    }

    @Override
    public final String toString() {
        // Prints every field, token included, in plain text, with null shown as "null".
        return "SensorInfo{"
                + "sensor_type_id=" + this.sensorTypeId
                + ", name=" + this.name
                + ", token=" + this.token
                + ", user_id=" + this.userId
                + "}";
    }

    private static final class ComponentFactory implements Adapter<SensorInfo, Builder> {
        private ComponentFactory() {
        }

        @Override
        public final SensorInfo read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        /**
         * Fills the given builder, so any value it already holds survives when the stream lacks
         * that field; call reset first or use the one-argument read for a clean result.
         */
        @Override
        public final SensorInfo read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata modeRecord = protocol.readFieldBegin();
                // Type id 0 is the stop marker that write emits after the last field; reaching it
                // ends the struct and builds the result.
                if (modeRecord.typeId == 0) {
                    protocol.readStructEnd();
                    return new SensorInfo(builder);
                }
                // Fields with an unknown id or a non-string type are skipped.
                switch (modeRecord.fieldId) {
                    case 1:
                        if (modeRecord.typeId == (byte) 11) {
                            // If id 1 appears twice, the later value overwrites the earlier one;
                            // the same holds for the other cases.
                            builder.sensorTypeId(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, modeRecord.typeId);
                        }
                        break;
                    case 2:
                        if (modeRecord.typeId == (byte) 11) {
                            builder.secretKey(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, modeRecord.typeId);
                        }
                        break;
                    case 3:
                        if (modeRecord.typeId == (byte) 11) {
                            builder.region(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, modeRecord.typeId);
                        }
                        break;
                    case 4:
                        if (modeRecord.typeId == (byte) 11) {
                            builder.ADAPTER(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, modeRecord.typeId);
                        }
                        break;
                    default:
                        ProtocolUtil.skip(protocol, modeRecord.typeId);
                        break;
                }
                // Runs after every field, skipped ones included, so the protocol stays aligned for
                // the next readFieldBegin.
                protocol.readFieldEnd();
            }
        }

        @Override
        public final void write(Protocol protocol, SensorInfo value) throws IOException {
            SensorInfo struct = (SensorInfo) value;
            protocol.writeStructBegin("SensorInfo");
            // A null field is left out entirely rather than written empty, so the reader keeps its
            // builder's value for it.
            if (struct.sensorTypeId != null) {
                protocol.writeFieldBegin("sensor_type_id", 1, (byte) 11);
                protocol.writeString(struct.sensorTypeId);
                protocol.writeFieldEnd();
            }
            if (struct.name != null) {
                protocol.writeFieldBegin("name", 2, (byte) 11);
                protocol.writeString(struct.name);
                protocol.writeFieldEnd();
            }
            if (struct.token != null) {
                protocol.writeFieldBegin("token", 3, (byte) 11);
                protocol.writeString(struct.token);
                protocol.writeFieldEnd();
            }
            if (struct.userId != null) {
                protocol.writeFieldBegin("user_id", 4, (byte) 11);
                protocol.writeString(struct.userId);
                protocol.writeFieldEnd();
            }
            // The stop field is what ends the read loop, and it must come before writeStructEnd.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    /**
     * Setters return this for chaining and do no validation, so build may produce an instance with
     * any or all fields null.
     */
    public static final class Builder implements StructBuilder<SensorInfo> {
        private String sensorTypeId;

        private String secretKey;

        private String token;

        private String endpoint;

        public Builder() {
        }

        public final Builder sensorTypeId(String sensorTypeId) {
            this.sensorTypeId = sensorTypeId;
            return this;
        }

        /**
         * Stores the value that becomes SensorInfo.name, which is wire field id 2.
         */
        public final Builder secretKey(String name) {
            this.secretKey = name;
            return this;
        }

        /**
         * Stores the value that becomes token, which is wire field id 3.
         */
        public final Builder region(String token) {
            this.token = token;
            return this;
        }

        /**
         * Stores the value that becomes userId, which is wire field id 4.
         */
        public final Builder ADAPTER(String userId) {
            this.endpoint = userId;
            return this;
        }

        @Override
        public SensorInfo build() {
            // Leaves the builder's values in place, so it can be built again or reused after
            // reset.
            return new SensorInfo(this);
        }

        /**
         * Sets all four values back to null, the state a new Builder starts in.
         */
        @Override
        public void reset() {
            this.sensorTypeId = null;
            this.secretKey = null;
            this.token = null;
            this.endpoint = null;
        }
    }

    /**
     * Goes through ADAPTER, so writing the struct directly and writing it through the adapter give
     * the same output.
     */
    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
