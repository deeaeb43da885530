/*
 * Holds one crash record as an immutable Thrift struct with a required timestamp, an optional
 * waypoint sample and a required sensor series, and it can only be created through its Builder.
 * The nested adapter reads fields from a Protocol into a Builder, calls build() at the stop
 * marker, and writes the fields back in id order 1 to 3. build() is the only caller of the private
 * constructor and rejects a missing timestamp or sensor series, so equals, hashCode and write
 * dereference those two fields without null checks.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


public final class CrashEvent implements Struct {
    /**
     * This is a shared stateless codec that write() delegates to, and each read(Protocol) call
     * starts from a new Builder.
     */
    public static final Adapter<CrashEvent, Builder> ADAPTER = new ComponentFactory();
    public final Long timestamp;
    public final ActivitySample waypoint;
    public final TimeSeries sensor_data;

    private CrashEvent(Builder builder) {
        this.timestamp = builder.timestamp;
        this.waypoint = builder.waypoint;
        this.sensor_data = builder.sensor_data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof CrashEvent)) {
            return false;
        }
        CrashEvent that = (CrashEvent) obj;
        // Timestamp needs no null guard because build() guarantees it, so only the optional
        // waypoint is null-checked below.
        if (!(this.timestamp == that.timestamp || this.timestamp.equals(that.timestamp))) {
            return false;
        }
        if (this.waypoint == that.waypoint || (this.waypoint != null && this.waypoint.equals(that.waypoint))) {
            return this.sensor_data == that.sensor_data || this.sensor_data.equals(that.sensor_data);
        } else {
            return false;
        }
    }

    // Mixes the field hashes with the FNV prime and offset basis constants.
    @Override
    public final int hashCode() {
        // Each step multiplies the running value, so the field order affects the result, and a
        // null waypoint contributes 0.
        return (((((this.timestamp.hashCode() ^ 16777619) * -2128831035) ^ (this.waypoint == null ? 0 : this.waypoint.hashCode())) * -2128831035) ^ this.sensor_data.hashCode()) * -2128831035;
    }

    @Override
    public final String toString() {
        return "CrashEvent{timestamp=" + this.timestamp + ", waypoint=" + this.waypoint + ", sensor_data=" + this.sensor_data + "}";
    }

    public static final class Builder implements StructBuilder<CrashEvent> {
        private Long timestamp;
        private ActivitySample waypoint;
        private TimeSeries sensor_data;

        /**
         * The required setters throw at once on null, while setWaypoint accepts null so the
         * optional field can be cleared.
         */
        public final Builder setTimestamp(Long timestamp) {
            if (timestamp == null) {
                throw new NullPointerException("Required field 'timestamp' cannot be null");
            }
            this.timestamp = timestamp;
            return this;
        }

        public final Builder setWaypoint(ActivitySample waypoint) {
            this.waypoint = waypoint;
            return this;
        }

        public final Builder setSensorData(TimeSeries timeSeries) {
            if (timeSeries == null) {
                throw new NullPointerException("Required field 'sensor_data' cannot be null");
            }
            this.sensor_data = timeSeries;
            return this;
        }

        /**
         * Timestamp is checked before sensor_data, so a builder missing both reports the missing
         * timestamp.
         */
        public final CrashEvent build() {
            if (this.timestamp == null) {
                throw new IllegalStateException("Required field 'timestamp' is missing");
            } else if (this.sensor_data != null) {
                return new CrashEvent(this);
            } else {
                throw new IllegalStateException("Required field 'sensor_data' is missing");
            }
        }

        /**
         * Clears every field so one builder can assemble another event, since otherwise values
         * from the previous build carry over.
         */
        @Override
        public void reset() {
            this.timestamp = null;
            this.waypoint = null;
            this.sensor_data = null;
        }
    }

    private static final class ComponentFactory implements Adapter<CrashEvent, Builder> {
        private ComponentFactory() {
        }

        @Override
        public final CrashEvent read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public final CrashEvent read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata readFieldBegin = protocol.readFieldBegin();
                // Type 0 marks the end of the struct's fields.
                if (readFieldBegin.typeId == (byte) 0) {
                    protocol.readStructEnd();
                    return builder.build();
                }
                switch (readFieldBegin.fieldId) {
                    case (short) 1:
                        // Type id 10 is Thrift's i64, and a field 1 of any other type is skipped,
                        // which leaves timestamp unset so build() throws unless the builder
                        // already held one.
                        if (readFieldBegin.typeId != (byte) 10) {
                            ProtocolUtil.skip(protocol, readFieldBegin.typeId);
                            break;
                        } else {
                            builder.setTimestamp(Long.valueOf(protocol.readI64()));
                            break;
                        }
                    case (short) 2:
                        // Type id 12 is a nested struct, which ActivitySample's own adapter
                        // decodes.
                        if (readFieldBegin.typeId != (byte) 12) {
                            ProtocolUtil.skip(protocol, readFieldBegin.typeId);
                            break;
                        } else {
                            builder.setWaypoint(ActivitySample.ADAPTER.read(protocol));
                            break;
                        }
                    case (short) 3:
                        if (readFieldBegin.typeId != (byte) 12) {
                            ProtocolUtil.skip(protocol, readFieldBegin.typeId);
                            break;
                        } else {
                            builder.setSensorData(TimeSeries.ADAPTER.read(protocol));
                            break;
                        }
                    // Unknown field ids are consumed with skip so the loop stays aligned on the
                    // next field header.
                    default:
                        ProtocolUtil.skip(protocol, readFieldBegin.typeId);
                        break;
                }
                protocol.readFieldEnd();
            }
        }

        @Override
        public final void write(Protocol protocol, CrashEvent struct) throws IOException {
            protocol.writeStructBegin("CrashEvent");
            protocol.writeFieldBegin("timestamp", 1, (byte) 10);
            protocol.writeI64(struct.timestamp.longValue());
            protocol.writeFieldEnd();
            // Waypoint is written only when present, so a reader sees no field 2 and leaves it
            // null.
            if (struct.waypoint != null) {
                protocol.writeFieldBegin("waypoint", 2, (byte) 12);
                ActivitySample.ADAPTER.write(protocol, struct.waypoint);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldBegin("sensor_data", 3, (byte) 12);
            TimeSeries.ADAPTER.write(protocol, struct.sensor_data);
            protocol.writeFieldEnd();
            // This stop marker is the type 0 field header that ends the read loop.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
