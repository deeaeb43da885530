/*
 * Models an event with two required values, a byte reason and a boolean enabled, and converts it
 * to and from the Thrift struct wire format. Instances come only from Builder, which throws on
 * null setter arguments and on missing fields at build time. ADAPTER reads fields in any order,
 * skips unknown ids or mismatched wire types, and writes fields 1 and 2 followed by a stop marker.
 * write(Protocol) delegates to that same adapter.
 */
package unnamed;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;

public final class OffTheGridEvent implements com.microsoft.thrifty.Struct {
    /**
     * Single shared adapter instance; it holds no state, so every read and write can reuse it.
     */
    public static final com.microsoft.thrifty.Adapter<OffTheGridEvent, OffTheGridEvent.Builder> ADAPTER = new OffTheGridEventStandardScheme();

    public final Byte reason;

    public final Boolean enabled;

    @Override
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
        OffTheGridEvent o = (OffTheGridEvent) other;
        // The reference check comes first, so the same boxed value matches without calling equals.
        return (this.reason == o.reason || this.reason.equals(o.reason)) && (this.enabled == o.enabled || this.enabled.equals(o.enabled));
    }

    @Override
    public final int hashCode() {
        // Combines reason's hash and then enabled's hash using XOR and multiplication by fixed
        // constants; the field order affects the result.
        return ((16777619 ^ this.reason.hashCode()) * -2128831035 ^ this.enabled.hashCode()) * -2128831035;
    }

    @Override
    public final String toString() {
        return "OffTheGridEvent{reason=" + this.reason + ", enabled=" + this.enabled + "}";
    }

    /**
     * Only Builder.build calls this, and only after confirming that both fields are present.
     */
    private OffTheGridEvent(Builder builder) {
        this.reason = builder.reason;
        this.enabled = builder.enabled;
    }

    private static final class OffTheGridEventStandardScheme implements Adapter<OffTheGridEvent, Builder> {
        private OffTheGridEventStandardScheme() {}

        @Override
        public final OffTheGridEvent read(Protocol protocol) throws IOException {
            // Starts from a fresh Builder, so no values from an earlier read carry over.
            return read(protocol, new Builder());
        }

        @Override
        public final OffTheGridEvent read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            // Loops once per incoming field until the stop marker arrives.
            while (true) {
                FieldMetadata schemeField = protocol.readFieldBegin();
                byte fieldTypeId = schemeField.typeId;
                // A field type of 0 marks the end of the struct
                if (fieldTypeId == (byte) 0) {
                    protocol.readStructEnd();
                    return builder.build();
                }
                switch (schemeField.fieldId) {
                    case (short) 1:
                        // A field with id 1 but a wire type other than byte (3) is skipped rather
                        // than rejected, which leaves reason unset unless another valid field 1
                        // follows. If none does, build throws IllegalStateException.
                        if (fieldTypeId != (byte) 3) {
                            ProtocolUtil.skip(protocol, fieldTypeId);
                            break;
                        } else {
                            builder.setReason(protocol.readByte());
                            protocol.readFieldEnd();
                            // Jumps back to the loop head because readFieldEnd has already run for
                            // this field, which avoids a second call at the bottom.
                            continue;
                        }
                    case (short) 2:
                        if (fieldTypeId != (byte) 2) {
                            ProtocolUtil.skip(protocol, fieldTypeId);
                            break;
                        } else {
                            builder.enabled(protocol.readBool());
                            protocol.readFieldEnd();
                            continue;
                        }
                    default:
                        ProtocolUtil.skip(protocol, fieldTypeId);
                        break;
                }
                // Reached only after a skip, and closes the skipped field.
                protocol.readFieldEnd();
            }
        }

        @Override
        public final void write(Protocol protocol, OffTheGridEvent object) throws IOException {
            OffTheGridEvent struct = (OffTheGridEvent) object;
            protocol.writeStructBegin("OffTheGridEvent");
            protocol.writeFieldBegin("reason", 1, (byte) 3);
            protocol.writeByte(struct.reason);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("enabled", 2, (byte) 2);
            protocol.writeBool(struct.enabled);
            protocol.writeFieldEnd();
            // The stop marker is what the reader's type-0 check at the top of its loop looks for.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    /**
     * Mutable accumulator that read fills in field by field; reset lets one instance be reused.
     */
    public static final class Builder implements StructBuilder<OffTheGridEvent> {
        private Byte reason;
        private Boolean enabled;

        public final Builder setReason(Byte reason) {
            if (reason == null) {
                throw new NullPointerException("Required field 'reason' cannot be null");
            }
            this.reason = reason;
            return this;
        }

        public final Builder enabled(Boolean enabled) {
            if (enabled == null) {
                throw new NullPointerException("Required field 'enabled' cannot be null");
            }
            this.enabled = enabled;
            return this;
        }

        /**
         * Reason is checked before enabled, so when both are missing the error names reason.
         */
        public final OffTheGridEvent build() {
            if (this.reason == null) {
                throw new IllegalStateException("Required field 'reason' is missing");
            } else if (this.enabled == null) {
                throw new IllegalStateException("Required field 'enabled' is missing");
            } else {
                return new OffTheGridEvent(this);
            }
        }

        @Override
        public void reset() {
            // After reset, build fails until both setters have been called again.
            this.reason = null;
            this.enabled = null;
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Serializes through the same adapter that deserializes, keeping field ids and types
        // consistent.
        ADAPTER.write(protocol, this);
    }
}
