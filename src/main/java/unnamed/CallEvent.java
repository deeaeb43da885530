/*
 * An immutable Thrift struct with a required byte `type` and an optional byte `callProtocol`,
 * together with its Builder and a serialization Adapter. Instances are created only through
 * Builder.build, which enforces the required field. The adapter writes the fields to a Protocol
 * and reads them back by filling a Builder field by field, then building.
 */
package unnamed;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;

public final class CallEvent implements Struct {
    public static final Adapter<CallEvent, Builder> ADAPTER = new CallEventAdapter();

    /**
     * Required. It is never null on a built instance, because build rejects a missing value.
     */
    public final Byte type;

    /**
     * Optional. Null means the field is absent, and the adapter then leaves it out of the output.
     */
    public final Byte callProtocol;

    private CallEvent(Builder builder) {
        this.type = builder.type;
        this.callProtocol = builder.callProtocol;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof CallEvent)) return false;
        CallEvent other = (CallEvent) o;
        // `type` is dereferenced without a null check because build guarantees it is set, while
        // `callProtocol` is compared null-safely.
        return (this.type == other.type ||
                this.type.equals(other.type))
                && ((this.callProtocol == other.callProtocol || (this.callProtocol != null && this.callProtocol.equals(other.callProtocol))));
    }

    @Override
    public final int hashCode() {
        int h = 0x1000193;
        // Each field is folded in by XOR and then multiplied, so field order affects the result; a
        // null `callProtocol` contributes 0.
        h ^= this.type.hashCode();
        h *= 0x811c9dc5;
        h ^= (this.callProtocol == null) ? 0 : this.callProtocol.hashCode();
        h *= 0x811c9dc5;
        return h;
    }

    @Override
    public final String toString() {
        return "CallEvent{"
                + "type=" + type
                + ", "
                + "call_protocol=" + callProtocol
                + "}";
    }

    public static final class Builder implements StructBuilder<CallEvent> {
        private Byte type;

        private Byte callProtocol;

        public final Builder setType(Byte type) {
            // Null is rejected here, and build checks again for the case where the setter was
            // never called.
            if (type == null) {
                throw new NullPointerException("Required field \'type\' cannot be null");
            }
            this.type = type;
            return this;
        }

        public final Builder setCallProtocol(Byte callProtocol) {
            this.callProtocol = callProtocol;
            return this;
        }

        public final CallEvent build() {
            if (type == null) {
                throw new IllegalStateException("Required field \'type\' is missing");
            }
            return new CallEvent(this);
        }

        @Override
        public void reset() {
            this.type = null;
            this.callProtocol = null;
        }
    }

    private static final class CallEventAdapter implements Adapter<CallEvent, Builder> {
        private CallEventAdapter() {
        }

        @Override
        public final void write(Protocol protocol, CallEvent struct) throws IOException {
            protocol.writeStructBegin("CallEvent");
            // Field id 1 is written with Thrift type id 3, which is a byte; read matches on both
            // the id and the type.
            protocol.writeFieldBegin("type", 1, (byte) 3);
            protocol.writeByte(struct.type);
            protocol.writeFieldEnd();

            // Writing nothing for null lets the reader's builder keep `callProtocol` null.
            if (struct.callProtocol != null) {
                protocol.writeFieldBegin("call_protocol", 2, (byte) 3);
                protocol.writeByte(struct.callProtocol);
                protocol.writeFieldEnd();
            }

            // The stop marker ends the field list, and read's loop breaks on its type id 0.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public final CallEvent read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public final CallEvent read(Protocol protocol, Builder builder) throws IOException {

            protocol.readStructBegin();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == (byte) 0) {
                    break;
                }

                // Here field.fieldId carries the field id, and the switch matches on it.
                switch (field.fieldId) {
                    case 1:
                        if (field.typeId == (byte) 3) {
                            builder.setType(protocol.readByte());
                        } else {
                            // A field 1 with the wrong wire type is skipped, which leaves `type`
                            // unset and makes build throw IllegalStateException.
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 2:
                        if (field.typeId == (byte) 3) {
                            builder.setCallProtocol(protocol.readByte());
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

            // This throws if no usable field 1 was read.
            return builder.build();
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Delegates to the shared stateless ADAPTER, so struct.write and ADAPTER.write produce the
        // same bytes.
        ADAPTER.write(protocol, this);
    }
}
