/*
 * Represents a Thrift struct that has no fields, so every instance equals every other and carries
 * no data. Reading goes through the nested adapter, which skips whatever fields arrive until the
 * stop marker and then builds an instance from a Builder. Writing goes through the same shared
 * ADAPTER and emits only a begin, a field stop and an end.
 */
package unnamed;

import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;

public final class UnconfirmedMovingStateEvent implements com.microsoft.thrifty.Struct {
    public static final com.microsoft.thrifty.Adapter<UnconfirmedMovingStateEvent, UnconfirmedMovingStateEvent.Builder> ADAPTER = new UnconfirmedMovingStateEventAdapter();

    /**
     * Instances are created only through Builder.build.
     */
    private UnconfirmedMovingStateEvent() {
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(other == null) {
            return false;
        }

        // With no fields to compare, any non-null instance of this type counts as equal.
        return other instanceof UnconfirmedMovingStateEvent;
    }

    @Override
    public final int hashCode() {
        // Constant hash: 1 times 16777619, then xor 0, gives 16777619 for every instance, which
        // matches equals treating all instances alike.
        int result = 1;
        result *= 16777619;
        result ^= 0;
        return result;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("UnconfirmedMovingStateEvent{");
        sb.append("}");
        return sb.toString();
    }

    public static final class Builder implements StructBuilder<UnconfirmedMovingStateEvent> {
        public final UnconfirmedMovingStateEvent build() {
            return new UnconfirmedMovingStateEvent();
        }

        @Override
        public void reset() {
        }
    }

    private static final class UnconfirmedMovingStateEventAdapter implements Adapter<UnconfirmedMovingStateEvent, Builder> {
        private UnconfirmedMovingStateEventAdapter() {
        }

        @Override
        public final UnconfirmedMovingStateEvent read(Protocol protocolReader) throws IOException {
            // Each read gets a new Builder; because Builder holds no state, reset has nothing to
            // clear.
            return read(protocolReader, new Builder());
        }

        @Override
        public final UnconfirmedMovingStateEvent read(Protocol protocolReader, Builder ResultBus) throws IOException {
            // consume fields until the stop marker (type 0)
            FieldMetadata field;
            protocolReader.readStructBegin();
            while((field = protocolReader.readFieldBegin()).typeId != 0) {
                // Every incoming field is skipped by its type id rather than rejected, so input
                // carrying extra fields still reads.
                ProtocolUtil.skip(protocolReader, field.typeId);
                protocolReader.readFieldEnd();
            }
            protocolReader.readStructEnd();
            // All field values read are discarded, so the result depends only on the supplied
            // builder.
            return ResultBus.build();
        }

        @Override
        public final void write(Protocol protocolWriter, UnconfirmedMovingStateEvent struct) throws IOException {
            protocolWriter.writeStructBegin("UnconfirmedMovingStateEvent");
            // No fields precede the stop marker, so the encoded struct is empty.
            protocolWriter.writeFieldStop();
            protocolWriter.writeStructEnd();
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
