/*
 * Immutable Thrift struct holding a required 64-bit stop value and an optional byte close reason.
 * Instances come only from Builder.build, which refuses a missing stop, so every instance has a
 * non-null stop. ADAPTER reads a struct by filling a Builder field by field and then calling
 * build. It writes stop every time and writes the close reason only when it is non-null.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


public final class StationaryEnd implements Struct {
    public final Long stop;

    public final Byte closeReason;

    private StationaryEnd(Builder builder) {
        this.stop = builder.stop;
        this.closeReason = builder.closeReason;
    }

    /**
     * Shared, stateless adapter; the byte argument is ignored and only selects the package-visible
     * constructor.
     */
    public static final Adapter<StationaryEnd, Builder> ADAPTER = new ComponentFactory((byte) 0);

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof StationaryEnd)) return false;
        StationaryEnd that = (StationaryEnd) o;
        // The stop comparison calls equals without a null check, relying on build having rejected
        // a null stop; closeReason may be null, so it is guarded.
        return (this.stop == that.stop || this.stop.equals(that.stop))
         && (this.closeReason == that.closeReason || this.closeReason != null && this.closeReason.equals(that.closeReason));
    }

    @Override
    public int hashCode() {
        // Mixes stop and then closeReason by xor followed by multiply; a null closeReason
        // contributes 0, so instances that are equal under equals hash alike.
        int hash = 0x1000193;
        hash ^= this.stop.hashCode();
        hash *= 0x811c9dc5;
        return (hash ^ (this.closeReason == null ? 0 : this.closeReason.hashCode())) * 0x811c9dc5;
    }

    @Override
    public String toString() {
        return "StationaryEnd{"
         + "stop=" + this.stop
         + ", close_reason=" + this.closeReason
         + "}";
    }

    private static final class ComponentFactory implements Adapter<StationaryEnd, Builder> {
        private ComponentFactory() {
        }

        ComponentFactory(byte unused) {
            this();
        }

        @Override
        public final StationaryEnd read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public final StationaryEnd read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata modeRecord = protocol.readFieldBegin();
                // Type id 0 is the Thrift stop marker that ends the struct's field list.
                if (modeRecord.typeId == 0) {
                    break;
                }
                switch (modeRecord.fieldId) {
                    case 1:
                        // Type 10 is Thrift i64; a field 1 sent with another type is skipped,
                        // leaving stop unset so build later throws IllegalStateException.
                        if (modeRecord.typeId == 10) {
                            builder.stop(protocol.readI64());
                        } else {
                            ProtocolUtil.skip(protocol, modeRecord.typeId);
                        }
                        break;
                    case 2:
                        // Type 3 is Thrift byte; a mismatched type is skipped and closeReason
                        // stays null.
                        if (modeRecord.typeId == 3) {
                            builder.closeReason(protocol.readByte());
                        } else {
                            ProtocolUtil.skip(protocol, modeRecord.typeId);
                        }
                        break;
                    default:
                        // Unknown field ids are skipped, so data from a struct with extra fields
                        // still reads.
                        ProtocolUtil.skip(protocol, modeRecord.typeId);
                        break;
                }
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            // Throws IllegalStateException here if no valid stop field was read.
            return builder.build();
        }

        @Override
        public final void write(Protocol protocol, StationaryEnd obj) throws IOException {
            StationaryEnd value = (StationaryEnd) obj;
            protocol.writeStructBegin("StationaryEnd");
            protocol.writeFieldBegin("stop", 1, (byte) 10);
            protocol.writeI64(value.stop);
            protocol.writeFieldEnd();
            // An absent close reason is omitted from the output, so reading it back gives null
            // again.
            if (value.closeReason != null) {
                protocol.writeFieldBegin("close_reason", 2, (byte) 3);
                protocol.writeByte(value.closeReason);
                protocol.writeFieldEnd();
            }
            // Writes the type-0 marker that the read loop breaks on.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static final class Builder implements StructBuilder<StationaryEnd> {
        private Long stop;
        private Byte closeReason;

        /**
         * Accepts null, which clears the optional field.
         */
        public final Builder closeReason(Byte value) {
            this.closeReason = value;
            return this;
        }

        /**
         * Rejects null immediately, so a caller learns of the error at the setter rather than only
         * later in build.
         */
        public final Builder stop(Long value) {
            if (value == null) {
                throw new NullPointerException("Required field \'stop\' cannot be null");
            }
            this.stop = value;
            return this;
        }

        public final StationaryEnd build() {
            if (this.stop == null) {
                throw new IllegalStateException("Required field \'stop\' is missing");
            }
            return new StationaryEnd(this);
        }

        @Override
        public void reset() {
            this.stop = null;
            this.closeReason = null;
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
