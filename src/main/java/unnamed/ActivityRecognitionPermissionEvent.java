/*
 * Models a one-field Thrift struct that records whether activity recognition is granted. A Builder
 * enforces the required field, and a nested adapter reads and writes the struct through a Thrifty
 * Protocol. Reading walks the fields until the stop marker, passes field 1 to the Builder and
 * skips all others, then calls build(). Writing emits field 1 followed by the stop marker. build()
 * is the only caller of the private constructor, so every instance has a non-null granted.
 */
package unnamed;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;

public final class ActivityRecognitionPermissionEvent implements com.microsoft.thrifty.Struct {
    /**
     * write(Protocol) delegates to this shared adapter, and callers use it to decode instances.
     */
    public static final com.microsoft.thrifty.Adapter<ActivityRecognitionPermissionEvent, Builder> ADAPTER = new ActivityRecognitionPermissionEventAdapter();
    /**
     * Whether activity recognition is granted or not.
     */
    public final Boolean granted;
    private ActivityRecognitionPermissionEvent(Builder builder) {
        this.granted = builder.granted;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof ActivityRecognitionPermissionEvent)) return false;
        ActivityRecognitionPermissionEvent that = (ActivityRecognitionPermissionEvent) other;
        // build() guarantees granted is non-null, so calling equals on it cannot throw.
        return (this.granted == that.granted || this.granted.equals(that.granted));
    }

    public int hashCode() {
        int hashCode = 16777619;
        // granted's hash is XORed into the fixed seed and the result is then multiplied, so true
        // and false hash differently.
        hashCode ^= this.granted.hashCode();
        return hashCode * (-2128831035);
    }

    public String toString() {
        return "ActivityRecognitionPermissionEvent{granted=" + granted + "}";
    }

    private static final class ActivityRecognitionPermissionEventAdapter implements Adapter<ActivityRecognitionPermissionEvent, Builder> {
        @Override
        public final ActivityRecognitionPermissionEvent read(Protocol protocol) throws IOException {
            // A fresh Builder for each call means no state carries over from an earlier read.
            return read(protocol, new Builder());
        }

        @Override
        public final ActivityRecognitionPermissionEvent read(Protocol protocol, Builder builder) throws IOException {

            protocol.readStructBegin();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                // type id 0 marks the end of the struct
                if (field.typeId == 0) {
                    break;
                }
                // type id 2 is a boolean
                if (field.fieldId == 1 && field.typeId == 2) {
                    builder.granted(protocol.readBool());
                } else {
                    // Unknown field ids, or field 1 sent with a non-boolean type, are skipped so
                    // decoding can continue.
                    ProtocolUtil.skip(protocol, field.typeId);
                }
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();

            // If field 1 never appeared, build() throws IllegalStateException instead of returning
            // a struct with a null flag.
            return builder.build();
        }

        @Override
        public void write(Protocol protocol, ActivityRecognitionPermissionEvent struct) throws IOException {
            protocol.writeStructBegin("ActivityRecognitionPermissionEvent");
            protocol.writeFieldBegin("granted", 1, (byte) 2);
            // Unboxing cannot fail here because every instance comes from build(), which rejects
            // null.
            protocol.writeBool(struct.granted);
            protocol.writeFieldEnd();
            // read's typeId 0 check looks for this stop marker to end its loop.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static final class Builder implements StructBuilder<ActivityRecognitionPermissionEvent> {
        private Boolean granted;

        /**
         * Whether activity recognition is granted or not.
         */
        public Builder granted(Boolean granted) {
            if (granted == null) {
                throw new NullPointerException("Required field 'granted' cannot be null");
            }
            this.granted = granted;
            return this;
        }

        public ActivityRecognitionPermissionEvent build() {
            if (granted == null) {
                throw new IllegalStateException("Required field 'granted' is missing");
            }
            return new ActivityRecognitionPermissionEvent(this);
        }

        @Override
        public void reset() {
            // After reset, build() throws until granted is set again.
            this.granted = null;
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
