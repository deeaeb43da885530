/*
 * An immutable Thrift struct made of one required location, an optional Wi-Fi record and an
 * optional second location. Callers fill a Builder, and build() refuses to produce an instance
 * without a location. The nested adapter reads fields by id from a Protocol into a Builder and
 * then builds. It writes the fields back in id order, leaving out optional fields that are null.
 * Because location is always set, equals and hashCode dereference it without a null check.
 */
package unnamed;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.Adapter;

import com.microsoft.thrifty.Struct;
import java.io.IOException;

public final class GeofencelessStationaryStateEvent implements Struct {

    /**
     * A single shared adapter instance; the instance method write(Protocol) delegates to it, and
     * so do the adapters of other structs that contain this one.
     */
    public static final Adapter<GeofencelessStationaryStateEvent, Builder> ADAPTER = new GeofencelessStationaryStateEventAdapter();

    /**
     * Never null in a built instance, because build() rejects a missing location.
     */
    public final Location2 location;

    public final WifiInfo2 wifiInfo;

    public final Location2 stationaryCausingLocation;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true; if (o == null) return false;
        if (!(o instanceof GeofencelessStationaryStateEvent)) return false;
        GeofencelessStationaryStateEvent other = (GeofencelessStationaryStateEvent) o;
        // Location needs no null guard because build() guarantees it is set. For the optional
        // fields, the == test makes two nulls equal, and the null check keeps a null on this side
        // from throwing.
        return (this.location == other.location || this.location.equals(other.location)) && (this.wifiInfo == other.wifiInfo || (this.wifiInfo != null && this.wifiInfo.equals(other.wifiInfo))) && (this.stationaryCausingLocation == other.stationaryCausingLocation || (this.stationaryCausingLocation != null && this.stationaryCausingLocation.equals(other.stationaryCausingLocation)));
    }

    @Override
    public final int hashCode() {
        // Each field's hash is XORed in and then multiplied, so field order affects the result. A
        // null optional field contributes 0, and int overflow simply wraps.
        int id_ = 16777619;
        id_ = (id_ ^ this.location.hashCode()) * -2128831035;
        id_ = (id_ ^ ( this.wifiInfo == null ? 0 : this.wifiInfo.hashCode() )) * -2128831035;
        id_ = (id_ ^ ( this.stationaryCausingLocation == null ? 0 : this.stationaryCausingLocation.hashCode() )) * -2128831035;
        return id_;
    }

    @Override
    public final String toString() {
        return "GeofencelessStationaryStateEvent{location=" + location + ", wifi_info=" + wifiInfo + ", stationary_causing_location=" + stationaryCausingLocation + "}";
    }

    /**
     * Copies the builder's references as they are; only build() calls this constructor.
     */
    private GeofencelessStationaryStateEvent(Builder builder) {
        this.location = builder.location;
        this.wifiInfo = builder.wifiInfo;
        this.stationaryCausingLocation = builder.stationaryCausingLocation;
    }

    public static final class Builder implements StructBuilder<GeofencelessStationaryStateEvent> {
        private Location2 location;

        private WifiInfo2 wifiInfo;

        private Location2 stationaryCausingLocation;

        /**
         * Accepts null, which clears the field so it is omitted on write.
         */
        public final Builder wifiInfo(WifiInfo2 wifiInfo) {
            this.wifiInfo = wifiInfo;
            return this;
        }

        /**
         * Rejects null immediately with NullPointerException. A location that is never set is
         * caught later by build() as IllegalStateException.
         */
        public final Builder setLocation(Location2 location) {
            if (location == null) {
                throw new NullPointerException("Required field 'location' cannot be null");
            }
            this.location = location;
            return this;
        }

        public final Builder setStationaryCausingLocation(Location2 stationaryCausingLocation) {
            this.stationaryCausingLocation = stationaryCausingLocation;
            return this;
        }

        public final GeofencelessStationaryStateEvent build() {
            if (this.location == null) {
                throw new IllegalStateException("Required field 'location' is missing");
            }
            return new GeofencelessStationaryStateEvent(this);
        }

        /**
         * Clears every field so the same builder can assemble another instance.
         */
        @Override
        public void reset() {
            this.location = null;
            this.wifiInfo = null;
            this.stationaryCausingLocation = null;
        }
    }

    private static final class GeofencelessStationaryStateEventAdapter implements Adapter<GeofencelessStationaryStateEvent, Builder> {
        @Override
        public final GeofencelessStationaryStateEvent read(Protocol protocol) throws IOException {
            // Uses a fresh builder so no values from an earlier read leak into the result.
            return read(protocol, new Builder());
        }

        @Override
        public final GeofencelessStationaryStateEvent read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            // A field of type 0 ends the struct; fields with an unknown id or unexpected type are skipped.
            while (true) {
                FieldMetadata fieldHeader = protocol.readFieldBegin();
                byte type = fieldHeader.typeId;
                if (type == (byte) 0) {
                    protocol.readStructEnd();
                    return builder.build();
                }
                switch (fieldHeader.fieldId) {
                    case 1: {
                        // Type 12 is Thrift's struct type. With any other type the field is
                        // skipped and stays unset, so a message lacking a usable field 1 makes
                        // build() throw.
                        if (type == (byte) 12) {
                            builder.setLocation(Location2.ADAPTER.read(protocol));
                        } else {
                            ProtocolUtil.skip(protocol, type);
                        }
                        break;
                    } case 2: {
                        if (type == (byte) 12) {
                            builder.wifiInfo(WifiInfo2.ADAPTER.read(protocol));
                        } else {
                            ProtocolUtil.skip(protocol, type);
                        }
                        break;
                    } case 3: {
                        if (type == (byte) 12) {
                            builder.setStationaryCausingLocation(Location2.ADAPTER.read(protocol));
                        } else {
                            ProtocolUtil.skip(protocol, type);
                        }
                        break;
                    } default: {
                        // Unrecognised field ids are consumed rather than rejected, so the fields
                        // after them still parse.
                        ProtocolUtil.skip(protocol, type);
                    }
                }
                // Runs after every field, including skipped ones, to keep the protocol in step.
                protocol.readFieldEnd();
            }
        }

        @Override
        public final void write(Protocol protocol, GeofencelessStationaryStateEvent value) throws IOException {
            GeofencelessStationaryStateEvent struct = (GeofencelessStationaryStateEvent) value;
            protocol.writeStructBegin("GeofencelessStationaryStateEvent");
            // Written unconditionally, since a built instance always has a location.
            protocol.writeFieldBegin("location", 1, (byte) 12);
            Location2.ADAPTER.write(protocol, struct.location);
            protocol.writeFieldEnd();
            // Null optional fields are left out entirely, and reading the output back leaves them
            // null again.
            if (struct.wifiInfo != null) {
                protocol.writeFieldBegin("wifi_info", 2, (byte) 12);
                WifiInfo2.ADAPTER.write(protocol, struct.wifiInfo);
                protocol.writeFieldEnd();
            }
            if (struct.stationaryCausingLocation != null) {
                protocol.writeFieldBegin("stationary_causing_location", 3, (byte) 12);
                Location2.ADAPTER.write(protocol, struct.stationaryCausingLocation);
                protocol.writeFieldEnd();
            }
            // Emits the type-0 stop marker that ends the read loop.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Serialization is handled by the shared adapter, so reading and writing share one field
        // layout.
        ADAPTER.write(protocol, this);
    }
}
