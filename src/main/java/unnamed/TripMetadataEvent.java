/*
 * Holds a Thrift struct with one required string-to-string map, plus an adapter that reads and
 * writes it through a Thrifty Protocol and a builder that checks it. Reading fills a builder field
 * by field from the protocol and then calls build, which throws if the map never arrived. Writing
 * emits the map as field 1 followed by a stop marker.
 */
package unnamed;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.MapMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TripMetadataEvent implements com.microsoft.thrifty.Struct {
    public static final com.microsoft.thrifty.Adapter<TripMetadataEvent, TripMetadataEventBuilder> ADAPTER = new TripMetadataEventAdapter();

    public final Map<String, String> metadata;

    private TripMetadataEvent(TripMetadataEventBuilder builder) {
        // This wraps the builder's map in a read-only view rather than copying it, so changes made
        // through the caller's original map reference still show through.
        this.metadata = Collections.unmodifiableMap(builder.metadata);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof TripMetadataEvent)) return false;
        TripMetadataEvent that = (TripMetadataEvent) o;
        // The identity check short-circuits. Otherwise Map.equals compares entries, so two events
        // holding the same pairs are equal even when their map classes differ.
        return (this.metadata == that.metadata || this.metadata.equals(that.metadata));
    }

    @Override
    public final int hashCode() {
        // FNV-style mixing of the single field
        int h = 16777619;
        // The hash comes only from the map's own hashCode, mixed by an xor and a multiply, so it
        // agrees with equals.
        h ^= this.metadata.hashCode();
        h *= -2128831035;
        return h;
    }

    @Override
    public final String toString() {
        return "TripMetadataEvent{"
             + "metadata=" + metadata
             + "}";
    }

    private static final class TripMetadataEventAdapter implements Adapter<TripMetadataEvent, TripMetadataEventBuilder> {

        @Override
        public final TripMetadataEvent read(Protocol protocol) throws IOException {
            return read(protocol, new TripMetadataEventBuilder());
        }

        @Override
        public final TripMetadataEvent read(Protocol protocol, TripMetadataEventBuilder builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                byte bufpos = field.typeId;
                // In Thrift a type id of 0 is the field stop marker, which ends the struct's
                // fields.
                if (bufpos == 0) {
                    break;
                }
                // only field 1 (metadata) is known; everything else is skipped
                if (field.fieldId != 1) {
                    // Unknown field ids are skipped by their declared type, so extra fields from a
                    // newer sender still decode.
                    ProtocolUtil.skip(protocol, bufpos);
                    protocol.readFieldEnd();
                    continue;
                }
                switch (bufpos) {
                // Type 13 is a Thrift map. Its keys and values are read as strings, matching the
                // string types this adapter writes.
                case 13: {
                    MapMetadata mapMeta = protocol.readMapBegin();
                    Map<String, String> _map0 = new HashMap<>(mapMeta.size);
                    int _i0 = 0;
                    while (_i0 < mapMeta.size) {
                        // Java evaluates arguments left to right, so the key is read before the
                        // value. A duplicate key keeps the later value.
                        _map0.put(protocol.readString(), protocol.readString());
                        _i0 = _i0 + 1;
                    }
                    protocol.readMapEnd();
                    builder.metadata(_map0);
                    break;
                }

                default:
                    // Field 1 with any type other than map is skipped and leaves metadata unset,
                    // so build will throw.
                    ProtocolUtil.skip(protocol, bufpos);
                }
                protocol.readFieldEnd();

            }
            protocol.readStructEnd();
            // This throws IllegalStateException when no map field was read.
            return builder.build();
        }

        @Override
        public final void write(Protocol protocol, TripMetadataEvent rawStruct) throws IOException {
            TripMetadataEvent struct = (TripMetadataEvent) rawStruct;
            protocol.writeStructBegin("TripMetadataEvent");
            protocol.writeFieldBegin("metadata", 1, (byte) 13);
            // The map header writes key type 11 and value type 11 (string) and the entry count,
            // before the pairs.
            protocol.writeMapBegin((byte) 11, (byte) 11, struct.metadata.size());
            for (Map.Entry<String, String> entry : struct.metadata.entrySet()) {
                String k0 = entry.getKey();
                String v0 = entry.getValue();
                protocol.writeString(k0);
                protocol.writeString(v0);
            }
            protocol.writeMapEnd();
            protocol.writeFieldEnd();
            // The stop marker lets readers such as the loop above know the struct's fields have
            // ended.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static final class TripMetadataEventBuilder implements StructBuilder<TripMetadataEvent> {

        private Map<String, String> metadata;

        public TripMetadataEventBuilder() {
        }

        /**
         * The trip metadata.
         * 
         * <br>
         * Required.
         * 
         */
        public final TripMetadataEventBuilder metadata(Map<String, String> metadata) {
            // A null map is rejected here, when it is set, rather than later at build time.
            if (metadata == null) {
                throw new NullPointerException("Required field 'metadata' cannot be null");
            }
            this.metadata = metadata;
            return this;
        }

        public final TripMetadataEvent build() {
            if (this.metadata == null) {
                throw new IllegalStateException("Required field 'metadata' is missing");
            }
            return new TripMetadataEvent(this);
        }

        @Override
        public void reset() {
            // Clearing the map lets the builder be reused. Build fails until metadata is set
            // again.
            this.metadata = null;
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        // This delegates to the shared stateless adapter, so writing is the same from either entry
        // point.
        ADAPTER.write(protocol, this);
    }
}
