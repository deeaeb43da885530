/*
 * Holds a Thrift record that pairs a stationary id string with a nested property struct, and
 * converts it to and from a Thrift protocol. Instances come only from Builder, which rejects nulls
 * and requires both fields. The adapter's read decodes fields into a Builder and then calls build.
 * Its write emits field 1, then field 2, then a stop marker.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


public final class StationaryEvent implements Struct {
  /**
   * One adapter instance serves every read and write, including the instance write method at the
   * end of the class.
   */
  public static final Adapter<StationaryEvent, Builder> ADAPTER = new StationaryEventAdapter();

  public final String stationaryId;

  public final StationaryEventProperty property;

  /**
   * Build has already checked that both fields are non-null, so equals, hashCode and toString use
   * them without null checks.
   */
  private StationaryEvent(Builder builder) {
    this.stationaryId = builder.stationaryId;
    this.property = builder.property;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof StationaryEvent)) return false;
    StationaryEvent that = (StationaryEvent) other;
    return (this.stationaryId == that.stationaryId || this.stationaryId.equals(that.stationaryId))
        && (this.property == that.property || this.property.equals(that.property));
  }

  @Override
  public int hashCode() {
    // Each field's hash is mixed in order: xor it in, then multiply. Swapping the two values gives
    // a different result, and int overflow simply wraps.
    int hashCode = 16777619;
    hashCode ^= stationaryId.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= property.hashCode();
    hashCode *= 0x811c9dc5;
    return hashCode;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("StationaryEvent");
    builder.append("{");
    builder.append("stationary_id=");
    builder.append(this.stationaryId);
    builder.append(", ");
    builder.append("property=");
    builder.append(this.property);
    builder.append("}");
    return builder.toString();
  }

  private static final class StationaryEventAdapter implements Adapter<StationaryEvent, Builder> {
    @Override
    public final StationaryEvent read(Protocol protocol) throws IOException {
        return read(protocol, new Builder());
    }

    @Override
    public final StationaryEvent read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      // Only a field with type 0 ends this loop, so input without a stop marker runs until the
      // protocol fails.
      while (true) {
        FieldMetadata mode = protocol.readFieldBegin();
        // 0 = stop, 11 = string, 12 = struct
        if (mode.typeId == 0) {
          break;
        }
        // The field id is taken from mode.fieldId. An unknown id, or a known id with an unexpected
        // type, is skipped rather than rejected, so records from writers with other field sets
        // still decode.
        switch (mode.fieldId) {
          case 1:
            if (mode.typeId == 11) {
              String str = protocol.readString();
              // If field 1 appears more than once, the last value read wins.
              builder.stationaryId(str);
            } else {
              ProtocolUtil.skip(protocol, mode.typeId);
            }
            break;
          case 2:
            if (mode.typeId == 12) {
              StationaryEventProperty struct = StationaryEventProperty.ADAPTER.read(protocol);
              builder.property(struct);
            } else {
              ProtocolUtil.skip(protocol, mode.typeId);
            }
            break;
          default:
            ProtocolUtil.skip(protocol, mode.typeId);
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      // A record lacking field 1 or field 2 fails here with IllegalStateException instead of
      // yielding a partial object.
      return builder.build();
    }

    @Override
    public void write(Protocol protocol, StationaryEvent struct) throws IOException {
      protocol.writeStructBegin("StationaryEvent");
      // The field ids and type codes here match the ones read checks, so written output decodes
      // back into equal fields.
      protocol.writeFieldBegin("stationary_id", 1, (byte) 11);
      protocol.writeString(struct.stationaryId);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("property", 2, (byte) 12);
      StationaryEventProperty.ADAPTER.write(protocol, struct.property);
      protocol.writeFieldEnd();
      // This stop marker is what ends read's field loop.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }
  }

  public static final class Builder implements StructBuilder<StationaryEvent> {
    private String stationaryId;

    private StationaryEventProperty property;

    /**
     * The setter fails at once with NullPointerException, so a null value is caught at the point
     * it is set.
     */
    public Builder property(StationaryEventProperty property) {
      if (property == null) {
        throw new NullPointerException("Required field 'property' cannot be null");
      }
      this.property = property;
      return this;
    }

    public Builder stationaryId(String stationaryId) {
      if (stationaryId == null) {
        throw new NullPointerException("Required field 'stationary_id' cannot be null");
      }
      this.stationaryId = stationaryId;
      return this;
    }

    public StationaryEvent build() {
      if (this.stationaryId == null) {
        throw new IllegalStateException("Required field 'stationary_id' is missing");
      }
      if (this.property == null) {
        throw new IllegalStateException("Required field 'property' is missing");
      }
      return new StationaryEvent(this);
    }

      @Override
      public void reset() {
          this.stationaryId = null;
          this.property = null;
      }
  }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
