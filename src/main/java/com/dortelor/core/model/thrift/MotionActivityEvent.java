/*
 * Immutable Thrift struct holding a required timestamp, a motion activity enum and a nested
 * confidence struct, with a builder and a serialization adapter. The Builder collects the three
 * fields and rejects null at each setter. build() refuses to produce an instance until all three
 * are set, so every constructed event has non-null fields. The shared ADAPTER reads fields from a
 * Protocol into a Builder and writes them back in id order 1, 2, 3, and the struct's own write()
 * simply hands itself to it.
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


public final class MotionActivityEvent implements Struct {
    /**
     * Stateless shared adapter: all reading and writing, including write() at the bottom of the
     * class, goes through this one instance.
     */
    public static final Adapter<MotionActivityEvent, Builder> ADAPTER = new Payload((byte) 0);
    public final MotionActivityConfidence confidence;
    public final MotionActivity motionActivity;
    public final Long timestamp;

    MotionActivityEvent(Builder builder, byte b) {
        this(builder);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o == null) {
                return false;
            }
            if (!(o instanceof MotionActivityEvent)) {
                return false;
            }
            MotionActivityEvent other = (MotionActivityEvent) o;
            // The reference check is only a shortcut, and two distinct Long objects holding the
            // same value still match through equals. Fields cannot be null here because build()
            // rejects missing ones.
            if (this.timestamp != other.timestamp && !this.timestamp.equals(other.timestamp)) {
                return false;
            }
            if (this.motionActivity != other.motionActivity && !this.motionActivity.equals(other.motionActivity)) {
                return false;
            }
            MotionActivityConfidence confidence = this.confidence;
            MotionActivityConfidence otherConfidence = other.confidence;
            // This is reached only when timestamp and activity already matched, so the result
            // rests on confidence alone.
            if (confidence == otherConfidence || confidence.equals(otherConfidence)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the three field hashes in the same order equals compares them, xoring each in and
        // multiplying by a fixed constant, so equal events yield equal hashes.
        return (((((this.timestamp.hashCode() ^ 16777619) * (-2128831035)) ^ this.motionActivity.hashCode()) * (-2128831035)) ^ this.confidence.hashCode()) * (-2128831035);
    }

    @Override
    public final String toString() {
        return "MotionActivityEvent{timestamp=" + this.timestamp + ", motion_activity=" + this.motionActivity + ", confidence=" + this.confidence + "}";
    }

    /**
     * Copies the builder's values by reference; it is reached only through the byte overload from
     * build(), after all three fields are checked.
     */
    private MotionActivityEvent(Builder builder) {
        this.timestamp = builder.timestamp;
        this.motionActivity = builder.motionActivity;
        this.confidence = builder.confidence;
    }

    public static final class Builder implements StructBuilder<MotionActivityEvent> {
        private MotionActivityConfidence confidence;
        private MotionActivity motionActivity;
        private Long timestamp;

        /**
         * Setters fail fast on null, so a bad value surfaces at the call site rather than later in
         * build().
         */
        public final Builder timestamp(Long timestamp) {
            if (timestamp != null) {
                this.timestamp = timestamp;
                return this;
            }
            throw new NullPointerException("Required field 'timestamp' cannot be null");
        }

        public final Builder motionActivity(MotionActivity motionActivity) {
            if (motionActivity != null) {
                this.motionActivity = motionActivity;
                return this;
            }
            throw new NullPointerException("Required field 'motion_activity' cannot be null");
        }

        public final Builder confidence(MotionActivityConfidence confidence) {
            if (confidence != null) {
                this.confidence = confidence;
                return this;
            }
            throw new NullPointerException("Required field 'confidence' cannot be null");
        }

        /**
         * Checks fields in id order, so an empty builder reports timestamp as missing first.
         */
        public final MotionActivityEvent build() {
            if (this.timestamp == null) {
                throw new IllegalStateException("Required field 'timestamp' is missing");
            }
            if (this.motionActivity == null) {
                throw new IllegalStateException("Required field 'motion_activity' is missing");
            }
            if (this.confidence != null) {
                return new MotionActivityEvent(this, (byte) 0);
            }
            throw new IllegalStateException("Required field 'confidence' is missing");
        }

        /**
         * Clears all fields so the builder can be reused; read(protocol, builder) keeps whatever
         * values the passed builder already holds.
         */
        @Override
        public void reset() {
            this.confidence = null;
            this.motionActivity = null;
            this.timestamp = null;
        }
    }

    private static final class Payload implements Adapter<MotionActivityEvent, Builder> {
        private Payload() {
        }

        Payload(byte b) {
            this();
        }

        @Override
        public final MotionActivityEvent read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public final MotionActivityEvent read(Protocol protocol, Builder builder) throws IOException {
            // Loops field by field until the stop marker. Fields may arrive in any order, and a
            // repeated id overwrites the earlier value through the builder setter.
            protocol.readStructBegin();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                byte type = field.typeId;
                // type 0 marks the end of the struct
                if (type == 0) {
                    protocol.readStructEnd();
                    return builder.build();
                }
                // A known id with an unexpected wire type is skipped rather than rejected, as is
                // any unknown id, so payloads carrying extra fields still parse. If that leaves a
                // required field unset, build() throws IllegalStateException.
                switch (field.fieldId) {
                    case 1:
                        // Type 10 is the Thrift i64 wire type.
                        if (type == 10) {
                            builder.timestamp(protocol.readI64());
                        } else {
                            ProtocolUtil.skip(protocol, type);
                        }
                        break;
                    case 2:
                        if (type == 8) {
                            int value = protocol.readI32();
                            // An integer with no matching constant (findByValue returns null) is
                            // treated as a protocol error instead of being skipped, since the
                            // field is required and has no fallback.
                            MotionActivity motionActivity = MotionActivity.findByValue(value);
                            if (motionActivity == null) {
                                throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR,
                                        "Unexpected value for enum-type MotionActivity: " + value);
                            }
                            builder.motionActivity(motionActivity);
                        } else {
                            ProtocolUtil.skip(protocol, type);
                        }
                        break;
                    case 3:
                        // Type 12 is a nested struct, decoded by the confidence type's own
                        // adapter.
                        if (type == 12) {
                            builder.confidence(MotionActivityConfidence.ADAPTER.read(protocol));
                        } else {
                            ProtocolUtil.skip(protocol, type);
                        }
                        break;
                    default:
                        ProtocolUtil.skip(protocol, type);
                        break;
                }
                protocol.readFieldEnd();
            }
        }

        @Override
        public final void write(Protocol protocol, MotionActivityEvent obj) throws IOException {
            MotionActivityEvent value = (MotionActivityEvent) obj;
            protocol.writeStructBegin("MotionActivityEvent");
            // Fields are written unconditionally because build() guarantees none is null; these
            // type ids match the ones read() checks.
            protocol.writeFieldBegin("timestamp", 1, (byte) 10);
            protocol.writeI64(value.timestamp);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("motion_activity", 2, (byte) 8);
            protocol.writeI32(value.motionActivity.value);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("confidence", 3, (byte) 12);
            MotionActivityConfidence.ADAPTER.write(protocol, value.confidence);
            protocol.writeFieldEnd();
            // The stop marker is what read() sees as type 0 to end its loop.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Delegates so serialization logic lives only in the adapter.
        ADAPTER.write(protocol, this);
    }
}
