package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;
import java.io.IOException;

/**
 * Start of a stationary period, the counterpart of StationaryEnd.
 */
public final class StationaryStart implements Struct {
    public static final Adapter<StationaryStart, Builder> ADAPTER = new StationaryStartAdapter();

    public final Long start;

    private StationaryStart(Builder builder) {
        this.start = builder.start;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof StationaryStart)) return false;
        StationaryStart that = (StationaryStart) other;
        return (this.start == that.start || this.start.equals(that.start));
    }

    @Override
    public int hashCode() {
        int code = 16777619;
        code ^= this.start.hashCode();
        code *= 0x811c9dc5;
        return code;
    }

    @Override
    public String toString() {
        return "StationaryStart{start=" + this.start + "}";
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }

    public static final class Builder implements StructBuilder<StationaryStart> {
        private Long start;

        public Builder() {
        }

        public Builder(StationaryStart source) {
            this.start = source.start;
        }

        public Builder start(Long start) {
            if (start == null) {
                throw new NullPointerException("Required field 'start' cannot be null");
            }
            this.start = start;
            return this;
        }


        @Override
        public StationaryStart build() {
            if (this.start == null) {
                throw new IllegalStateException("Required field 'start' is missing");
            }
            return new StationaryStart(this);
        }

        @Override
        public void reset() {
            this.start = null;
        }
    }

    private static final class StationaryStartAdapter implements Adapter<StationaryStart, Builder> {
        @Override
        public StationaryStart read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public StationaryStart read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == 0) {
                    break;
                }
                switch (field.fieldId) {
                    case 1:
                        if (field.typeId == 10) {
                            Long value = protocol.readI64();
                            builder.start(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    default:
                        ProtocolUtil.skip(protocol, field.typeId);
                        break;
                }
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            return builder.build();
        }

        @Override
        public void write(Protocol protocol, StationaryStart struct) throws IOException {
            protocol.writeStructBegin("StationaryStart");
            protocol.writeFieldBegin("start", 1, (byte) 10);
            protocol.writeI64(struct.start);
            protocol.writeFieldEnd();
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }
}
