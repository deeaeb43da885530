package unnamed;

import unnamed.Adapter;
import java.io.IOException;

/**
 * A union: every instance built through the builder has exactly one of the two confidences set.
 */
public final class MotionActivityConfidence implements com.dortelor.com.microsoft.thrifty.Struct {
    public static final Adapter<MotionActivityConfidence, Builder> ADAPTER = new MotionActivityConfidenceAdapter();

    public final Byte iosConfidence;

    public final Byte androidConfidence;

    private MotionActivityConfidence(Builder builder) {
        this.iosConfidence = builder.iosConfidence;
        this.androidConfidence = builder.androidConfidence;
    }

    public static final class Builder {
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
            int setsASUM = 0;
            if (iosConfidence != null) setsASUM++;
            if (androidConfidence != null) setsASUM++;
            // Neither or both set is rejected; setting the same field twice still counts as one,
            // and the last value wins.
            if (setsASUM != 1) throw new IllegalStateException("Invalid union; " + setsASUM + " field(s) were set");
            return new MotionActivityConfidence(this);
        }
    }

    private static final class MotionActivityConfidenceAdapter implements Adapter<MotionActivityConfidence, Builder> {
        @Override
        public MotionActivityConfidence read(Protocol2 protocol) throws IOException {
            Builder builder = new Builder();
            while (true) {
                FieldHeader fieldHeader = protocol.readFieldHeader();
                // type 0 marks the end of the struct
                if (fieldHeader.type == 0) {
                    break;
                }
                // Unknown field ids are skipped, so data written with extra fields still reads.
                switch (fieldHeader.fieldId) {
                    case 1: {
                        // type 3 is a byte
                        if (fieldHeader.type == 3) {
                            Byte iosConfidence = protocol.readByte();
                            builder.setIosConfidence(iosConfidence);
                        } else {
                            // A known id with an unexpected type is skipped, leaving that field
                            // unset, which can then fail the union check.
                            ProtocolUtil.skip(protocol, fieldHeader.type);
                        }
                        break;
                    }
                    case 2: {
                        if (fieldHeader.type == 3) {
                            Byte androidConfidence = protocol.readByte();
                            builder.setAndroidConfidence(androidConfidence);
                        } else {
                            ProtocolUtil.skip(protocol, fieldHeader.type);
                        }
                        break;
                    }
                    default: {
                        ProtocolUtil.skip(protocol, fieldHeader.type);
                    }
                }
            }
            // A stream carrying neither field, or both, makes build throw IllegalStateException
            // rather than IOException.
            return builder.build();
        }

        @Override
        public void write(Protocol2 protocol, MotionActivityConfidence struct) throws IOException {
            // Only the one non-null field is written, matching the union rule enforced by build.
            if (struct.iosConfidence != null) {
                protocol.writeFieldBegin(1, (byte) 3);
                protocol.writeByte(struct.iosConfidence);
            }
            if (struct.androidConfidence != null) {
                protocol.writeFieldBegin(2, (byte) 3);
                protocol.writeByte(struct.androidConfidence);
            }
            // The stop marker is what ends the read loop; without it, read would run on into
            // whatever follows.
            protocol.writeFieldStop();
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
        return (this.iosConfidence == that.iosConfidence || (this.iosConfidence != null && this.iosConfidence.equals(that.iosConfidence)))
            && (this.androidConfidence == that.androidConfidence || (this.androidConfidence != null && this.androidConfidence.equals(that.androidConfidence)));
    }

    @Override
    public int hashCode() {
        int hashCode = 16777619;
        // A null field adds 0, so instances that are equal under equals hash alike; int
        // multiplication simply wraps on overflow.
        hashCode ^= (this.iosConfidence == null) ? 0 : this.iosConfidence.hashCode();
        hashCode *= 0x811c9dc5;
        hashCode ^= (this.androidConfidence == null) ? 0 : this.androidConfidence.hashCode();
        hashCode *= 0x811c9dc5;
        return hashCode;
    }

    @Override
    public String toString() {
        return "MotionActivityConfidence{"
            + "ios_confidence=" + this.iosConfidence
            + ", android_confidence=" + this.androidConfidence
        + "}";
    }
}
