/*
 * Models a Thrift union that holds exactly one of two structs, a start or an end, and converts it
 * to and from a Thrift protocol. Reading goes through the adapter, which fills a Builder field by
 * field and then calls build. Build rejects any result where zero or both members are set. Writing
 * emits only the non-null member, followed by a stop marker. The constructor is private and only
 * build calls it, so every instance has exactly one member set.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


public final class OffTheGridEventProperty implements Struct {

    /**
     * Null whenever offTheGridEnd is the set member.
     */
    public final OffTheGridStart offTheGridStart;

    /**
     * Null whenever offTheGridStart is the set member.
     */
    public final OffTheGridEnd offTheGridEnd;

    private OffTheGridEventProperty(Builder builder) {
        this.offTheGridStart = builder.offTheGridStart;
        this.offTheGridEnd = builder.offTheGridEnd;
    }

    /**
     * A single shared adapter with no per-call state; the instance write method at the end of the
     * class delegates to it.
     */
    public static final Adapter<OffTheGridEventProperty, Builder> ADAPTER = new ProtocolAdapter();

    private static final class ProtocolAdapter implements Adapter<OffTheGridEventProperty, Builder> {

        @Override
        public final OffTheGridEventProperty read(Protocol protocol) throws IOException {
            // Uses a fresh Builder on each call so no member carries over from an earlier read.
            return read(protocol, new Builder());
        }

        @Override
        public final OffTheGridEventProperty read(Protocol protocol, Builder builder) throws IOException {

            protocol.readStructBegin();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                // type 0 marks the end of the fields
                if (field.typeId == 0) {
                    break;
                }
                // Field id 1 maps to the start member and id 2 to the end member; any other id is
                // skipped, so extra fields pass without error.
                switch (field.fieldId) {
                    case 1:
                        //offthegrid_start, type 12 is a struct
                        if (field.typeId == 12) {
                            // If id 1 appears twice in the stream, the later value overwrites the
                            // earlier one in the builder.
                            builder.offTheGridStart(OffTheGridStart.ADAPTER.read(protocol));
                        } else {
                            // A matching id with the wrong type is skipped, which leaves the
                            // member unset, so build may then throw.
                            ProtocolUtil.skip(protocol,field.typeId);
                        }
                        break;
                    case 2:
                        //offthegrid_end, type 12 is a struct
                        if (field.typeId == 12) {
                            builder.offTheGridEnd(OffTheGridEnd.ADAPTER.read(protocol));
                        } else {
                            ProtocolUtil.skip(protocol,field.typeId);
                        }
                        break;
                    default:
                        ProtocolUtil.skip(protocol,field.typeId);
                }
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            // Build validates the union, so a stream carrying both members, or neither, fails here
            // with IllegalStateException.
            return builder.build();
        }

        @Override
        public final void write(Protocol protocol, OffTheGridEventProperty structObj) throws IOException {
            OffTheGridEventProperty struct = (OffTheGridEventProperty) structObj;
            protocol.writeStructBegin("OffTheGridEventProperty");
            if (struct.offTheGridStart != null) {
                protocol.writeFieldBegin("offthegrid_start", 1, (byte) 12);
                OffTheGridStart.ADAPTER.write(protocol, struct.offTheGridStart);
                protocol.writeFieldEnd();
            }
            if (struct.offTheGridEnd != null) {
                protocol.writeFieldBegin("offthegrid_end", 2, (byte) 12);
                OffTheGridEnd.ADAPTER.write(protocol, struct.offTheGridEnd);
                protocol.writeFieldEnd();
            }
            // The stop marker has type 0, which is what ends the reader's loop.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static final class Builder implements StructBuilder<OffTheGridEventProperty> {
        private OffTheGridStart offTheGridStart;

        private OffTheGridEnd offTheGridEnd;

        public Builder() {
        }

        /**
         * Setting one member does not clear the other, so setting both makes build throw.
         */
        public final Builder offTheGridStart(OffTheGridStart offTheGridStart) {
            this.offTheGridStart = offTheGridStart;
            return this;
        }

        public final Builder offTheGridEnd(OffTheGridEnd offTheGridEnd) {
            this.offTheGridEnd = offTheGridEnd;
            return this;
        }

        public final OffTheGridEventProperty build() {
            // Counts the non-null members. For example, start set and end null gives 1 and passes,
            // while both set gives 2 and throws "Invalid union; 2 field(s) were set".
            int setFields = 0;
            if (this.offTheGridStart != null) {
                setFields++;
            }
            if (this.offTheGridEnd != null) {
                setFields++;
            }
            if (setFields != 1) {
                throw new IllegalStateException("Invalid union; " + setFields + " field(s) were set");
            }
            return new OffTheGridEventProperty(this);
        }


        @Override
        public void reset() {
            this.offTheGridStart = null;
            this.offTheGridEnd = null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (!(obj instanceof OffTheGridEventProperty)) return false;

        OffTheGridEventProperty that = (OffTheGridEventProperty) obj;
        // Compares each member in a null-safe way: two nulls are equal, and otherwise equals is
        // called on this side's non-null value.
        return (this.offTheGridStart == that.offTheGridStart || (this.offTheGridStart != null && this.offTheGridStart.equals(that.offTheGridStart)))
                && (this.offTheGridEnd == that.offTheGridEnd || (this.offTheGridEnd != null && this.offTheGridEnd.equals(that.offTheGridEnd)));
    }

    @Override
    public final int hashCode() {
        int hash = 16777619;
        // Each member is folded in by XOR and then a multiply; a null member contributes 0, and
        // int overflow wraps silently.
        hash = (hash ^ (this.offTheGridStart == null ? 0 : this.offTheGridStart.hashCode())) * -2128831035;
        hash = (hash ^ (this.offTheGridEnd == null ? 0 : this.offTheGridEnd.hashCode())) * -2128831035;
        return hash;
    }

    @Override
    public final String toString() {
        // The unset member prints as null.
        return "OffTheGridEventProperty{"
                + "offthegrid_start=" + offTheGridStart
                + ", offthegrid_end=" + offTheGridEnd
                + "}";
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
