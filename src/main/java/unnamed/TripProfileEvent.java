/*
 * Holds one immutable trip event (an id, optional transport segments and optional start and end
 * times) and converts it to and from the Thrifty protocol. TripProfileEventBuilder collects values
 * and build() enforces that trip_id is present. The shared ADAPTER reads fields one at a time into
 * a builder until the stop marker, then calls build(). When writing, it always emits trip_id,
 * emits each optional field only when it is non-null, and ends with a stop marker.
 */
package unnamed;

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

public final class TripProfileEvent implements Struct {
  public static final Adapter<TripProfileEvent, TripProfileEventBuilder> ADAPTER = new TripProfileEventAdapter();

  public final String tripId;

  public final List<TransportSegment2> transportSegment;

  public final Long startTime;

  public final Long endTime;

  private TripProfileEvent(TripProfileEventBuilder builder) {
    this.tripId = builder.tripId;
    // The list is wrapped, not copied, so later changes to the list passed to the builder still
    // show through this field.
    this.transportSegment = builder.transportSegment == null ? null : Collections.unmodifiableList(builder.transportSegment);
    this.startTime = builder.startTime;
    this.endTime = builder.endTime;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof TripProfileEvent)) return false;
    TripProfileEvent o = (TripProfileEvent) other;
    // tripId is compared with equals() without a null check; this relies on build() never
    // producing a null tripId.
    return (this.tripId == o.tripId || this.tripId.equals(o.tripId))
         && (this.transportSegment == o.transportSegment || (this.transportSegment != null && this.transportSegment.equals(o.transportSegment)))
         && (this.startTime == o.startTime || (this.startTime != null && this.startTime.equals(o.startTime)))
         && (this.endTime == o.endTime || (this.endTime != null && this.endTime.equals(o.endTime)));
  }

  @Override
  public int hashCode() {
    // Each field's hash is XORed into the running value, which is then multiplied by the same
    // constant; int overflow simply wraps. A null optional field contributes 0, so it still
    // changes the result through the multiplication.
    int hash = (this.tripId.hashCode() ^ 0x1000193) * 0x811c9dc5;
    hash = (hash ^ (this.transportSegment == null ? 0 : this.transportSegment.hashCode())) * 0x811c9dc5;
    hash = (hash ^ (this.startTime == null ? 0 : this.startTime.hashCode())) * 0x811c9dc5;
    hash = (hash ^ (this.endTime == null ? 0 : this.endTime.hashCode())) * 0x811c9dc5;
    return hash;
  }

  @Override
  public String toString() {
    // Labels use the wire field names, and null optional fields print as "null".
    return "TripProfileEvent{"
         + "trip_id=" + tripId + ", "
             + "transport_segment=" + transportSegment + ", "
             + "start_time=" + startTime + ", "
             + "end_time=" + endTime
       + "}";
  }

  public static final class TripProfileEventBuilder implements StructBuilder<TripProfileEvent> {
    private String tripId;

    private List<TransportSegment2> transportSegment;

    private Long startTime;

    private Long endTime;

    public TripProfileEventBuilder setTripId(String tripId) {
      // Unlike the optional setters, this rejects null at once rather than waiting for build().
      if (tripId == null) throw new NullPointerException("Required field 'trip_id' cannot be null");
      this.tripId = tripId;
      return this;
    }

    public TripProfileEventBuilder setTransportSegment(List<TransportSegment2> transportSegment) {
      this.transportSegment = transportSegment;
      return this;
    }

    public TripProfileEventBuilder setStartTime(Long startTime) {
      this.startTime = startTime;
      return this;
    }

    public TripProfileEventBuilder setEndTime(Long endTime) {
      this.endTime = endTime;
      return this;
    }

    public TripProfileEvent build() {
      // Only trip_id is required; segments and times may stay null, and write() then omits them.
      if (this.tripId == null) throw new IllegalStateException("Required field 'trip_id' is missing");
      return new TripProfileEvent(this);
    }

      /**
       * Clearing every field lets one builder be reused for another read without values leaking
       * across.
       */
      @Override
      public void reset() {
          this.tripId = null;
          this.transportSegment = null;
          this.startTime = null;
          this.endTime = null;
      }
  }

  private static final class TripProfileEventAdapter implements Adapter<TripProfileEvent, TripProfileEventBuilder> {
    @Override
    public final TripProfileEvent read(Protocol protocol) throws IOException {
        return read(protocol, new TripProfileEventBuilder());
    }

    @Override
    public final TripProfileEvent read(Protocol protocol, TripProfileEventBuilder builder) throws IOException {
      // Fields arrive in any order and repeat until the end marker; a repeated field id overwrites
      // the earlier value through its setter.
      protocol.readStructBegin();
      while (true) {
        FieldMetadata schemeField = protocol.readFieldBegin();
        // a field type of 0 marks the end of the struct
        if (schemeField.typeId == 0) {
          break;
        }
        // A field whose type id differs from the one write() uses is skipped, not rejected. If
        // trip_id is skipped this way, build() later throws IllegalStateException.
        switch (schemeField.fieldId) {
          case 1:
            if (schemeField.typeId == 11) {
              builder.setTripId(protocol.readString());
            } else {
              ProtocolUtil.skip(protocol, schemeField.typeId);
            }
            break;
          case 2:
            if (schemeField.typeId == 15) {
              ListMetadata _list = protocol.readListBegin();
              // The declared element count sizes the list up front; each element is decoded by
              // TransportSegment2's own adapter.
              final List<TransportSegment2> _list_result = new ArrayList<TransportSegment2>(_list.size);
              for (int _i = 0; _i < _list.size; _i++) {
                TransportSegment2 _list_element = TransportSegment2.ADAPTER.read(protocol);
                _list_result.add(_list_element);
              }
              protocol.readListEnd();
              builder.setTransportSegment(_list_result);
            } else {
              ProtocolUtil.skip(protocol, schemeField.typeId);
            }
            break;
          case 3:
            if (schemeField.typeId == 10) {
              builder.setStartTime(protocol.readI64());
            } else {
              ProtocolUtil.skip(protocol, schemeField.typeId);
            }
            break;
          case 4:
            if (schemeField.typeId == 10) {
              builder.setEndTime(protocol.readI64());
            } else {
              ProtocolUtil.skip(protocol, schemeField.typeId);
            }
            break;
          // Unrecognised field ids are skipped whole, so input carrying extra fields still parses.
          default:
            ProtocolUtil.skip(protocol, schemeField.typeId);
            break;
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      // Throws if no usable trip_id field was read.
      return builder.build();
    }

    @Override
    public void write(Protocol protocol, TripProfileEvent struct) throws IOException {
      protocol.writeStructBegin("TripProfileEvent");
      // trip_id is written unconditionally; build() guarantees it is non-null.
      protocol.writeFieldBegin("trip_id", 1, (byte) 11);
      protocol.writeString(struct.tripId);
      protocol.writeFieldEnd();
      if (struct.transportSegment != null) {
        protocol.writeFieldBegin("transport_segment", 2, (byte) 15);
        // The element type and count are written before the elements, so the reader knows how many
        // to decode.
        protocol.writeListBegin((byte) 12, struct.transportSegment.size());
        for (TransportSegment2 _iter : struct.transportSegment) {
          TransportSegment2.ADAPTER.write(protocol, _iter);
        }
        protocol.writeListEnd();
        protocol.writeFieldEnd();
      }
      if (struct.startTime != null) {
        protocol.writeFieldBegin("start_time", 3, (byte) 10);
        protocol.writeI64(struct.startTime);
        protocol.writeFieldEnd();
      }
      if (struct.endTime != null) {
        protocol.writeFieldBegin("end_time", 4, (byte) 10);
        protocol.writeI64(struct.endTime);
        protocol.writeFieldEnd();
      }
      // The stop marker is what the read loop's type-0 check breaks on. Without it, reading would
      // run past the struct.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }
  }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Delegates to the shared adapter, so both write paths produce identical output.
        ADAPTER.write(protocol, this);
    }
}
