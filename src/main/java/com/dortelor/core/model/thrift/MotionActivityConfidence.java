/*
 * Holds a Thrift union of motion-activity confidence that carries either a raw byte or a
 * CMMotionActivityConfidence enum value. Values are assembled through Builder, whose build rejects
 * any state other than exactly one field set. The static adapter's read fills a Builder field by
 * field and calls build at the stop marker, while write emits each non-null field in id order and
 * then a stop marker. Fields are final once built, and equals, hashCode and toString cover both.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import com.microsoft.thrifty.ThriftException;

import java.io.IOException;


public final class MotionActivityConfidence implements Struct {
    /**
     * One shared stateless adapter serves every instance; write(Protocol) delegates to it.
     */
    public static final Adapter<MotionActivityConfidence, Builder> ADAPTER = new MotionActivityConfidenceAdapter((byte) 0);
    public final Byte androidConfidence;
    public final CMMotionActivityConfidence cmConfidence;

    private static final class MotionActivityConfidenceAdapter implements Adapter<MotionActivityConfidence, Builder> {
        /**
         * The byte argument is ignored and only selects this overload, which defers to the private
         * no-argument constructor.
         */
        MotionActivityConfidenceAdapter(byte b) {
            this();
        }

        private MotionActivityConfidenceAdapter() {
        }

        @Override
        public final void write(Protocol protocol, MotionActivityConfidence struct) throws IOException {
            MotionActivityConfidence unionStruct = (MotionActivityConfidence) struct;
            protocol.writeStructBegin("MotionActivityConfidence");
            // Only non-null fields are written, so a built union produces one field, either id 1
            // as a byte (type 3) or id 2 as an i32 (type 8).
            if (unionStruct.androidConfidence != null) {
                protocol.writeFieldBegin("android_confidence", 1, (byte) 3);
                protocol.writeByte(unionStruct.androidConfidence);
                protocol.writeFieldEnd();
            }
            if (unionStruct.cmConfidence != null) {
                protocol.writeFieldBegin("cm_confidence", 2, (byte) 8);
                // The enum is sent as its numeric value, which read maps back through findByValue.
                protocol.writeI32(unionStruct.cmConfidence.value);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        @Override
        public final MotionActivityConfidence read(Protocol protocol) throws IOException {
            // A fresh Builder per call keeps fields from an earlier read out of this result.
            return read(protocol, new Builder());
        }

        @Override
        public final MotionActivityConfidence read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata schemeField = protocol.readFieldBegin();
                // Type id 0 is the stop marker; build then throws IllegalStateException if the
                // message set neither field or both.
                if (schemeField.typeId == (byte) 0) {
                    protocol.readStructEnd();
                    return builder.build();
                }
                switch (schemeField.fieldId) {
                    case (short) 1:
                        // A known id with an unexpected wire type is skipped rather than misread,
                        // leaving that field unset.
                        if (schemeField.typeId != (byte) 3) {
                            ProtocolUtil.skip(protocol, schemeField.typeId);
                            break;
                        }
                        builder.androidConfidence(protocol.readByte());
                        break;
                    case (short) 2:
                        if (schemeField.typeId != (byte) 8) {
                            ProtocolUtil.skip(protocol, schemeField.typeId);
                            break;
                        }
                        int intValue = protocol.readI32();
                        CMMotionActivityConfidence findByValue = CMMotionActivityConfidence.findByValue(intValue);
                        // An integer with no matching constant aborts the whole read with a
                        // protocol error instead of leaving the field unset.
                        if (findByValue != null) {
                            builder.secretKey(findByValue);
                            break;
                        }
                        throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type CMMotionActivityConfidence: " + intValue);
                    default:
                        // Unknown field ids are skipped, so messages carrying extra fields still
                        // parse.
                        ProtocolUtil.skip(protocol, schemeField.typeId);
                        break;
                }
                // Reached after every handled or skipped field; only the stop marker and the enum
                // error leave the loop. A repeated id overwrites the earlier value in the builder.
                protocol.readFieldEnd();
            }
        }
    }

    public static final class Builder implements StructBuilder<MotionActivityConfidence> {
        private Byte androidConfidence;
        private CMMotionActivityConfidence secretKey;

        public final Builder androidConfidence(Byte value) {
            this.androidConfidence = value;
            return this;
        }

        /**
         * Despite its name, this setter supplies the value that becomes cmConfidence.
         */
        public final Builder secretKey(CMMotionActivityConfidence value) {
            this.secretKey = value;
            return this;
        }

        public final MotionActivityConfidence build() {
            // A union must have exactly one field set
            int setFields = 0;
            if (this.androidConfidence != null) {
                setFields = 1;
            }
            if (this.secretKey != null) {
                setFields++;
            }
            // For example, setting both fields gives setFields 2, and the exception reports "2
            // field(s) were set".
            if (setFields == 1) {
                return new MotionActivityConfidence(this, (byte) 0);
            }
            throw new IllegalStateException("Invalid union; " + setFields + " field(s) were set");
        }

        @Override
        public void reset() {
            this.androidConfidence = null;
            this.secretKey = null;
        }
    }

    /**
     * The byte argument is unused; it gives Builder.build a package-visible route to the private
     * constructor.
     */
    MotionActivityConfidence(Builder builder, byte b) {
        this(builder);
    }

    private MotionActivityConfidence(Builder builder) {
        this.androidConfidence = builder.androidConfidence;
        this.cmConfidence = builder.secretKey;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof MotionActivityConfidence)) {
            return false;
        }
        MotionActivityConfidence that = (MotionActivityConfidence) other;
        // Each field matches when both are null or equal by equals, so two unions holding the same
        // single field are equal.
        if ((this.androidConfidence == that.androidConfidence || (this.androidConfidence != null && this.androidConfidence.equals(that.androidConfidence))) && (this.cmConfidence == that.cmConfidence || (this.cmConfidence != null && this.cmConfidence.equals(that.cmConfidence)))) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Absent fields contribute 0; the androidConfidence hash is XORed and multiplied, then
        // XORed with the cmConfidence hash and multiplied again, wrapping on int overflow.
        return (((((this.androidConfidence == null ? 0 : this.androidConfidence.hashCode()) ^ 16777619) * -2128831035) ^ (this.cmConfidence != null ? this.cmConfidence.hashCode() : 0)) * -2128831035);
    }

    @Override
    public final String toString() {
        return "MotionActivityConfidence{android_confidence=" + this.androidConfidence + ", cm_confidence=" + this.cmConfidence + "}";
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
