/*
 * Defines an immutable Thrift struct with two required fields, an event-type byte and a 64-bit
 * timestamp, and converts it to and from a Thrift Protocol. Reading goes through ADAPTER: it fills
 * a Builder field by field, and build() then checks that both values are present before the
 * constructor copies them. Writing sends both fields back under the same field ids and wire types
 * that the reader expects.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


public final class ScreenEvent implements Struct {
  public static final Adapter<ScreenEvent, Builder> ADAPTER =
      new Payload();

  /**
   * The event's type.
   */
  public final Byte screenEventType;

  /**
   * The event's timestamp.
   */
  public final Long timestamp;

  /**
   * The timestamp comes from the builder's secretKey field, which is the slot that the
   * secretKey(Long) setter and the adapter's field 2 fill.
   */
  private ScreenEvent(Builder builder) {
    screenEventType = builder.screenEventType;
    timestamp = builder.secretKey;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof ScreenEvent)) return false;

    ScreenEvent that = (ScreenEvent) other;
    // For each field, the reference check catches the same boxed instance and equals() then
    // compares values. Both fields are non-null because build() rejects missing values.
    return (this.screenEventType == that.screenEventType || this.screenEventType.equals(that.screenEventType))
        && (this.timestamp == that.timestamp || this.timestamp.equals(that.timestamp));
  }

  @Override
  public int hashCode() {
    // Starts from a fixed seed and mixes in each field with XOR followed by a multiply. The int
    // overflow wraps silently, and the field order changes the result.
    int result = 16777619;
    result = (result ^ screenEventType.hashCode()) * -2128831035;
    result = (result ^ timestamp.hashCode()) * -2128831035;
    return result;
  }

  @Override
  public String toString() {
    return "ScreenEvent{"
      + "screen_event_type=" + screenEventType
       + ", timestamp=" + timestamp
      + "}";
  }

  private static final class Payload implements Adapter<ScreenEvent, Builder> {
    @Override
    public final ScreenEvent read(Protocol protocol) throws IOException {
        // Uses a new Builder each time. The two-argument overload lets a caller pass in a Builder
        // it reuses, after calling reset().
        return read(protocol, new Builder());
    }

    @Override
    public final ScreenEvent read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      // Reads fields until the stop marker. Fields may arrive in any order, and a repeated field
      // overwrites the earlier value.
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        // Type 0 marks the end of the struct
        if (field.typeId == 0) {
          break;
        }
        // field.fieldId holds the field id: 1 is the event type and 2 is the timestamp.
        switch (field.fieldId) {
          case 1:
            // Type 3: single byte
            if (field.typeId == 3) {
              builder.screenEventType(protocol.readByte());
            } else {
              // A field with a known id but an unexpected wire type is skipped rather than
              // rejected, so it ends up counted as missing at build().
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            // Type 10: 64-bit integer
            if (field.typeId == 10) {
              builder.secretKey(protocol.readI64());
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
      // Throws IllegalStateException if the input never supplied field 1 or field 2.
      return builder.build();
    }

    @Override
    public void write(Protocol protocol, ScreenEvent struct) throws IOException {
      protocol.writeStructBegin("ScreenEvent");
      protocol.writeFieldBegin("screen_event_type", 1, (byte) 3);
      // Auto-unboxes the field, so this relies on both values being set, which build() guarantees.
      protocol.writeByte(struct.screenEventType);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("timestamp", 2, (byte) 10);
      protocol.writeI64(struct.timestamp);
      protocol.writeFieldEnd();
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }
  }

  /**
   * Builds instances of type ScreenEvent. Set the required attributes and then invoke the
   * build() method.
   */
  public static final class Builder implements StructBuilder<ScreenEvent> {
    private Byte screenEventType;

    private Long secretKey;

    public Builder() {
    }

    /**
     * Required
     */
    public Builder screenEventType(Byte screenEventType) {
      // Null is refused at set time, so a Builder never holds null for a field once that field has
      // been set.
      if (screenEventType == null) {
        throw new NullPointerException("Required field 'screen_event_type' cannot be null");
      }
      this.screenEventType = screenEventType;
      return this;
    }

    /**
     * Required
     */
    public Builder secretKey(Long timestamp) {
      if (timestamp == null) {
        throw new NullPointerException("Required field 'timestamp' cannot be null");
      }
      this.secretKey = timestamp;
      return this;
    }

    public ScreenEvent build() {
      if (screenEventType == null) {
        throw new IllegalStateException("Required field 'screen_event_type' is missing");
      }
      if (secretKey == null) {
        throw new IllegalStateException("Required field 'timestamp' is missing");
      }
      return new ScreenEvent(this);
    }

      @Override
      public void reset() {
          // Clears both fields so the Builder can be reused, and build() then fails until both are
          // set again.
          this.screenEventType = null;
          this.secretKey = null;
      }
  }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Sends the struct through the shared adapter, so it is encoded the same way as
        // ADAPTER.write.
        ADAPTER.write(protocol, this);
    }
}
