package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;

import java.io.IOException;

import unnamed.ModeRecord;
import unnamed.Protocol2;
import unnamed.ProtocolUtil;

/**
 * Both fields are never null because the builder rejects null and missing values, which is why
 * equals and hashCode dereference them directly.
 */
public final class Payload2 implements Struct {
    public static final Adapter<Payload2, Builder> ADAPTER = new Payload2Adapter();
    public final Property2 property;
    public final String tripId;

    public static final class Builder {
        private Property2 property2;
        private String tripId;

        public final Builder setTripId(String trip_id) {
            if (trip_id == null) {
                throw new NullPointerException("Required field 'trip_id' cannot be null");
            }
            this.tripId = trip_id;
            return this;
        }

        public final Builder setProperty(Property2 property) {
            if (property == null) {
                throw new NullPointerException("Required field 'property' cannot be null");
            }
            this.property2 = property;
            return this;
        }

        /**
         * The trip id is checked first, so a builder missing both fields reports trip_id.
         */
        public final Payload2 build() {
            if (this.tripId == null) {
                throw new IllegalStateException("Required field 'trip_id' is missing");
            } else if (this.property2 != null) {
                return new Payload2(this);
            } else {
                throw new IllegalStateException("Required field 'property' is missing");
            }
        }
    }

    private static final class Payload2Adapter implements Adapter {
        private Payload2Adapter() {
        }

        @Override
        public final Object read(Protocol2 protocol) throws IOException {
            Builder builder = new Builder();
            // Field id 1 is read only as a string (type 11) and field id 2 only as a struct (type
            // 12). Any other id, or a known id with another type, is skipped, so unknown fields
            // are tolerated. A repeated field overwrites the earlier value.
            while (true) {
                ModeRecord modeRecord = protocol.readFieldBegin();
                // A field type of 0 marks the end of the struct
                if (modeRecord.type == 0) {
                    // build() throws IllegalStateException if the stop marker arrives before both
                    // fields were seen.
                    return builder.build();
                }
                if (modeRecord.count != 1) {
                    if (modeRecord.count != 2) {
                        ProtocolUtil.skip(protocol, modeRecord.type);
                    } else if (modeRecord.type == 12) {
                        builder.setProperty(Property2.ADAPTER.read(protocol));
                    } else {
                        ProtocolUtil.skip(protocol, modeRecord.type);
                    }
                } else if (modeRecord.type == 11) {
                    builder.setTripId(protocol.readString());
                } else {
                    ProtocolUtil.skip(protocol, modeRecord.type);
                }
            }
        }

        @Override
        public final void write(Protocol2 protocol, Object struct) throws IOException {
            Payload2 payload2 = (Payload2) struct;
            // Ids and type codes here must match those accepted in read. Otherwise the field is
            // skipped on reading and the struct fails as incomplete.
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(payload2.tripId);
            protocol.writeFieldBegin(2, (byte) 12);
            Property2.ADAPTER.write(protocol, payload2.property);
            protocol.writeFieldStop();
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof Payload2)) {
            return false;
        }
        Payload2 that = (Payload2) other;
        return (this.tripId != that.tripId && !this.tripId.equals(that.tripId)) ? false : this.property == that.property || this.property.equals(that.property);
    }

    @Override
    public final int hashCode() {
        return (((this.tripId.hashCode() ^ 16777619) * -2128831035) ^ this.property.hashCode()) * -2128831035;
    }

    @Override
    public final String toString() {
        return "TripEvent{trip_id=" + this.tripId + ", property=" + this.property + "}";
    }

    private Payload2(Builder builder) {
        this.tripId = builder.tripId;
        this.property = builder.property2;
    }
}
