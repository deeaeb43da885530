/*
 * Holds a single required location value as an immutable struct read from and written to a Thrifty
 * Protocol. Instances come only from Builder, which refuses a null location. The nested adapter
 * reads fields into a Builder, skipping any it does not know, and writes the one field followed by
 * a stop marker. The struct's own write hands off to the shared ADAPTER.
 */
package unnamed;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;

public final class LocationEvent implements com.microsoft.thrifty.Struct {
    /**
     * The adapter keeps no state, and read(protocol) makes a fresh Builder on every call.
     */
    public static final com.microsoft.thrifty.Adapter<LocationEvent, Builder> ADAPTER = new LocationEventAdapter();

    public final unnamed.Location2 location;

    private LocationEvent(Builder builder) {
        this.location = builder.location;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof LocationEvent)) return false;

        LocationEvent that = (LocationEvent) other;
        // build never lets location be null, so the equals call on this.location is only reached
        // with a non-null receiver.
        return (this.location == that.location || this.location.equals(that.location));
    }

    @Override
    public int hashCode() {
        int hash = 0x01000193;
        // With only one field, the hash depends solely on location's hash mixed between two fixed
        // constants.
        hash ^= location.hashCode();
        hash *= 0x811c9dc5;
        return hash;
    }

    @Override
    public String toString() {
        return "LocationEvent{"
            + "location=" + location
            + "}";
    }

    private static final class LocationEventAdapter implements Adapter<LocationEvent, Builder> {
        @Override
        public final LocationEvent read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public final LocationEvent read(Protocol protocol, Builder builder) throws IOException {

            protocol.readStructBegin();
            while (true) {
                FieldMetadata header = protocol.readFieldBegin();
                // type 0 marks the end of the struct's fields
                if (header.typeId == 0) {
                    break;
                }
                switch (header.typeId) {
                    case 12:
                        if (header.fieldId == 1) {
                            // This needs both field id 1 and struct type 12; a field with id 2 and
                            // type 12 falls through to the skip below.
                            builder.setLocation(unnamed.Location2.ADAPTER.read(protocol));

                            protocol.readFieldEnd();
                            // continue bypasses the shared readFieldEnd below, so it is not called
                            // twice for this field.
                            continue;
                        }
                        // any other field id falls through and is skipped
                    default:
                        ProtocolUtil.skip(protocol, header.typeId);
                }
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();

            return builder.build();
        }

        @Override
        public void write(Protocol protocol, LocationEvent struct) throws IOException {
            protocol.writeStructBegin("LocationEvent");
            // field 1, struct type
            protocol.writeFieldBegin("location", 1, (byte) 12);
            unnamed.Location2.ADAPTER.write(protocol, struct.location);
            protocol.writeFieldEnd();

            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

    }

    public static final class Builder implements StructBuilder<LocationEvent> {
        private unnamed.Location2 location;

        public Builder() {
        }

        public Builder setLocation(unnamed.Location2 location) {
            if (location == null) {
                throw new NullPointerException("Required field 'location' cannot be null");
            }
            this.location = location;
            return this;
        }

        /**
         * build throws here when no field 1 was read and nothing was set beforehand.
         */
        public LocationEvent build() {
            if (location == null) {
                throw new IllegalStateException("Required field 'location' is missing");
            }
            return new LocationEvent(this);
        }

        @Override
        public void reset() {
            // Clearing location lets one builder be reused for another read without carrying the
            // old value over.
            this.location = null;
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
