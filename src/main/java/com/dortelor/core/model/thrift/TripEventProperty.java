/*
 * Holds a Thrift union of five event kinds (trip start, trip end, waypoint, motion activity,
 * crash), and a built instance has exactly one of them set. Values are collected in a Builder, and
 * build() checks the one-field rule before the private constructor copies them. The nested adapter
 * decodes a struct from a Protocol into a Builder and encodes only the non-null field.
 * write(Protocol) hands off to that shared adapter. Equality and hashing cover all five fields and
 * treat null as a value.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


/**
 * The data model for a single trip event. Note: this is a union type.
 */
public final class TripEventProperty implements Struct {
  /**
   * Single shared adapter instance, used by write(Protocol) below and by any caller decoding this
   * type.
   */
  public static final Adapter<TripEventProperty, Builder> ADAPTER = new ComponentFactory();

  /**
   * The {@link TripStart} field.
   */
  public final TripStart tripStart;

  /**
   * The {@link TripEnd} field.
   */
  public final TripEnd tripEnd;

  /**
   * The waypoint.
   */
  public final ActivitySample waypoint;

  /**
   * The {@link MotionActivityEvent} event.
   */
  public final MotionActivityEvent motionActivityEvent;

  /**
   * The {@link CrashEvent} event.
   */
  public final CrashEvent crashEvent;

  /**
   * Reached only through Builder.build(), so every instance has passed the exactly-one-field
   * check.
   */
  private TripEventProperty(Builder builder) {
    this.tripStart = builder.tripStart;
    this.tripEnd = builder.tripEnd;
    this.waypoint = builder.waypoint;
    this.motionActivityEvent = builder.motionActivityEvent;
    this.crashEvent = builder.crashEvent;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (!(o instanceof TripEventProperty)) return false;
    TripEventProperty other = (TripEventProperty) o;
    // Each field matches when both sides are the same reference (including both null) or when the
    // left one is non-null and equal. Two unions holding different kinds therefore never compare
    // equal.
    return (this.tripStart == other.tripStart || (this.tripStart != null && this.tripStart.equals(other.tripStart)))
         && (this.tripEnd == other.tripEnd || (this.tripEnd != null && this.tripEnd.equals(other.tripEnd)))
         && (this.waypoint == other.waypoint || (this.waypoint != null && this.waypoint.equals(other.waypoint)))
         && (this.motionActivityEvent == other.motionActivityEvent || (this.motionActivityEvent != null && this.motionActivityEvent.equals(other.motionActivityEvent)))
         && (this.crashEvent == other.crashEvent || (this.crashEvent != null && this.crashEvent.equals(other.crashEvent)));
  }

  @Override
  public final int hashCode() {
    // Each field is XORed in (null counts as 0) and then multiplied, so field order changes the
    // result. For example, with only tripStart set to hash h, the value is ((16777619 ^ h) *
    // -2128831035), and that is multiplied by -2128831035 four more times. The int arithmetic
    // wraps on overflow.
    int hashCode = 16777619;
    hashCode ^= (this.tripStart == null) ? 0 : this.tripStart.hashCode();
    hashCode *= -2128831035;
    hashCode ^= (this.tripEnd == null) ? 0 : this.tripEnd.hashCode();
    hashCode *= -2128831035;
    hashCode ^= (this.waypoint == null) ? 0 : this.waypoint.hashCode();
    hashCode *= -2128831035;
    hashCode ^= (this.motionActivityEvent == null) ? 0 : this.motionActivityEvent.hashCode();
    hashCode *= -2128831035;
    hashCode ^= (this.crashEvent == null) ? 0 : this.crashEvent.hashCode();
    hashCode *= -2128831035;
    return hashCode;
  }

  @Override
  public final String toString() {
    return "TripEventProperty{"
         + "trip_start=" + tripStart
         + ", trip_end=" + tripEnd
         + ", waypoint=" + waypoint
         + ", motion_activity_event=" + motionActivityEvent
         + ", crash_event=" + crashEvent
         + "}";
  }

  /**
   * Stateless codec between the wire form and TripEventProperty. Field ids 1 to 5 map to the five
   * members in declaration order, and read and write use the same ids.
   */
  private static final class ComponentFactory implements Adapter<TripEventProperty, Builder> {
    private ComponentFactory() {
    }

    @Override
    public final TripEventProperty read(Protocol protocol) throws IOException {
        return read(protocol, new Builder());
    }

