/*
 * Defines a Thrift union that carries exactly one of three struct-typed alternatives: a stationary
 * start, a stationary end or an activity-sample waypoint. Instances come only from the Builder,
 * whose build() counts the non-null fields and rejects any count other than one. The nested
 * adapter writes whichever fields are non-null as field ids 1 to 3, then a stop marker. It reads
 * by filling a Builder and finishing with build(), so decoded data passes the same one-field
 * check.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


public final class StationaryEventProperty implements Struct {
  public static final Adapter<StationaryEventProperty, Builder> ADAPTER = new StationaryEventPropertyAdapter();

  public final StationaryStart stationaryStart;

  public final StationaryEnd stationaryEnd;

  public final ActivitySample waypoint;

  private StationaryEventProperty(Builder builder) {
    this.stationaryStart = builder.stationaryStart;
    this.stationaryEnd = builder.stationaryEnd;
    this.waypoint = builder.waypoint;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (!(o instanceof StationaryEventProperty)) return false;
    StationaryEventProperty other = (StationaryEventProperty) o;
    // Each field is compared null-safely, and two nulls count as equal. Because build() admits one
    // set field, two instances are equal only when the same alternative is set with equal values.
    return (this.stationaryStart == other.stationaryStart || (this.stationaryStart != null && this.stationaryStart.equals(other.stationaryStart)))
          && (this.stationaryEnd == other.stationaryEnd || (this.stationaryEnd != null && this.stationaryEnd.equals(other.stationaryEnd)))
          && (this.waypoint == other.waypoint || (this.waypoint != null && this.waypoint.equals(other.waypoint)));
  }

  @Override
  public final int hashCode() {
    // FNV-style combination of the field hashes
    int h = 0x1000193;
    // A null field contributes 0. The multiply after each xor makes field position matter, so the
    // same value held as stationaryStart or as waypoint usually hashes differently.
    h ^= (stationaryStart == null ? 0 : this.stationaryStart.hashCode());
    h *= 0x811c9dc5;
    h ^= (stationaryEnd == null ? 0 : this.stationaryEnd.hashCode());
    h *= 0x811c9dc5;
    h ^= (waypoint == null ? 0 : this.waypoint.hashCode());
    h *= 0x811c9dc5;
    return h;
  }

  @Override
  public final String toString() {
    // Uses the wire field names, and unset alternatives print as null.
    return "StationaryEventProperty{"
         + "stationary_start=" + stationaryStart
         + ", stationary_end=" + stationaryEnd
         + ", waypoint=" + waypoint
         + "}";
  }

  public static final class Builder implements StructBuilder<StationaryEventProperty> {
    private StationaryStart stationaryStart;

    private StationaryEnd stationaryEnd;

    private ActivitySample waypoint;

    public final Builder stationaryStart(StationaryStart stationaryStart) {
      this.stationaryStart = stationaryStart;
      return this;
    }

    public final Builder stationaryEnd(StationaryEnd stationaryEnd) {
      this.stationaryEnd = stationaryEnd;
      return this;
    }

    public final Builder waypoint(ActivitySample waypoint) {
      this.waypoint = waypoint;
      return this;
    }

    /**
     * Setters overwrite, so calling stationaryStart twice still counts as one, and passing null
     * unsets a field. For example, setting stationaryStart and waypoint gives fieldCount 2 and
     * throws "Invalid union; 2 field(s) were set", while setting nothing throws with 0.
     */
    public final StationaryEventProperty build() {
      // This is a union: exactly one field must be set
      int fieldCount = 0;
      if (stationaryStart != null) {
        fieldCount++;
      }
      if (stationaryEnd != null) {
        fieldCount++;
      }
      if (waypoint != null) {
        fieldCount++;
      }
      if (fieldCount != 1) {
        throw new IllegalStateException("Invalid union; " + fieldCount + " field(s) were set");
      }
      return new StationaryEventProperty(this);
    }

      /**
       * Clears all three alternatives so the builder can be reused. build() then fails until
       * exactly one is set again.
       */
      @Override
      public void reset() {
          this.stationaryStart = null;
          this.stationaryEnd = null;
          this.waypoint = null;
      }
  }

  private static final class StationaryEventPropertyAdapter implements Adapter<StationaryEventProperty, Builder> {
    @Override
    public final void write(Protocol protocol, StationaryEventProperty struct) throws IOException {
      protocol.writeStructBegin("StationaryEventProperty");
      // Type id 12 is the Thrift struct type. Only non-null fields are emitted, so a built
      // instance writes a single field before the stop marker.
      if (struct.stationaryStart != null) {
        protocol.writeFieldBegin("stationary_start", 1, (byte) 12);
        StationaryStart.ADAPTER.write(protocol, struct.stationaryStart);
        protocol.writeFieldEnd();
      }
      if (struct.stationaryEnd != null) {
        protocol.writeFieldBegin("stationary_end", 2, (byte) 12);
        StationaryEnd.ADAPTER.write(protocol, struct.stationaryEnd);
        protocol.writeFieldEnd();
      }
      if (struct.waypoint != null) {
        protocol.writeFieldBegin("waypoint", 3, (byte) 12);
        ActivitySample.ADAPTER.write(protocol, struct.waypoint);
        protocol.writeFieldEnd();
      }
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }

    @Override
    public final StationaryEventProperty read(Protocol protocol) throws IOException {
        // Starts from an empty Builder, so only fields present in the stream are set.
        return read(protocol, new Builder());
    }

    @Override
    public final StationaryEventProperty read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        // readFieldEnd runs after every field, including skipped and unknown ones, keeping the
        // protocol position consistent.
        FieldMetadata field = protocol.readFieldBegin();
        // type 0 marks the end of the fields
        if (field.typeId == 0) {
          break;
        }
        // field.fieldId holds the field id here. A known id with a non-struct type is skipped rather
        // than failing.
        switch (field.fieldId) {
          case 1: {
            if (field.typeId == 12) {
              // If the same id appears twice, the later value replaces the earlier one and still
              // counts once at build().
              builder.stationaryStart(StationaryStart.ADAPTER.read(protocol));
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 2: {
            if (field.typeId == 12) {
              builder.stationaryEnd(StationaryEnd.ADAPTER.read(protocol));
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          case 3: {
            if (field.typeId == 12) {
              builder.waypoint(ActivitySample.ADAPTER.read(protocol));
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          }
          default: {
            // Unknown field ids are skipped by their declared type, so data with extra fields
            // still decodes.
            ProtocolUtil.skip(protocol, field.typeId);
            break;
          }
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      // Runs the union check after the whole struct is consumed. A stream with two different
      // alternatives, or with none recognised, throws IllegalStateException here rather than
      // returning a partial value.
      return builder.build();
    }
  }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Delegates to the shared stateless ADAPTER, so both write paths produce identical output.
        ADAPTER.write(protocol, this);
    }
}
