/*
 * Immutable Thrift struct that carries one required Location2 and converts it to and from a Thrift
 * Protocol. Reading runs through the nested adapter, which fills a Builder field by field and then
 * calls build(). The Builder checks that location is set before it constructs the struct. Writing
 * emits location as field 1 of struct type 12, then a field stop. equals, hashCode and toString
 * depend only on location.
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
 * Thrift struct for a significant location change event.
 */
public final class SignificantLocationChangeEvent implements Struct {
  /**
   * The location of the significant location change.
   */
  public final Location2 location;

  /**
   * Only Builder.build() calls this, after checking that location is non-null, so every built
   * instance has a non-null location.
   */
  private SignificantLocationChangeEvent(Builder builder) {
    this.location = builder.location;
  }

  public static final Adapter<SignificantLocationChangeEvent, Builder> ADAPTER = new SignificantLocationChangeEventAdapter();

  @Override
  public boolean equals(Object other) {
    if (this == other) { return true; }
    if (other == null) { return false; }
    if (!(other instanceof SignificantLocationChangeEvent)) { return false; }
    SignificantLocationChangeEvent that = (SignificantLocationChangeEvent) other;
    // The identity check covers the same Location2 instance; the equals fallback cannot throw
    // because location is never null after build().
    return (this.location == that.location) || this.location.equals(that.location);
  }

  @Override
  public int hashCode() {
    // Equal locations give equal hashes, which keeps hashCode consistent with equals.
    int hashCode = 16777619;
    hashCode ^= location.hashCode();
    hashCode *= 0x811c9dc5;
    return hashCode;
  }

  @Override
  public String toString() {
    return "SignificantLocationChangeEvent{"
         + "location=" + location
         + "}";
  }

  private static final class SignificantLocationChangeEventAdapter implements Adapter<SignificantLocationChangeEvent, Builder> {
    @Override
    public final SignificantLocationChangeEvent read(Protocol protocol) throws IOException {
        return read(protocol, new Builder());
    }

    @Override
    public final SignificantLocationChangeEvent read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      // A field id other than 1, or field 1 with a type other than 12, is skipped, so extra fields
      // still parse. If field 1 never arrives, build() throws IllegalStateException.
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        // type 0 marks the end of the struct
        if (field.typeId == 0) {
          break;
        }
        // field.fieldId is compared as the field id; it matches the id 1 that write() emits.
        switch (field.fieldId) {
          case 1:
            // type 12 is a nested struct
            if (field.typeId == 12) {
              // A repeated field 1 overwrites the earlier value, so the last one read wins.
              builder.setLocation(Location2.ADAPTER.read(protocol));
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          default:
            ProtocolUtil.skip(protocol, field.typeId);
            break;
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      return builder.build();
    }

    @Override
    public void write(Protocol protocol, SignificantLocationChangeEvent struct)
        throws IOException {
      protocol.writeStructBegin("SignificantLocationChangeEvent");
      protocol.writeFieldBegin("location", 1, (byte) 12);
      Location2.ADAPTER.write(protocol, struct.location);
      protocol.writeFieldEnd();
      // The stop marker is read back as type 0, which ends read's field loop.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }
  }

  public static final class Builder implements StructBuilder<SignificantLocationChangeEvent> {
    private Location2 location;

    /**
     * Sets the required location; it must not be null.
     */
    public Builder setLocation(Location2 location) {
      if (location == null) {
        throw new NullPointerException("Required field 'location' cannot be null");
      }
      this.location = location;
      return this;
    }

    public SignificantLocationChangeEvent build() {
      if (location == null) {
        throw new IllegalStateException("Required field 'location' is missing");
      }
      return new SignificantLocationChangeEvent(this);
    }

      /**
       * After reset the builder must get a location again before build() succeeds.
       */
      @Override
      public void reset() {
          this.location = null;
      }
  }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Delegates to the shared ADAPTER, so writing matches the adapter's field layout exactly.
        ADAPTER.write(protocol, this);
    }
}