    @Override
    public final TripEventProperty read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata record = protocol.readFieldBegin();
        // Type id 0 is the Thrift stop marker. Reaching it ends the struct, and build() then
        // throws if zero or several union fields were decoded.
        if (record.typeId == 0) {
          protocol.readStructEnd();
          return builder.build();
        }
        switch (record.fieldId) {
          case 1:
              // Only a struct-typed field (type id 12) is decoded. A known id carrying any other
              // type is skipped instead of failing. If an id repeats, the later value overwrites
              // the earlier one in the builder.
              if (record.typeId == 12) {
                builder.tripStart(TripStart.ADAPTER.read(protocol));
              } else {
                ProtocolUtil.skip(protocol, record.typeId);
              }
            break;
          case 2:
              if (record.typeId == 12) {
                builder.tripEnd(TripEnd.ADAPTER.read(protocol));
              } else {
                ProtocolUtil.skip(protocol, record.typeId);
              }
            break;
          case 3:
              if (record.typeId == 12) {
                builder.waypoint(ActivitySample.ADAPTER.read(protocol));
              } else {
                ProtocolUtil.skip(protocol, record.typeId);
              }
            break;
          case 4:
              if (record.typeId == 12) {
                builder.motionActivityEvent(MotionActivityEvent.ADAPTER.read(protocol));
              } else {
                ProtocolUtil.skip(protocol, record.typeId);
              }
            break;
          case 5:
              if (record.typeId == 12) {
                builder.crashEvent(CrashEvent.ADAPTER.read(protocol));
              } else {
                ProtocolUtil.skip(protocol, record.typeId);
              }
            break;
          default:
            // Unknown field ids are skipped so that data written with extra fields can still be
            // read.
            ProtocolUtil.skip(protocol, record.typeId);
            break;
        }
        // Every field, whether decoded or skipped, is closed here before the next header is read.
        protocol.readFieldEnd();
      }
    }

    @Override
    public final void write(Protocol protocol, TripEventProperty structObject) throws IOException {
      TripEventProperty struct = (TripEventProperty) structObject;
      protocol.writeStructBegin("TripEventProperty");
      // Each field is written only when non-null. For a built instance this emits exactly one
      // field.
      if (struct.tripStart != null) {
        protocol.writeFieldBegin("trip_start", 1, (byte) 12);
        TripStart.ADAPTER.write(protocol, struct.tripStart);
        protocol.writeFieldEnd();
      }
      if (struct.tripEnd != null) {
        protocol.writeFieldBegin("trip_end", 2, (byte) 12);
        TripEnd.ADAPTER.write(protocol, struct.tripEnd);
        protocol.writeFieldEnd();
      }
      if (struct.waypoint != null) {
        protocol.writeFieldBegin("waypoint", 3, (byte) 12);
        ActivitySample.ADAPTER.write(protocol, struct.waypoint);
        protocol.writeFieldEnd();
      }
      if (struct.motionActivityEvent != null) {
        protocol.writeFieldBegin("motion_activity_event", 4, (byte) 12);
        MotionActivityEvent.ADAPTER.write(protocol, struct.motionActivityEvent);
        protocol.writeFieldEnd();
      }
      if (struct.crashEvent != null) {
        protocol.writeFieldBegin("crash_event", 5, (byte) 12);
        CrashEvent.ADAPTER.write(protocol, struct.crashEvent);
        protocol.writeFieldEnd();
      }
      // Stop marker that read() looks for (type id 0) to end the field loop.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }
  }

  /**
   * Mutable, not thread-safe collector. Setters accept null and overwrite any earlier value, and
   * build() may be called more than once.
   */
  public static final class Builder implements StructBuilder<TripEventProperty> {
    private TripStart tripStart;

    private TripEnd tripEnd;

    private ActivitySample waypoint;

    private MotionActivityEvent motionActivityEvent;

    private CrashEvent crashEvent;

    public Builder() {
    }

    public final Builder tripStart(TripStart tripStart) {
      this.tripStart = tripStart;
      return this;
    }

    public final Builder tripEnd(TripEnd tripEnd) {
      this.tripEnd = tripEnd;
      return this;
    }

    public final Builder waypoint(ActivitySample waypoint) {
      this.waypoint = waypoint;
      return this;
    }

    public final Builder motionActivityEvent(MotionActivityEvent motionActivityEvent) {
      this.motionActivityEvent = motionActivityEvent;
      return this;
    }

    public final Builder crashEvent(CrashEvent crashEvent) {
      this.crashEvent = crashEvent;
      return this;
    }

    public final TripEventProperty build() {
      int fieldCount = 0;
      if (tripStart != null) fieldCount++;
      if (tripEnd != null) fieldCount++;
      if (waypoint != null) fieldCount++;
      if (motionActivityEvent != null) fieldCount++;
      if (crashEvent != null) fieldCount++;
      // For example, setting tripStart and crashEvent gives a count of 2 and throws "Invalid
      // union; 2 field(s) were set", and a fresh builder throws with 0.
      if (fieldCount != 1) {
        throw new IllegalStateException("Invalid union; " + fieldCount + " field(s) were set");
      }
      return new TripEventProperty(this);
    }

      @Override
      public void reset() {
          this.tripStart = null;
          this.tripEnd = null;
          this.waypoint = null;
          this.motionActivityEvent = null;
          this.crashEvent = null;
      }
  }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
