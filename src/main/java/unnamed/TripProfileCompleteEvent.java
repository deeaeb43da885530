/*
 * Holds an immutable trip record of an id, a start time and an end time, and converts it to and
 * from Thrift through the Thrifty Protocol. Instances come only from Builder.build, which rejects
 * any missing field, so every built instance has all three fields non-null. The nested adapter
 * reads fields into a Builder and then builds. It writes all three fields in id order, followed by
 * a stop marker, and write(Protocol) delegates to the shared ADAPTER.
 */
package unnamed;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import java.io.IOException;

/**
 * Thrift struct holding a trip id together with the trip's start and end time.
 */
public final class TripProfileCompleteEvent implements Struct {
  /**
   * One shared adapter instance with no state of its own serves every read and write.
   */
  public static final Adapter<TripProfileCompleteEvent, Builder> ADAPTER = new TripProfileCompleteEventAdapter();

  public final String tripId;

  public final Long startTime;

  public final Long endTime;

  /**
   * Only build calls this, after its checks, so the copied fields are never null.
   */
  private TripProfileCompleteEvent(Builder builder) {
    this.tripId = builder.tripId;
    this.startTime = builder.startTime;
    this.endTime = builder.endTime;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (!(o instanceof TripProfileCompleteEvent)) return false;
    TripProfileCompleteEvent that = (TripProfileCompleteEvent) o;
    // Built instances never hold null fields, so each field needs no null guard: identity covers
    // the same object and equals covers equal values.
    return (this.tripId == that.tripId || this.tripId.equals(that.tripId))
         && (this.startTime == that.startTime || this.startTime.equals(that.startTime))
         && (this.endTime == that.endTime || this.endTime.equals(that.endTime));
  }

  @Override
  public int hashCode() {
    // Each field's hash is XORed into the running value and then multiplied, so field order
    // changes the result, and int multiplication wraps silently on overflow.
    int code = 16777619;
    code ^= this.tripId.hashCode();
    // Casting the long constant to int keeps its low 32 bits, which gives a negative int
    // multiplier.
    code *= (int) 2166136261L;
    code ^= this.startTime.hashCode();
    code *= (int) 2166136261L;
    code ^= this.endTime.hashCode();
    code *= (int) 2166136261L;
    return code;
  }

  @Override
  public String toString() {
    return "TripProfileCompleteEvent{"
         + "trip_id=" + this.tripId
         + ", start_time=" + this.startTime
         + ", end_time=" + this.endTime
         + "}";
  }

  private static final class TripProfileCompleteEventAdapter implements Adapter<TripProfileCompleteEvent, Builder> {
    private TripProfileCompleteEventAdapter() {
    }

    // Field type ids: 0 = stop, 10 = i64, 11 = string.
    @Override
    public final TripProfileCompleteEvent read(Protocol protocol) throws IOException {
        // A fresh Builder means no field value carries over from an earlier read.
        return read(protocol, new Builder());
    }

    @Override
    public final TripProfileCompleteEvent read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      // Fields may arrive in any order, and unknown ids or mismatched types are skipped, so an
      // absent required field surfaces only as an IllegalStateException from build.
      while (true) {
        FieldMetadata fieldHeader = protocol.readFieldBegin();
        if (fieldHeader.typeId == 0) {
          break;
        }
        switch (fieldHeader.fieldId) {
        case 1:
          if (fieldHeader.typeId == 11) {
            builder.setTripId(protocol.readString());
          } else {
            ProtocolUtil.skip(protocol, fieldHeader.typeId);
          }
          break;
        case 2:
          if (fieldHeader.typeId == 10) {
            builder.setStartTime(protocol.readI64());
          } else {
            ProtocolUtil.skip(protocol, fieldHeader.typeId);
          }
          break;
        case 3:
          if (fieldHeader.typeId == 10) {
            builder.setEndTime(protocol.readI64());
          } else {
            ProtocolUtil.skip(protocol, fieldHeader.typeId);
          }
          break;
        default:
          ProtocolUtil.skip(protocol, fieldHeader.typeId);
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      return builder.build();
    }

    @Override
    public void write(Protocol protocol, TripProfileCompleteEvent struct) throws IOException {
      // Every field is written unconditionally, which relies on the non-null guarantee from build.
      protocol.writeStructBegin("TripProfileCompleteEvent");
      protocol.writeFieldBegin("trip_id", 1, (byte) 11);
      protocol.writeString(struct.tripId);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("start_time", 2, (byte) 10);
      protocol.writeI64(struct.startTime);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("end_time", 3, (byte) 10);
      protocol.writeI64(struct.endTime);
      protocol.writeFieldEnd();
      // The stop marker is what ends the reading loop on the other side.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }
  }

  public static final class Builder implements StructBuilder<TripProfileCompleteEvent> {
    private String tripId;

    private Long startTime;

    private Long endTime;

    /**
     * Setters reject null with NullPointerException and return this for chaining, and a repeated
     * call overwrites the earlier value, as when a field id appears twice in the input.
     */
    public Builder setTripId(String tripId) {
      if (tripId == null) {
        throw new NullPointerException("Required field 'trip_id' cannot be null");
      }
      this.tripId = tripId;
      return this;
    }

    public Builder setStartTime(Long startTime) {
      if (startTime == null) {
        throw new NullPointerException("Required field 'start_time' cannot be null");
      }
      this.startTime = startTime;
      return this;
    }

    public Builder setEndTime(Long endTime) {
      if (endTime == null) {
        throw new NullPointerException("Required field 'end_time' cannot be null");
      }
      this.endTime = endTime;
      return this;
    }

    /**
     * Fields are checked in order, so when both trip_id and end_time are missing the exception
     * names trip_id.
     */
    public TripProfileCompleteEvent build() {
      if (tripId == null) {
        throw new IllegalStateException("Required field 'trip_id' is missing");
      }
      if (startTime == null) {
        throw new IllegalStateException("Required field 'start_time' is missing");
      }
      if (endTime == null) {
        throw new IllegalStateException("Required field 'end_time' is missing");
      }
      return new TripProfileCompleteEvent(this);
    }

      @Override
      public void reset() {
          // Clearing every field lets one Builder be reused, but build then fails until all three
          // setters are called again.
          this.tripId = null;
          this.startTime = null;
          this.endTime = null;
      }
  }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
