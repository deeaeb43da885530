/*
 * Models an event with no fields as a Thrifty struct, so every instance is interchangeable.
 * Serialization goes through the shared static ADAPTER: writing emits only the struct header, the
 * stop marker and the struct end. Reading skips whatever fields the input carries and then builds
 * a fresh instance through Builder. Input holding unknown fields therefore still decodes.
 */
package unnamed;

import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;

public final class SdkStoppedEvent implements com.microsoft.thrifty.Struct {
    /**
     * A single stateless adapter instance serves all reads and writes, since an instance carries
     * no data.
     */
    public static final com.microsoft.thrifty.Adapter<SdkStoppedEvent, Builder> ADAPTER = new SdkStoppedEventAdapter();

    private SdkStoppedEvent() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof SdkStoppedEvent)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The value is a fixed constant, which keeps hashCode consistent with equals treating all
        // instances as equal.
        int result = 16777619;
        return result;
    }

    @Override
    public String toString() {
        return "SdkStoppedEvent{"
        + "" + "}";
    }

    private static final class SdkStoppedEventAdapter implements Adapter<SdkStoppedEvent, Builder> {
        private SdkStoppedEventAdapter() {
        }

        @Override
        public final SdkStoppedEvent read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public final SdkStoppedEvent read(Protocol protocol, Builder builder) throws IOException {
            // The event has no fields: read field headers until the stop marker.
            protocol.readStructBegin();
            FieldMetadata field;
            // A typeId of 0 marks the stop field, which ends the loop.
            while ((field = protocol.readFieldBegin()).typeId != 0) {
                // Skipping by type consumes the field's whole value, so the next readFieldBegin
                // starts on the following header.
                ProtocolUtil.skip(protocol, field.typeId);
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            return builder.build();
        }

        @Override
        public void write(Protocol protocol2, SdkStoppedEvent code) throws IOException {
            protocol2.writeStructBegin("SdkStoppedEvent");
            // The stop marker is written straight after the header because there is no field to
            // emit.
            protocol2.writeFieldStop();
            protocol2.writeStructEnd();
        }
    }

    public static final class Builder implements StructBuilder<SdkStoppedEvent> {
        public final SdkStoppedEvent build() {
            return new SdkStoppedEvent();
        }

        @Override
        public void reset() {
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
