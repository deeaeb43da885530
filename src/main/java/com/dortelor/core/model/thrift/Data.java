/*
 * Data is an immutable Thrift struct that pairs a Pedigree with a DataUnit, and both are required.
 * Instances come only from Builder.build(), which rejects a builder missing either field, so every
 * Data has two non-null fields. The nested Payload adapter reads fields by id into a Builder until
 * the stop marker and then builds. It writes both fields in id order and ends with a stop marker.
 * Nested structs are handed to the Pedigree and DataUnit adapters.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


public final class Data implements Struct {
    /**
     * Payload holds no fields, so this one instance serves every read and write.
     */
    public static final Adapter<Data, Builder> ADAPTER = new Payload();
    public final Pedigree pedigree;
    public final DataUnit dataunit;

    /**
     * Only build() calls this constructor, after checking both builder fields, so neither field
     * here is ever null.
     */
    private Data(Builder builder) {
        this.pedigree = builder.pedigree;
        this.dataunit = builder.dataUnit;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof Data)) {
            return false;
        }
        Data data = (Data) o;
        Pedigree pedigree = this.pedigree;
        Pedigree pedigree2 = data.pedigree;
        // The identity test covers the same reference; otherwise pedigree is non-null by
        // construction, so calling equals on it cannot throw.
        if (!(pedigree == pedigree2 || pedigree.equals(pedigree2))) {
            return false;
        }
        DataUnit dataUnit = this.dataunit;
        DataUnit dataUnit2 = data.dataunit;
        if (dataUnit == dataUnit2 || dataUnit.equals(dataUnit2)) {
            return true;
        }
        return false;
    }

    // FNV-style combination of the field hashes
    @Override
    public final int hashCode() {
        // Both fields are non-null for any built instance, so neither hashCode call can throw.
        return (((16777619 ^ this.pedigree.hashCode()) * -2128831035) ^ this.dataunit.hashCode()) * -2128831035;
    }

    @Override
    public final String toString() {
        return "Data{pedigree=" + this.pedigree + ", dataunit=" + this.dataunit + "}";
    }

    private static final class Payload implements Adapter<Data, Builder> {
        private Payload() {
        }

        @Override
        public final Data read(Protocol protocol) throws IOException {
            // A fresh Builder per call keeps fields from one read out of the next.
            return read(protocol, new Builder());
        }

        @Override
        public final Data read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            // Each iteration consumes one complete field (begin, value, end) before looking at the
            // next header.
            while (true) {
                FieldMetadata readFieldBegin = protocol.readFieldBegin();
                // a field type of 0 marks the end of the struct
                if (readFieldBegin.typeId == 0) {
                    protocol.readStructEnd();
                    return builder.build();
                }
                // Field id 1 is pedigree and id 2 is dataunit. Any other id is skipped with its
                // whole value, so input carrying extra fields still parses. A repeated id
                // overwrites the earlier value in the builder.
                short i = readFieldBegin.fieldId;
                if (i != 1) {
                    if (i != 2) {
                        ProtocolUtil.skip(protocol, readFieldBegin.typeId);
                    } else if (readFieldBegin.typeId == 12) {
                        builder.dataunit(DataUnit.ADAPTER.read(protocol));
                    } else {
                        // A field with a known id but not of struct type (12) is skipped, not
                        // rejected; build() then fails if the field never arrived.
                        ProtocolUtil.skip(protocol, readFieldBegin.typeId);
                    }
                } else if (readFieldBegin.typeId == 12) {
                    builder.pedigree(Pedigree.ADAPTER.read(protocol));
                } else {
                    ProtocolUtil.skip(protocol, readFieldBegin.typeId);
                }
                protocol.readFieldEnd();
            }
        }

        @Override
        public final void write(Protocol protocol, Data obj) throws IOException {
            Data data = (Data) obj;
            protocol.writeStructBegin("Data");
            // These ids and the struct type byte must match the ids the read loop dispatches on,
            // or a written Data would not read back.
            protocol.writeFieldBegin("pedigree", 1, (byte) 12);
            Pedigree.ADAPTER.write(protocol, data.pedigree);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("dataunit", 2, (byte) 12);
            DataUnit.ADAPTER.write(protocol, data.dataunit);
            protocol.writeFieldEnd();
            // The stop marker is the type-0 header that ends the read loop.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static final class Builder implements StructBuilder<Data> {
        private Pedigree pedigree;
        private DataUnit dataUnit;

        /**
         * Pedigree is checked first, so when both fields are missing the error names pedigree.
         */
        public final Data build() {
            if (this.pedigree == null) {
                throw new IllegalStateException("Required field 'pedigree' is missing");
            } else if (this.dataUnit != null) {
                return new Data(this);
            } else {
                throw new IllegalStateException("Required field 'dataunit' is missing");
            }
        }

        /**
         * Null is rejected here, so a missing field can only be caught later by build().
         */
        public final Builder pedigree(Pedigree pedigree2) {
            if (pedigree2 != null) {
                this.pedigree = pedigree2;
                return this;
            }
            throw new NullPointerException("Required field 'pedigree' cannot be null");
        }

        public final Builder dataunit(DataUnit dataUnit) {
            if (dataUnit != null) {
                this.dataUnit = dataUnit;
                return this;
            }
            throw new NullPointerException("Required field 'dataunit' cannot be null");
        }

        @Override
        public void reset() {
            // Clearing both fields lets the builder be reused; build() then fails until both are
            // set again.
            this.pedigree = null;
            this.dataUnit = null;
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        // This delegates to the shared adapter, so writing through the struct and writing through
        // ADAPTER give the same bytes.
        ADAPTER.write(protocol, this);
    }
}
