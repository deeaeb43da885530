/*
 * Holds a union of either a sensor message or sensor info, and converts it to and from a Thrift
 * protocol through the adapter exposed as ADAPTER. Instances come only from Builder.build(), which
 * requires exactly one field to be set. Reading fills a Builder one field at a time and ends with
 * build(), so decoded data passes the same one-field check. Writing emits each non-null field,
 * then a stop marker. equals and hashCode treat a null field as an ordinary value.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


public final class SensorPropertyValue
    implements Struct {
  /**
   * The adapter keeps no fields, so one shared instance serves every read and write.
   */
  public static final Adapter<SensorPropertyValue, Builder> ADAPTER = new ComponentFactory();
  /**
   * Exactly one of message and info is non-null in any instance, because the private constructor
   * is only reached through build().
   */
  public final SensorMessage message;
  public final SensorInfo info;

  private SensorPropertyValue(Builder builder) {
    this.message = builder.message;
    this.info = builder.info;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (other == null) return false;
    if (!(other instanceof SensorPropertyValue)) return false;
    SensorPropertyValue that = (SensorPropertyValue) other;
    // Each field matches when both sides are null or equals() agrees; for example, two instances
    // holding only equal info values are equal because both message fields are null.
    return (this.message == that.message || (this.message != null && this.message.equals(that.message)))
     && (this.info == that.info || (this.info != null && this.info.equals(that.info)));
  }

  @Override
  public final int hashCode() {
    // Starts from a fixed seed and, for each field in turn, XORs in its hash (0 for null) and then
    // multiplies.
    int hashCode = 16777619;
    hashCode ^= (this.message == null) ? 0 : this.message.hashCode();
    hashCode *= -2128831035;
    hashCode ^= (this.info == null) ? 0 : this.info.hashCode();
    hashCode *= -2128831035;
    return hashCode;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("SensorPropertyValue");
    sb.append("{");
    sb.append("message=");
    sb.append(this.message);
    sb.append(", ");
    sb.append("info=");
    sb.append(this.info);
    sb.append("}");
    return sb.toString();
  }

  public static final class Builder implements StructBuilder<SensorPropertyValue> {
    private SensorMessage message;

    private SensorInfo info;

    public final Builder message(SensorMessage message) {
      this.message = message;
      return this;
    }

    public final Builder info(SensorInfo info) {
      this.info = info;
      return this;
    }

    public final SensorPropertyValue build() {
      // A union: exactly one of its fields must be set.
      int setFields = 0;
      if (this.message != null) setFields++;
      if (this.info != null) setFields++;
      // A fresh builder counts 0 and one with both message and info set counts 2; either case
      // throws.
      if (setFields != 1) throw new IllegalStateException("Invalid union; " + setFields + " field(s) were set");
      return new SensorPropertyValue(this);
    }

      @Override
      public void reset() {
          this.message = null;
          this.info = null;
      }
  }

  private static final class ComponentFactory implements Adapter<SensorPropertyValue, Builder> {
    private ComponentFactory() {}

    @Override
    public final SensorPropertyValue read(Protocol protocol) throws IOException {
        return read(protocol, new Builder());
    }

    @Override
    public final SensorPropertyValue read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata FieldMetadata = protocol.readFieldBegin();
        // A type id of 0 ends the field list.
        if (FieldMetadata.typeId == 0) break;
        switch (FieldMetadata.fieldId) {
          case 1: {
            // A field whose wire type differs from the nested struct's is skipped rather than
            // decoded, which leaves it unset.
            if (FieldMetadata.typeId == 12) {
              builder.message(SensorMessage.ADAPTER.read(protocol));
            } else {
              ProtocolUtil.skip(protocol, FieldMetadata.typeId);
            }
            // Each known case ends its own field and continues, so the readFieldEnd at the bottom
            // of the loop runs only for unknown ids.
            protocol.readFieldEnd();
            continue;
          }
          case 2: {
            if (FieldMetadata.typeId == 12) {
              builder.info(SensorInfo.ADAPTER.read(protocol));
            } else {
              ProtocolUtil.skip(protocol, FieldMetadata.typeId);
            }
            protocol.readFieldEnd();
            continue;
          }
          default: {
            // Field ids other than 1 and 2 are consumed and ignored.
            ProtocolUtil.skip(protocol, FieldMetadata.typeId);
          }
        }
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();
      // Decoding both fields, or neither, makes build() throw IllegalStateException.
      return builder.build();
    }

    @Override
    public final void write(Protocol protocol, SensorPropertyValue object) throws IOException {
      SensorPropertyValue struct = (SensorPropertyValue) object;
      protocol.writeStructBegin("SensorPropertyValue");
      // Writes only non-null fields, so an instance from build() emits exactly one.
      if (struct.message != null) {
        protocol.writeFieldBegin("message", 1, (byte)12);
        SensorMessage.ADAPTER.write(protocol, struct.message);
        protocol.writeFieldEnd();
      }
      if (struct.info != null) {
        protocol.writeFieldBegin("info", 2, (byte)12);
        SensorInfo.ADAPTER.write(protocol, struct.info);
        protocol.writeFieldEnd();
      }
      // The stop marker reads back as type id 0, which ends the reader's loop.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }
  }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Delegates to the shared adapter, so serializing an instance and serializing through
        // ADAPTER produce the same output.
        ADAPTER.write(protocol, this);
    }
}
