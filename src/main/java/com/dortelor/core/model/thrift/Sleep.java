/*
 * An immutable Thrift struct holding two required 64-bit values, start and stop. Instances come
 * only from Builder, which rejects nulls and refuses to build until both are set. The nested
 * adapter reads fields from a Protocol into a Builder, skipping unknown ids or wrong types, and
 * writes both fields in id order followed by a stop marker.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


public final class Sleep implements Struct {
    /**
     * A single shared adapter instance; write(Protocol) below delegates to it.
     */
    public static final Adapter<Sleep, Builder> ADAPTER = new SleepAdapter();

    public final Long start;

    public final Long stop;

    private Sleep(Builder builder) {
        this.start = builder.start;
        this.stop = builder.stop;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof Sleep)) return false;
        Sleep other = (Sleep) o;
        // The == check covers identical or both-null references before equals is called; build
        // guarantees both fields are non-null.
        return (this.start == other.start || this.start.equals(other.start))
            && (this.stop == other.stop || this.stop.equals(other.stop));
    }

    @Override
    public int hashCode() {
        // FNV-style mixing of both required fields
        int hashCode = 0x01000193;
        // Int multiplication wraps on overflow, and start is mixed in before stop, so swapping the
        // two values usually changes the hash.
        hashCode = (hashCode ^ start.hashCode()) * 0x811c9dc5;
        hashCode = (hashCode ^ stop.hashCode()) * 0x811c9dc5;
        return hashCode;
    }

    @Override
    public String toString() {
        return "Sleep{"
                + "start=" + start
                + ", stop=" + stop
                + "}";
    }

    private static final class SleepAdapter implements Adapter<Sleep, Builder> {
        @Override
        public final Sleep read(Protocol protocol) throws IOException {
            // Starts from a fresh, empty builder, so any field missing from the input makes build
            // throw.
            return read(protocol, new Builder());
        }

        @Override
        public final Sleep read(Protocol protocol, Builder builder) throws IOException {

            protocol.readStructBegin();
            // Field headers are read one at a time until the stop marker, so fields may arrive in
            // any order.
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                // a field type of 0 marks the end of the struct
                if (field.typeId == 0) {
                    break;
                }
                switch (field.fieldId) {
                    case 1:
                        // Type id 10 is Thrift's i64. Field 1 with any other type is skipped and
                        // start stays unset.
                        switch (field.typeId) {
                            case 10:
                                builder.start(protocol.readI64());
                                break;
                            default:
                                ProtocolUtil.skip(protocol, field.typeId);
                                break;
                        }
                        break;
                    case 2:
                        switch (field.typeId) {
                            case 10:
                                builder.stop(protocol.readI64());
                                break;
                            default:
                                ProtocolUtil.skip(protocol, field.typeId);
                                break;
                        }
                        break;
                    default:
                        // Unknown field ids are skipped rather than rejected, so input carrying
                        // extra fields still parses.
                        ProtocolUtil.skip(protocol, field.typeId);
                        break;
                }
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            // Throws IllegalStateException if either field was absent or had the wrong type in the
            // input.
            return builder.build();
        }

        @Override
        public void write(Protocol protocol, Sleep struct) throws IOException {
            protocol.writeStructBegin("Sleep");
            protocol.writeFieldBegin("start", 1, (byte) 10);
            // Unboxes the Long; build ensures it is non-null.
            protocol.writeI64(struct.start);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("stop", 2, (byte) 10);
            protocol.writeI64(struct.stop);
            protocol.writeFieldEnd();
            // The read loop above ends on this marker.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static final class Builder implements StructBuilder<Sleep> {
        private Long start;

        private Long stop;

        public Builder() {
        }

        /**
         * Nulls are rejected at once, so reset is the only way to clear a field.
         */
        public Builder start(Long start) {
            if (start == null) {
                throw new NullPointerException("Required field 'start' cannot be null");
            }
            this.start = start;
            return this;
        }

        public Builder stop(Long stop) {
            if (stop == null) {
                throw new NullPointerException("Required field 'stop' cannot be null");
            }
            this.stop = stop;
            return this;
        }

        /**
         * Start is checked first, so a builder missing both fields reports start.
         */
        public Sleep build() {
            if (start == null) {
                throw new IllegalStateException("Required field 'start' is missing");
            }
            if (stop == null) {
                throw new IllegalStateException("Required field 'stop' is missing");
            }
            return new Sleep(this);
        }

        @Override
        public void reset() {
            // Returns the builder to its empty state so it can be reused, for example by
            // read(protocol, builder).
            this.start = null;
            this.stop = null;
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
