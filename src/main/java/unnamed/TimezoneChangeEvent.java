/*
 * Immutable Thrift struct holding one required 16-bit timezone, serialized through the nested
 * adapter. The Builder collects the value and build() refuses a missing timezone. The adapter's
 * read fills a Builder field by field and calls build() at the stop marker. Its write emits field
 * 1 as an i16 and then the stop marker, and the struct's own write delegates to the shared
 * ADAPTER.
 */
package unnamed;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;

public final class TimezoneChangeEvent implements com.microsoft.thrifty.Struct {
    public final Short timezone;

    public static final com.microsoft.thrifty.Adapter<TimezoneChangeEvent, Builder> ADAPTER = new TimezoneChangeEventAdapter();

    private TimezoneChangeEvent(TimezoneChangeEvent.Builder builder) {
        this.timezone = builder.timezone;
    }

    @Override
    public final boolean equals(Object o) {
        // The equals fallback dereferences timezone, which build() guarantees is non-null for
        // every constructed instance.
        return this == o || o instanceof TimezoneChangeEvent && (this.timezone == ((TimezoneChangeEvent)o).timezone || this.timezone.equals(((TimezoneChangeEvent)o).timezone));
    }

    // FNV-style mixing of the single field's hash
    @Override
    public final int hashCode() {
        return (this.timezone.hashCode() ^ 16777619) * -2128831035;
    }

    @Override
    public final String toString() {
        return "TimezoneChangeEvent{timezone=" + this.timezone + "}";
    }

    private static final class TimezoneChangeEventAdapter implements Adapter<TimezoneChangeEvent, Builder> {
        private TimezoneChangeEventAdapter() {
        }

        // Reads fields until the stop marker; field 1 of type 6 is the timezone, all others are skipped
        @Override
        public final TimezoneChangeEvent read(Protocol protocol) throws IOException {
            // A fresh Builder keeps each read independent; the two-argument overload keeps any
            // value already in a caller's builder when field 1 is absent, unless reset() was
            // called.
            return read(protocol, new Builder());
        }

        @Override
        public final TimezoneChangeEvent read(Protocol protocol, Builder builder) throws IOException {

            protocol.readStructBegin();
            while(true) {
                FieldMetadata header = protocol.readFieldBegin();
                byte type = header.typeId;
                // Type 0 marks the end of the struct; if no i16 field 1 was seen, build() throws
                // IllegalStateException here.
                if(type == 0) {
                    protocol.readStructEnd();
                    return builder.build();
                }

                // A field with another id, or field 1 with a type other than i16 (6), is skipped
                // rather than rejected.
                if(header.fieldId != 1) {
                    ProtocolUtil.skip(protocol, type);
                } else if(type == 6) {
                    builder.timezone(Short.valueOf(protocol.readI16()));
                } else {
                    ProtocolUtil.skip(protocol, type);
                }
                protocol.readFieldEnd();
            }
        }

        @Override
        public final void write(Protocol protocol, TimezoneChangeEvent struct) throws IOException {
            protocol.writeStructBegin("TimezoneChangeEvent");
            // Id 1 and type 6 must match what read checks for, or read would skip the value and
            // then fail in build().
            protocol.writeFieldBegin("timezone", 1, (byte)6);
            protocol.writeI16(struct.timezone.shortValue());
            protocol.writeFieldEnd();
            // Without the stop marker, read's loop would not end at this struct's boundary.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static final class Builder implements StructBuilder<TimezoneChangeEvent> {
        private Short timezone;

        public Builder() {
        }

        /**
         * Rejecting null here means timezone can only be missing when this setter was never
         * called, which build() reports.
         */
        public final TimezoneChangeEvent.Builder timezone(Short timezone) {
            if(timezone == null) {
                throw new NullPointerException("Required field 'timezone' cannot be null");
            } else {
                this.timezone = timezone;
                return this;
            }
        }

        public final TimezoneChangeEvent build() {
            if(this.timezone == null) {
                throw new IllegalStateException("Required field \'timezone\' is missing");
            } else {
                return new TimezoneChangeEvent(this);
            }
        }

        @Override
        public void reset() {
            // After reset, build() fails until timezone is set again.
            this.timezone = null;
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
