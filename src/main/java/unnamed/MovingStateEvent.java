/*
 * MovingStateEvent is a Thrift struct with no fields, used only as a marker value. Its static
 * adapter serializes it as an empty struct and, when reading, skips any fields it finds and builds
 * a fresh instance through the Builder. The private constructor means instances come only from
 * Builder.build(). Equality, hashing and toString treat all instances as one value.
 */
package unnamed;

import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;

public final class MovingStateEvent implements Struct {
    /**
     * Shared stateless adapter. The byte argument only picks the package-visible constructor,
     * which delegates to the private no-arg one.
     */
    public static final Adapter<MovingStateEvent, Builder> ADAPTER = new MovingStateEventAdapter((byte) 0);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // With no fields to compare, any MovingStateEvent equals any other.
        return obj instanceof MovingStateEvent;
    }

    private MovingStateEvent() {
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with equals, since all instances are equal.
        return 16777619;
    }

    @Override
    public final String toString() {
        return "MovingStateEvent{}";
    }

    private static final class MovingStateEventAdapter implements Adapter<MovingStateEvent, Builder> {
        MovingStateEventAdapter(byte b) {
            this();
        }

        private MovingStateEventAdapter() {
        }

        @Override
        public final MovingStateEvent read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public final MovingStateEvent read(Protocol protocol, Builder builder) throws IOException {
            // This struct has no fields: read field headers until the stop field (type 0).
            FieldMetadata field;
            protocol.readStructBegin();
            while ((field = protocol.readFieldBegin()).typeId != 0) {
                // Skipping consumes the field's value by its wire type, so the next readFieldBegin
                // starts on a header; without it, value bytes would be parsed as a field header.
                ProtocolUtil.skip(protocol, field.typeId);
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            // The builder holds no state, so each read returns a new, identical instance.
            return builder.build();
        }

        @Override
        public final void write(Protocol protocol, MovingStateEvent obj) throws IOException {
            protocol.writeStructBegin("MovingStateEvent");
            // Only the stop marker is written, so the read loop above exits on its first header.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static final class Builder implements StructBuilder<MovingStateEvent> {
        public final MovingStateEvent build() {
            return new MovingStateEvent();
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
