/*
 * Holds one string identifier as a single-field Thrift union and serializes it with the Thrifty
 * library. The nested adapter writes the value as field 1 with Thrift type 11 (string). When
 * reading, it loops over incoming fields until the stop marker and passes a matching value into a
 * Builder. The Builder's build() refuses to produce an instance unless the field was set.
 * Instances are immutable, and the public write method delegates to the shared ADAPTER.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


public final class LocationID implements Struct {
    /**
     * A single stateless adapter is shared by every read and write; the byte argument only selects
     * its package-visible constructor.
     */
    public static final Adapter<LocationID, Builder> ADAPTER = new ComponentFactory((byte) 0);
    public final String locationId;

    /**
     * The byte parameter is ignored; it just gives Builder a non-private route to the private
     * constructor.
     */
    LocationID(Builder resultBus, byte b) {
        this(resultBus);
    }

    private LocationID(Builder resultBus) {
        this.locationId = resultBus.locationId;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof LocationID)) {
            return false;
        }
        LocationID that = (LocationID) obj;
        String str = this.locationId;
        String otherStr = that.locationId;
        // The reference check covers the same-object case and the both-null case. If only this
        // side is null the objects are unequal; otherwise String.equals decides.
        if (str != otherStr) {
            if (str == null) {
                return false;
            }
            if (!str.equals(otherStr)) {
                return false;
            }
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        String str = this.locationId;
        // A null id maps to 0 before being mixed with the two fixed constants, so hashing never
        // throws.
        return ((str == null ? 0 : str.hashCode()) ^ 16777619) * -2128831035;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LocationID");
        builder.append("{");
        builder.append("location_id");
        builder.append("=");
        builder.append(this.locationId);
        builder.append("}");
        return builder.toString();
    }

    private static final class ComponentFactory implements Adapter<LocationID, Builder> {
        private ComponentFactory() {
        }

        ComponentFactory(byte b) {
            this();
        }

        @Override
        public final void write(Protocol protocol, LocationID obj) throws IOException {
            LocationID that = (LocationID) obj;
            protocol.writeStructBegin("LocationID");
            // A null id writes no field at all, only the stop marker. Reading that data back
            // leaves the Builder empty, so build() throws.
            if (that.locationId != null) {
                protocol.writeFieldBegin("location_id", 1, (byte) 11);
                protocol.writeString(that.locationId);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public final LocationID read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public final LocationID read(Protocol protocol, Builder resultBus) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata fieldMetadata = protocol.readFieldBegin();
                byte b = fieldMetadata.typeId;
                // Type id 0 is Thrift's stop marker, which ends the struct; build() then validates
                // the collected value.
                if (b == 0) {
                    protocol.readStructEnd();
                    return resultBus.build();
                }
                // Unknown field ids, and field 1 arriving with a non-string type, are skipped so
                // parsing can continue. readFieldEnd still runs after every field.
                if (fieldMetadata.fieldId != 1) {
                    ProtocolUtil.skip(protocol, b);
                } else if (b == 11) {
                    resultBus.locationId(protocol.readString());
                } else {
                    ProtocolUtil.skip(protocol, b);
                }
                protocol.readFieldEnd();
            }
        }
    }

    public static final class Builder implements StructBuilder<LocationID> {
        private String locationId;

        public final Builder locationId(String value) {
            this.locationId = value;
            return this;
        }

        public final LocationID build() {
            int num = 0;
            if (this.locationId != null) {
                num = 1;
            }
            // With a single field, num can only be 0 or 1. An unset id therefore fails with
            // "Invalid union; 0 field(s) were set".
            if (num == 1) {
                return new LocationID(this, (byte) 0);
            }
            throw new IllegalStateException("Invalid union; " + num + " field(s) were set");
        }

        @Override
        public void reset() {
            this.locationId = null;
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
