/*
 * Holds an immutable pair of a sensor ID and a property value, and converts it to and from a
 * Thrift protocol. Instances come only from the Builder, which rejects null setters and throws on
 * build if either field is unset. Reading walks the fields until the stop marker and hands fields
 * 1 and 2 to their types' adapters. Any other field, or either field with the wrong type, is
 * skipped. The read then finishes with build, so a message missing either field fails with
 * IllegalStateException.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


public final class SensorProperty
  implements Struct
{
  public static final Adapter<SensorProperty, Builder> ADAPTER = new SensorPropertyAdapter();
  public final SensorID id;
  public final SensorPropertyValue property;
  
  /**
   * Private so every instance passes through Builder.build, which guarantees both fields are
   * non-null.
   */
  private SensorProperty(Builder builder)
  {
    id = builder.id;
    property = builder.property;
  }
  
  public boolean equals(Object o)
  {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (!(o instanceof SensorProperty)) {
      return false;
    }
    SensorProperty other = (SensorProperty)o;
    // No null guards are needed, because both fields are non-null by construction.
    return ((id == other.id) || (id.equals(other.id))) && ((property == other.property) || (property.equals(other.property)));
  }
  
  public int hashCode()
  {
    // FNV-style hash over both fields
    return ((16777619 ^ id.hashCode()) * -2128831035 ^ property.hashCode()) * -2128831035;
  }
  
  public String toString()
  {
    return "SensorProperty{id=" + id + ", property=" + property + "}";
  }
  
  public static final class Builder implements StructBuilder<SensorProperty>
  {
    private SensorID id;
    private SensorPropertyValue property;
    
    /**
     * The builder is not cleared here, so it can build again or be reused after reset.
     */
    public SensorProperty build()
    {
      if (id == null) {
        throw new IllegalStateException("Required field 'id' is missing");
      }
      if (property == null) {
        throw new IllegalStateException("Required field 'property' is missing");
      }
      return new SensorProperty(this);
    }
    
    public Builder id(SensorID sensorId)
    {
      if (sensorId == null) {
        throw new NullPointerException("Required field 'id' cannot be null");
      }
      id = sensorId;
      return this;
    }
    
    public Builder property(SensorPropertyValue value)
    {
      if (value == null) {
        throw new NullPointerException("Required field 'property' cannot be null");
      }
      property = value;
      return this;
    }
    @Override
    public void reset() {
      this.id = null;
      this.property = null;
    }
  }
  
  private static final class SensorPropertyAdapter
    implements Adapter<SensorProperty, SensorProperty.Builder>
  {
    @Override
    public SensorProperty read(Protocol protocol) throws IOException {
      // A fresh builder per call keeps values from leaking between reads.
      return read(protocol, new Builder());
    }

    @Override
    public SensorProperty read(Protocol protocol, SensorProperty.Builder builder)
      throws IOException
    {
      protocol.readStructBegin();
      for (;;)
      {
        FieldMetadata field = protocol.readFieldBegin();
        byte typeId = field.typeId;
        // type id 0 marks the end of the fields
        if (typeId == 0) {
          protocol.readStructEnd();
          return builder.build();
        }
        // Unknown field ids are skipped, so messages carrying extra fields still parse.
        switch (field.fieldId)
        {
        default: 
          ProtocolUtil.skip(protocol, typeId);
          break;
        case 1: 
          // type id 12 is a nested struct
          if (typeId == 12) {
            // A repeated field 1 simply overwrites the earlier value.
            builder.id(SensorID.ADAPTER.read(protocol));
          } else {
            ProtocolUtil.skip(protocol, typeId);
          }
          break;
        case 2: 
          if (typeId == 12)
          {
            builder.property(SensorPropertyValue.ADAPTER.read(protocol));
          }
          else
          {
            ProtocolUtil.skip(protocol, typeId);
          }
          break;
        }
        // Runs for every non-stop field, including skipped ones, keeping the protocol's field
        // framing balanced.
        protocol.readFieldEnd();
      }
    }
    
    public void write(Protocol protocol, SensorProperty struct)
      throws IOException
    {
      protocol.writeStructBegin("SensorProperty");
      protocol.writeFieldBegin("id", 1, (byte)12);
      SensorID.ADAPTER.write(protocol, struct.id);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("property", 2, (byte)12);
      SensorPropertyValue.ADAPTER.write(protocol, struct.property);
      protocol.writeFieldEnd();
      // The stop marker written here is the type id 0 that the read loop waits for.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }
  }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Delegates to the shared adapter, so writing logic lives in one place.
        ADAPTER.write(protocol, this);
    }
}
