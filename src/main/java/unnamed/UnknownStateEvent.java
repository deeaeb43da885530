package unnamed;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;
import java.io.IOException;

/**
 * Event property 4: the moving state is unknown.
 */
public final class UnknownStateEvent implements Struct {
    public static final Adapter<UnknownStateEvent, Builder> ADAPTER = new UnknownStateEventAdapter();

    private UnknownStateEvent(Builder builder) {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof UnknownStateEvent)) return false;
        UnknownStateEvent that = (UnknownStateEvent) other;
        return true;
    }

    @Override
    public int hashCode() {
        int code = 16777619;
        return code;
    }

    @Override
    public String toString() {
        return "UnknownStateEvent{}";
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }

    public static final class Builder implements StructBuilder<UnknownStateEvent> {

        public Builder() {
        }

        public Builder(UnknownStateEvent source) {
        }


        @Override
        public UnknownStateEvent build() {
            return new UnknownStateEvent(this);
        }

        @Override
        public void reset() {
        }
    }

    private static final class UnknownStateEventAdapter implements Adapter<UnknownStateEvent, Builder> {
        @Override
        public UnknownStateEvent read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public UnknownStateEvent read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == 0) {
                    break;
                }
                switch (field.fieldId) {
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
        public void write(Protocol protocol, UnknownStateEvent struct) throws IOException {
            protocol.writeStructBegin("UnknownStateEvent");
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }
}
