/*
 * Holds one required location value and turns it to and from a Thrifty Protocol stream as field 1,
 * a nested struct of type id 12. Reading walks the fields, fills a Builder and calls build() when
 * the stop marker comes, and build() rejects a missing location. So every instance holds a
 * non-null location. Writing always emits that one field, then the stop marker.
 */
package unnamed;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;

public final class RawLocationEvent implements Struct {
    public static final Adapter<RawLocationEvent, Builder> ADAPTER = new RawLocationEventAdapter();

    public final Location2 location;

    private RawLocationEvent(Builder builder) {
        this.location = builder.location;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof RawLocationEvent)) return false;
        RawLocationEvent that = (RawLocationEvent) other;
        // Calling location.equals without a null check is sound because build() never creates an
        // instance with a null location.
        return (this.location == that.location || this.location.equals(that.location));
    }

    @Override
    public final int hashCode() {
        // The result starts from a fixed seed, is XORed with the location's hash and then
        // multiplied; the int multiply wraps on overflow.
        int hashCode = 0x1000193;
        hashCode ^= this.location.hashCode();
        hashCode *= 0x811c9dc5;
        return hashCode;
    }

    @Override
    public final String toString() {
        return "RawLocationEvent{"
        + "location=" + this.location
        + "}";
    }

    private static final class RawLocationEventAdapter implements Adapter<RawLocationEvent, Builder> {
        private RawLocationEventAdapter() {
        }

        @Override
        public final RawLocationEvent read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public final RawLocationEvent read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata fieldMeta = protocol.readFieldBegin();
                byte b = fieldMeta.typeId;
                // Type id 0 is the stop field that ends the struct; build() here throws
                // IllegalStateException if field 1 never arrived.
                if (b == 0) {
                    protocol.readStructEnd();
                    return builder.build();
                }
                // Fields with any other id are skipped, so input that carries extra fields still
                // reads.
                if (fieldMeta.fieldId != 1) {
                    ProtocolUtil.skip(protocol, b);
                } else if (b == 12) {
                    builder.location(Location2.ADAPTER.read(protocol));
                } else {
                    ProtocolUtil.skip(protocol, b);
                }
                protocol.readFieldEnd();
            }
        }

        @Override
        public final void write(Protocol protocol, RawLocationEvent struct) throws IOException {
            protocol.writeStructBegin("RawLocationEvent");
            protocol.writeFieldBegin("location", 1, (byte) 12);
            Location2.ADAPTER.write(protocol, struct.location);
            protocol.writeFieldEnd();
            // This stop marker is the typeId 0 that ends the read loop.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static final class Builder implements StructBuilder<RawLocationEvent> {
        private Location2 location;

        public final Builder location(Location2 location) {
            // A null is rejected here at once, so a null is never stored.
            if (location == null) {
                throw new NullPointerException("Required field 'location' cannot be null");
            }
            this.location = location;
            return this;
        }

        public final RawLocationEvent build() {
            if (this.location != null) {
                return new RawLocationEvent(this);
            }
            throw new IllegalStateException("Required field 'location' is missing");
        }

        @Override
        public void reset() {
            // Clearing lets the builder be reused; build() then throws until location is set
            // again.
            this.location = null;
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
