/*
 * Immutable Thrift struct that pairs a hub identifier with a sensor identifier, both required.
 * Instances come only from the Builder, whose setters reject null and whose build refuses to run
 * until both fields are set. The nested adapter reads fields from a protocol into a Builder and
 * writes both fields as nested structs with ids 1 and 2.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


public final class RegisteredSensorEdge implements Struct {
    public static final Adapter<RegisteredSensorEdge, Builder> ADAPTER = new Payload();

    public final HubID hub;

    public final SensorID sensor;

    private RegisteredSensorEdge(Builder builder) {
        this.hub = builder.hub;
        this.sensor = builder.sensor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof RegisteredSensorEdge)) return false;
        RegisteredSensorEdge other = (RegisteredSensorEdge) o;
        // Neither field can be null once built, so calling equals on this object's fields cannot
        // throw here.
        return (this.hub == other.hub || this.hub.equals(other.hub))
            && (this.sensor == other.sensor || this.sensor.equals(other.sensor));
    }

    @Override
    public int hashCode() {
        // Each field's hash is mixed in by XOR and then multiplied, so the result depends on field
        // order as well as on values.
        int hash = 0x1000193;
        hash = (hash ^ this.hub.hashCode()) * -2128831035;
        hash = (hash ^ this.sensor.hashCode()) * -2128831035;
        return hash;
    }

    @Override
    public String toString() {
        return "RegisteredSensorEdge{"
        + "hub=" + this.hub + ", "
        + "sensor=" + this.sensor
        + "}";
    }

    private static final class Payload implements Adapter<RegisteredSensorEdge, Builder> {
        @Override
        public final RegisteredSensorEdge read(Protocol protocol) throws IOException {
            // A fresh Builder per call means no field values carry over from an earlier read.
            return read(protocol, new Builder());
        }

        @Override
        public final RegisteredSensorEdge read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata header = protocol.readFieldBegin();
                // type 0 marks the end of the struct, type 12 a nested struct
                if (header.typeId == 0) {
                    break;
                }
                // Id 1 fills hub and id 2 fills sensor. A known id with the wrong type is skipped,
                // which leaves that field unset.
                switch (header.fieldId) {
                    case 1:
                        if (header.typeId == 12) {
                            builder.hub(HubID.ADAPTER.read(protocol));
                        } else {
                            ProtocolUtil.skip(protocol, header.typeId);
                        }
                        break;
                    case 2:
                        if (header.typeId == 12) {
                            builder.sensor(SensorID.ADAPTER.read(protocol));
                        } else {
                            ProtocolUtil.skip(protocol, header.typeId);
                        }
                        break;
                    default:
                        ProtocolUtil.skip(protocol, header.typeId);
                        break;
                }
                // Each field, whether read or skipped, must be closed before the next field header
                // is read.
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            // If the input lacked a field, for example held only id 1, build throws
            // IllegalStateException for the missing sensor.
            return builder.build();
        }

        @Override
        public void write(Protocol protocol, RegisteredSensorEdge struct) throws IOException {
            protocol.writeStructBegin("RegisteredSensorEdge");
            // The fields are written without null checks because the Builder guarantees both are
            // present.
            protocol.writeFieldBegin("hub", 1, (byte) 12);
            HubID.ADAPTER.write(protocol, struct.hub);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("sensor", 2, (byte) 12);
            SensorID.ADAPTER.write(protocol, struct.sensor);
            protocol.writeFieldEnd();
            // Writes the stop marker that ends the read loop on the receiving side.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static final class Builder implements StructBuilder<RegisteredSensorEdge> {
        private HubID hub;

        private SensorID sensor;

        /**
         * Rejecting null here means only build has to detect a field that was never set.
         */
        public Builder hub(HubID hub) {
            if (hub == null) {
                throw new NullPointerException("Required field 'hub' cannot be null");
            }
            this.hub = hub;
            return this;
        }

        public Builder sensor(SensorID sensor) {
            if (sensor == null) {
                throw new NullPointerException("Required field 'sensor' cannot be null");
            }
            this.sensor = sensor;
            return this;
        }

        /**
         * Checks hub before sensor, so when both are missing the error names hub.
         */
        public RegisteredSensorEdge build() {
            if (this.hub == null) {
                throw new IllegalStateException("Required field 'hub' is missing");
            }
            if (this.sensor == null) {
                throw new IllegalStateException("Required field 'sensor' is missing");
            }
            return new RegisteredSensorEdge(this);
        }

        @Override
        public void reset() {
            this.hub = null;
            this.sensor = null;
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Delegates to the shared adapter so that instance writes and adapter writes produce the
        // same output.
        ADAPTER.write(protocol, this);
    }
}
