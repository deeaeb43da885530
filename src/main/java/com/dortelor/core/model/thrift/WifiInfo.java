/*
 * Holds one required ssid string and turns it into and out of a Thrift-style protocol. Reading
 * fills a Builder field by field until the stop marker, then builds; writing emits field 1 and
 * then the stop marker. The Builder rejects a null ssid when it is set and again at build, so
 * every instance has a non-null ssid.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import java.io.IOException;


public final class WifiInfo implements Struct {
  public static final Adapter<WifiInfo, Builder> ADAPTER = new PayloadAdapter();

  public final String ssid;

  private WifiInfo(Builder builder) {
    this.ssid = builder.ssid;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (!(o instanceof WifiInfo)) return false;
    WifiInfo other = (WifiInfo) o;
    // The ssid is never null here, since build refuses a missing value, so no null check is needed
    // before equals.
    return (this.ssid == other.ssid || this.ssid.equals(other.ssid));
  }

  @Override
  public int hashCode() {
    // A fixed seed is mixed with the ssid hash by XOR and then a multiply; int overflow in the
    // multiply just wraps.
    int hash = 16777619;
    hash ^= this.ssid.hashCode();
    hash *= 0x811c9dc5;
    return hash;
  }

  @Override
  public String toString() {
    return "WifiInfo{" +
        "ssid=" + this.ssid +
        "}";
  }

  private static final class PayloadAdapter implements Adapter<WifiInfo, Builder> {
    @Override
    public final WifiInfo read(Protocol protocol) throws IOException {
        // A new builder means no value from an earlier read carries over.
        return read(protocol, new Builder());
    }

    @Override
    public final WifiInfo read(Protocol protocol, Builder builder) throws IOException {
      FieldMetadata field;
      protocol.readStructBegin();
      while (true) {
        field = protocol.readFieldBegin();
        // field type 0 marks the end of the struct
        if (field.typeId == 0) {
          break;
        }
        // Unknown field ids are skipped so extra fields still parse; a repeated field 1 replaces
        // the earlier value.
        switch (field.fieldId) {
          case 1:
            // field type 11 is a string
            if (field.typeId == 11) {
              builder.ssid(protocol.readString());
            } else {
              // A field 1 of the wrong type leaves ssid unset, so build throws unless a later
              // field 1 is a string.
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
      // This throws IllegalStateException if no string field 1 was read.
      return builder.build();
    }

    @Override
    public void write(Protocol protocol, WifiInfo struct) throws IOException {
      protocol.writeStructBegin("WifiInfo");
      // field 1, type 11 (string)
      protocol.writeFieldBegin("ssid", 1, (byte) 11);
      protocol.writeString(struct.ssid);
      protocol.writeFieldEnd();
      // The stop marker ends the read loop's field scan.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }
  }

  public static final class Builder implements StructBuilder<WifiInfo> {
    private String ssid;

    public Builder ssid(String ssid) {
      if (ssid == null) {
        throw new NullPointerException("Required field 'ssid' cannot be null");
      }
      this.ssid = ssid;
      return this;
    }

    public WifiInfo build() {
      if (this.ssid == null) {
        throw new IllegalStateException("Required field 'ssid' is missing");
      }
      return new WifiInfo(this);
    }

      @Override
      public void reset() {
          // After reset, build fails until ssid is set again.
          this.ssid = null;
      }
  }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
