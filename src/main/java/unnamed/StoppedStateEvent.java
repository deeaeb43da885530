/*
 * Defines a Thrift struct with no fields, serialized through the Thrifty library. The static
 * adapter does all the encoding: write emits an empty struct, and read discards any fields it
 * meets until the stop marker, then returns a new instance from the builder. Because there is no
 * state, every instance equals every other and all share one hash code.
 */
package unnamed;

import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;

public final class StoppedStateEvent
        implements com.microsoft.thrifty.Struct {
    public static final com.microsoft.thrifty.Adapter<StoppedStateEvent, StoppedStateEventBuilder> ADAPTER = new StoppedStateEventAdapter();

    private StoppedStateEvent() {
    }

    @Override
    public final  boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        // With no fields to compare, any two instances are equal, and the constant hash code below
        // keeps that consistent.
        return other instanceof StoppedStateEvent;
    }

    @Override
    public final int hashCode() {
        return 16777619;
    }

    @Override
    public final  String toString() {
        return "StoppedStateEvent{}";
    }

    private static final class StoppedStateEventAdapter implements Adapter<StoppedStateEvent, StoppedStateEventBuilder> {
        private StoppedStateEventAdapter() {
        }

        @Override
        public final StoppedStateEvent read(Protocol protocol) throws IOException {
            return read(protocol, new StoppedStateEventBuilder());
        }

        @Override
        public final StoppedStateEvent read(Protocol protocol, StoppedStateEventBuilder builder) throws IOException {
            // The struct has no fields: skip until the stop field
            protocol.readStructBegin();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                // A field type id of 0 is the Thrift stop marker that ends the struct.
                if (field.typeId == 0) {
                    break;
                }
                // Any field present is unknown here, so its value is consumed and dropped to keep
                // the stream positioned at the next field.
                ProtocolUtil.skip(protocol, field.typeId);
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            return builder.build();
        }

        @Override
        public final  void write(Protocol protocol, StoppedStateEvent struct) throws IOException {
            protocol.writeStructBegin("StoppedStateEvent");
            // Only the stop marker is written, so the read above exits on its first pass through
            // the loop.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static final class StoppedStateEventBuilder implements StructBuilder<StoppedStateEvent> {
        public final  StoppedStateEvent build() {
            return new StoppedStateEvent();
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
