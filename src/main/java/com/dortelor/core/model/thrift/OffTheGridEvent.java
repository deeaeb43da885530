/*
 * Holds an immutable Thrift struct that pairs a required string id with a required nested property
 * struct, and converts it to and from a Thrifty Protocol. The Builder gathers both fields,
 * rejecting nulls in its setters, and build() refuses to create an instance until both are set.
 * The Payload adapter writes field 1 as a string and field 2 as a struct, then reads fields into a
 * Builder until it meets the stop marker. The instance write() hands off to the shared ADAPTER.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;

import com.microsoft.thrifty.Struct;
import com.microsoft.thrifty.Adapter;
import java.io.IOException;


public final class OffTheGridEvent implements Struct {
    /**
     * One shared adapter instance, used by write() and by callers decoding this struct; Payload
     * has no fields, so it holds no state.
     */
    public static final Adapter<OffTheGridEvent, Builder> ADAPTER = new Payload((byte) 0);
    public final String offTheGridId;
    public final OffTheGridEventProperty property;

    // The byte parameter is unused; it only delegates to the private constructor.
    OffTheGridEvent(Builder awsCredentials, byte b) {
        this(awsCredentials);
    }

    private OffTheGridEvent(Builder builder) {
        this.offTheGridId = builder.offTheGridId;
        this.property = builder.secretKey;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof OffTheGridEvent)) {
            return false;
        }
        OffTheGridEvent that = (OffTheGridEvent) other;
        // Each field is compared by reference first, then with equals; for instances made by
        // build(), both fields are non-null, so equals is never called on null.
        if ((this.offTheGridId != that.offTheGridId && !this.offTheGridId.equals(that.offTheGridId)) || (this.property != that.property && !this.property.equals(that.property))) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Each field hash is mixed with a constant and multiplied, so field order matters:
        // swapping which value sits in which field changes the result.
        return ((((this.offTheGridId.hashCode() ^ 16777619) * -2128831035) ^ this.property.hashCode()) * -2128831035);
    }

    public final String toString() {
        return "OffTheGridEvent{offthegrid_id=" + this.offTheGridId + ", property=" + this.property + "}";
    }

    private static final class Payload implements Adapter<OffTheGridEvent, Builder> {
        private Payload() {
        }

        // The byte parameter is unused; it only delegates to the private constructor.
        Payload(byte b) {
            this();
        }

        @Override
        public final void write(Protocol protocol, OffTheGridEvent value) throws IOException {
            OffTheGridEvent struct = (OffTheGridEvent) value;
            protocol.writeStructBegin("OffTheGridEvent");
            // Type id 11 is Thrift's STRING and 12 is STRUCT; these ids and field numbers must
            // match the checks in read().
            protocol.writeFieldBegin("offthegrid_id", 1, (byte) 11);
            protocol.writeString(struct.offTheGridId);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("property", 2, (byte) 12);
            OffTheGridEventProperty.ADAPTER.write(protocol, struct.property);
            protocol.writeFieldEnd();
            // The stop marker tells a reader that no more fields follow; read() returns when it
            // sees type id 0.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public final OffTheGridEvent read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public final OffTheGridEvent read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata modeRecord = protocol.readFieldBegin();
                // Type id 0 marks the end of the struct's fields.
                if (modeRecord.typeId != 0) {
                    switch (modeRecord.fieldId) {
                        case 1:
                            if (modeRecord.typeId == 11) {
                                builder.offTheGridId(protocol.readString());
                                break;
                            }
                            // If a known field id comes with an unexpected type, its value is
                            // skipped rather than failing; build() then reports the field missing
                            // unless a later occurrence supplies it.
                            ProtocolUtil.skip(protocol, modeRecord.typeId);
                            break;
                        case 2:
                            if (modeRecord.typeId == 12) {
                                builder.secretKey(OffTheGridEventProperty.ADAPTER.read(protocol));
                                break;
                            }
                            ProtocolUtil.skip(protocol, modeRecord.typeId);
                            break;
                        // Unknown field ids are skipped, so input that carries extra fields still
                        // decodes.
                        default:
                            ProtocolUtil.skip(protocol, modeRecord.typeId);
                            break;
                    }
                    protocol.readFieldEnd();
                } else {
                    protocol.readStructEnd();
                    // Throws IllegalStateException if either required field never arrived in the
                    // input.
                    return builder.build();
                }
            }
        }
    }

    public static final class Builder implements StructBuilder<OffTheGridEvent> {
        private String offTheGridId;
        private OffTheGridEventProperty secretKey;

        public final Builder secretKey(OffTheGridEventProperty property) {
            if (property == null) {
                throw new NullPointerException("Required field 'property' cannot be null");
            }
            this.secretKey = property;
            return this;
        }

        public final Builder offTheGridId(String offtheGridId) {
            if (offtheGridId == null) {
                throw new NullPointerException("Required field 'offthegrid_id' cannot be null");
            }
            this.offTheGridId = offtheGridId;
            return this;
        }

        /**
         * The id is checked before the property, so when both are missing the message names
         * offthegrid_id.
         */
        public final OffTheGridEvent build() {
            if (this.offTheGridId == null) {
                throw new IllegalStateException("Required field 'offthegrid_id' is missing");
            } else if (this.secretKey != null) {
                return new OffTheGridEvent(this, (byte) 0);
            } else {
                throw new IllegalStateException("Required field 'property' is missing");
            }
        }

        @Override
        public void reset() {
            this.offTheGridId = null;
            this.secretKey = null;
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
