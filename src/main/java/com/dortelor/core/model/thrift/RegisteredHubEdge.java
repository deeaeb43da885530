/*
 * Models a Thrift struct that pairs a required location with a required hub. The Builder checks
 * each field as it is set and again in build, and the Payload adapter decodes fields 1 and 2 from
 * a protocol into that builder or writes a built instance back out. Fields are final, and the only
 * constructor copies from a builder that has passed build's checks.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


public final class RegisteredHubEdge implements Struct {

    private static final class Payload implements Adapter<RegisteredHubEdge, Builder> {
        @Override
        public final RegisteredHubEdge read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public final RegisteredHubEdge read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata readFieldBegin = protocol.readFieldBegin();
                byte b = readFieldBegin.typeId;
                // Type id 0 is the stop marker, so the loop ends here; build then throws
                // IllegalStateException if field 1 or field 2 never arrived or arrived with a
                // non-struct type and was skipped.
                if (b == (byte) 0) {
                    protocol.readStructEnd();
                    return builder.build();
                }
                // Type 12 marks a nested struct; anything else is skipped.
                switch (readFieldBegin.fieldId) {
                    case (short) 1:
                        if (b == (byte) 12) {
                            builder.location(LocationID.ADAPTER.read(protocol));
                            break;
                        }
                        ProtocolUtil.skip(protocol, b);
                        break;
                    case (short) 2:
                        if (b == (byte) 12) {
                            builder.hub(HubID.ADAPTER.read(protocol));
                            break;
                        }
                        ProtocolUtil.skip(protocol, b);
                        break;
                    default:
                        ProtocolUtil.skip(protocol, b);
                        break;
                }
                // Each field, including skipped ones, is closed before the next readFieldBegin so
                // the protocol stays in step with the stream.
                protocol.readFieldEnd();
            }
        }

        @Override
        public final void write(Protocol protocol, RegisteredHubEdge obj) throws IOException {
            // Location is written as field 1 and hub as field 2, matching the ids the reader
            // expects, then the stop field ends the struct.
            protocol.writeStructBegin("RegisteredHubEdge");
            protocol.writeFieldBegin("location", 1, (byte) 12);
            LocationID.ADAPTER.write(protocol, obj.location);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("hub", 2, (byte) 12);
            HubID.ADAPTER.write(protocol, obj.hub);
            protocol.writeFieldEnd();
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static final class Builder implements StructBuilder<RegisteredHubEdge> {
        private LocationID location;
        private HubID hub;

        /**
         * Rejecting null here means a missing field can only come from never calling the setter,
         * which build reports separately.
         */
        public final Builder location(LocationID location) {
            if (location == null) {
                throw new NullPointerException("Required field 'location' cannot be null");
            }
            this.location = location;
            return this;
        }

        public final Builder hub(HubID hub) {
            if (hub == null) {
                throw new NullPointerException("Required field 'hub' cannot be null");
            }
            this.hub = hub;
            return this;
        }

        /**
         * Location is checked first, so when both fields are missing the exception names location.
         */
        public final RegisteredHubEdge build() {
            if (this.location == null) {
                throw new IllegalStateException("Required field 'location' is missing");
            } else if (this.hub != null) {
                return new RegisteredHubEdge(this);
            } else {
                throw new IllegalStateException("Required field 'hub' is missing");
            }
        }

        @Override
        public void reset() {
            // Clearing both fields lets one builder be reused for a fresh struct.
            this.location = null;
            this.hub = null;
        }
    }

    public static final Adapter<RegisteredHubEdge, RegisteredHubEdge.Builder> ADAPTER = new RegisteredHubEdge.Payload();
    public final HubID hub;
    public final LocationID location;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (!(o instanceof RegisteredHubEdge)) {
                return false;
            }
            RegisteredHubEdge other = (RegisteredHubEdge) o;
            // The reference comparison short-circuits identical or shared fields; the equals call
            // then never runs on a null receiver, because build rejects null fields.
            if ((this.location != other.location && !this.location.equals(other.location)) || (this.hub != other.hub && !this.hub.equals(other.hub))) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Location's hash is mixed first and hub's second with the same multiplier, so two edges
        // with their values swapped usually hash differently.
        return (((this.location.hashCode() ^ 16777619) * -2128831035) ^ this.hub.hashCode()) * -2128831035;
    }

    @Override
    public final String toString() {
        return "RegisteredHubEdge{location=" + this.location + ", hub=" + this.hub + "}";
    }

    private RegisteredHubEdge(RegisteredHubEdge.Builder builder) {
        this.location = builder.location;
        this.hub = builder.hub;
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Writing goes through the shared adapter so instance and adapter serialization produce
        // the same bytes.
        ADAPTER.write(protocol, this);
    }
}
