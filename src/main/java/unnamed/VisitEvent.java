/*
 * An immutable record of a detected visit: a type byte and integer latitude and longitude, all
 * three required. VisitEventBuilder collects and null-checks the values, and build() refuses to
 * produce an instance until every field is set. VisitEventAdapter decodes a Thrift struct into a
 * builder, field by field, until the stop marker, then calls build(). It writes the three fields
 * back in id order. The write(Protocol) method at the end delegates to the shared ADAPTER.
 */
package unnamed;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import java.io.IOException;

/** Events to signify Visit detection */
public final class VisitEvent implements Struct {
  /**
   * The adapter keeps no per-call state, so this single instance serves every read and write.
   */
  public static final Adapter<VisitEvent, VisitEventBuilder> ADAPTER = new VisitEventAdapter();

  public final Byte type;

  public final Integer latitude;

  public final Integer longitude;

  /**
   * Only build() calls this, after checking all three builder fields are non-null, so every
   * instance holds non-null values.
   */
  private VisitEvent(VisitEventBuilder builder) {
    this.type = builder.type;
    this.latitude = builder.latitude;
    this.longitude = builder.longitude;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (other == null) {
      return false;
    }

    if (!(other instanceof VisitEvent)) {
      return false;
    }

    VisitEvent that = (VisitEvent) other;
    // The equals() calls below rely on the non-null guarantee from build(); the == test only
    // short-circuits when both fields hold the same boxed object.
    return (this.type == that.type || this.type.equals(that.type))
        && (this.latitude == that.latitude || this.latitude.equals(that.latitude))
        && (this.longitude == that.longitude || this.longitude.equals(that.longitude));
  }

  // FNV-1a style combination of the field hashes
  @Override
  public final int hashCode() {
    // Field order matters: each step XORs in one field's hash, then multiplies, with int overflow
    // wrapping silently. Swapping latitude and longitude therefore changes the result.
    int hashCode = 16777619;
    hashCode ^= this.type.hashCode();
    hashCode *= -2128831035;
    hashCode ^= this.latitude.hashCode();
    hashCode *= -2128831035;
    hashCode ^= this.longitude.hashCode();
    hashCode *= -2128831035;
    return hashCode;
  }

  @Override
  public final String toString() {
    return "VisitEvent{" + "type=" + type + ", " + "latitude=" + latitude + ", " + "longitude=" + longitude + "}";
  }

  private static final class VisitEventAdapter implements Adapter<VisitEvent, VisitEventBuilder> {
    @Override
    public final VisitEvent read(Protocol protocol) throws IOException {
        return read(protocol, new VisitEventBuilder());
    }

    @Override
    public final VisitEvent read(Protocol protocol, VisitEventBuilder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata schemeField = protocol.readFieldBegin();
        // Type id 0 is the Thrift stop marker, written by writeFieldStop() below.
        if (schemeField.typeId == 0) {
          break;
        }
        // Wire type 3 is a byte, 8 is an i32; mismatched or unknown fields are skipped
        switch (schemeField.fieldId) {
          case 1:
          if (schemeField.typeId == 3) {
            builder.setType(protocol.readByte());
          } else {
            ProtocolUtil.skip(protocol, schemeField.typeId);
          }
          break;
          case 2:
          if (schemeField.typeId == 8) {
            builder.setLatitude(protocol.readI32());
          } else {
            ProtocolUtil.skip(protocol, schemeField.typeId);
          }
          break;
          case 3:
          if (schemeField.typeId == 8) {
            builder.setLongitude(protocol.readI32());
          } else {
            ProtocolUtil.skip(protocol, schemeField.typeId);
          }
          break;
          default:
          // Unknown field ids are skipped, so data carrying extra fields still decodes.
          ProtocolUtil.skip(protocol, schemeField.typeId);
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      // Throws IllegalStateException if the stream lacked any of the three fields.
      return builder.build();
    }

    @Override
    public final void write(Protocol protocol, VisitEvent struct) throws IOException {
      protocol.writeStructBegin("VisitEvent");
      protocol.writeFieldBegin("type", 1, (byte) 3);
      // Unboxes the field; build() guarantees it is non-null.
      protocol.writeByte(struct.type);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("latitude", 2, (byte) 8);
      protocol.writeI32(struct.latitude);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("longitude", 3, (byte) 8);
      protocol.writeI32(struct.longitude);
      protocol.writeFieldEnd();
      // Ends the field list, which ends the reader's loop when it sees type id 0.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }
  }

  public static final class VisitEventBuilder implements StructBuilder<VisitEvent> {
    private Byte type;

    private Integer latitude;

    private Integer longitude;

    /**
     * Each setter rejects null with NullPointerException and returns this, so calls can be
     * chained.
     */
    public final VisitEventBuilder setType(Byte type) {
      if (type == null) {
        throw new NullPointerException("Required field 'type' cannot be null");
      }
      this.type = type;
      return this;
    }

    public final VisitEventBuilder setLatitude(Integer latitude) {
      if (latitude == null) {
        throw new NullPointerException("Required field 'latitude' cannot be null");
      }
      this.latitude = latitude;
      return this;
    }

    public final VisitEventBuilder setLongitude(Integer longitude) {
      if (longitude == null) {
        throw new NullPointerException("Required field 'longitude' cannot be null");
      }
      this.longitude = longitude;
      return this;
    }

    public final VisitEvent build() {
      if (this.type == null) {
        throw new IllegalStateException("Required field 'type' is missing");
      }
      if (this.latitude == null) {
        throw new IllegalStateException("Required field 'latitude' is missing");
      }
      if (this.longitude == null) {
        throw new IllegalStateException("Required field 'longitude' is missing");
      }
      return new VisitEvent(this);
    }

      @Override
      public void reset() {
          this.type = null;
          this.latitude = null;
          this.longitude = null;
      }
  }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
