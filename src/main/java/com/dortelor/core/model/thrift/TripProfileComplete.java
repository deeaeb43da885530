package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


public final class TripProfileComplete implements Struct {
    public final static Adapter<TripProfileComplete, Builder> ADAPTER = new TripProfileCompleteAdapter();

    /**
     * The id of the trip.
     */
    public final String tripId;

    /**
     * The start time of the trip.
     */
    public final Long startTime;

    /**
     * The end time of the trip.
     */
    public final Long endTime;

    /**
     * Only reachable through Builder.build(), so every instance has all three fields set.
     */
    private TripProfileComplete(Builder builder) {
        this.tripId = builder.tripId;
        this.startTime = builder.startTime;
        this.endTime = builder.endTime;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof TripProfileComplete)) return false;
        TripProfileComplete that = (TripProfileComplete) o;
        // The builder rejects nulls, so all fields are non-null and can be dereferenced without
        // checks. The == test on the Long fields compares references and falls back to equals().
        return (this.tripId == that.tripId || this.tripId.equals(that.tripId))
                && (this.startTime == that.startTime || this.startTime.equals(that.startTime))
                && (this.endTime == that.endTime || this.endTime.equals(that.endTime));
    }

    @Override
    public final int hashCode() {
        // Fields are mixed in a fixed order, so swapping startTime and endTime changes the hash.
        // Keep this in step with equals().
        int h = 16777619;
        h ^= this.tripId.hashCode();
        h *= 0x811c9dc5;
        h ^= this.startTime.hashCode();
        h *= 0x811c9dc5;
        h ^= this.endTime.hashCode();
        h *= 0x811c9dc5;
        return h;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TripProfileComplete");
        sb.append("{");
        sb.append("trip_id=");
        sb.append(this.tripId);
        sb.append(", ");
        sb.append("start_time=");
        sb.append(this.startTime);
        sb.append(", ");
        sb.append("end_time=");
        sb.append(this.endTime);
        sb.append("}");
        return sb.toString();
    }

    private static final class TripProfileCompleteAdapter implements Adapter<TripProfileComplete, Builder> {
        @Override
        public final TripProfileComplete read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public final TripProfileComplete read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                // type 0 marks the end of the struct
                if (field.typeId == 0) {
                    break;
                }
                // field.fieldId carries the Thrift field id here, so cases 1 to 3 match ids 1 to 3
                // as written by write(). Any other id is skipped, which lets a reader accept data
                // that has extra fields.
                switch (field.fieldId) {
                    case 1:
                        // Type 11 is the Thrift string type and 10 is i64. A known id arriving
                        // with another type is skipped, so that field stays unset.
                        if (field.typeId == 11) {
                            String tripId = protocol.readString();
                            builder.setTripId(tripId);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 2:
                        if (field.typeId == 10) {
                            Long startTime = protocol.readI64();
                            builder.setStartTime(startTime);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 3:
                        if (field.typeId == 10) {
                            Long endTime = protocol.readI64();
                            builder.setEndTime(endTime);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    default:
                        ProtocolUtil.skip(protocol, field.typeId);
                }
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            // Throws IllegalStateException if any of the three ids was absent or had the wrong
            // type. If an id repeats, the last value read wins.
            return builder.build();
        }

        @Override
        public final void write(Protocol protocol, TripProfileComplete struct) throws IOException {
            protocol.writeStructBegin("TripProfileComplete");
            // All three fields are always written, in id order, because build() guarantees none is
            // null. The Long values unbox when passed to writeI64.
            protocol.writeFieldBegin("trip_id", 1, (byte) 11);
            protocol.writeString(struct.tripId);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("start_time", 2, (byte) 10);
            protocol.writeI64(struct.startTime);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("end_time", 3, (byte) 10);
            protocol.writeI64(struct.endTime);
            protocol.writeFieldEnd();
            // The stop marker is what ends the read loop in read(). Without it a reader keeps
            // consuming bytes.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static final class Builder implements StructBuilder<TripProfileComplete> {
        private String tripId;
        private Long startTime;
        private Long endTime;

        /**
         * Set the required field for {@code trip_id}.
         * @param tripId The id of the trip.
         * @return this instance, to facilitate chained calls
         * @throws NullPointerException if tripId is null
         */
        public final Builder setTripId(String tripId) {
            if (tripId == null) {
                throw new NullPointerException("Required field 'trip_id' cannot be null");
            }
            this.tripId = tripId;
            return this;
        }

        /**
         * Set the required field for {@code start_time}.
         * @param startTime The start time of the trip.
         * @return this instance, to facilitate chained calls
         * @throws NullPointerException if startTime is null
         */
        public final Builder setStartTime(Long startTime) {
            if (startTime == null) {
                throw new NullPointerException("Required field 'start_time' cannot be null");
            }
            this.startTime = startTime;
            return this;
        }

        /**
         * Set the required field for {@code end_time}.
         * @param endTime The end time of the trip.
         * @return this instance, to facilitate chained calls
         * @throws NullPointerException if endTime is null
         */
        public final Builder setEndTime(Long endTime) {
            if (endTime == null) {
                throw new NullPointerException("Required field 'end_time' cannot be null");
            }
            this.endTime = endTime;
            return this;
        }

        /**
         * Build a concrete {@code TripProfileComplete} instance.
         * @return a new instance of TripProfileComplete
         * @throws IllegalStateException if any required field is missing
         */
        public final TripProfileComplete build() {
            // This checks fields left unset, while the setters only reject null values passed in.
            if (this.tripId == null) {
                throw new IllegalStateException("Required field 'trip_id' is missing");
            }
            if (this.startTime == null) {
                throw new IllegalStateException("Required field 'start_time' is missing");
            }
            if (this.endTime == null) {
                throw new IllegalStateException("Required field 'end_time' is missing");
            }
            return new TripProfileComplete(this);
        }

        @Override
        public void reset() {
            this.tripId = null;
            this.startTime = null;
            this.endTime = null;
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
