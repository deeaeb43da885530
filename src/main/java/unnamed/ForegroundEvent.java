/*
 * Thrift struct with no fields that marks a foreground event, so every instance is equal to every
 * other and they all share one hash code. Reading goes through ADAPTER, which consumes one struct
 * from the protocol, skips whatever fields it finds and returns a new empty instance. Writing
 * emits only the struct begin, a stop field and the struct end.
 */
package unnamed;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

/**
 * Data class to contain a foreground event.
 */
public final class ForegroundEvent implements Struct {

    /**
     * Shared adapter that write(Protocol) delegates to; the constructor is private, so instances
     * come from this adapter or from ForegroundEventFields.
     */
    public static final Adapter<ForegroundEvent, ForegroundEventFields> ADAPTER = new Builder();

    private ForegroundEvent() {
    }

    @Override
    public String toString() {
        return "ForegroundEvent{"
                + "}";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }

        // With no fields to compare, any ForegroundEvent equals any other.
        if (!(other instanceof ForegroundEvent)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Constant hash, consistent with equals treating all instances as equal.
        return 16777619;
    }

    /**
     * Builder type used by the {@link ForegroundEvent} adapter.
     */
    public static final class ForegroundEventFields implements StructBuilder<ForegroundEvent> {

        @Override
        public ForegroundEvent build() {
            return new ForegroundEvent();
        }

        @Override
        public void reset() {
        }
    }

    /**
     * Thrift adapter for the {@link ForegroundEvent} struct.
     */
    private static final class Builder implements Adapter<ForegroundEvent, ForegroundEventFields> {
        @Override
        public final ForegroundEvent read(Protocol protocol) throws IOException {
            return read(protocol, new ForegroundEventFields());
        }

        @Override
        public final ForegroundEvent read(Protocol protocol, ForegroundEventFields result) throws IOException {

            // Reads field headers until the stop field.
            byte typeId;
            protocol.readStructBegin();
            // Type id 0 is the stop field; every other field is skipped, so input carrying extra
            // fields still parses.
            while ((typeId = protocol.readFieldBegin().typeId) != 0) {
                ProtocolUtil.skip(protocol, typeId);
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();

            // The builder passed in is not used; a fresh instance is returned.
            return new ForegroundEvent();
        }

        @Override
        public void write(Protocol protocol, ForegroundEvent struct) throws IOException {
            protocol.writeStructBegin("ForegroundEvent");
            // With nothing to write, the stop marker directly follows the struct begin.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
