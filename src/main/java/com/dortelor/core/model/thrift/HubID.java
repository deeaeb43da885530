/*
 * Models one Thrift value holding a single string id, with a Payload adapter that moves it to and
 * from a Thrifty Protocol. Reading feeds each field into a Builder until the stop marker, then
 * builds. Writing emits field 1 and then the stop marker. The Builder refuses to build when the id
 * is null, and equality and hashing depend only on that id.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


public final class HubID implements Struct {
    /**
     * Stateless shared instance; write(Protocol) below delegates here, so both paths produce the
     * same encoding.
     */
    public static final Adapter<HubID, Builder> ADAPTER = new Payload();

    public final String hub_id;

    private HubID(Builder builder) {
        this.hub_id = builder.hub_id;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof HubID)) {
            return false;
        }
        HubID other = (HubID) o;
        String str = this.hub_id;
        String str2 = other.hub_id;
        // The reference check comes first, so two null ids are equal without calling equals on
        // null.
        if (str != str2) {
            if (str == null || !str.equals(str2)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.hub_id;
        // A null id counts as 0 before mixing, so hashing never throws.
        return (((str == null ? 0 : str.hashCode()) ^ 16777619) * -2128831035) ^ 0;
    }

    @Override
    public final String toString() {
        return "HubID{hub_id=" + this.hub_id + "}";
    }

    private static final class Payload implements Adapter<HubID, Builder> {
        private Payload() {
        }

        @Override
        public final HubID read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public final HubID read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                byte b2 = field.typeId;
                // Type id 0 is Thrift's stop marker; if no string field 1 was read, build() throws
                // IllegalStateException here.
                if (b2 == 0) {
                    protocol.readStructEnd();
                    return builder.build();
                }
                // Fields with other ids are skipped, so extra fields in the input do not break
                // reading.
                if (field.fieldId != 1) {
                    ProtocolUtil.skip(protocol, b2);
                } else {
                    // 11 is Thrift's string type; a field 1 of another type is skipped rather than
                    // rejected, and a repeated field 1 overwrites the earlier value.
                    if (b2 == 11) {
                        builder.hub_id(protocol.readString());
                    } else {
                        ProtocolUtil.skip(protocol, b2);
                    }
                }
                protocol.readFieldEnd();
            }
        }

        @Override
        public final void write(Protocol protocol, HubID obj) throws IOException {
            HubID struct = (HubID) obj;
            protocol.writeStructBegin("HubID");
            if (struct.hub_id != null) {
                protocol.writeFieldBegin("hub_id", 1, (byte) 11);
                protocol.writeString(struct.hub_id);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static final class Builder implements StructBuilder<HubID> {
        private String hub_id;

        public final Builder hub_id(String str) {
            this.hub_id = str;
            return this;
        }

        public final HubID build() {
            String str = this.hub_id;
            // exactly one union member must be set
            int setCount = str != null ? 1 : 0;
            // With hub_id null, setCount is 0 and the message reads "0 field(s) were set".
            if (setCount != 1) {
                throw new IllegalStateException("Invalid union; " + setCount + " field(s) were set");
            }
            return new HubID(this);
        }

        @Override
        public void reset() {
            // Clearing the id lets a caller reuse one Builder across reads without a stale value
            // passing build().
            this.hub_id = null;
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
