package unnamed;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;

import java.io.IOException;

public final class CallEvent implements Struct {
    public static final Adapter<CallEvent, Builder> ADAPTER = new CallEventAdapter();

    public final Byte type;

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
        // Comparing type without a null check relies on build() never producing a CallEvent whose
        // type is null; callProtocol is optional and needs the check.
        return (this.type == other.type ||
                this.type.equals(other.type))
                && ((this.callProtocol == other.callProtocol || (this.callProtocol != null && this.callProtocol.equals(other.callProtocol))));
    }

    @Override
    public final int hashCode() {
        int h = 0x1000193;
        h ^= this.type.hashCode();
        h *= 0x811c9dc5;
        // A null callProtocol contributes 0, matching equals() treating two nulls as equal.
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

    public static final class Builder {
        private Byte type;

        private Byte callProtocol;

        public final Builder setType(Byte type) {
            if (type == null) {
                throw new NullPointerException("Required field \'type\' cannot be null");
            }
            this.type = type;
            return this;
        }

        /**
         * Null is accepted and clears the optional field.
         */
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
    }

    private static final class CallEventAdapter implements Adapter<CallEvent, Builder> {
        private CallEventAdapter() {
        }

        @Override
        public final void write(Protocol2 protocol, CallEvent struct) throws IOException {
            protocol.writeFieldBegin(1, (byte) 3);
            protocol.writeByte(struct.type);

            // Field 2 is omitted when null, so it reads back as null.
            if (struct.callProtocol != null) {
                protocol.writeFieldBegin(2, (byte) 3);
                protocol.writeByte(struct.callProtocol);
            }

            protocol.writeFieldStop();
        }

        @Override
        public final CallEvent read(Protocol2 protocol) throws IOException {
            Builder builder = new Builder();

            while (true) {
                ModeRecord field = protocol.readFieldHeader();
                // A header of type 0 is the stop marker that writeFieldStop() emits.
                if (field.type == (byte) 0) {
                    break;
                }

                // Here field.count carries the field id, and the switch matches on it.
                switch (field.count) {
                    case 1:
                        // A field whose wire type is not 3 is skipped rather than rejected, so
                        // unknown or retyped fields do not fail the read.
                        if (field.type == (byte) 3) {
                            builder.setType(protocol.readByte());
                        } else {
                            ProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    case 2:
                        if (field.type == (byte) 3) {
                            builder.setCallProtocol(protocol.readByte());
                        } else {
                            ProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    default:
                        ProtocolUtil.skip(protocol, field.type);
                }
            }

            // Throws IllegalStateException when the input never supplied field 1.
            return builder.build();
        }
    }
}
