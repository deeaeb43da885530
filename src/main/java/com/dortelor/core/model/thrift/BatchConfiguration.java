/*
 * Models a Thrift struct with three required byte settings and a required list of bytes, and
 * converts it to and from a Thrifty Protocol. Values are collected in the nested Builder, whose
 * setters reject null and whose build() refuses to create an instance until all four fields are
 * set. The shared ADAPTER reads fields from a Protocol into a Builder and writes an instance back
 * out under field ids 1 to 4. On reading, unknown or wrongly typed fields are skipped, but build()
 * still fails if a required field never arrived. equals, hashCode and toString each cover all four
 * fields.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.ListMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


public final class BatchConfiguration implements Struct {
    /**
     * One stateless adapter instance serves every read and every write, including the instance
     * write() at the end of the class.
     */
    public static final Adapter<BatchConfiguration, Builder> ADAPTER = new BatchConfigurationAdapter();
    public final Byte cap;
    public final Byte initialDelay;
    /**
     * Collections.unmodifiableList wraps the builder's list rather than copying it, so this is a
     * read-only view over the list that was passed to setBatchablePayloads.
     */
    public final List<Byte> batchablePayloads;
    public final Byte stepSize;

    /**
     * Relies on build() having checked every field, since Collections.unmodifiableList throws on a
     * null list.
     */
    private BatchConfiguration(Builder builder) {
        this.initialDelay = builder.initialDelay;
        this.stepSize = builder.stepSize;
        this.cap = builder.cap;
        this.batchablePayloads = Collections.unmodifiableList(builder.batchablePayloads);
    }

    private static final class BatchConfigurationAdapter implements Adapter<BatchConfiguration, Builder> {
        private BatchConfigurationAdapter() {
        }

        @Override
        public final BatchConfiguration read(Protocol protocol) throws IOException {
            // A fresh Builder per call keeps fields from one read out of the next.
            return read(protocol, new Builder());
        }

        @Override
        public final BatchConfiguration read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            // Each pass consumes one field header, and the loop ends only at the stop marker.
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                byte b = field.typeId;
                // A type id of 0 is Thrift's stop marker, which ends the struct.
                if (b != 0) {
                    // Thrift type 3 is a byte, 15 is a list; mismatched fields are skipped
                    switch (field.fieldId) {
                        case 1:
                            if (b != 3) {
                                ProtocolUtil.skip(protocol, b);
                                break;
                            } else {
                                // If field 1 appears twice in the input, the later value wins,
                                // because the setter simply overwrites.
                                builder.setInitialDelay(protocol.readByte());
                                break;
                            }
                        case 2:
                            if (b != 3) {
                                ProtocolUtil.skip(protocol, b);
                                break;
                            } else {
                                builder.setStepSize(protocol.readByte());
                                break;
                            }
                        case 3:
                            if (b != 3) {
                                ProtocolUtil.skip(protocol, b);
                                break;
                            } else {
                                builder.setCap(protocol.readByte());
                                break;
                            }
                        case 4:
                            if (b != 15) {
                                ProtocolUtil.skip(protocol, b);
                                break;
                            } else {
                                // The list is presized from the header, so a header of size 3
                                // leads to exactly three readByte calls before readListEnd.
                                ListMetadata listHeader = protocol.readListBegin();
                                List<Byte> list = new ArrayList<>(listHeader.size);
                                for (int i = 0; i < listHeader.size; i++) {
                                    list.add(Byte.valueOf(protocol.readByte()));
                                }
                                protocol.readListEnd();
                                builder.setBatchablePayloads(list);
                                break;
                            }
                        default:
                            ProtocolUtil.skip(protocol, b);
                            break;
                    }
                    // Runs for every field, including skipped ones, so the protocol stays aligned
                    // with the field framing.
                    protocol.readFieldEnd();
                } else {
                    protocol.readStructEnd();
                    // Any required field that never arrived makes build() throw an
                    // IllegalStateException here instead of returning a partial struct.
                    return builder.build();
                }
            }
        }

        @Override
        public final void write(Protocol protocol, BatchConfiguration obj) throws IOException {
            BatchConfiguration batchConfiguration = (BatchConfiguration) obj;
            protocol.writeStructBegin("BatchConfiguration");
            // Fields are written in ascending id order with type 3 (byte). writeByte unboxes the
            // value, which is non-null because build() guarantees it.
            protocol.writeFieldBegin("initial_delay", 1, (byte) 3);
            protocol.writeByte(batchConfiguration.initialDelay);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("step_size", 2, (byte) 3);
            protocol.writeByte(batchConfiguration.stepSize);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("cap", 3, (byte) 3);
            protocol.writeByte(batchConfiguration.cap);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("batchable_payloads", 4, (byte) 15);
            // The list header carries element type 3 and the count, which the reader uses to size
            // its loop.
            protocol.writeListBegin((byte) 3, batchConfiguration.batchablePayloads.size());
            for (Byte b : batchConfiguration.batchablePayloads) {
                protocol.writeByte(b);
            }
            protocol.writeListEnd();
            protocol.writeFieldEnd();
            // The stop field lets a reader's loop terminate.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof BatchConfiguration)) {
            return false;
        }
        BatchConfiguration batchConfiguration = (BatchConfiguration) obj;
        Byte delay = this.initialDelay;
        Byte otherDelay = batchConfiguration.initialDelay;
        // The == test catches the same reference, and equals compares values; calling delay.equals
        // is safe only because built instances never hold null fields.
        if (!(delay == otherDelay || delay.equals(otherDelay))) {
            return false;
        }
        Byte step = this.stepSize;
        Byte otherStep = batchConfiguration.stepSize;
        if (!(step == otherStep || step.equals(otherStep))) {
            return false;
        }
        Byte capValue = this.cap;
        Byte otherCap = batchConfiguration.cap;
        if (!(capValue == otherCap || capValue.equals(otherCap))) {
            return false;
        }
        List<Byte> payloads = this.batchablePayloads;
        List<Byte> otherPayloads = batchConfiguration.batchablePayloads;
        if (payloads == otherPayloads || payloads.equals(otherPayloads)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Byte.hashCode is the byte value, so an initialDelay of 0 starts at 0 ^ 16777619 =
        // 16777619. That result is multiplied by -2128831035, and each later field is XORed in and
        // multiplied again, with int overflow wrapping silently.
        return (((((((this.initialDelay.hashCode() ^ 16777619) * -2128831035) ^ this.stepSize.hashCode()) * -2128831035) ^ this.cap.hashCode()) * -2128831035) ^ this.batchablePayloads.hashCode()) * -2128831035;
    }

    @Override
    public final String toString() {
        // Uses the Thrift field names, and prints the list through List.toString, for example [1,
        // 2].
        return "BatchConfiguration{initial_delay=" + this.initialDelay + ", step_size=" + this.stepSize + ", cap=" + this.cap + ", batchable_payloads=" + this.batchablePayloads + "}";
    }

    /**
     * A mutable accumulator whose fields all start null, so a field that is never set counts as
     * missing in build().
     */
    public static final class Builder implements StructBuilder<BatchConfiguration> {
        private Byte cap;
        private List<Byte> batchablePayloads;
        private Byte initialDelay;
        private Byte stepSize;

        public final Builder setInitialDelay(Byte b) {
            if (b != null) {
                this.initialDelay = b;
                return this;
            }
            throw new NullPointerException("Required field 'initial_delay' cannot be null");
        }

        public final Builder setStepSize(Byte b) {
            if (b != null) {
                this.stepSize = b;
                return this;
            }
            throw new NullPointerException("Required field 'step_size' cannot be null");
        }

        public final Builder setCap(Byte b) {
            if (b != null) {
                this.cap = b;
                return this;
            }
            throw new NullPointerException("Required field 'cap' cannot be null");
        }

        /**
         * Unlike the byte setters this accepts null, and a null list is only rejected later, in
         * build().
         */
        public final Builder setBatchablePayloads(List<Byte> list) {
            this.batchablePayloads = list;
            return this;
        }

        public final BatchConfiguration build() {
            // The checks run in a fixed order and report only the first missing field; with both
            // stepSize and cap unset, the message names step_size.
            if (this.initialDelay == null) {
                throw new IllegalStateException("Required field 'initial_delay' is missing");
            } else if (this.stepSize == null) {
                throw new IllegalStateException("Required field 'step_size' is missing");
            } else if (this.cap == null) {
                throw new IllegalStateException("Required field 'cap' is missing");
            } else if (this.batchablePayloads != null) {
                return new BatchConfiguration(this);
            } else {
                throw new IllegalStateException("Required field 'batchable_payloads' is missing");
            }
        }

        @Override
        public void reset() {
            this.cap = null;
            this.batchablePayloads = null;
            this.initialDelay = null;
            this.stepSize = null;
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
