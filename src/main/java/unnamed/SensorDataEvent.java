/*
 * Defines an immutable sensor-sample record and converts it to and from a Thrift-style wire format
 * through the thrifty Protocol interface. Reading goes through the adapter, which feeds each
 * decoded field into a builder; build() then checks the four required fields before the private
 * constructor wraps the collections in read-only views. Writing goes the other way: the instance
 * hands itself to the shared adapter, which emits fields 1 to 4 every time and field 5 only when
 * the map is set, then a stop marker. A builder keeps its values between uses until reset() clears
 * them.
 */
package unnamed;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.ListMetadata;
import com.microsoft.thrifty.protocol.MapMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The representation of sensor samples collected from the device.
 */
public final class SensorDataEvent implements com.microsoft.thrifty.Struct {
  /**
   * One shared adapter instance with no fields of its own; both the public write(Protocol) and
   * outside callers go through it.
   */
  public static final com.microsoft.thrifty.Adapter<SensorDataEvent, SensorDataEventBuilder> ADAPTER = new SensorDataEventAdapter();

  /**
   * The sensor type.
   */
  public final Byte type;

  /**
   * The timestamp that the sample offsets are relative to.
   */
  public final Long baseTimestamp;

  /**
   * The list of samples offsets, relative to the base timestamp.
   */
  public final List<Integer> baseOffsets;

  /**
   * The list of samples, where each sample is represented by a list of values.
   */
  public final List<List<Integer>> i32Measurements;

  /**
   * Optional Android sensor timestamp reference points.
   */
  public final Map<Byte, Long> androidSensorTimestampReferencePoints;

  /**
   * Reachable only from build(), so type, baseTimestamp, baseOffsets and i32Measurements are never
   * null here. The unmodifiable wrappers are views over the builder's lists, not copies, so later
   * changes to those lists would show through. Only the optional map may be null.
   */
  private SensorDataEvent(SensorDataEventBuilder builder) {
    this.type = builder.type;
    this.baseTimestamp = builder.baseTimestamp;
    this.baseOffsets = Collections.unmodifiableList(builder.baseOffsets);
    this.i32Measurements = Collections.unmodifiableList(builder.i32Measurements);
    this.androidSensorTimestampReferencePoints = builder.androidSensorTimestampReferencePoints == null ? null : Collections.unmodifiableMap(builder.androidSensorTimestampReferencePoints);
  }

