/*
 * Holds a trip identifier paired with a nested TripEventProperty struct and converts it to and
 * from a Thrift protocol. Values are assembled through Builder, whose setters reject null and
 * whose build refuses to finish until both fields are set, so every constructed instance has
 * non-null fields. The adapter's read loop feeds decoded fields into a Builder and calls build at
 * the stop marker, while write emits trip_id as field 1 and property as field 2. equals, hashCode
 * and toString read both fields directly and rely on them being non-null.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


public final class TripEvent implements Struct {
    /**
     * Single shared codec; the instance method write at the end of the class delegates to it.
     */
    public static final Adapter<TripEvent, Builder> ADAPTER = new Payload2Adapter();
    public final TripEventProperty property;
    public final String tripId;

    /**
     * Mutable staging area for the two required fields; reset clears both so the same builder can
     * be reused.
     */
    public static final class Builder implements StructBuilder<TripEvent> {
        private TripEventProperty property2;
        private String tripId;

        public final Builder setTripId(String trip_id) {
            if (trip_id == null) {
                throw new NullPointerException("Required field 'trip_id' cannot be null");
            }
            this.tripId = trip_id;
            return this;
        }

        public final Builder setProperty(TripEventProperty property) {
            if (property == null) {
                throw new NullPointerException("Required field 'property' cannot be null");
            }
            this.property2 = property;
            return this;
        }

        public final TripEvent build() {
            // tripId is checked first, so when both fields are missing the error names trip_id.
            if (this.tripId == null) {
                throw new IllegalStateException("Required field 'trip_id' is missing");
            } else if (this.property2 != null) {
                return new TripEvent(this);
            } else {
                throw new IllegalStateException("Required field 'property' is missing");
            }
        }

        @Override
        public void reset() {
            this.property2 = null;
            this.tripId = null;
        }
    }

    private static final class Payload2Adapter implements Adapter<TripEvent, Builder> {
        private Payload2Adapter() {
        }

        @Override
        public final TripEvent read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public final TripEvent read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata modeRecord = protocol.readFieldBegin();
                // A field type of 0 marks the end of the struct
                if (modeRecord.typeId == 0) {
                    protocol.readStructEnd();
                    return builder.build();
                }
                // Field 1 is accepted only with type 11 (string) and field 2 only with type 12
                // (struct); any other id, or a known id with a different type, is skipped rather
                // than failing the read.
                if (modeRecord.fieldId != 1) {
                    if (modeRecord.fieldId != 2) {
                        ProtocolUtil.skip(protocol, modeRecord.typeId);
                    } else if (modeRecord.typeId == 12) {
                        builder.setProperty(TripEventProperty.ADAPTER.read(protocol));
                    } else {
                        ProtocolUtil.skip(protocol, modeRecord.typeId);
                    }
                } else if (modeRecord.typeId == 11) {
                    builder.setTripId(protocol.readString());
                } else {
                    ProtocolUtil.skip(protocol, modeRecord.typeId);
                }
                // Runs after every non-stop field, including skipped ones, to keep the protocol's
                // field framing balanced.
                protocol.readFieldEnd();
            }
        }

        @Override
        public final void write(Protocol protocol, TripEvent struct) throws IOException {
            TripEvent payload2 = (TripEvent) struct;
            protocol.writeStructBegin("TripEvent");
            // Both fields are written unconditionally because build has already guaranteed they
            // are non-null.
            protocol.writeFieldBegin("trip_id", 1, (byte) 11);
            protocol.writeString(payload2.tripId);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("property", 2, (byte) 12);
            TripEventProperty.ADAPTER.write(protocol, payload2.property);
            protocol.writeFieldEnd();
            // This stop marker is what a reader sees as field type 0, ending the loop in read.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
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
        if (!(other instanceof TripEvent)) {
            return false;
        }
        TripEvent that = (TripEvent) other;
        // References are compared first so identical objects short-circuit; because both fields
        // are never null, equals is never called on null.
        return (this.tripId != that.tripId && !this.tripId.equals(that.tripId)) ? false : this.property == that.property || this.property.equals(that.property);
    }

    @Override
    public final int hashCode() {
        // Combines the tripId hash and then the property hash, using xor followed by
        // multiplication by fixed constants; int overflow simply wraps.
        return (((this.tripId.hashCode() ^ 16777619) * -2128831035) ^ this.property.hashCode()) * -2128831035;
    }

    @Override
    public final String toString() {
        return "TripEvent{trip_id=" + this.tripId + ", property=" + this.property + "}";
    }

    /**
     * Private, so instances come only from Builder.build after its required-field checks.
     */
    private TripEvent(Builder builder) {
        this.tripId = builder.tripId;
        this.property = builder.property2;
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
