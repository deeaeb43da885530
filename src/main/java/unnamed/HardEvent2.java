/*
 * HardEvent2 is an immutable Thrift struct with a required 64-bit timestamp, a required 32-bit
 * magnitude and an optional trip id string. Values are collected in Builder, which rejects null
 * for the required fields and checks them again in build(); the private constructor copies the
 * builder's fields. The nested adapter reads fields from a Protocol into a Builder until the stop
 * marker and writes them back under ids 1 to 3. The struct's own write delegates to that adapter.
 */
package unnamed;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import java.io.IOException;

public final class HardEvent2
        implements Struct {
    public static final Adapter<HardEvent2, Builder> ADAPTER = new HardEvent2Adapter();

    public final Long timestamp;

    public final Integer magnitude;

    public final String tripId;

    /**
     * Only build() calls this, after confirming timestamp and magnitude are set, so every instance
     * holds non-null values for both.
     */
    private HardEvent2(Builder ResultBus) {
        this.timestamp = ResultBus.timestamp;
        this.magnitude = ResultBus.magnitude;
        this.tripId = ResultBus.tripId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof HardEvent2)) return false;
        HardEvent2 other = (HardEvent2) o;
        // The direct equals calls on timestamp and magnitude rely on the builder guarantee that
        // they are non-null; tripId may be null, so it gets an explicit check.
        return (this.timestamp == other.timestamp || this.timestamp.equals(other.timestamp))
            && (this.magnitude == other.magnitude || this.magnitude.equals(other.magnitude))
            && (this.tripId == other.tripId || (this.tripId != null && this.tripId.equals(other.tripId)));
    }

    @Override
    public final int hashCode() {
        // Each field's hash is XORed in and then multiplied by the same constant, so field order
        // affects the result; a null tripId contributes 0.
        int h = 16777619;
        h = (h ^ timestamp.hashCode()) * -2128831035;
        return (((h ^ magnitude.hashCode()) * -2128831035) ^ (tripId == null ? 0 : tripId.hashCode())) * -2128831035;
    }

    @Override
    public final String toString() {
        // The printed struct name and the trip_id label match the names that write() sends, not
        // the Java names.
        return "HardEvent{"
                + "timestamp=" + timestamp
                + ", magnitude=" + magnitude
                + ", trip_id=" + tripId
                + "}";
    }

    public static final class Builder implements StructBuilder<HardEvent2> {
        private Long timestamp;

        private Integer magnitude;

        private String tripId;

        /**
         * Rejecting null here fails at the call site, before build() is reached.
         */
        public final Builder setTimestamp(Long timestamp) {
            if (timestamp == null) {
                throw new NullPointerException("Required field 'timestamp' cannot be null");
            }
            this.timestamp = timestamp;
            return this;
        }

        public final Builder setMagnitude(Integer magnitude) {
            if (magnitude == null) {
                throw new NullPointerException("Required field 'magnitude' cannot be null");
            }
            this.magnitude = magnitude;
            return this;
        }

        /**
         * Null is allowed because the trip id is optional; write() then omits field 3.
         */
        public final Builder setTripId(String tripId) {
            this.tripId = tripId;
            return this;
        }

        public final HardEvent2 build() {
            // This catches required fields never set, including after reset() or a read that
            // lacked them.
            if (timestamp == null) throw new IllegalStateException("Required field 'timestamp' is missing");
            if (magnitude == null) throw new IllegalStateException("Required field 'magnitude' is missing");
            return new HardEvent2(this);
        }

        @Override
        public void reset() {
            this.timestamp = null;
            this.magnitude = null;
            this.tripId = null;
        }
    }

    private static final class HardEvent2Adapter implements Adapter<HardEvent2, Builder> {
        @Override
        public final HardEvent2 read(Protocol ProtocolReader) throws IOException {
            // A fresh builder prevents values left from an earlier read from leaking into this
            // one.
            return read(ProtocolReader, new Builder());
        }

        @Override
        public final HardEvent2 read(Protocol ProtocolReader, Builder builder) throws IOException {
            ProtocolReader.readStructBegin();
            while (true) {
                FieldMetadata field = ProtocolReader.readFieldBegin();
                // Field type 0 marks the end of the struct.
                if (field.typeId == 0) {
                    break;
                }
                // field.fieldId holds the Thrift field id; ids 1, 2 and 3 match the ids that write()
                // emits.
                switch (field.fieldId) {
                case 1:
                    if (field.typeId == (byte) 10) {
                        // Type 10 is the Thrift i64 type; if the same id arrives twice, the later
                        // value overwrites the earlier one.
                        builder.setTimestamp(ProtocolReader.readI64());
                    } else {
                        // A known id with an unexpected type is skipped rather than failing the
                        // whole read.
                        ProtocolUtil.skip(ProtocolReader, field.typeId);
                    }
                    break;
                case 2:
                    if (field.typeId == (byte) 8) {
                        builder.setMagnitude(ProtocolReader.readI32());
                    } else {
                        ProtocolUtil.skip(ProtocolReader, field.typeId);
                    }
                    break;
                case 3:
                    if (field.typeId == (byte) 11) {
                        builder.setTripId(ProtocolReader.readString());
                    } else {
                        ProtocolUtil.skip(ProtocolReader, field.typeId);
                    }
                    break;
                default:
                    // Unknown field ids are skipped, so data written with extra fields still
                    // reads.
                    ProtocolUtil.skip(ProtocolReader, field.typeId);
                    break;
                }
                ProtocolReader.readFieldEnd();
            }
            ProtocolReader.readStructEnd();
            // This throws IllegalStateException if field 1 or 2 never arrived.
            return builder.build();
        }

        @Override
        public final void write(Protocol ProtocolReader, HardEvent2 o) throws IOException {
            HardEvent2 object = (HardEvent2) o;
            ProtocolReader.writeStructBegin("HardEvent");
            ProtocolReader.writeFieldBegin("timestamp", 1, (byte) 10);
            // The boxed fields are unboxed here, which the builder's non-null checks make
            // possible.
            ProtocolReader.writeI64(object.timestamp);
            ProtocolReader.writeFieldEnd();
            ProtocolReader.writeFieldBegin("magnitude", 2, (byte) 8);
            ProtocolReader.writeI32(object.magnitude);
            ProtocolReader.writeFieldEnd();
            // A null trip id is left out entirely, and read() then leaves it null.
            if (object.tripId != null) {
                ProtocolReader.writeFieldBegin("trip_id", 3, (byte) 11);
                ProtocolReader.writeString(object.tripId);
                ProtocolReader.writeFieldEnd();
            }
            // The stop marker is what ends the loop in read().
            ProtocolReader.writeFieldStop();
            ProtocolReader.writeStructEnd();
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