  @Override
  public final boolean equals(Object other) {
    if (this==other) return true;
    if (other==null) return false;
    if (other instanceof SensorDataEvent) {
      SensorDataEvent o = (SensorDataEvent)other;
      // Each field is compared by reference first and then with equals. The map clause also treats
      // two null maps as equal, and a null map as unequal to a non-null one. The other four fields
      // are assumed non-null, which build() guarantees.
      return (this.type==o.type||this.type.equals(o.type))
       && (this.baseTimestamp==o.baseTimestamp||this.baseTimestamp.equals(o.baseTimestamp))
       && (this.baseOffsets==o.baseOffsets||this.baseOffsets.equals(o.baseOffsets))
       && (this.i32Measurements==o.i32Measurements||this.i32Measurements.equals(o.i32Measurements))
       && (this.androidSensorTimestampReferencePoints==o.androidSensorTimestampReferencePoints||(this.androidSensorTimestampReferencePoints!=null&&this.androidSensorTimestampReferencePoints.equals(o.androidSensorTimestampReferencePoints)));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starts from a fixed seed, then for each field XORs in its hash and multiplies by a fixed odd
    // constant, so field order affects the result. A null map contributes 0, which matches the
    // null handling in equals.
    int hashCode = 16777619;
    hashCode = (hashCode ^ this.type.hashCode()) * -2128831035;
    hashCode = (hashCode ^ this.baseTimestamp.hashCode()) * -2128831035;
    hashCode = (hashCode ^ this.baseOffsets.hashCode()) * -2128831035;
    hashCode = (hashCode ^ this.i32Measurements.hashCode()) * -2128831035;
    hashCode = (hashCode ^ (this.androidSensorTimestampReferencePoints == null ? 0 : this.androidSensorTimestampReferencePoints.hashCode())) * -2128831035;
    return hashCode;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    // Labels use the underscore wire names rather than the Java field names. A missing map prints
    // as "null".
    builder.append("SensorDataEvent");
    builder.append("{");
    builder.append("type=");
    builder.append(this.type);
    builder.append(", ");
    builder.append("base_timestamp=");
    builder.append(this.baseTimestamp);
    builder.append(", ");
    builder.append("base_offsets=");
    builder.append(this.baseOffsets);
    builder.append(", ");
    builder.append("i32_measurements=");
    builder.append(this.i32Measurements);
    builder.append(", ");
    builder.append("android_sensor_timestamp_reference_points=");
    builder.append(this.androidSensorTimestampReferencePoints);
    builder.append("");
    builder.append("}");
    return builder.toString();
  }

  /**
   * Collects field values for one instance; setters chain by returning this.
   */
  public static final class SensorDataEventBuilder implements StructBuilder<SensorDataEvent> {
    private Byte type;

    private Long baseTimestamp;

    private List<Integer> baseOffsets;

    private List<List<Integer>> i32Measurements;

    private Map<Byte, Long> androidSensorTimestampReferencePoints;

    /**
     * Required field. See {@link SensorDataEvent#type SensorDataEvent.type}.
     */
    public final SensorDataEventBuilder setType(Byte type) {
      // Required fields reject null as soon as they are set, not only in build().
      if (type == null) {
        throw new NullPointerException("Required field 'type' cannot be null");
      }
      this.type = type;
      return this;
    }

    /**
     * See {@link SensorDataEvent#androidSensorTimestampReferencePoints SensorDataEvent.androidSensorTimestampReferencePoints}.
     */
    public final SensorDataEventBuilder setAndroidSensorTimestampReferencePoints(Map<Byte, Long> androidSensorTimestampReferencePoints) {
      // Null is allowed because field 5 is optional; the writer then omits it.
      this.androidSensorTimestampReferencePoints = androidSensorTimestampReferencePoints;
      return this;
    }

    /**
     * Required field. See {@link SensorDataEvent#baseTimestamp SensorDataEvent.baseTimestamp}.
     */
    public final SensorDataEventBuilder setBaseTimestamp(Long baseTimestamp) {
      if (baseTimestamp == null) {
        throw new NullPointerException("Required field 'base_timestamp' cannot be null");
      }
      this.baseTimestamp = baseTimestamp;
      return this;
    }

    /**
     * Throws IllegalStateException naming the first missing required field, checked in field-id
     * order. For example, a stream that held only field 1 would fail on base_timestamp.
     */
    public final SensorDataEvent build() {
      if (type == null) {
        throw new IllegalStateException("Required field 'type' is missing");
      }
      if (baseTimestamp == null) {
        throw new IllegalStateException("Required field 'base_timestamp' is missing");
      }
      if (baseOffsets == null) {
        throw new IllegalStateException("Required field 'base_offsets' is missing");
      }
      if (i32Measurements == null) {
        throw new IllegalStateException("Required field 'i32_measurements' is missing");
      }
      return new SensorDataEvent(this);
    }

    /**
     * Accepts null without complaint; a missing list is reported only later, by build().
     */
    public final SensorDataEventBuilder setI32Measurements(List<List<Integer>> i32Measurements) {
      this.i32Measurements = i32Measurements;
      return this;
    }

    public final SensorDataEventBuilder setBaseOffsets(List<Integer> baseOffsets) {
      this.baseOffsets = baseOffsets;
      return this;
    }

      /**
       * Clears every field so one builder can be reused for another read without earlier values
       * leaking into the next instance.
       */
      @Override
      public void reset() {
          this.type = null;
          this.baseTimestamp = null;
          this.baseOffsets = null;
          this.i32Measurements = null;
          this.androidSensorTimestampReferencePoints = null;
      }
  }

  private static final class SensorDataEventAdapter implements Adapter<SensorDataEvent, SensorDataEventBuilder> {
    // Reads the struct field by field until the stop field.
    @Override
    public final SensorDataEvent read(Protocol protocol) throws IOException {
        // A fresh builder per call means nothing carries over from earlier reads.
        return read(protocol, new SensorDataEventBuilder());
    }

    @Override
    public final SensorDataEvent read(Protocol protocol, SensorDataEventBuilder builder) throws IOException {
      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        // Type id 0 is the stop marker. build() runs only here, after every field has been read,
        // so fields may arrive in any order. A repeated field id simply overwrites the earlier
        // value.
        if (field.typeId == 0) {
          protocol.readStructEnd();
          return builder.build();
        }
        switch (field.fieldId) {
          case 1:
            // The value is decoded only when the wire type matches the expected one (3 is byte).
            // On a mismatch the value is skipped, which leaves the field unset and may make
            // build() fail.
            if (field.typeId == 3) {
              builder.setType(protocol.readByte());
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 5:
            if (field.typeId == 13) {
              MapMetadata _map = protocol.readMapBegin();
              // Pre-sizes the map to the declared count. Entries are read as alternating byte key
              // and i64 value pairs, so a size of 2 reads byte, i64, byte, i64. A repeated key
              // keeps the last value read.
              Map<Byte, Long> androidSensorTimestampReferencePoints = new HashMap<Byte, Long>(_map.size);
              for (int i_m = 0; i_m < _map.size; i_m++) {
                byte key;
                key = protocol.readByte();
                long value;
                value = protocol.readI64();
                androidSensorTimestampReferencePoints.put(key, value);
              }
              protocol.readMapEnd();
              builder.setAndroidSensorTimestampReferencePoints(androidSensorTimestampReferencePoints);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 4:
            if (field.typeId == 15) {
              ListMetadata _list = protocol.readListBegin();
              // Each inner list carries its own begin and end markers. An outer size of 2 with
              // inner sizes 3 and 1 decodes to [[a, b, c], [d]].
              List<List<Integer>> i32Measurements = new ArrayList<List<Integer>>(_list.size);
              for (int i_list = 0; i_list < _list.size; i_list++) {
                List<Integer> value;
                {
                  ListMetadata _list2 = protocol.readListBegin();
                  value = new ArrayList<Integer>(_list2.size);
                  for (int i_list2 = 0; i_list2 < _list2.size; i_list2++) {
                    int value2;
                    value2 = protocol.readI32();
                    value.add(value2);
                  }
                  protocol.readListEnd();
                }
                i32Measurements.add(value);
              }
              protocol.readListEnd();
              builder.setI32Measurements(i32Measurements);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 3:
            if (field.typeId == 15) {
              ListMetadata _list = protocol.readListBegin();
              List<Integer> baseOffsets = new ArrayList<Integer>(_list.size);
              for (int i_list = 0; i_list < _list.size; i_list++) {
                int value;
                value = protocol.readI32();
                baseOffsets.add(value);
              }
              protocol.readListEnd();
              builder.setBaseOffsets(baseOffsets);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == 10) {
              long baseTimestamp;
              baseTimestamp = protocol.readI64();
              builder.setBaseTimestamp(baseTimestamp);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          // Unknown field ids are skipped whole, so reading continues with the next field.
          default:
            ProtocolUtil.skip(protocol, field.typeId);
        }
        // Runs after every field, including skipped and unknown ones, to keep the protocol's field
        // framing balanced.
        protocol.readFieldEnd();
      }
    }

    @Override
    public final void write(Protocol protocol, SensorDataEvent struct) throws IOException {
      // Fields are written in id order 1 to 5, with the wire type ids matching what read()
      // expects: 3 byte, 10 i64, 15 list, 8 i32, 13 map.
      SensorDataEvent struct2 = (SensorDataEvent) struct;
      protocol.writeStructBegin("SensorDataEvent");
      protocol.writeFieldBegin("type", 1, (byte) 3);
      protocol.writeByte(struct2.type);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("base_timestamp", 2, (byte) 10);
      protocol.writeI64(struct2.baseTimestamp);
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("base_offsets", 3, (byte) 15);
      // The element type 8 (i32) and the count are written before the elements, so the reader can
      // pre-size its list.
      protocol.writeListBegin((byte) 8, struct2.baseOffsets.size());
      for (Integer elem : struct2.baseOffsets) {
        protocol.writeI32(elem);
      }
      protocol.writeListEnd();
      protocol.writeFieldEnd();
      protocol.writeFieldBegin("i32_measurements", 4, (byte) 15);
      // The outer list declares element type 15 because each element is itself an i32 list with
      // its own header and end marker.
      protocol.writeListBegin((byte) 15, struct2.i32Measurements.size());
      for (List<Integer> elem : struct2.i32Measurements) {
        protocol.writeListBegin((byte) 8, elem.size());
        for (Integer elem3 : elem) {
          protocol.writeI32(elem3);
        }
        protocol.writeListEnd();
      }
      protocol.writeListEnd();
      protocol.writeFieldEnd();
      // A null map leaves field 5 out entirely rather than writing an empty map. A reader then
      // leaves that builder field null, unless a reused builder still holds an old map.
      if (struct2.androidSensorTimestampReferencePoints != null) {
        protocol.writeFieldBegin("android_sensor_timestamp_reference_points", 5, (byte) 13);
        protocol.writeMapBegin((byte) 3, (byte) 10, struct2.androidSensorTimestampReferencePoints.size());
        // Entries are written in the map's iteration order, so the byte order of the output may
        // differ between two equal maps.
        for (Map.Entry<Byte, Long> entry : struct2.androidSensorTimestampReferencePoints.entrySet()) {
          byte key_m = entry.getKey();
          long val_m = entry.getValue();
          protocol.writeByte(key_m);
          protocol.writeI64(val_m);
        }
        protocol.writeMapEnd();
        protocol.writeFieldEnd();
      }
      // The stop marker is what ends the reader's loop.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }
  }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Writes this instance through the shared adapter, giving the same output as
        // ADAPTER.write(protocol, this).
        ADAPTER.write(protocol, this);
    }
}
