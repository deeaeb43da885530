/*
 * Defines an immutable Thrift struct with two optional fields, a nested location struct and a
 * one-byte wifi status, together with its builder and serializer. Reading goes through the
 * adapter, which fills a Builder field by field from a Protocol and then calls build(). Writing
 * goes the other way: the struct's write method hands itself to the shared ADAPTER, which emits
 * only non-null fields.
 */
package unnamed;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import java.io.IOException;

public final class HeartbeatEvent implements Struct {
  /**
   * One stateless adapter instance is shared by every read and write of this type.
   */
  public static final Adapter<HeartbeatEvent, Builder> ADAPTER = new HeartbeatEventAdapter();

  /**
   * Either field may be null, which means the field was absent on the wire or never set.
   */
  public final Location2 location;

  public final Byte wifiStatus;

  private HeartbeatEvent(Builder builder) {
    this.location = builder.location;
    this.wifiStatus = builder.wifiStatus;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof HeartbeatEvent)) return false;
    HeartbeatEvent that = (HeartbeatEvent) other;
    // Two null fields count as equal, and a null field never equals a non-null one.
    return (this.location == that.location || (this.location != null && this.location.equals(that.location)))
          && (this.wifiStatus == that.wifiStatus || (this.wifiStatus != null && this.wifiStatus.equals(that.wifiStatus)));
  }

  @Override
  public int hashCode() {
    // Each field is XORed in and the result is multiplied, so field order affects the hash, and a
    // null field contributes 0 before the multiply.
    int hashCode = (int) 16777619;
    hashCode ^= (location == null) ? 0 : location.hashCode();
    hashCode *= 0x811c9dc5;
    hashCode ^= (wifiStatus == null) ? 0 : wifiStatus.hashCode();
    hashCode *= 0x811c9dc5;
    return hashCode;
  }

  @Override
  public String toString() {
    return "HeartbeatEvent{"
        + "location=" + location
        + ", wifi_status=" + wifiStatus
        + "}";
  }

  private static final class HeartbeatEventAdapter implements Adapter<HeartbeatEvent, Builder> {
    @Override
    public final HeartbeatEvent read(Protocol protocol) throws IOException {
        return read(protocol, new Builder());
    }

    @Override
    public final HeartbeatEvent read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata fieldHeader = protocol.readFieldBegin();
        // Type 0 marks the end of the struct's fields.
        if (fieldHeader.typeId == 0) { break; }
        // Field ids other than 1 and 2, or a known id with an unexpected type, are skipped rather
        // than rejected, so newer writers stay readable.
        switch (fieldHeader.fieldId) {
          case 1: {
            switch (fieldHeader.typeId) {
              case 12: {
                builder.setLocation(Location2.ADAPTER.read(protocol));
                break;
              }
              default: {
                ProtocolUtil.skip(protocol, fieldHeader.typeId);
              }
            }
            break;
          }
          case 2: {
            switch (fieldHeader.typeId) {
              case 3: {
                builder.setWifiStatus(protocol.readByte());
                break;
              }
              default: {
                ProtocolUtil.skip(protocol, fieldHeader.typeId);
              }
            }
            break;
          }
          default: {
            ProtocolUtil.skip(protocol, fieldHeader.typeId);
          }
        }
        // Each field header needs its matching end call, including after a skip.
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      // When a caller passes its own builder, any field missing from the stream keeps the value
      // the builder already held.
      return builder.build();
    }

    @Override
    public void write(Protocol protocol, HeartbeatEvent struct) throws IOException {
      protocol.writeStructBegin("HeartbeatEvent");
      // Null fields are left out entirely rather than written as empty values.
      if (struct.location != null) {
        protocol.writeFieldBegin("location", 1, (byte) 12);
        Location2.ADAPTER.write(protocol, struct.location);
        protocol.writeFieldEnd();
      }
      if (struct.wifiStatus != null) {
        protocol.writeFieldBegin("wifi_status", 2, (byte) 3);
        protocol.writeByte(struct.wifiStatus);
        protocol.writeFieldEnd();
      }
      // The stop marker is the type-0 header that ends the reader's loop.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }
  }

  public static final class Builder implements StructBuilder<HeartbeatEvent> {
    private Location2 location;

    private Byte wifiStatus;

    public Builder setLocation(Location2 location) {
      this.location = location;
      return this;
    }

    public Builder setWifiStatus(Byte wifiStatus) {
      this.wifiStatus = wifiStatus;
      return this;
    }

    /**
     * The builder is not cleared by build, so it can be reused or reset afterwards.
     */
    public HeartbeatEvent build() {
      return new HeartbeatEvent(this);
    }

      @Override
      public void reset() {
          this.location = null;
          this.wifiStatus = null;
      }
  }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
