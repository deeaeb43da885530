/*
 * Immutable Thrift struct with one optional 64-bit field, expires_on, assembled through a mutable
 * Builder. The static ADAPTER decodes a struct from a Protocol into a Builder and encodes one
 * back, and write(Protocol) simply delegates to it. Decoding loops over fields until the stop
 * marker, keeping field 1 only when it is a 64-bit integer.
 */
package unnamed;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.Adapter;

import com.microsoft.thrifty.Struct;
import java.io.IOException;

public final class SdkStartedEvent implements Struct {
  public static final Adapter<SdkStartedEvent, Builder> ADAPTER = new SdkStartedEventAdapter();

  public final Long expires_on;

  private SdkStartedEvent(Builder builder) {
    this.expires_on = builder.expires_on;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof SdkStartedEvent)) return false;
    SdkStartedEvent that = (SdkStartedEvent) other;
    // Reference equality covers both-null; otherwise values are compared, so null never equals a
    // non-null value.
    return (this.expires_on == that.expires_on || (this.expires_on != null && this.expires_on.equals(that.expires_on)));
  }

  @Override
  public final int hashCode() {
    // XORs the field's hash (0 for null) into a fixed seed, then multiplies by a constant,
    // wrapping on int overflow.
    int hash = 16777619;
    hash ^= (expires_on == null ? 0 : expires_on.hashCode());
    hash *= -2128831035;
    return hash;
  }

  @Override
  public final String toString() {
    return "SdkStartedEvent{"
        + "expires_on=" + expires_on
    + "}";
  }

  public static final class Builder implements StructBuilder<SdkStartedEvent> {
    private Long expires_on;

    public Builder() {
    }

    public final Builder expires_on(Long expires_on) {
      this.expires_on = expires_on;
      return this;
    }

    public final SdkStartedEvent build() {
      return new SdkStartedEvent(this);
    }

      @Override
      public void reset() {
          // Clearing lets one builder serve repeated reads without carrying over an old value.
          this.expires_on = null;
      }
  }

  private static final class SdkStartedEventAdapter implements Adapter<SdkStartedEvent, Builder> {
    @Override
    public final SdkStartedEvent read(Protocol protocol) throws IOException {
        return read(protocol, new Builder());
    }

    @Override
    public final SdkStartedEvent read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata meta = protocol.readFieldBegin();
        // type 0 marks the end of the struct
        if (meta.typeId == 0) {
          break;
        }
        // Unknown field ids are skipped, so data carrying extra fields still decodes.
        switch (meta.fieldId) {
          case 1:
            // type 10 is a 64-bit integer
            if (meta.typeId == 10) {
              builder.expires_on(protocol.readI64());
            } else {
              ProtocolUtil.skip(protocol, meta.typeId);
            }
            break;
          default:
            ProtocolUtil.skip(protocol, meta.typeId);
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      // If field 1 was absent or mistyped, expires_on keeps the builder's prior value, null for a
      // fresh builder.
      return builder.build();
    }

    @Override
    public final void write(Protocol protocol, SdkStartedEvent object) throws IOException {
      SdkStartedEvent struct = (SdkStartedEvent) object;
      protocol.writeStructBegin("SdkStartedEvent");
      // A null field is omitted, which read treats as absent.
      if (struct.expires_on != null) {
        protocol.writeFieldBegin("expires_on", 1, (byte) 10);
        protocol.writeI64(struct.expires_on);
        protocol.writeFieldEnd();
      }
      // This writes the type-0 stop marker that read's loop waits for.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }
  }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
