package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;

import java.io.IOException;

import unnamed.Protocol2;
import unnamed.ProtocolUtil;

public final class RegisteredHubEdge implements Struct {

    /**
     * Reads and writes the struct as two nested-struct fields: id 1 is location and id 2 is hub.
     */
    private static final class Payload implements Adapter<RegisteredHubEdge, RegisteredHubEdge.Builder> {
        @Override
        public final RegisteredHubEdge read(Protocol2 protocol) throws IOException {
            RegisteredHubEdge.Builder builder = new RegisteredHubEdge.Builder();
            while (true) {
                unnamed.FieldHeader readFieldBegin = protocol.readFieldBegin();
                byte b = readFieldBegin.type;
                // Type 0 is the stop marker. Ending here runs build(), so a stream without field 1
                // or 2 throws IllegalStateException.
                if (b == (byte) 0) {
                    return builder.build();
                }
                // Type 12 marks a nested struct; anything else is skipped.
                switch (readFieldBegin.id) {
                    // A repeated field id overwrites the earlier value through the builder.
                    // Unknown ids fall to default and are skipped.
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
            }
        }

        @Override
        public final void write(Protocol2 protocol, RegisteredHubEdge obj) throws IOException {
            // Both fields are written without checks because build() ensures neither is null.
            protocol.writeFieldBegin(1, (byte) 12);
            LocationID.ADAPTER.write(protocol, obj.location);
            protocol.writeFieldBegin(2, (byte) 12);
            HubID.ADAPTER.write(protocol, obj.hub);
            protocol.writeFieldStop();
        }
    }

    public static final class Builder {
        private LocationID location;
        private HubID hub;

        /**
         * Null is rejected at the setter, so the error names the field at the call site rather
         * than later in build().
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

        public final RegisteredHubEdge build() {
            if (this.location == null) {
                throw new IllegalStateException("Required field 'location' is missing");
            } else if (this.hub != null) {
                return new RegisteredHubEdge(this);
            } else {
                throw new IllegalStateException("Required field 'hub' is missing");
            }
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
            // Any built instance has non-null fields, so calling equals on them cannot throw.
            if ((this.location != other.location && !this.location.equals(other.location)) || (this.hub != other.hub && !this.hub.equals(other.hub))) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Int overflow wraps silently. Location is mixed in before hub, so swapping the fields'
        // hashes changes the result.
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
}
