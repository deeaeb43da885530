/*
 * Holds one immutable Thrift struct made of two 64-bit times, a required nested Envelope and an
 * optional 32-bit correlation id, and converts it to and from a Thrifty Protocol. Values are
 * gathered in Builder, whose setters reject null for the three required fields and whose build
 * checks that all three were set before the private constructor copies them. EventAdapter reads
 * fields by id into a Builder until the stop marker, then calls build. It writes the fields back
 * in id order and leaves out the correlation id when it is null. The instance write method routes
 * through the same shared adapter.
 */
package unnamed;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;

public final class Event implements com.microsoft.thrifty.Struct {

    /**
     * A single shared adapter instance serves every Event; field 3 is read and written through
     * Envelope's own ADAPTER in the same way.
     */
    public static final com.microsoft.thrifty.Adapter<Event, Builder> ADAPTER = new EventAdapter();
    public final Long ingestionTime;
    public final Long eventTime;
    public final Envelope eventProperty;
    public final Integer correlationId;

    /**
     * Copies the builder's fields as they are; build has already checked the three required ones,
     * so only correlationId can be null here.
     */
    private Event(Builder builder) {
        this.ingestionTime = builder.ingestionTime;
        this.eventTime = builder.eventTime;
        this.eventProperty = builder.eventProperty;
        this.correlationId = builder.correlationId;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof Event)) {
            return false;
        }
        // The first three fields are compared without null checks because build never lets them be
        // null; correlationId alone can be null, and two nulls count as equal through the == test.
        Event o = (Event) other;
        return (this.ingestionTime == o.ingestionTime || this.ingestionTime.equals(o.ingestionTime))
        && (this.eventTime == o.eventTime || this.eventTime.equals(o.eventTime))
        && (this.eventProperty == o.eventProperty || this.eventProperty.equals(o.eventProperty))
        && (this.correlationId == o.correlationId || (this.correlationId!= null && this.correlationId.equals(o.correlationId)));
    }

    @Override
    public final int hashCode() {
        // FNV-style mixing: xor each field's hash, then multiply by the prime
        int hash = 0x1000193;
        hash = (hash ^ this.ingestionTime.hashCode()) * -2128831035;
        hash = (hash ^ this.eventTime.hashCode()) * -2128831035;
        hash = (hash ^ this.eventProperty.hashCode()) * -2128831035;
        // A null correlation id mixes in 0, so equal Events with a null id still get the same
        // hash, as equals requires.
        hash = (hash ^ (correlationId == null ? 0 : this.correlationId.hashCode())) * -2128831035;
        return hash;
    }

    @Override
    public final String toString() {
        return "Event{"
        + "ingestion_time=" + ingestionTime
        + ", event_time=" + eventTime
        + ", event_property=" + eventProperty
        + ", correlation_id=" + correlationId
        + "}";
    }

    private static final class EventAdapter implements Adapter<Event, Builder> {

        @Override
        public final Event read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public final Event read(Protocol protocol, Builder resultBus) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata fieldHeader = protocol.readFieldBegin();
                // Type id 0 is Thrift's stop marker, which ends the field list.
                if (fieldHeader.typeId == 0) {
                    break;
                }
                switch (fieldHeader.fieldId) {
                    case 1:
                    // Both the field id and the type id must match: 10 is Thrift's i64, 12 a
                    // struct and 8 an i32. A known id with the wrong type is skipped rather than
                    // failing, so a missing required field only shows up when build throws
                    // IllegalStateException.
                    if (fieldHeader.typeId == 10) {
                        resultBus.setIngestionTime(protocol.readI64());
                    } else {
                        ProtocolUtil.skip(protocol, fieldHeader.typeId);
                    }
                    break;
                    case 2:
                    if (fieldHeader.typeId == 10) {
                        resultBus.setEventTime(protocol.readI64());
                    } else {
                        ProtocolUtil.skip(protocol, fieldHeader.typeId);
                    }
                    break;
                    case 3:
                    if (fieldHeader.typeId == 12) {
                        resultBus.setEventProperty(Envelope.ADAPTER.read(protocol));
                    } else {
                        ProtocolUtil.skip(protocol, fieldHeader.typeId);
                    }
                    break;
                    case 4:
                    if (fieldHeader.typeId == 8) {
                        resultBus.setCorrelationId(protocol.readI32());
                    } else {
                        ProtocolUtil.skip(protocol, fieldHeader.typeId);
                    }
                    break;
                    // Unknown field ids are skipped, so a stream that carries extra fields still
                    // parses.
                    default:
                    ProtocolUtil.skip(protocol, fieldHeader.typeId);
                    break;
                }
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            // Throws IllegalStateException if any of fields 1 to 3 never arrived.
            return resultBus.build();
        }

        @Override
        public final void write(Protocol protocol, Event structObj) throws IOException {
            Event struct = (Event) structObj;
            protocol.writeStructBegin("Event");
            protocol.writeFieldBegin("ingestion_time", 1, (byte) 10);
            // Unboxes ingestionTime; the first three fields are always written because a built
            // Event always holds them.
            protocol.writeI64(struct.ingestionTime);
            protocol.writeFieldEnd();

            protocol.writeFieldBegin("event_time", 2, (byte) 10);
            protocol.writeI64(struct.eventTime);
            protocol.writeFieldEnd();

            protocol.writeFieldBegin("event_property", 3, (byte) 12);
            Envelope.ADAPTER.write(protocol, struct.eventProperty);
            protocol.writeFieldEnd();

            // Optional field 4 is written only when set, so a reader finds it absent and leaves
            // its builder value null.
            if (struct.correlationId != null) {
                protocol.writeFieldBegin("correlation_id", 4, (byte) 8);
                protocol.writeI32(struct.correlationId);
                protocol.writeFieldEnd();

            }

            // Writes the stop marker that the read loop breaks on.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

    }

    public static final class Builder implements StructBuilder<Event> {

        private Long ingestionTime;
        private Long eventTime;
        private Envelope eventProperty;
        private Integer correlationId;

        public Builder() {
        }

        /**
         * Required-field setters reject null at once, while build separately catches required
         * fields that were never set.
         */
        public final Builder setIngestionTime(Long ingestionTime) {
            if (ingestionTime == null) {
                throw new NullPointerException("Required field 'ingestion_time' cannot be null");
            }
            this.ingestionTime = ingestionTime;
            return this;
        }

        public final Builder setEventTime(Long eventTime) {
            if (eventTime == null) {
                throw new NullPointerException("Required field 'event_time' cannot be null");
            }
            this.eventTime = eventTime;
            return this;
        }

        public final Builder setEventProperty(Envelope eventProperty) {
            if (eventProperty == null) {
                throw new NullPointerException("Required field 'event_property' cannot be null");
            }
            this.eventProperty = eventProperty;
            return this;
        }

        /**
         * Optional field: null is accepted and clears any earlier value.
         */
        public final Builder setCorrelationId(Integer correlationId) {
            this.correlationId = correlationId;
            return this;
        }

        public final Event build() {
            if (this.ingestionTime == null) {
                throw new IllegalStateException("Required field 'ingestion_time' is missing");
            } else if (this.eventTime == null) {
                throw new IllegalStateException("Required field 'event_time' is missing");
            } else if (this.eventProperty == null) {
                throw new IllegalStateException("Required field 'event_property' is missing");
            }
            return new Event(this);
        }

        @Override
        public void reset() {
            this.ingestionTime = null;
            this.eventTime = null;
            this.eventProperty = null;
            this.correlationId = null;
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
