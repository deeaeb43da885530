/*
 * Holds an immutable event made of a required byte type plus an optional geofence and location,
 * and moves it to and from a Thrift protocol stream through the Thrifty library. Instances are
 * built only through the Builder, and build refuses to run without a type, so every built event
 * has a non-null type. The shared ADAPTER reads fields into a fresh Builder and then builds. It
 * writes fields back in id order and hands the nested structs to the Geofence and Location2
 * adapters.
 */
package unnamed;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;

public final class GeofenceEvent implements com.microsoft.thrifty.Struct {
    /**
     * One stateless adapter is shared by all reads and writes; the byte argument only selects its
     * non-private constructor.
     */
    public static final com.microsoft.thrifty.Adapter<GeofenceEvent, GeofenceEvent.Builder> ADAPTER = new GeofenceEventAdapter((byte) 0);
    public final Byte type;
    public final Geofence geofence;
    public final Location2 location;

    /**
     * The byte parameter is unused; the call delegates to the private constructor that copies the
     * builder's fields.
     */
    GeofenceEvent(GeofenceEvent.Builder builder, byte b) {
        this(builder);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof GeofenceEvent)) {
            return false;
        }
        GeofenceEvent that = (GeofenceEvent) other;
        // type is compared without a null check because build guarantees it is non-null. The
        // optional fields count as equal when both are null, because == covers that case.
        return (this.type == that.type || this.type.equals(that.type))
                && (this.geofence == that.geofence || (this.geofence != null && this.geofence.equals(that.geofence)))
                && (this.location == that.location || (this.location != null && this.location.equals(that.location)));
    }

    @Override
    public final int hashCode() {
        // Each field is folded in by xor and then multiplied by the same constant, starting from
        // type. A null optional field contributes 0.
        int hash = (this.type.hashCode() ^ 16777619) * -2128831035;
        hash = (hash ^ (this.geofence == null ? 0 : this.geofence.hashCode())) * -2128831035;
        hash = (hash ^ (this.location == null ? 0 : this.location.hashCode())) * -2128831035;
        return hash;
    }

    @Override
    public final String toString() {
        return "GeofenceEvent{type=" + this.type + ", geofence=" + this.geofence + ", location=" + this.location + "}";
    }

    /**
     * Copies references, so later builder changes do not affect this instance, though the Geofence
     * and Location2 objects are shared.
     */
    private GeofenceEvent(GeofenceEvent.Builder builder) {
        this.type = builder.type;
        this.geofence = builder.geofence;
        this.location = builder.location;
    }

    public static final class Builder implements StructBuilder<GeofenceEvent> {
        private Byte type;
        private Geofence geofence;
        private Location2 location;

        public final GeofenceEvent.Builder setGeofence(Geofence geofence) {
            this.geofence = geofence;
            return this;
        }

        public final GeofenceEvent.Builder setLocation(Location2 location) {
            this.location = location;
            return this;
        }

        /**
         * Rejects null at once, unlike the optional setters, which accept null.
         */
        public final GeofenceEvent.Builder setType(Byte type) {
            if (type == null) {
                throw new NullPointerException("Required field 'type' cannot be null");
            }
            this.type = type;
            return this;
        }

        /**
         * Only type is checked; geofence and location may stay null.
         */
        public final GeofenceEvent build() {
            if (type == null) {
                throw new IllegalStateException("Required field 'type' is missing");
            } else {
                return new GeofenceEvent(this, (byte) 0);
            }
        }

        @Override
        public void reset() {
            // Clearing type means build throws again until setType is called on the reused
            // builder.
            this.type = null;
            this.geofence = null;
            this.location = null;
        }
    }

    private static final class GeofenceEventAdapter implements Adapter<GeofenceEvent, Builder> {
        private GeofenceEventAdapter() {
        }

        @Override
        public final GeofenceEvent read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public final GeofenceEvent read(Protocol protocol, Builder builder) throws IOException {
            // Fields are read until the stop header with type id 0. A known id whose wire type
            // does not match (3 for byte, 12 for struct) is skipped like an unknown id.
            protocol.readStructBegin();
            while (true) {
                FieldMetadata fieldHeader = protocol.readFieldBegin();
                if (fieldHeader.typeId == 0) {
                    break;
                }
                // Field ids: 1 = type, 2 = geofence, 3 = location; unknown or mistyped fields are skipped
                switch (fieldHeader.fieldId) {
                    case 1:
                        if (fieldHeader.typeId == 3) {
                            builder.setType(protocol.readByte());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldHeader.typeId);
                            protocol.readFieldEnd();
                            // continue bypasses the shared readFieldEnd after the switch, which is
                            // why each skip branch calls readFieldEnd itself.
                            continue;
                        }
                    case 2:
                        if (fieldHeader.typeId == 12) {
                            builder.setGeofence(Geofence.ADAPTER.read(protocol));
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldHeader.typeId);
                            protocol.readFieldEnd();
                            continue;
                        }
                    case 3:
                        if (fieldHeader.typeId == 12) {
                            builder.setLocation(Location2.ADAPTER.read(protocol));
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldHeader.typeId);
                            protocol.readFieldEnd();
                            continue;
                        }
                    default:
                        ProtocolUtil.skip(protocol, fieldHeader.typeId);
                        protocol.readFieldEnd();
                        continue;
                }
                // Reached only when a field was decoded and the switch was left by break.
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            // If the stream never carried field 1 with type id 3, build throws
            // IllegalStateException. A repeated field id overwrites the earlier value in the
            // builder.
            return builder.build();
        }

        @Override
        public final void write(Protocol protocol, GeofenceEvent object) throws IOException {
            GeofenceEvent struct = (GeofenceEvent) object;
            protocol.writeStructBegin("GeofenceEvent");
            protocol.writeFieldBegin("type", 1, (byte) 3);
            // type is always written; unboxing a null type would throw NullPointerException, which
            // build prevents.
            protocol.writeByte(struct.type);
            protocol.writeFieldEnd();
            // Null optional fields are omitted entirely, so a reader leaves them null in its
            // builder.
            if (struct.geofence != null) {
                protocol.writeFieldBegin("geofence", 2, (byte) 12);
                Geofence.ADAPTER.write(protocol, struct.geofence);
                protocol.writeFieldEnd();
            }
            if (struct.location != null) {
                protocol.writeFieldBegin("location", 3, (byte) 12);
                Location2.ADAPTER.write(protocol, struct.location);
                protocol.writeFieldEnd();
            }
            // This stop marker is what ends the reader's loop on the other side.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        GeofenceEventAdapter(byte b) {
            this();
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Delegates to the shared adapter so that serialization lives in one place.
        ADAPTER.write(protocol, this);
    }
}
