package unnamed;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;
import java.io.IOException;

/**
 * Event property 26: the SDK was initialised.
 */
public final class SdkInitializedEvent implements Struct {
    public static final Adapter<SdkInitializedEvent, Builder> ADAPTER = new SdkInitializedEventAdapter();

    private SdkInitializedEvent(Builder builder) {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof SdkInitializedEvent)) return false;
        SdkInitializedEvent that = (SdkInitializedEvent) other;
        return true;
    }

    @Override
    public int hashCode() {
        int code = 16777619;
        return code;
    }

    @Override
    public String toString() {
        return "SdkInitializedEvent{}";
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }

    public static final class Builder implements StructBuilder<SdkInitializedEvent> {

        public Builder() {
        }

        public Builder(SdkInitializedEvent source) {
        }


        @Override
        public SdkInitializedEvent build() {
            return new SdkInitializedEvent(this);
        }

        @Override
        public void reset() {
        }
    }

    private static final class SdkInitializedEventAdapter implements Adapter<SdkInitializedEvent, Builder> {
        @Override
        public SdkInitializedEvent read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public SdkInitializedEvent read(Protocol protocol, Builder builder) throws IOException {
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
        public void write(Protocol protocol, SdkInitializedEvent struct) throws IOException {
            protocol.writeStructBegin("SdkInitializedEvent");
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }
}
