/*
 * Defines a serializable struct with one required byte field, status, which can only be built
 * through its Builder. The adapter reads fields from a Protocol into a Builder until the stop
 * marker and skips any field other than id 1 with type 3. It writes status as field 1 followed by
 * a stop marker, so its output can be read back by the same loop.
 */
package unnamed;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import java.io.IOException;

public final class LocationPermissionEvent implements Struct {
    public static final Adapter<LocationPermissionEvent, Builder> ADAPTER = new LocationPermissionEventAdapter();

    public final Byte status;

    private LocationPermissionEvent(Builder builder) {
        this.status = builder.status;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof LocationPermissionEvent)) {
            return false;
        }
        LocationPermissionEvent that = (LocationPermissionEvent) other;
        // status is never null on a built instance, so calling equals on it cannot throw; boxed
        // Bytes are compared by value after the cheap identity check.
        return ( this.status == that.status || (this.status.equals(that.status)) );
    }

    @Override
    public int hashCode() {
        // Starts from a fixed seed, XORs in the status hash and multiplies with int overflow
        // wrapping; status 0 leaves the seed unchanged before the multiply.
        int hash = 0x1000193;
        hash ^= status.hashCode();
        hash *= 0x811c9dc5;
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("LocationPermissionEvent");
        builder.append("{status=");
        builder.append(status);
        builder.append("}");
        return builder.toString();
    }

    private static final class LocationPermissionEventAdapter implements Adapter<LocationPermissionEvent, Builder> {
        @Override
        public final LocationPermissionEvent read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public final LocationPermissionEvent read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                byte fieldType = field.typeId;
                // field type 0 marks the end of the struct
                if (fieldType == 0) {
                    break;
                }
                // Unknown field ids are skipped rather than rejected, so input carrying extra
                // fields still parses.
                if (field.fieldId != 1) {
                    ProtocolUtil.skip(protocol, fieldType);
                } else if (fieldType == 3) {
                    builder.status(protocol.readByte());
                } else {
                    ProtocolUtil.skip(protocol, fieldType);
                }
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            // Throws IllegalStateException when the input contained no usable status field.
            return builder.build();
        }

        @Override
        public final void write(Protocol protocol, LocationPermissionEvent struct) throws IOException {
            LocationPermissionEvent event = (LocationPermissionEvent) struct;
            protocol.writeStructBegin("LocationPermissionEvent");
            // field 1, type 3 (byte)
            protocol.writeFieldBegin("status", 1, (byte) 3);
            protocol.writeByte(event.status);
            protocol.writeFieldEnd();
            // The stop marker ends the read loop at a type-0 field.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static final class Builder implements StructBuilder<LocationPermissionEvent> {
        private Byte status;

        public Builder() {
        }

        public final Builder status(Byte status) {
            // Rejecting null here means build's check only fires when status was never set.
            if (status == null) {
                throw new NullPointerException("Required field 'status' cannot be null");
            }
            this.status = status;
            return this;
        }

        public final LocationPermissionEvent build() {
            if (status == null) {
                throw new IllegalStateException("Required field 'status' is missing");
            }
            return new LocationPermissionEvent(this);
        }

        @Override
        public void reset() {
            // Clears status so the builder can be reused for another read without carrying over
            // the previous value.
            this.status = null;
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Delegates to the shared adapter, so serialization has a single implementation.
        ADAPTER.write(protocol, this);
    }
}
