/*
 * Holds a Thrift union of two byte confidence values and converts it to and from a Thrift
 * Protocol. Instances come only from the nested Builder, whose build() counts the non-null fields
 * and rejects any count other than one. The adapter reads fields from the stream into a fresh
 * Builder and then calls build(), so decoded data with neither or both fields also fails. Writing
 * emits just the non-null field and then a stop marker. Equality and hashing compare both fields,
 * with null treated as an ordinary value.
 */
package unnamed;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;

public final class MotionActivityConfidence implements com.microsoft.thrifty.Struct {
    /**
     * The adapter class has no fields, so this one shared instance serves every read and every
     * write(Protocol) call.
     */
    public static final Adapter<MotionActivityConfidence, Builder> ADAPTER = new MotionActivityConfidenceAdapter();

    /**
     * In any built instance exactly one of this and androidConfidence is non-null.
     */
    public final Byte iosConfidence;

    public final Byte androidConfidence;

    private MotionActivityConfidence(Builder builder) {
        this.iosConfidence = builder.iosConfidence;
        this.androidConfidence = builder.androidConfidence;
    }

    public static final class Builder implements StructBuilder<MotionActivityConfidence> {
        private Byte iosConfidence;

        private Byte androidConfidence;

        public Builder setIosConfidence(Byte iosConfidence) {
            this.iosConfidence = iosConfidence;
            return this;
        }

        public Builder setAndroidConfidence(Byte androidConfidence) {
            this.androidConfidence = androidConfidence;
            return this;
        }

        public MotionActivityConfidence build() {
            // With only iosConfidence set the count is 1 and build succeeds. With both set it is
            // 2, or with neither it is 0, and either way IllegalStateException reports that count.
            int setsASUM = 0;
            if (iosConfidence != null) setsASUM++;
            if (androidConfidence != null) setsASUM++;
            if (setsASUM != 1) throw new IllegalStateException("Invalid union; " + setsASUM + " field(s) were set");
            return new MotionActivityConfidence(this);
        }

        @Override
        public void reset() {
            this.iosConfidence = null;
            this.androidConfidence = null;
        }
    }

    private static final class MotionActivityConfidenceAdapter implements Adapter<MotionActivityConfidence, Builder> {
        @Override
        public final MotionActivityConfidence read(Protocol protocol) throws IOException {
            // Starting from an empty Builder means the union check in build() sees only the fields
            // found in this stream.
            return read(protocol, new Builder());
        }

        @Override
        public final MotionActivityConfidence read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata fieldHeader = protocol.readFieldBegin();
                // type 0 marks the end of the struct
                if (fieldHeader.typeId == 0) {
                    break;
                }
                // A known id with a non-byte type is skipped just like an unknown id and leaves
                // that field unset. Unknown ids are skipped rather than rejected.
                switch (fieldHeader.fieldId) {
                    case 1: {
                        // type 3 is a byte
                        if (fieldHeader.typeId == 3) {
                            Byte iosConfidence = protocol.readByte();
                            // If field 1 appears twice, the later value overwrites the earlier
                            // one. If both ids 1 and 2 appear, build() below throws.
                            builder.setIosConfidence(iosConfidence);
                        } else {
                            ProtocolUtil.skip(protocol, fieldHeader.typeId);
                        }
                        break;
                    }
                    case 2: {
                        if (fieldHeader.typeId == 3) {
                            Byte androidConfidence = protocol.readByte();
                            builder.setAndroidConfidence(androidConfidence);
                        } else {
                            ProtocolUtil.skip(protocol, fieldHeader.typeId);
                        }
                        break;
                    }
                    default: {
                        ProtocolUtil.skip(protocol, fieldHeader.typeId);
                    }
                }
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            // The union rule is enforced here. For example, a stop marker straight after
            // readStructBegin leaves both fields null, and build() throws with a count of 0.
            return builder.build();
        }

        @Override
        public void write(Protocol protocol, MotionActivityConfidence struct) throws IOException {
            protocol.writeStructBegin("MotionActivityConfidence");
            if (struct.iosConfidence != null) {
                protocol.writeFieldBegin("ios_confidence", 1, (byte) 3);
                protocol.writeByte(struct.iosConfidence);
                protocol.writeFieldEnd();
            }
            if (struct.androidConfidence != null) {
                protocol.writeFieldBegin("android_confidence", 2, (byte) 3);
                protocol.writeByte(struct.androidConfidence);
                protocol.writeFieldEnd();
            }
            // The stop marker has type id 0, which is what ends the field loop in read().
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof MotionActivityConfidence)) {
            return false;
        }
        MotionActivityConfidence that = (MotionActivityConfidence) o;
        // The == test covers both-null and same-object cases before equals is tried. That test is
        // what makes two nulls compare equal.
        return (this.iosConfidence == that.iosConfidence || (this.iosConfidence != null && this.iosConfidence.equals(that.iosConfidence)))
            && (this.androidConfidence == that.androidConfidence || (this.androidConfidence != null && this.androidConfidence.equals(that.androidConfidence)));
    }

    @Override
    public int hashCode() {
        // Each field's hash, or 0 when it is null, is XORed in and the result is then multiplied
        // by 0x811c9dc5, with int overflow wrapping. Swapping the two values changes the result.
        int hashCode = 16777619;
        hashCode ^= (this.iosConfidence == null) ? 0 : this.iosConfidence.hashCode();
        hashCode *= 0x811c9dc5;
        hashCode ^= (this.androidConfidence == null) ? 0 : this.androidConfidence.hashCode();
        hashCode *= 0x811c9dc5;
        return hashCode;
    }

    @Override
    public String toString() {
        // Labels use the wire field names, and the unset field prints as null.
        return "MotionActivityConfidence{"
            + "ios_confidence=" + this.iosConfidence
            + ", android_confidence=" + this.androidConfidence
        + "}";
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
