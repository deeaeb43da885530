/*
 * Holds a battery reading of three byte values and converts it to and from a Thrift struct. Values
 * are gathered in the mutable Builder, whose build checks that level is set before the immutable
 * object is made. The nested adapter reads wire fields into a Builder and writes an instance back,
 * sending level every time and the two charging values only when non-null. Equality, hashing and
 * toString cover all three fields.
 */
package unnamed;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;

public final class BatteryEvent
    implements
    com.microsoft.thrifty.Struct {
  
  /**
   * Shared stateless adapter; the instance write method at the end of the class delegates to it.
   */
  public static final com.microsoft.thrifty.Adapter<BatteryEvent, Builder>
    ADAPTER =
          new BatteryEventAdapter();

  /**
   * Never null on a built instance, because both setLevel and build reject null; equals and
   * hashCode call its methods without a null check for that reason.
   */
  public final Byte level;

  /**
   * Optional: null when the field was never set or was absent from the input.
   */
  public final Byte chargingState;

  public final Byte chargingMethod;
  private BatteryEvent(Builder builder) {
    this.level = builder.level;
    this.chargingState = builder.chargingState;
    this.chargingMethod = builder.chargingMethod;
  }
  
  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof BatteryEvent)) return false;
    BatteryEvent that = (BatteryEvent) other;
    // The reference comparison also covers the case where both optional values are null.
    return (this.level == that.level || this.level.equals(that.level))
        && ((this.chargingState == that.chargingState) || (this.chargingState != null && this.chargingState.equals(that.chargingState)))
        && ((this.chargingMethod == that.chargingMethod) || (this.chargingMethod != null && this.chargingMethod.equals(that.chargingMethod)));
  }

  @Override
  public final int hashCode() {
    // Each field is XORed into the running value and then multiplied by the constant; a null field
    // contributes 0, so a null chargingState and a chargingState of 0 hash alike, though equals
    // tells them apart.
    int hash = (int) 16777619;
    hash ^= this.level.hashCode();
    hash *= 0x811c9dc5;
    hash ^= (this.chargingState == null) ? 0 : this.chargingState.hashCode();
    hash *= 0x811c9dc5;
    hash ^= (this.chargingMethod == null) ? 0 : this.chargingMethod.hashCode();
    hash *= 0x811c9dc5;
    return hash;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("BatteryEvent{");
    builder.append("level=");
    builder.append(this.level);
    builder.append(", charging_state=");
    builder.append(this.chargingState);
    builder.append(", charging_method=");
    builder.append(this.chargingMethod);
    builder.append("}");
    return builder.toString();
  }

  private static final class BatteryEventAdapter implements Adapter<BatteryEvent, Builder> {
    // reads a struct from the protocol
    @Override
    public final BatteryEvent read(Protocol protocol) throws IOException {
        // A fresh builder per read means no values carry over from an earlier struct.
        return read(protocol, new Builder());
    }

    @Override
    public final BatteryEvent read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata fieldHeader = protocol.readFieldBegin();
        // Type id 0 is the Thrift stop marker that ends the struct's field list.
        if (fieldHeader.typeId == 0x00) {
          break;
        }
        switch (fieldHeader.fieldId) {
          case 1:
            // Accepted only when the wire type is 0x03, the Thrift byte type; any other type is
            // skipped and leaves the field unset instead of failing.
            if (fieldHeader.typeId == 0x03) {
              byte level = protocol.readByte();
              builder.setLevel(level);
            } else {
              ProtocolUtil.skip(protocol, fieldHeader.typeId);
            }
            break;
          case 2:
            if (fieldHeader.typeId == 0x03) {
              byte chargingState = protocol.readByte();
              builder.setChargingState(chargingState);
            } else {
              ProtocolUtil.skip(protocol, fieldHeader.typeId);
            }
            break;
          case 3:
            if (fieldHeader.typeId == 0x03) {
              byte chargingMethod = protocol.readByte();
              builder.setChargingMethod(chargingMethod);
            } else {
              ProtocolUtil.skip(protocol, fieldHeader.typeId);
            }
            break;
          default:
            // Unknown field ids are skipped, so input with extra fields still parses.
            ProtocolUtil.skip(protocol, fieldHeader.typeId);
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      // Throws IllegalStateException if level never arrived, for example when the input carries
      // only field 2.
      return builder.build();
    }

    // writes a struct to the protocol
    @Override
    public final void write(Protocol protocol, BatteryEvent object) throws IOException {
      BatteryEvent struct = (BatteryEvent) object;
      protocol.writeStructBegin("BatteryEvent");
      protocol.writeFieldBegin("level", 1, (byte) 0x03);
      protocol.writeByte(struct.level);
      protocol.writeFieldEnd();
      // Null optional fields are omitted entirely, and the reader then leaves them null.
      if (struct.chargingState != null) {
        protocol.writeFieldBegin("charging_state", 2, (byte) 0x03);
        protocol.writeByte(struct.chargingState);
        protocol.writeFieldEnd();
      }
      if (struct.chargingMethod != null) {
        protocol.writeFieldBegin("charging_method", 3, (byte) 0x03);
        protocol.writeByte(struct.chargingMethod);
        protocol.writeFieldEnd();
      }
      // Writes the stop marker that ends the reader's loop.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }
  }

  public static final class Builder implements StructBuilder<BatteryEvent> {
    private Byte level;

    private Byte chargingState;

    private Byte chargingMethod;

    public Builder() {
    }

    /**
     * Null is rejected here at once, while the optional setters accept it.
     */
    public final Builder setLevel(Byte level) {
      if (level == null) {
        throw new NullPointerException("Required field 'level' cannot be null");
      }
      this.level = level;
      return this;
    }

    public final Builder setChargingState(Byte chargingState) {
      this.chargingState = chargingState;
      return this;
    }

    public final Builder setChargingMethod(Byte chargingMethod) {
      this.chargingMethod = chargingMethod;
      return this;
    }

    public final BatteryEvent build() {
      if (this.level == null) {
        throw new IllegalStateException("Required field 'level' is missing");
      }
      return new BatteryEvent(this);
    }

      @Override
      public void reset() {
          // Clears all three values so the builder can be reused with read(protocol, builder);
          // read only sets the fields it finds, so without a reset, values from an earlier struct
          // would remain.
          this.level = null;
          this.chargingState = null;
          this.chargingMethod = null;
      }
  }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
