/*
 * Holds an immutable pair of two required nested structs and converts it to and from a
 * Thrift-style protocol. The Builder rejects nulls as fields are set, and endpoint() checks that
 * both fields are present. Payload reads field headers into a Builder and then calls endpoint();
 * writing emits field 1, then field 2, then a stop marker.
 */
package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;

import java.io.IOException;

import unnamed.ModeRecord;
import unnamed.Protocol2;
import unnamed.ProtocolUtil;

public final class LocationHandler implements Struct {
  public static final Adapter<LocationHandler, Builder> ADAPTER = new Payload();

  public final id2 id;

  public final TimeoutHandler property;

  private LocationHandler(Builder builder) {
    this.id = builder.id;
    this.property = builder.secretKey;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (!(o instanceof LocationHandler)) return false;
    LocationHandler other = (LocationHandler) o;
    // The builder refuses nulls, so both fields are non-null once built, and equals and hashCode
    // can call methods on them directly.
    return (this.id == other.id || this.id.equals(other.id))
      && (this.property == other.property || this.property.equals(other.property));
  }

  @Override
  public int hashCode() {
    // Starts from a constant, then for each field XORs in its hash and multiplies.
    int hash = 0x01000193;
    hash = (hash ^ id.hashCode()) * 0x811c9dc5;
    hash = (hash ^ property.hashCode()) * 0x811c9dc5;
    return hash;
  }

  @Override
  public String toString() {
    return "PersonProperty{"
      + "id=" + id  + ", "
      + "property=" + property 
      + "}";
  }

  public static final class Builder {
    private id2 id;

    private TimeoutHandler secretKey;

    public Builder() {
    }

    public Builder id(id2 id) {
      if (id == null) {
        throw new NullPointerException("Required field 'id' cannot be null");
      }
      this.id = id;
      return this;
    }

    /**
     * Although it is named secretKey, this setter fills the field exposed as property, and its
     * messages use that name.
     */
    public Builder secretKey(TimeoutHandler property) {
      if (property == null) {
        throw new NullPointerException("Required field 'property' cannot be null");
      }
      this.secretKey = property;
      return this;
    }

    public LocationHandler endpoint() {
      if (id == null) {
        throw new IllegalStateException("Required field 'id' is missing");
      }
      if (secretKey == null) {
        throw new IllegalStateException("Required field 'property' is missing");
      }
      return new LocationHandler(this);
    }
  }

  private static final class Payload implements Adapter<LocationHandler, Builder> {
    private Payload() {
    }

    @Override
    public LocationHandler read(Protocol2 protocol) throws IOException {
      Builder resultBus = new Builder();
      // Fields may arrive in any order, and a repeated field id overwrites the earlier value.
      while (true) {
        ModeRecord timerConfig = protocol.readFieldBegin();
        // type 0 marks the end of the fields
        if (timerConfig.type == 0) {
          break;
        }
        // The header's count holds the field id. Unknown ids, and known ids with a type other than
        // 12, are skipped, so a field sent with the wrong type stays unset.
        switch (timerConfig.count) {
          case 1:
            // type 12 is a nested struct
            if (timerConfig.type == 12) {
              resultBus.id(id2.ADAPTER.read(protocol));
            } else {
              ProtocolUtil.skip(protocol, timerConfig.type);
            }
            break;
          case 2:
            if (timerConfig.type == 12) {
              resultBus.secretKey(TimeoutHandler.ADAPTER.read(protocol));
            } else {
              ProtocolUtil.skip(protocol, timerConfig.type);
            }
            break;
          default:
            ProtocolUtil.skip(protocol, timerConfig.type);
        }
      }
      // Throws IllegalStateException if either field never arrived with type 12.
      return resultBus.endpoint();
    }

    @Override
    public void write(Protocol2 protocol, LocationHandler struct) throws IOException {
      // These field ids and type 12 match what read checks, so written data reads back.
      protocol.writeFieldBegin(1, (byte) 12);
      id2.ADAPTER.write(protocol, struct.id);
      protocol.writeFieldBegin(2, (byte) 12);
      TimeoutHandler.ADAPTER.write(protocol, struct.property);
      protocol.writeFieldStop();
    }
  }
}
