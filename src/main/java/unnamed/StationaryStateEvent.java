/*
 * Holds an immutable Thrift struct with three nested records: a required location, optional Wi-Fi
 * info and an optional second location. Instances come only from the builder, whose build()
 * rejects a missing location, so every instance has a non-null location that equals, hashCode and
 * the writer rely on. The nested adapter reads fields by id from a Protocol into a builder and
 * writes them back, emitting each optional field only when it is set. The struct's own
 * write(Protocol) delegates to that adapter.
 */
package unnamed;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;

public final class StationaryStateEvent
        implements com.microsoft.thrifty.Struct {

    public final Location2 location;
    public final WifiInfo2 wifiInfo;
    public final Location2 stationaryCausingLocation;

    /**
     * Shared adapter instance; its one-argument read makes a fresh builder on each call, so
     * concurrent reads do not share builder state.
     */
    public static final com.microsoft.thrifty.Adapter<StationaryStateEvent, StationaryStateEventBuilder> ADAPTER = new StationaryStateEventAdapter();

    /**
     * Copies the builder's references, so later setter calls or reset() on that builder leave this
     * instance unchanged.
     */
    private StationaryStateEvent(StationaryStateEventBuilder builder) {
        this.location = builder.location;
        this.wifiInfo = builder.wifiInfo;
        this.stationaryCausingLocation = builder.stationaryCausingLocation;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof StationaryStateEvent)) return false;
        StationaryStateEvent that = (StationaryStateEvent) o;
        // location is compared without a null check because build() guarantees it is set; each
        // optional field matches when both sides are null or equal.
        return (this.location == that.location || this.location.equals(that.location))
                && (this.wifiInfo == that.wifiInfo || (this.wifiInfo != null && this.wifiInfo.equals(that.wifiInfo)))
                && (this.stationaryCausingLocation == that.stationaryCausingLocation || (this.stationaryCausingLocation != null && this.stationaryCausingLocation.equals(that.stationaryCausingLocation)));
    }

    @Override
    public final int hashCode() {
        // Folds each field in order by XOR then multiply, with int overflow wrapping silently. A
        // null optional field contributes 0 but still gets a multiply, so field order matters and
        // swapping the two locations changes the hash.
        int hash = (int) 16777619;
        hash ^= this.location.hashCode();
        hash *= (int) 0x811c9dc5;
        hash ^= this.wifiInfo == null ? 0 : this.wifiInfo.hashCode();
        hash *= (int) 0x811c9dc5;
        hash ^= this.stationaryCausingLocation == null ? 0 : this.stationaryCausingLocation.hashCode();
        hash *= (int) 0x811c9dc5;
        return hash;
    }

    @Override
    public final String toString() {
        // Labels use the wire field names rather than the Java names.
        return "StationaryStateEvent{"
                + "location=" + this.location
                + ", wifi_info=" + this.wifiInfo
                + ", stationary_causing_location=" + this.stationaryCausingLocation
                + "}";
    }

    public static final class StationaryStateEventBuilder implements StructBuilder<StationaryStateEvent> {

        private Location2 location;
        private WifiInfo2 wifiInfo;
        private Location2 stationaryCausingLocation;

        public final StationaryStateEventBuilder setWifiInfo(WifiInfo2 wifiInfo) {
            this.wifiInfo = wifiInfo;
            return this;
        }

        public final StationaryStateEventBuilder setLocation(Location2 location) {
            // Rejects null at once, so location can only be unset by never calling this setter or
            // by calling reset().
            if (location == null) {
                throw new NullPointerException("Required field 'location' cannot be null");
            }
            this.location = location;
            return this;
        }

        public final StationaryStateEventBuilder setStationaryCausingLocation(Location2 stationaryCausingLocation) {
            this.stationaryCausingLocation = stationaryCausingLocation;
            return this;
        }

        public final StationaryStateEvent build() {
            // location is the only required field checked; the two optional fields may stay null.
            if (this.location == null) {
                throw new IllegalStateException("Required field 'location' is missing");
            }
            return new StationaryStateEvent(this);
        }

        @Override
        public void reset() {
            this.location = null;
            this.wifiInfo = null;
            this.stationaryCausingLocation = null;
        }
    }

    private static final class StationaryStateEventAdapter implements Adapter<StationaryStateEvent, StationaryStateEventBuilder> {
        @Override
        public final StationaryStateEvent read(Protocol protocol) throws IOException {
            return read(protocol, new StationaryStateEventBuilder());
        }

        @Override
        public final StationaryStateEvent read(Protocol protocol, StationaryStateEventBuilder builder) throws IOException {
            protocol.readStructBegin();
            // Reads field headers until one with type 0, the stop marker that ends the struct.
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == 0) {
                    break;
                }
                switch (field.fieldId) {
                    case 1:
                        // A matching id with a type other than 12 (struct) is skipped rather than
                        // rejected; for field 1 this leaves location unset, so build() throws at
                        // the end.
                        if (field.typeId != 12) ProtocolUtil.skip(protocol, field.typeId);
                        else builder.setLocation(Location2.ADAPTER.read(protocol));
                        break;
                    case 2:
                        if (field.typeId != 12) ProtocolUtil.skip(protocol, field.typeId);
                        else builder.setWifiInfo(WifiInfo2.ADAPTER.read(protocol));
                        break;
                    case 3:
                        if (field.typeId != 12) ProtocolUtil.skip(protocol, field.typeId);
                        else builder.setStationaryCausingLocation(Location2.ADAPTER.read(protocol));
                        break;
                    default:
                        // Unknown field ids are skipped, so data with extra fields still reads.
                        ProtocolUtil.skip(protocol, field.typeId);
                }
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            // Throws IllegalStateException if field 1 never arrived as a struct.
            return builder.build();
        }

        @Override
        public final void write(Protocol protocol, StationaryStateEvent o) throws IOException {
            StationaryStateEvent object = (StationaryStateEvent) o;
            protocol.writeStructBegin("StationaryStateEvent");
            // Required field 'location' is never null
            {
                protocol.writeFieldBegin("location", 1, (byte) 12);
                Location2.ADAPTER.write(protocol, object.location);
                protocol.writeFieldEnd();
            }
            // Null optional fields are omitted entirely, so reading the output back yields null
            // for them again.
            if (object.wifiInfo != null) {
                protocol.writeFieldBegin("wifi_info", 2, (byte) 12);
                WifiInfo2.ADAPTER.write(protocol, object.wifiInfo);
                protocol.writeFieldEnd();
            }
            if (object.stationaryCausingLocation != null) {
                protocol.writeFieldBegin("stationary_causing_location", 3, (byte) 12);
                Location2.ADAPTER.write(protocol, object.stationaryCausingLocation);
                protocol.writeFieldEnd();
            }
            // The stop marker must come before writeStructEnd, or the reader's loop would not end.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
