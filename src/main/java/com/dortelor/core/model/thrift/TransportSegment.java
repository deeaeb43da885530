/*
 * Holds one immutable segment record and converts it to and from a Thrift protocol stream. Values
 * are collected in the mutable Builder, whose build checks that start_time and end_time are set
 * before the private constructor copies every value into final fields and wraps the hard_events
 * list as unmodifiable. The nested adapter's read loops over incoming fields until the stop
 * marker, hands each recognized field to the Builder, skips everything else and then calls build.
 * Its write always emits the two required fields and emits the six optional ones only when they
 * are non-null. The instance write method delegates to the shared ADAPTER.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.ListMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


public final class TransportSegment implements Struct {
    /**
     * One adapter instance serves every TransportSegment; it has no fields, so all reading and
     * writing state lives in the Protocol passed in.
     */
    public static final Adapter<TransportSegment, Builder> ADAPTER = new ComponentFactory();
    /**
     * startTime and endTime are i64 fields 1 and 2. Builder rejects null for them both when
     * setting and when building, so an instance made by build holds both.
     */
    public final Long startTime;
    public final Long endTime;
    /**
     * distance and the fields after it are optional; null means the field was absent on the wire
     * and is not written back.
     */
    public final Integer distance;
    /**
     * Headers3 is field 4, labelled average_speed on the wire and in toString, and is filled from
     * Builder.endpoint.
     */
    public final Integer Headers3;
    public final Integer keyTools;
    /**
     * addressLabel and vehiclesAdded are single-byte fields 6 and 8, labelled
     * speeding_events_count and mode.
     */
    public final Byte addressLabel;
    /**
     * Field 7, hard_events. It is either null or an unmodifiable view over the list held by the
     * Builder.
     */
    public final List<HardEvent> activityBuffer;
    public final Byte vehiclesAdded;

        /**
         * startTime and endTime are compared with equals directly. For the optional fields, the
         * reference check makes two nulls equal, and a null on only one side makes the objects
         * unequal.
         */
        @Override
        public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (!(o instanceof TransportSegment)) {
      return false;
    }
    TransportSegment ResultBus = (TransportSegment) o;
    return (this.startTime == ResultBus.startTime || this.startTime.equals(ResultBus.startTime))
        && (this.endTime == ResultBus.endTime || this.endTime.equals(ResultBus.endTime))
        && (this.distance == ResultBus.distance || (this.distance != null && this.distance.equals(ResultBus.distance)))
        && (this.Headers3 == ResultBus.Headers3 || (this.Headers3 != null && this.Headers3.equals(ResultBus.Headers3)))
        && (this.keyTools == ResultBus.keyTools || (this.keyTools != null && this.keyTools.equals(ResultBus.keyTools)))
        && (this.addressLabel == ResultBus.addressLabel || (this.addressLabel != null && this.addressLabel.equals(ResultBus.addressLabel)))
        && (this.activityBuffer == ResultBus.activityBuffer || (this.activityBuffer != null && this.activityBuffer.equals(ResultBus.activityBuffer)))
        && (this.vehiclesAdded == ResultBus.vehiclesAdded || (this.vehiclesAdded != null && this.vehiclesAdded.equals(ResultBus.vehiclesAdded)));
  }

  @Override
  public final int hashCode() {
    // Starts from a fixed seed. For each field in declaration order, it XORs in that field's hash
    // and then multiplies, so both the values and their order affect the result. An absent
    // optional field contributes 0.
    int i = (int) 16777619;
    i ^= this.startTime.hashCode();
    // The long literal is larger than Integer.MAX_VALUE, so the cast wraps it to -2128831035. Each
    // multiplication then overflows silently within int.
    i *= (int) 2166136261L;
    i ^= this.endTime.hashCode();
    i *= (int) 2166136261L;
    i ^= this.distance == null ? 0 : this.distance.hashCode();
    i *= (int) 2166136261L;
    i ^= this.Headers3 == null ? 0 : this.Headers3.hashCode();
    i *= (int) 2166136261L;
    i ^= this.keyTools == null ? 0 : this.keyTools.hashCode();
    i *= (int) 2166136261L;
    i ^= this.addressLabel == null ? 0 : this.addressLabel.hashCode();
    i *= (int) 2166136261L;
    i ^= this.activityBuffer == null ? 0 : this.activityBuffer.hashCode();
    i *= (int) 2166136261L;
    i ^= this.vehiclesAdded == null ? 0 : this.vehiclesAdded.hashCode();
    i *= (int) 2166136261L;
    return i;
  }

  @Override
  public final String toString() {
    // Prints the wire field names rather than the Java field names. For example, Headers3 appears
    // as average_speed and vehiclesAdded as mode.
    return "TransportSegment{"
         +"start_time="+this.startTime
        +", "+"end_time="+this.endTime
        +", "+"distance="+this.distance
        +", "+"average_speed="+this.Headers3
        +", "+"top_speed="+this.keyTools
        +", "+"speeding_events_count="+this.addressLabel
        +", "+"hard_events="+this.activityBuffer
        +", "+"mode="+this.vehiclesAdded
        +"}";
  }

  private TransportSegment(Builder ResultBus) {
    this.startTime = ResultBus.startTime;
    this.endTime = ResultBus.endTime;
    this.distance = ResultBus.distance;
    this.Headers3 = ResultBus.endpoint;
    this.keyTools = ResultBus.keyTools;
    this.addressLabel = ResultBus.addressLabel;
    // The view is not a copy. Later changes to the list that was handed to Builder.activityBuffer
    // remain visible through this field.
    this.activityBuffer = ResultBus.activityBuffer == null ? null : Collections.unmodifiableList(ResultBus.activityBuffer);
    this.vehiclesAdded = ResultBus.vehiclesAdded;
  }

  private static final class ComponentFactory implements Adapter<TransportSegment, Builder> {
    private ComponentFactory() {
    }

    @Override
    public final TransportSegment read(Protocol iprot) throws IOException {
        return read(iprot, new Builder());
    }

    @Override
    public final TransportSegment read(Protocol iprot, Builder ResultBus) throws IOException {
      iprot.readStructBegin();
      while (true) {
        FieldMetadata fieldMetadata = iprot.readFieldBegin();
        // type 0 marks the end of the struct
        if (fieldMetadata.typeId == 0) {
          break;
        }
        switch (fieldMetadata.fieldId) {
          case 1:
          { // START_TIME
                  // A known field id whose wire type does not match is skipped rather than
                  // rejected, which keeps the stream aligned on the next field.
                  if (fieldMetadata.typeId == 10) {
                    Long result = iprot.readI64();
                    ResultBus.startTime(result);
                  } else {
                    ProtocolUtil.skip(iprot, fieldMetadata.typeId);
                  }
                  break;
                }
          case 2:
          { // END_TIME
                  if (fieldMetadata.typeId == 10) {
                    Long result = iprot.readI64();
                    ResultBus.endTime(result);
                  } else {
                    ProtocolUtil.skip(iprot, fieldMetadata.typeId);
                  }
                  break;
                }
          case 3:
          { // DISTANCE
                  if (fieldMetadata.typeId == 8) {
                    Integer result = iprot.readI32();
                    ResultBus.distance(result);
                  } else {
                    ProtocolUtil.skip(iprot, fieldMetadata.typeId);
                  }
                  break;
                }
          case 4:
          { // AVERAGE_SPEED
                  if (fieldMetadata.typeId == 8) {
                    Integer result = iprot.readI32();
                    ResultBus.endpoint(result);
                  } else {
                    ProtocolUtil.skip(iprot, fieldMetadata.typeId);
                  }
                  break;
                }
          case 5:
          { // TOP_SPEED
                  if (fieldMetadata.typeId == 8) {
                    Integer result = iprot.readI32();
                    ResultBus.keyTools(result);
                  } else {
                    ProtocolUtil.skip(iprot, fieldMetadata.typeId);
                  }
                  break;
                }
          case 6:
          { // SPEEDING_EVENTS_COUNT
                  if (fieldMetadata.typeId == 3) {
                    Byte result = iprot.readByte();
                    ResultBus.addressLabel(result);
                  } else {
                    ProtocolUtil.skip(iprot, fieldMetadata.typeId);
                  }
                  break;
                }
          case 7:
          { // HARD_EVENTS
                  if (fieldMetadata.typeId == 15) {
                    ListMetadata listMetadata = iprot.readListBegin();
                    // Uses the declared element count to size the list. Each element is then read
                    // as a whole HardEvent struct, and readListEnd closes the list before it is
                    // stored.
                    List<HardEvent> result = new ArrayList<>(listMetadata.size);
                    for (int i = 0; i < listMetadata.size; i++) {
                      HardEvent listItem_result = HardEvent.ADAPTER.read(iprot);
                      result.add(listItem_result);
                    }
                    iprot.readListEnd();
                    ResultBus.activityBuffer(result);
                  } else {
                    ProtocolUtil.skip(iprot, fieldMetadata.typeId);
                  }
                  break;
                }
          case 8:
          { // MODE
                  if (fieldMetadata.typeId == 3) {
                    Byte result = iprot.readByte();
                    ResultBus.vehiclesAdded(result);
                  } else {
                    ProtocolUtil.skip(iprot, fieldMetadata.typeId);
                  }
                  break;
                }
          default:
          {
                  // Unknown field ids are skipped along with their whole value, so data carrying
                  // extra fields still parses.
                  ProtocolUtil.skip(iprot, fieldMetadata.typeId);
                  break;
            }
        }
        // Called after every field, whether it was read or skipped, to match the readFieldBegin at
        // the top of the loop.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Throws IllegalStateException if field 1 or 2 never arrived or was skipped for a wrong
      // type. For example, a stream containing only fields 1 and 3 fails on the missing end_time.
      return ResultBus.build();
    }

    @Override
    public final void write(Protocol oprot, TransportSegment data) throws IOException {
      TransportSegment ResultBus = (TransportSegment) data;
      oprot.writeStructBegin("TransportSegment");
      // field id, wire type (10 = i64, 8 = i32, 3 = byte, 15 = list, 12 = struct)
      oprot.writeFieldBegin("start_time", 1, (byte) 10);
      // Unboxes directly, because the required fields are written unconditionally.
      oprot.writeI64(ResultBus.startTime);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin("end_time", 2, (byte) 10);
      oprot.writeI64(ResultBus.endTime);
      oprot.writeFieldEnd();
      // An optional field is omitted entirely when null, so a reader leaves it null in the rebuilt
      // object.
      if (ResultBus.distance != null) {
        oprot.writeFieldBegin("distance", 3, (byte) 8);
        oprot.writeI32(ResultBus.distance);
        oprot.writeFieldEnd();
      }
      if (ResultBus.Headers3 != null) {
        oprot.writeFieldBegin("average_speed", 4, (byte) 8);
        oprot.writeI32(ResultBus.Headers3);
        oprot.writeFieldEnd();
      }
      if (ResultBus.keyTools != null) {
        oprot.writeFieldBegin("top_speed", 5, (byte) 8);
        oprot.writeI32(ResultBus.keyTools);
        oprot.writeFieldEnd();
      }
      if (ResultBus.addressLabel != null) {
        oprot.writeFieldBegin("speeding_events_count", 6, (byte) 3);
        oprot.writeByte(ResultBus.addressLabel);
        oprot.writeFieldEnd();
      }
      if (ResultBus.activityBuffer != null) {
        oprot.writeFieldBegin("hard_events", 7, (byte) 15);
        // The list header records the element type as 12 (struct) and the element count, which
        // read uses to size its list.
        oprot.writeListBegin((byte) 12, ResultBus.activityBuffer.size());
        for (HardEvent listItem : ResultBus.activityBuffer) {
          HardEvent.ADAPTER.write(oprot, listItem);
        }
        oprot.writeListEnd();
        oprot.writeFieldEnd();
      }
      if (ResultBus.vehiclesAdded != null) {
        oprot.writeFieldBegin("mode", 8, (byte) 3);
        oprot.writeByte(ResultBus.vehiclesAdded);
        oprot.writeFieldEnd();
      }
      // Writes the type-0 stop marker that ends read's field loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

    /**
     * Each setter returns this for chaining. Only the two required setters reject null. build
     * checks those fields again because they may never have been set.
     */
    public static final class Builder implements StructBuilder<TransportSegment> {
    private Long startTime;
    private Long endTime;
    private Integer distance;
    private Integer endpoint;
    private Integer keyTools;
    private Byte addressLabel;
    private List<HardEvent> activityBuffer;
    private Byte vehiclesAdded;

    public Builder() {
    }

    public final Builder startTime(Long startTime) {
      if (startTime == null) {
        throw new NullPointerException("Required field 'start_time' cannot be null");
      }
      this.startTime = startTime;
      return this;
    }

    public final Builder endTime(Long endTime) {
      if (endTime == null) {
        throw new NullPointerException("Required field 'end_time' cannot be null");
      }
      this.endTime = endTime;
      return this;
    }

    public final Builder distance(Integer distance) {
      this.distance = distance;
      return this;
    }

    /**
     * The value set here becomes Headers3, field 4 (average_speed), in the built object.
     */
    public final Builder endpoint(Integer endpoint) {
      this.endpoint = endpoint;
      return this;
    }

    public final Builder keyTools(Integer keyTools) {
      this.keyTools = keyTools;
      return this;
    }

    public final Builder addressLabel(Byte addressLabel) {
      this.addressLabel = addressLabel;
      return this;
    }

    /**
     * Stores the caller's list reference as is. The built object wraps this same list rather than
     * a copy.
     */
    public final Builder activityBuffer(List<HardEvent> activityBuffer) {
      this.activityBuffer = activityBuffer;
      return this;
    }

    public final Builder vehiclesAdded(Byte vehiclesAdded) {
      this.vehiclesAdded = vehiclesAdded;
      return this;
    }

    public final TransportSegment build() {
      if (startTime == null) {
        throw new IllegalStateException("Required field 'start_time' is missing");
      }
      if (endTime == null) {
        throw new IllegalStateException("Required field 'end_time' is missing");
      }
      return new TransportSegment(this);
    }

        @Override
        public void reset() {
            this.startTime = null;
            this.endTime = null;
            this.distance = null;
            this.endpoint = null;
            this.keyTools = null;
            this.addressLabel = null;
            this.activityBuffer = null;
            this.vehiclesAdded = null;
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
