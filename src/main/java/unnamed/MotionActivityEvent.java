/*
 * Holds an immutable Thrift struct that pairs an activity byte with a nested confidence struct,
 * and converts it to and from a Thrift protocol. Instances come only from the builder, and build()
 * rejects a missing field, so both fields are always non-null. The adapter reads fields into a
 * builder until the stop marker and then builds. Writing emits both fields in id order, then a
 * stop marker, and hands the nested struct to the confidence type's own adapter.
 */
package unnamed;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;

public final class MotionActivityEvent implements com.microsoft.thrifty.Struct {

    /**
     * Shared adapter with no state of its own, used by write(Protocol) and by callers that decode
     * this struct.
     */
    public static final com.microsoft.thrifty.Adapter<MotionActivityEvent, MotionActivityEventBuilder> ADAPTER = new MotionActivityEventStandardScheme();

    public final Byte activity;
    public final MotionActivityConfidence confidence;

    /**
     * Private, so build() is the only way to construct an instance, and its checks guarantee both
     * fields are set here.
     */
    private MotionActivityEvent(MotionActivityEventBuilder builder) {
        this.activity = builder.activity;
        this.confidence = builder.confidence;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        }
        if (!(that instanceof MotionActivityEvent)) {
            return false;
        }
        MotionActivityEvent other = (MotionActivityEvent) that;
        // The reference check short-circuits when both sides are the same object or the same boxed
        // value; otherwise equals() compares values, and it cannot throw because build() forbids
        // null fields.
        return (this.activity == other.activity || this.activity.equals(other.activity))
            && (this.confidence == other.confidence || this.confidence.equals(other.confidence));
    }

    @Override
    public final int hashCode() {
        // Each field's hash is XORed into the running code and then multiplied. The constant (int)
        // 2166136261L wraps to -2128831035, and the products overflow silently under int
        // arithmetic.
        int code = 16777619;
        code ^= this.activity.hashCode();
        code *= (int) 2166136261L;
        code ^= this.confidence.hashCode();
        code *= (int) 2166136261L;
        return code;
    }

    @Override
    public final String toString() {
        return "MotionActivityEvent{"
            + "activity=" + activity
            + ", confidence=" + confidence
            + "}";
    }

    private static final class MotionActivityEventStandardScheme implements Adapter<MotionActivityEvent, MotionActivityEventBuilder> {
        @Override
        public final MotionActivityEvent read(Protocol protocol) throws IOException {
            // A fresh builder keeps field values from an earlier read from leaking into this one.
            return read(protocol, new MotionActivityEventBuilder());
        }

        @Override
        public final MotionActivityEvent read(Protocol protocol, MotionActivityEventBuilder builder) throws IOException {
            // field 1 is the activity byte, field 2 the confidence struct; anything else is skipped
            protocol.readStructBegin();
            while (true) {
                FieldMetadata schemeField = protocol.readFieldBegin();
                // Type id 0 is the Thrift stop marker that ends the field list; build() then
                // throws if either required field never arrived.
                if (schemeField.typeId == 0) {
                        protocol.readStructEnd();
                        return builder.build();
                }
                if (schemeField.fieldId == 1) {
                        // Type 3 is the Thrift byte type. A field 1 carrying any other type is
                        // skipped instead of failing, so the field stays unset and build() reports
                        // it missing.
                        if (schemeField.typeId == 3) {
                                builder.setActivity(protocol.readByte());
                        } else {
                                ProtocolUtil.skip(protocol, schemeField.typeId);
                        }
                } else if (schemeField.fieldId == 2) {
                        // Type 12 is the Thrift struct type, decoded by the nested type's adapter.
                        if (schemeField.typeId == 12) {
                                builder.setConfidence(MotionActivityConfidence.ADAPTER.read(protocol));
                        } else {
                                ProtocolUtil.skip(protocol, schemeField.typeId);
                        }
                } else {
                        ProtocolUtil.skip(protocol, schemeField.typeId);
                }
                // Runs after every field, skipped ones included, to pair with readFieldBegin.
                protocol.readFieldEnd();
            }
        }

        @Override
        public final void write(Protocol protocol, MotionActivityEvent struct) throws IOException {
            protocol.writeStructBegin("MotionActivityEvent");
            protocol.writeFieldBegin("activity", 1, (byte) 3);
            protocol.writeByte(struct.activity);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("confidence", 2, (byte) 12);
            MotionActivityConfidence.ADAPTER.write(protocol, struct.confidence);
            protocol.writeFieldEnd();
            // The reader's type-id-0 check looks for this stop marker to know the struct has
            // ended.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static final class MotionActivityEventBuilder implements StructBuilder<MotionActivityEvent> {
        private Byte activity;
        private MotionActivityConfidence confidence;

        /**
         * The setters reject null immediately, so the error points at the caller instead of
         * surfacing later in build().
         */
        public final MotionActivityEventBuilder setActivity(Byte activity) {
            if (activity == null) {
                throw new NullPointerException("Required field 'activity' cannot be null");
            }
            this.activity = activity;
            return this;
        }

        public final MotionActivityEventBuilder setConfidence(MotionActivityConfidence confidence) {
            if (confidence == null) {
                throw new NullPointerException("Required field 'confidence' cannot be null");
            }
            this.confidence = confidence;
            return this;
        }

        public final MotionActivityEvent build() {
            if (activity == null) {
                throw new IllegalStateException("Required field 'activity' is missing");
            }
            if (confidence == null) {
                throw new IllegalStateException("Required field 'confidence' is missing");
            }
            return new MotionActivityEvent(this);
        }

        @Override
        public void reset() {
            this.activity = null;
            this.confidence = null;
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
