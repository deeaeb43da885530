package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


/**
 * A point in time, one i64 value, as a trip result's list element.
 */
public final class Timestamp implements Struct {
    public static final Adapter<Timestamp, Builder> ADAPTER = new TimestampAdapter();

    public final Long value;

    private Timestamp(Builder builder) {
        this.value = builder.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof Timestamp)) return false;
        Timestamp that = (Timestamp) other;
        return this.value == that.value || this.value.equals(that.value);
    }

    @Override
    public final int hashCode() {
        int hashCode = 16777619;
        hashCode ^= this.value.hashCode();
        hashCode *= -2128831035;
        return hashCode;
    }

    @Override
    public final String toString() {
        return "Timestamp{value=" + this.value + "}";
    }

    private static final class TimestampAdapter implements Adapter<Timestamp, Builder> {
        @Override
        public final Timestamp read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public final Timestamp read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == 0) {
                    break;
                }
                switch (field.fieldId) {
                    case 1:
                        if (field.typeId == 10) {
                            builder.value(protocol.readI64());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    default:
                        ProtocolUtil.skip(protocol, field.typeId);
                }
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            return builder.build();
        }

        @Override
        public final void write(Protocol protocol, Timestamp struct) throws IOException {
            protocol.writeStructBegin("Timestamp");
            protocol.writeFieldBegin("value", 1, (byte) 10);
            protocol.writeI64(struct.value);
            protocol.writeFieldEnd();
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static final class Builder implements StructBuilder<Timestamp> {
        private Long value;

        public final Builder value(Long value) {
            if (value == null) {
                throw new NullPointerException("Required field 'value' cannot be null");
            }
            this.value = value;
            return this;
        }

        public final Timestamp build() {
            if (value == null) {
                throw new IllegalStateException("Required field 'value' is missing");
            }
            return new Timestamp(this);
        }

        @Override
        public void reset() {
            this.value = null;
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
