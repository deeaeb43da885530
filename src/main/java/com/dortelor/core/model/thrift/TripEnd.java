/*
 * Holds an immutable Thrift struct with a required 64-bit stop value, a required DetectionTrigger
 * and two optional byte codes, and converts it to and from a Thrift Protocol stream. Values are
 * collected in the mutable Builder, which rejects null for the two required fields and checks in
 * build() that both were set. The private constructor then copies them into final fields. The
 * adapter's read feeds each recognised field into a builder until the stop marker. Its write emits
 * the required fields unconditionally and the optional ones only when non-null.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.ThriftException;
import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


public final class TripEnd implements Struct {
  /**
   * One stateless adapter instance shared by callers and by write() below.
   */
  public static final Adapter<TripEnd, Builder> ADAPTER = new TripEndAdapter();

  public final Long stop;

  public final DetectionTrigger tripCloseTrigger;

  public final Byte closeReason;

  public final Byte tripStopCause;

  private TripEnd(Builder builder) {
    this.stop = builder.stop;
    this.tripCloseTrigger = builder.tripCloseTrigger;
    this.closeReason = builder.closeReason;
    this.tripStopCause = builder.tripStopCause;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (other == null) {
      return false;
    }
    if (!(other instanceof TripEnd)) {
      return false;
    }
    TripEnd that = (TripEnd) other;
    // A built instance always has non-null stop and tripCloseTrigger, so those are compared
    // without null checks; for the optional bytes, two nulls match through ==.
    return (this.stop == that.stop || this.stop.equals(that.stop))
        && (this.tripCloseTrigger == that.tripCloseTrigger || this.tripCloseTrigger.equals(that.tripCloseTrigger))
        && (this.closeReason == that.closeReason || (this.closeReason != null && this.closeReason.equals(that.closeReason)))
        && (this.tripStopCause == that.tripStopCause || (this.tripStopCause != null && this.tripStopCause.equals(that.tripStopCause)));
  }

  @Override
  public int hashCode() {
    // Each field is folded in order by XOR and then multiplied by a fixed constant, so field order
    // affects the result; a null optional field contributes 0 before its multiply.
    int code = 16777619;
    code ^= stop.hashCode();
    code *= 0x811C9DC5;
    code ^= tripCloseTrigger.hashCode();
    code *= 0x811C9DC5;
    code ^= (closeReason == null) ? 0 : closeReason.hashCode();
    code *= 0x811C9DC5;
    code ^= (tripStopCause == null) ? 0 : tripStopCause.hashCode();
    code *= 0x811C9DC5;
    return code;
  }

  @Override
  public String toString() {
    return "TripEnd{"
        + "stop=" + stop
        + ", trip_close_trigger=" + tripCloseTrigger
        + ", close_reason=" + closeReason
        + ", trip_stop_cause=" + tripStopCause
        + "}";
  }

  public static final class Builder implements StructBuilder<TripEnd> {
    private Long stop;

    private DetectionTrigger tripCloseTrigger;

    private Byte closeReason;

    private Byte tripStopCause;

    public Builder() {
    }

    public Builder stop(Long stop) {
      // Rejecting null here means an explicit null can never reach build(); only a field that was
      // never set is caught there.
      if (stop == null) {
        throw new NullPointerException("Required field 'stop' cannot be null");
      }
      this.stop = stop;
      return this;
    }

    public Builder tripCloseTrigger(DetectionTrigger tripCloseTrigger) {
      if (tripCloseTrigger == null) {
        throw new NullPointerException("Required field 'trip_close_trigger' cannot be null");
      }
      this.tripCloseTrigger = tripCloseTrigger;
      return this;
    }

    public Builder closeReason(Byte closeReason) {
      this.closeReason = closeReason;
      return this;
    }

    public Builder tripStopCause(Byte tripStopCause) {
      this.tripStopCause = tripStopCause;
      return this;
    }

    public TripEnd build() {
      // This catches required fields that were never supplied, for example a stream that lacked
      // field 1.
      if (this.stop == null) {
        throw new IllegalStateException("Required field 'stop' is missing");
      }
      if (this.tripCloseTrigger == null) {
        throw new IllegalStateException("Required field 'trip_close_trigger' is missing");
      }
      return new TripEnd(this);
    }

      /**
       * Clearing every field lets the same builder be reused for another struct without values
       * leaking across.
       */
      @Override
      public void reset() {
          this.stop = null;
          this.tripCloseTrigger = null;
          this.closeReason = null;
          this.tripStopCause = null;
      }
  }

  private static final class TripEndAdapter implements Adapter<TripEnd, Builder> {
    private TripEndAdapter() {
    }

    @Override
    public final TripEnd read(Protocol protocol) throws IOException {
        // Each read gets a fresh builder, so earlier reads leave no state behind.
        return read(protocol, new Builder());
    }

    @Override
    public final TripEnd read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        // Each iteration consumes one field header, dispatches on it and closes it with
        // readFieldEnd.
        FieldMetadata field = protocol.readFieldBegin();
        // field type 0 marks the end of the struct
        if (field.typeId == 0) {
          break;
        }
        // A known id arriving with an unexpected wire type is skipped rather than rejected, as is
        // any unknown id.
        switch (field.fieldId) {
          case 1:
            // Type 10 is the i64 wire type that write uses for field 1.
            if (field.typeId == 10) {
              builder.stop(protocol.readI64());
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == 8) {
              int value = protocol.readI32();
              DetectionTrigger enumValue = DetectionTrigger.findByValue(value);
              // An unmapped trigger code aborts the whole read with a protocol error instead of
              // being skipped like a mistyped field.
              if (enumValue == null) {
                throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type DetectionTrigger: " + value);
              }
              builder.tripCloseTrigger(enumValue);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 3:
            // Type 3 is the single-byte wire type that write uses for both optional fields.
            if (field.typeId == 3) {
              builder.closeReason(protocol.readByte());
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 4:
            if (field.typeId == 3) {
              builder.tripStopCause(protocol.readByte());
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          default:
            ProtocolUtil.skip(protocol, field.typeId);
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      // If field 1 or 2 never appeared, build throws IllegalStateException here, after the whole
      // struct has been consumed.
      return builder.build();
    }

    @Override
    public void write(Protocol protocol, TripEnd struct) throws IOException {
      protocol.writeStructBegin("TripEnd");
      protocol.writeFieldBegin("stop", 1, (byte) 10);
      protocol.writeI64(struct.stop);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("trip_close_trigger", 2, (byte) 8);
      // The enum goes out as its numeric value, the same int that findByValue maps back on read.
      protocol.writeI32(struct.tripCloseTrigger.value);
      protocol.writeFieldEnd();
      // Null optional fields are omitted entirely, and on read an absent field leaves the builder
      // value null.
      if (struct.closeReason != null) {
        protocol.writeFieldBegin("close_reason", 3, (byte) 3);
        protocol.writeByte(struct.closeReason);
        protocol.writeFieldEnd();
      }
      if (struct.tripStopCause != null) {
        protocol.writeFieldBegin("trip_stop_cause", 4, (byte) 3);
        protocol.writeByte(struct.tripStopCause);
        protocol.writeFieldEnd();
      }
      // This writes the type-0 marker that ends the read loop.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }
  }

    /**
     * Serialisation is delegated to the shared adapter, so reading and writing logic live in one
     * place.
     */
    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
