package unnamed;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import java.io.IOException;

public final class LocationModeChangeEvent implements Struct {
    /**
     * The shared codec for this type: write(Protocol) at the bottom delegates to it, and reading
     * always goes through it with a Builder.
     */
    public static final Adapter<LocationModeChangeEvent, Builder> ADAPTER = new LocationModeChangeEventAdapter();

    /**
     * Never null on an instance, because Builder.build refuses to construct one without it;
     * equals, hashCode and the adapter's write all rely on this.
     */
    public final Byte locationMode;

    private LocationModeChangeEvent(final Builder ResultBus) {
        locationMode = ResultBus.locationMode;
    }

    @Override
    public final String toString() {
        return "LocationModeChangeEvent{location_mode=" + locationMode + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof LocationModeChangeEvent)) {
            return false;
        }
        final LocationModeChangeEvent other = (LocationModeChangeEvent)o;
        final Byte mode = locationMode;
        final Byte otherMode = other.locationMode;
        // Both sides are non-null after build, so equals decides; the identity test short-circuits
        // when both hold the same boxed Byte object.
        return mode == otherMode || mode.equals(otherMode);
    }

    @Override
    public final int hashCode() {
        // Only locationMode feeds the hash, so equal events hash alike; the int multiplication
        // wraps on overflow rather than failing.
        return (int)(locationMode.hashCode() ^ 16777619L) * -2128831035;
    }

    private static final class LocationModeChangeEventAdapter implements Adapter<LocationModeChangeEvent, Builder> {
        private LocationModeChangeEventAdapter() {
            super();
        }

        @Override
        public final LocationModeChangeEvent read(Protocol protocol) throws IOException {
            // A fresh Builder means no value from an earlier read can leak into this one.
            return read(protocol, new Builder());
        }

        @Override
        public final LocationModeChangeEvent read(Protocol protocol, Builder ResultBus) throws IOException {
            protocol.readStructBegin();
            // Reads one field header per pass until the stop marker, type id 0, ends the struct;
            // build then throws IllegalStateException if field 1 never arrived.
            while (true) {
                final FieldMetadata header = protocol.readFieldBegin();
                final byte field = header.typeId;
                if (field == 0) {
                    protocol.readStructEnd();
                    return ResultBus.build();
                }
                // only field 1 is known; anything else is skipped
                if (header.fieldId != 1) {
                    ProtocolUtil.skip(protocol, field);
                }
                else {
                    // Type id 3 is the Thrift byte type; field 1 sent with any other type is
                    // skipped, leaving locationMode unset.
                    if (field == 3) {
                        ResultBus.locationMode(protocol.readByte());
                        protocol.readFieldEnd();
                        // Jumps past the shared readFieldEnd below so it is not called twice for
                        // this field.
                        continue;
                    }
                    ProtocolUtil.skip(protocol, field);
                }
                protocol.readFieldEnd();
            }
        }

        @Override
        public final void write(final Protocol protocol, final LocationModeChangeEvent struct) throws IOException {
            protocol.writeStructBegin("LocationModeChangeEvent");
            // field 1, wire type 3
            protocol.writeFieldBegin("location_mode", 1, (byte)3);
            protocol.writeByte(struct.locationMode);
            protocol.writeFieldEnd();
            // The stop marker is what lets a reader such as read above leave its loop.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static final class Builder implements StructBuilder<LocationModeChangeEvent> {
        private Byte locationMode;

        /**
         * Rejects null at the setter, so the error points at the caller instead of surfacing later
         * in build.
         */
        public final Builder locationMode(final Byte locationMode) {
            if (locationMode == null) {
                throw new NullPointerException("Required field 'location_mode' cannot be null");
            }
            this.locationMode = locationMode;
            return this;
        }

        /**
         * Building does not clear the Builder, so several equal events can come from one instance
         * until reset is called.
         */
        public final LocationModeChangeEvent build() {
            if (this.locationMode != null) {
                return new LocationModeChangeEvent(this);
            }
            throw new IllegalStateException("Required field 'location_mode' is missing");
        }

        @Override
        public void reset() {
            // After this, build throws until locationMode is set again.
            this.locationMode = null;
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
