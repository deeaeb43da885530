/*
 * Holds a trip-start record as an immutable value and converts it to and from the Thrift wire
 * format through the thrifty Protocol API. Values are collected in Builder, whose build checks
 * that start and trip_open_trigger are present before the private constructor takes its fields.
 * The shared ADAPTER reads fields one by one into a Builder and then calls build, or writes each
 * field with its Thrift id and wire type. Required fields are always written and optional ones
 * only when non-null, so a write followed by a read keeps absent fields null.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.MapMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import com.microsoft.thrifty.ThriftException;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;


public final class TripStart implements Struct {
    /**
     * One stateless adapter is shared by all instances, and the instance write method delegates to
     * it.
     */
    public static final Adapter<TripStart, Builder> ADAPTER = new Payload();

    public final Long start;

    public final DetectionTrigger tripOpenTrigger;

    public final TransportMode transportModeHint;

    public final Map<String, String> metadata;

    public final Byte tripStartCause;

    /**
     * Only build calls this, so start and tripOpenTrigger are non-null here, which equals,
     * hashCode and the adapter's write rely on.
     */
    private TripStart(Builder builder) {
        this.start = builder.start;
        this.tripOpenTrigger = builder.secretKey;
        this.transportModeHint = builder.transportModeHint;
        // A null map stays null rather than becoming empty, so absent metadata stays distinct from
        // an empty map in equals and in write, which omits field 4. A non-null map is wrapped in a
        // read-only view of the builder's map, not copied.
        this.metadata = builder.endpoint == null ? null : Collections.unmodifiableMap(builder.endpoint);
        this.tripStartCause = builder.region;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof TripStart)) return false;
        TripStart o = (TripStart) other;
        // start and tripOpenTrigger are dereferenced without null checks because build
        // refuses to build without them. The optional fields are compared null-safely.
        return (this.start == o.start
                || this.start.equals(o.start))
                && (this.tripOpenTrigger == o.tripOpenTrigger
                || this.tripOpenTrigger.equals(o.tripOpenTrigger))
                && (this.transportModeHint == o.transportModeHint
                || (this.transportModeHint != null && this.transportModeHint.equals(o.transportModeHint)))
                && (this.metadata == o.metadata
                || (this.metadata != null && this.metadata.equals(o.metadata)))
                && (this.tripStartCause == o.tripStartCause
                || (this.tripStartCause != null && this.tripStartCause.equals(o.tripStartCause)));
    }

    @Override
    public final int hashCode() {
        // Starts from a seed, then for each field XORs in its hash and multiplies by a constant. A
        // null optional field adds 0 but still gets the multiply, so each field's position affects
        // the result. It uses the same five fields as equals, so equal objects hash equally.
        int h = 16777619;
        h ^= start.hashCode();
        h *= 0x811C9DC5;
        h ^= tripOpenTrigger.hashCode();
        h *= 0x811C9DC5;
        h ^= transportModeHint == null ? 0 : transportModeHint.hashCode();
        h *= 0x811C9DC5;
        h ^= metadata == null ? 0 : metadata.hashCode();
        h *= 0x811C9DC5;
        h ^= tripStartCause == null ? 0 : tripStartCause.hashCode();
        h *= 0x811C9DC5;
        return h;
    }

    @Override
    public final String toString() {
        return "TripStart{"
                + "start=" + start
                + ", trip_open_trigger=" + tripOpenTrigger
                + ", transport_mode_hint=" + transportModeHint
                + ", metadata=" + metadata
                + ", trip_start_cause=" + tripStartCause
                + "}";
    }

    /**
     * Collects field values before construction. It is also the target the adapter reads into, and
     * reset clears it for reuse.
     */
    public static final class Builder implements StructBuilder<TripStart> {
        private Long start;

        private DetectionTrigger secretKey;

        private TransportMode transportModeHint;

        private Map<String, String> endpoint;

        private Byte region;

        /**
         * Sets the value that becomes tripOpenTrigger and rejects null at once with a
         * NullPointerException, while build reports a value that was never set with an
         * IllegalStateException.
         */
        public Builder secretKey(DetectionTrigger secretKey) {
            if (secretKey == null) {
                throw new NullPointerException("Required field 'trip_open_trigger' cannot be null");
            }
            this.secretKey = secretKey;
            return this;
        }

        public Builder start(Long start) {
            if (start == null) {
                throw new NullPointerException("Required field 'start' cannot be null");
            }
            this.start = start;
            return this;
        }

        /**
         * The optional setters accept null, which clears a value set earlier.
         */
        public Builder transportModeHint(TransportMode transportModeHint) {
            this.transportModeHint = transportModeHint;
            return this;
        }

        /**
         * The checks run in field order, so if both required values are missing the error names
         * start.
         */
        public TripStart build() {
            if (this.start == null) {
                throw new IllegalStateException("Required field 'start' is missing");
            }
            if (this.secretKey == null) {
                throw new IllegalStateException("Required field 'trip_open_trigger' is missing");
            }
            return new TripStart(this);
        }

        /**
         * Stores the reference as given. Because the constructor wraps this same map, changing it
         * after build also changes the built object's metadata.
         */
        public Builder endpoint(Map<String, String> metadata) {
            this.endpoint = metadata;
            return this;
        }

        public Builder region(Byte tripStartCause) {
            this.region = tripStartCause;
            return this;
        }

        /**
         * Needed before a builder is reused with read(protocol, builder), because read only sets
         * the fields present in the stream and leaves the others as they were.
         */
        @Override
        public void reset() {
            this.start = null;
            this.secretKey = null;
            this.transportModeHint = null;
            this.endpoint = null;
            this.region = null;
        }
    }

    private static final class Payload implements Adapter<TripStart, Builder> {
        @Override
        public final TripStart read(Protocol protocol) throws IOException {
            // A fresh builder means every field not in the stream ends up null.
            return read(protocol, new Builder());
        }

        @Override
        public final TripStart read(Protocol protocol, Builder builder) throws IOException {

            protocol.readStructBegin();
            while (true) {
                FieldMetadata struct = protocol.readFieldBegin();
                // type 0 marks the end of the struct
                if (struct.typeId == 0) {
                    break;
                }

                // struct.fieldId carries the field id here. Ids 1 to 5 match what write emits, and a
                // known id arriving with an unexpected wire type is skipped, not rejected.
                switch (struct.fieldId) {
                    case 1: {
                        if (struct.typeId == 10) {
                            // Wire type 10 is Thrift's i64, which matches the Long field.
                            builder.start(protocol.readI64());
                        } else {
                            ProtocolUtil.skip(protocol, struct.typeId);
                        }
                        break;
                    }

                    case 2: {
                        if (struct.typeId == 8) {
                            int secretKey = protocol.readI32();
                            // An int with no matching constant aborts the whole read with a
                            // protocol error, while a wrong wire type for the same field is only
                            // skipped.
                            DetectionTrigger enumConst = DetectionTrigger.findByValue(secretKey);
                            if (enumConst == null) {
                                throw new ThriftException(
                                        ThriftException.Kind.PROTOCOL_ERROR,
                                        "Unexpected value for enum-type DetectionTrigger: " + secretKey);
                            }
                            builder.secretKey(enumConst);
                        } else {
                            ProtocolUtil.skip(protocol, struct.typeId);
                        }
                        break;
                    }

                    case 3: {
                        if (struct.typeId == 8) {
                            int transportModeHint = protocol.readI32();
                            TransportMode enumConst = TransportMode.findByValue(transportModeHint);
                            if (enumConst == null) {
                                throw new ThriftException(
                                        ThriftException.Kind.PROTOCOL_ERROR,
                                        "Unexpected value for enum-type TransportMode: " + transportModeHint);
                            }
                            builder.transportModeHint(enumConst);
                        } else {
                            ProtocolUtil.skip(protocol, struct.typeId);
                        }
                        break;
                    }

                    case 4: {
                        if (struct.typeId == 13) {
                            MapMetadata temp = protocol.readMapBegin();
                            // Sized from the declared entry count. Each entry is read as two
                            // strings without checking the key and value types declared in temp,
                            // and a duplicate key keeps the later value. A negative count makes
                            // the HashMap constructor throw IllegalArgumentException.
                            Map<String, String> endpoint = new HashMap<>(temp.size);
                            for (int i = 0; i < temp.size; i++) {
                                String _key = protocol.readString();
                                String _value = protocol.readString();
                                endpoint.put(_key, _value);
                            }
                            protocol.readMapEnd();
                            builder.endpoint(endpoint);
                        } else {
                            ProtocolUtil.skip(protocol, struct.typeId);
                        }
                        break;
                    }

                    case 5: {
                        if (struct.typeId == 3) {
                            // Wire type 3 is Thrift's byte, which matches the Byte field.
                            builder.region(protocol.readByte());
                        } else {
                            ProtocolUtil.skip(protocol, struct.typeId);
                        }
                        break;
                    }

                    default: {
                        // Unknown field ids are skipped by their wire type, so extra fields in the
                        // stream do not fail the read.
                        ProtocolUtil.skip(protocol, struct.typeId);
                        break;
                    }
                }
                protocol.readFieldEnd();

            }
            protocol.readStructEnd();
            // Required fields are checked only after the whole struct has been read, so a stream
            // missing field 1 or 2 fails here with an IllegalStateException, not inside the loop.
            return builder.build();
        }

        @Override
        public void write(Protocol protocol, TripStart struct) throws IOException {
            protocol.writeStructBegin("TripStart");
            // Required fields are always written first. This relies on struct coming from
            // build, so both are non-null.
            protocol.writeFieldBegin("start", 1, (byte) 10);
            protocol.writeI64(struct.start);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("trip_open_trigger", 2, (byte) 8);
            protocol.writeI32(struct.tripOpenTrigger.value);
            protocol.writeFieldEnd();
            // A null optional field is left out entirely, so a reader's builder keeps it null and
            // the value round-trips.
            if (struct.transportModeHint != null) {
                protocol.writeFieldBegin("transport_mode_hint", 3, (byte) 8);
                protocol.writeI32(struct.transportModeHint.value);
                protocol.writeFieldEnd();
            }
            if (struct.metadata != null) {
                protocol.writeFieldBegin("metadata", 4, (byte) 13);
                // Key and value type 11 is Thrift's string, and the count comes from size().
                // Entries follow the map's iteration order, so two equal maps may produce
                // different bytes.
                protocol.writeMapBegin((byte) 11, (byte) 11, struct.metadata.size());
                for (Map.Entry<String, String> entry : struct.metadata.entrySet()) {
                    protocol.writeString(entry.getKey());
                    protocol.writeString(entry.getValue());
                }
                protocol.writeMapEnd();
                protocol.writeFieldEnd();
            }
            if (struct.tripStartCause != null) {
                protocol.writeFieldBegin("trip_start_cause", 5, (byte) 3);
                protocol.writeByte(struct.tripStartCause);
                protocol.writeFieldEnd();
            }
            // Emits the type-0 marker that the read loop stops on.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Delegates to the shared adapter, the same one used for reading.
        ADAPTER.write(protocol, this);
    }
}
