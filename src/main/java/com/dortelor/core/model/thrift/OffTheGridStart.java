/*
 * Models a Thrift struct with two required fields, start (i64, field id 1) and reason (byte, field
 * id 2), and moves it to and from a Thrifty Protocol. Reading goes through the shared ADAPTER,
 * which fills a Builder field by field and calls build() when it meets the stop marker. build()
 * returns an instance only when both fields were set. Writing goes the other way: write() hands
 * the instance to ADAPTER, which emits both fields in id order and then a stop marker.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


public final class OffTheGridStart implements Struct {
    /**
     * One stateless adapter is shared by all instances; the byte argument only selects the
     * package-visible constructor, which ignores it.
     */
    public static final Adapter<OffTheGridStart, Builder> ADAPTER = new ComponentFactory((byte) 0);
    public final Byte reason;
    public final Long start;

    private static final class ComponentFactory implements Adapter<OffTheGridStart, Builder> {
        private ComponentFactory() {
        }

        @Override
        public final OffTheGridStart read(Protocol protocol) throws IOException {
            // Uses a fresh Builder so that no values from an earlier read carry over.
            return read(protocol, new Builder());
        }

        /**
         * The given builder is not reset first, so a field that is absent from the stream keeps
         * whatever value the builder already held.
         */
        @Override
        public final OffTheGridStart read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata header = protocol.readFieldBegin();
                byte type = header.typeId;
                // Type 0 is the stop marker, so the struct is complete here. For example, a stream
                // holding only field 1 makes build() throw IllegalStateException for the missing
                // reason.
                if (type == 0) {
                    protocol.readStructEnd();
                    return builder.build();
                }
                // Field 1: start (i64), field 2: reason (byte); anything else is skipped
                switch (header.fieldId) {
                    case (short) 1:
                        // Type 10 is i64. A field 1 sent with any other type is skipped, which
                        // leaves start unset.
                        if (type == (byte) 10) {
                            builder.start(protocol.readI64());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, type);
                            break;
                        }
                    case (short) 2:
                        // Type 3 is byte, and the same skip rule applies as for field 1.
                        if (type == (byte) 3) {
                            builder.reason(protocol.readByte());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, type);
                            break;
                        }
                    default:
                        ProtocolUtil.skip(protocol, type);
                        break;
                }
                // Runs after every field, including skipped ones, so the protocol stays paired
                // before the next readFieldBegin.
                protocol.readFieldEnd();
            }
        }

        @Override
        public final void write(Protocol protocol, OffTheGridStart obj) throws IOException {
            OffTheGridStart value = (OffTheGridStart) obj;
            protocol.writeStructBegin("OffTheGridStart");
            protocol.writeFieldBegin("start", 1, (byte) 10);
            // writeI64 takes a primitive long, so start is unboxed here.
            protocol.writeI64(value.start);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("reason", 2, (byte) 3);
            protocol.writeByte(value.reason);
            protocol.writeFieldEnd();
            // The stop marker is what ends the read loop at type 0.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        ComponentFactory(byte b) {
            this();
        }
    }

    public static final class Builder implements StructBuilder<OffTheGridStart> {
        private Byte reason;
        private Long start;

        /**
         * A null value fails at once with NullPointerException instead of waiting for build().
         */
        public final Builder start(Long start) {
            if (start != null) {
                this.start = start;
                return this;
            }
            throw new NullPointerException("Required field 'start' cannot be null");
        }

        public final Builder reason(Byte reason) {
            if (reason != null) {
                this.reason = reason;
                return this;
            }
            throw new NullPointerException("Required field 'reason' cannot be null");
        }

        /**
         * start is checked first, so a builder with neither field set reports start as the missing
         * one.
         */
        public final OffTheGridStart build() {
            if (this.start == null) {
                throw new IllegalStateException("Required field 'start' is missing");
            } else if (this.reason != null) {
                return new OffTheGridStart(this, (byte) 0);
            } else {
                throw new IllegalStateException("Required field 'reason' is missing");
            }
        }

        /**
         * Clearing both fields lets one builder be reused across reads, since read does not clear
         * it itself.
         */
        @Override
        public void reset() {
            this.reason = null;
            this.start = null;
        }
    }

    /**
     * The byte parameter only gives this constructor a distinct signature; it copies the builder
     * without checking either field.
     */
    OffTheGridStart(Builder builder, byte b) {
        this(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof OffTheGridStart)) {
            return false;
        }
        OffTheGridStart that = (OffTheGridStart) obj;
        Long l = this.start;
        Long l2 = that.start;
        // Each field matches when the references are identical or the values are equal; start is
        // compared first, then reason.
        if (l == l2 || l.equals(l2)) {
            Byte b = this.reason;
            Byte b2 = that.reason;
            if (b == b2 || b.equals(b2)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the start hash and then the reason hash with XOR and multiplication. Int overflow
        // wraps, and equal objects hash equally.
        return (((this.start.hashCode() ^ 16777619) * -2128831035) ^ this.reason.hashCode()) * -2128831035;
    }

    @Override
    public final String toString() {
        return "OffTheGridStart{start=" + this.start + ", reason=" + this.reason + "}";
    }

    private OffTheGridStart(Builder builder) {
        this.start = builder.start;
        this.reason = builder.reason;
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
