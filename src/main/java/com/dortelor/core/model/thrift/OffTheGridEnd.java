/*
 * Holds one required 64-bit stop value and converts it to and from the Thrift wire format with the
 * thrifty library. The Builder collects and checks the value, and the private constructor copies
 * it into an immutable instance. The nested adapter reads fields in a loop into a fresh Builder,
 * skipping unknown ids or wrong types, then builds. Writing emits field 1 as an i64, followed by
 * the stop marker.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


/**
 * Off the grid end event.
 */
public final class OffTheGridEnd implements Struct {
    public static final Adapter<OffTheGridEnd, Builder> ADAPTER = new ComponentFactory();

    public final Long stop;

    private OffTheGridEnd(Builder builder) {
        this.stop = builder.stop;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof OffTheGridEnd)) return false;
        OffTheGridEnd that = (OffTheGridEnd) other;
        // Once built, stop is never null because Builder.build rejects null, so it can be
        // dereferenced safely; the == check catches the same boxed instance first.
        return this.stop == that.stop || this.stop.equals(that.stop);
    }

    @Override
    public final int hashCode() {
        int hashCode = 16777619;
        // This depends on stop being non-null, which every built instance guarantees.
        hashCode ^= this.stop.hashCode();
        hashCode *= -2128831035;
        return hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("OffTheGridEnd{");
        builder.append("stop=");
        builder.append(this.stop);
        builder.append("}");
        return builder.toString();
    }

    private static final class ComponentFactory implements Adapter<OffTheGridEnd, Builder> {
        @Override
        public final OffTheGridEnd read(Protocol protocol) throws IOException {
            // A fresh Builder per call keeps values from one read out of the next.
            return read(protocol, new Builder());
        }

        @Override
        public final OffTheGridEnd read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata 
 field = protocol.readFieldBegin();
                // type 0 marks the end of the struct
                if (field.typeId == 0) {
                    break;
                }
                // Only id 1 is known; any other id is skipped, so extra fields from a peer do not
                // break the read.
                switch (field.fieldId) {
                    case 1:
                        // type 10 is a 64-bit integer
                        if (field.typeId == 10) {
                            builder.stop(protocol.readI64());
                        } else {
                            // A field 1 with the wrong type is skipped rather than rejected, which
                            // leaves stop unset unless a later valid field 1 arrives.
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    default:
                        ProtocolUtil.skip(protocol, field.typeId);
                }
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            // This throws IllegalStateException if no field 1 of type 10 was read.
            return builder.build();
        }

        @Override
        public final void write(Protocol protocol, OffTheGridEnd structl) throws IOException {
            OffTheGridEnd struct = (OffTheGridEnd) structl;
            protocol.writeStructBegin("OffTheGridEnd");
            protocol.writeFieldBegin("stop", 1, (byte) 10);
            // writeI64 takes a primitive, so stop is unboxed here.
            protocol.writeI64(struct.stop);
            protocol.writeFieldEnd();
            // This writes the type-0 marker that ends the read loop above.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }


    public static final class Builder implements StructBuilder<OffTheGridEnd> {
        private Long stop;

        public Builder() {
        }

        public final Builder stop(Long stop) {
            // Rejecting null here means build can only fail when stop was never set.
            if (stop == null) {
                throw new NullPointerException("Required field 'stop' cannot be null");
            }
            this.stop = stop;
            return this;
        }

        public final OffTheGridEnd build() {
            if (stop == null) {
                throw new IllegalStateException("Required field 'stop' is missing");
            }
            return new OffTheGridEnd(this);
        }

        @Override
        public void reset() {
            // This clears stop so the builder can be reused; build fails until stop is set again.
            this.stop = null;
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
