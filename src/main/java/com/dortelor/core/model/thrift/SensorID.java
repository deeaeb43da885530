/*
 * Holds a single sensor identifier string and converts it to and from the Thrift wire format
 * through a Thrifty adapter. Instances come only from the builder, which refuses to build unless
 * the identifier is set. The adapter reads fields until the stop marker, fills a builder, then
 * builds; writing goes the other way and ends with a stop marker.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


public final class SensorID implements Struct {
  /**
   * The adapter keeps no state, so this one instance serves every read and write.
   */
  public static final Adapter<SensorID, Builder> ADAPTER = new Payload();

  public final String sensorId;

  private SensorID(Builder builder) {
    this.sensorId = builder.sensorId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (!(o instanceof SensorID)) return false;
    SensorID other = (SensorID) o;
    // Two nulls compare equal, though build() never lets a null identifier through.
    return (this.sensorId == other.sensorId || this.sensorId != null && this.sensorId.equals(other.sensorId));
  }

  @Override
  public int hashCode() {
    int hash = 16777619;
    // A null identifier adds nothing here, so the hash comes only from the constants.
    hash ^= (sensorId == null) ? 0 : sensorId.hashCode();
    hash *= 0x811C9DC5;
    return hash;
  }

  @Override
  public String toString() {
    return "SensorID{"
        + "sensor_id=" + sensorId
        + "}";
  }

  private static final class Payload implements Adapter<SensorID, Builder> {
    @Override
    public final SensorID read(Protocol protocol) throws IOException {
        return read(protocol, new Builder());
    }

    @Override
    public final SensorID read(Protocol protocol, Builder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        // In Thrift, type 0 is the stop field that ends the struct.
        if (field.typeId == 0) {
          break;
        }
        switch (field.fieldId) {
          case 1:
            // Field 1 is read only when it is typed as a string. Any other type is skipped to keep
            // the stream aligned, which leaves the field unset.
            if (field.typeId == 11) {
              builder.sensorId(protocol.readString());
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
      // Throws if field 1 never arrived as a string.
      return builder.build();

    }

    @Override
    public void write(Protocol protocol, SensorID struct) throws IOException {
      protocol.writeStructBegin("SensorID");
      // A null identifier is left out, but the stop marker is still written.
      if (struct.sensorId != null) {
        protocol.writeFieldBegin("sensor_id", 1, (byte) 11);
        protocol.writeString(struct.sensorId);
        protocol.writeFieldEnd();
      }
      protocol.writeFieldStop();
      protocol.writeStructEnd();

    }
  }

  /**
   * Builds instances of type {@link SensorID SensorID}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   *
   * <p>Attributes of builder instances are mutable and not synchronized.
   * Each invocation of the {@link #build()} method
   * returns a new instance that does not share state with this builder or with any previously
   * built instances.
   */
  public static final class Builder implements StructBuilder<SensorID> {
    private String sensorId;

    public Builder() {
    }

    public Builder sensorId(String sensorId) {
      this.sensorId = sensorId;
      return this;
    }

    public SensorID build() {
      int setFields = 0;
      if (sensorId != null) {
        setFields++;
      }
      // Union rule: exactly one field must be set. Here a null sensorId gives setFields 0, and "0
      // field(s)" is thrown.
      if (setFields != 1) {
        throw new IllegalStateException("Invalid union; " + setFields + " field(s) were set");
      }
      return new SensorID(this);
    }

      @Override
      public void reset() {
          // Clears the builder so it can be reused for another read.
          this.sensorId = null;
      }
  }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
