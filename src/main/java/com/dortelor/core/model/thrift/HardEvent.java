/*
 * Holds an immutable pair of a 64-bit timestamp and a 32-bit magnitude, and converts it to and
 * from the Thrift wire format. Instances are made only through HardEventBuilder, whose build
 * refuses a missing field, so both public fields are non-null. ADAPTER reads fields into a builder
 * and then builds. It writes both fields in id order, followed by a stop marker. The struct's own
 * write passes itself to ADAPTER.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


public final class HardEvent implements Struct {

    /**
     * The timestamp.
     */
    public final Long timestamp;

    /**
     * The magnitude.
     */
    public final Integer magnitude;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (!(obj instanceof HardEvent)) return false;
        HardEvent that = (HardEvent) obj;
        // Both fields are non-null after build, so the equals calls never meet a null; the ==
        // check covers the case where both sides hold the same boxed instance.
        return (this.timestamp == that.timestamp || this.timestamp.equals(that.timestamp)) &&
                (this.magnitude == that.magnitude || this.magnitude.equals(that.magnitude));
    }

    @Override
    public final int hashCode() {
        // Folds each field's hash into the running value by XOR and then multiplication, so field
        // order changes the result; it agrees with equals because both use the same two fields.
        int hash = 0x1000193;
        hash = (hash ^ timestamp.hashCode()) * 0x811c9dc5;
        hash = (hash ^ magnitude.hashCode()) * 0x811c9dc5;
        return hash;
    }

    @Override
    public final String toString() {
        return "HardEvent" + "{"
                + "timestamp=" + timestamp
                + ", magnitude=" + magnitude
                + "}";
    }

    private HardEvent(HardEventBuilder builder) {
        this.timestamp = builder.timestamp;
        this.magnitude = builder.magnitude;
    }

    public static final Adapter<HardEvent, HardEventBuilder> ADAPTER = new HardEventAdapter();

    private static final class HardEventAdapter implements Adapter<HardEvent, HardEventBuilder> {

        @Override
        public final HardEvent read(Protocol protocol) throws IOException {
            // A fresh builder for each call keeps one read from seeing values left over from
            // another.
            return read(protocol, new HardEventBuilder());
        }

        @Override
        public final HardEvent read(Protocol protocol, HardEventBuilder builder) throws IOException {
            protocol.readStructBegin();
            // Reads fields until the stop marker, type id 0, which write emits after the last
            // field.
            while (true) {
                FieldMetadata mode = protocol.readFieldBegin();
                if (mode.typeId == 0) break;
                switch (mode.fieldId) {

                    // Required field 'timestamp'
                    case 1:
                        // Field 1 is accepted only with type 10, the i64 type that write uses; any
                        // other type is skipped, which leaves timestamp unset, so build throws
                        // IllegalStateException.
                        if (mode.typeId == 10) {
                            builder.timestamp(protocol.readI64());
                        } else {
                            ProtocolUtil.skip(protocol, mode.typeId);
                        }
                        break;

                    // Required field 'magnitude'
                    case 2:
                        if (mode.typeId == 8) {
                            builder.magnitude(protocol.readI32());
                        } else {
                            ProtocolUtil.skip(protocol, mode.typeId);
                        }
                        break;

                    // Unknown field ids are skipped, so input carrying extra fields still reads.
                    default:
                        ProtocolUtil.skip(protocol, mode.typeId);
                        break;
                }
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            // Throws IllegalStateException if either field never arrived with its expected type.
            return builder.build();
        }

        @Override
        public final void write(Protocol protocol, HardEvent o) throws IOException {
            HardEvent struct = (HardEvent) o;
            protocol.writeStructBegin("HardEvent");
            // Write field 'timestamp'
            protocol.writeFieldBegin("timestamp", 1, (byte) 10);
            // Unboxes the Long, which build has already checked is non-null.
            protocol.writeI64(struct.timestamp);
            protocol.writeFieldEnd();
            // Write field 'magnitude'
            protocol.writeFieldBegin("magnitude", 2, (byte) 8);
            protocol.writeI32(struct.magnitude);
            protocol.writeFieldEnd();
            // This stop marker is what ends the field loop in read.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static final class HardEventBuilder implements StructBuilder<HardEvent> {

        private Long timestamp;
        private Integer magnitude;

        public final HardEventBuilder magnitude(Integer magnitude) {
            // Null is rejected at once, so a builder field is null only before it is set or after
            // reset.
            if (magnitude == null) {
                throw new NullPointerException("Required field 'magnitude' cannot be null");
            }
            this.magnitude = magnitude;
            return this;
        }

        public final HardEventBuilder timestamp(Long timestamp) {
            if (timestamp == null) {
                throw new NullPointerException("Required field 'timestamp' cannot be null");
            }
            this.timestamp = timestamp;
            return this;
        }

        /**
         * The setters reject null, so these checks catch only fields that were never set, such as
         * after reset or after a read that lacked a field.
         */
        public final HardEvent build() {
            if (timestamp == null) {
                throw new IllegalStateException("Required field 'timestamp' is missing");
            }
            if (magnitude == null) {
                throw new IllegalStateException("Required field 'magnitude' is missing");
            }
            return new HardEvent(this);
        }

        @Override
        public void reset() {
            // Clearing both fields lets the builder be reused; build then fails until both fields
            // are set again.
            this.timestamp = null;
            this.magnitude = null;
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
