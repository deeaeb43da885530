/*
 * Holds one time-series record as an immutable Thrift struct and converts it to and from the wire
 * through the Thrift protocol layer. A Builder collects field values, checks that the required
 * type is set, and passes them to the private constructor, which wraps the collections read-only.
 * The adapter's read walks incoming fields by id and skips any id or wire type it does not expect.
 * It fills a Builder and calls build. Its write always emits field 1, emits fields 2 to 5 only
 * when they are non-null, and ends with a stop marker. The constructor is called only from build,
 * so type is non-null in every instance.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.ListMetadata;
import com.microsoft.thrifty.protocol.MapMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import com.microsoft.thrifty.ThriftException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public final class TimeSeries implements Struct {
  /**
   * One shared codec instance; the adapter class has no fields, so read and write keep no state
   * between calls.
   */
  public static final Adapter<TimeSeries, Builder> ADAPTER = new TimeSeriesAdapter();

  /**
   * Never null, because Builder.type rejects null and build refuses to run without it. equals and
   * hashCode therefore call methods on it without a null check.
   */
  public final TimeSeriesType type;

  public final Long base_timestamp;

  public final List<Integer> base_offsets;

  public final List<List<Short>> i16_measurements;

  public final Map<Byte, Long> android_sensor_timestamp_reference_points;

  private TimeSeries(Builder builder) {
    this.type = builder.type;
    this.base_timestamp = builder.base_timestamp;
    // unmodifiableList and unmodifiableMap wrap the builder's collections rather than copying
    // them. A list or map handed to the builder must not be changed after build, or the struct's
    // contents change with it. Null stays null to mark an absent optional field.
    this.base_offsets = builder.base_offsets == null ? null : Collections.unmodifiableList(builder.base_offsets);
    this.i16_measurements = builder.i16_measurements == null ? null : Collections.unmodifiableList(builder.i16_measurements);
    this.android_sensor_timestamp_reference_points = builder.android_sensor_timestamp_reference_points != null ? Collections.unmodifiableMap(builder.android_sensor_timestamp_reference_points) : null;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof TimeSeries)) return false;
    TimeSeries o = (TimeSeries) other;
    // A field matches when both references are the same, including both null, or when equals
    // agrees. Collections compare by content, so a read-only view equals a plain list holding the
    // same values.
    return (this.type == o.type || this.type.equals(o.type))
        && (this.base_timestamp == o.base_timestamp || (this.base_timestamp != null && this.base_timestamp.equals(o.base_timestamp)))
        && (this.base_offsets == o.base_offsets || (this.base_offsets != null && this.base_offsets.equals(o.base_offsets)))
        && (this.i16_measurements == o.i16_measurements || (this.i16_measurements != null && this.i16_measurements.equals(o.i16_measurements)))
        && (this.android_sensor_timestamp_reference_points == o.android_sensor_timestamp_reference_points || (this.android_sensor_timestamp_reference_points != null && this.android_sensor_timestamp_reference_points.equals(o.android_sensor_timestamp_reference_points)));
  }

  @Override
  public final int hashCode() {
    // FNV-style mixing of the field hashes
    int h = 16777619;
    // Each step XORs one field's hash into h and then multiplies, so field order matters and a
    // null optional field contributes 0. Java defines int overflow in the multiply to wrap around.
    h = (h ^ this.type.hashCode()) * -2128831035;
    h = (h ^ (this.base_timestamp == null ? 0 : this.base_timestamp.hashCode())) * -2128831035;
    h = (h ^ (this.base_offsets == null ? 0 : this.base_offsets.hashCode())) * -2128831035;
    h = (h ^ (this.i16_measurements == null ? 0 : this.i16_measurements.hashCode())) * -2128831035;
    h = (h ^ (this.android_sensor_timestamp_reference_points == null ? 0 : this.android_sensor_timestamp_reference_points.hashCode())) * -2128831035;
    return h;
  }

  @Override
  public final String toString() {
    return "TimeSeries{"
         + "type=" + type
         + ", base_timestamp=" + base_timestamp
         + ", base_offsets=" + base_offsets
         + ", i16_measurements=" + i16_measurements
         + ", android_sensor_timestamp_reference_points=" + android_sensor_timestamp_reference_points
         + "}";
  }

  private static final class TimeSeriesAdapter implements Adapter<TimeSeries, Builder> {
    private TimeSeriesAdapter() {
    }

    @Override
    public final TimeSeries read(Protocol protocol) throws IOException {
        // Starts from an empty Builder, so the incoming struct must carry field 1 or build throws
        // IllegalStateException.
        return read(protocol, new Builder());
    }

    @Override
    public final TimeSeries read(Protocol protocol, Builder builder) throws IOException {

      protocol.readStructBegin();
      while (true) {
        FieldMetadata field = protocol.readFieldBegin();
        // a field type of 0 marks the end of the struct
        if (field.typeId == 0) {
          break;
        }
        // Dispatches by field id. Each case checks the Thrift wire type code (8 i32, 10 i64, 15
        // list, 13 map) and skips the value when it does not match. The default case skips unknown
        // ids the same way, so unexpected data is consumed without failing the read.
        switch (field.fieldId) {
          case 1:
            if (field.typeId == 8) {
              int enum_value1 = protocol.readI32();
              TimeSeriesType enum_result1 = TimeSeriesType.findByValue(enum_value1);
              // An i32 with no matching TimeSeriesType fails the whole read with PROTOCOL_ERROR,
              // unlike a wrong wire type, which is only skipped.
              if (enum_result1 == null) {
                throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR,
                    "Unexpected value for enum-type TimeSeriesType: " + enum_value1);
              } else {
                builder.type(enum_result1);
              }
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 2:
            if (field.typeId == 10) {
              builder.base_timestamp(protocol.readI64());
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 3:
            if (field.typeId == 15) {
              ListMetadata _list = protocol.readListBegin();
              // Presized from the list header. For a header of size 3, the loop reads exactly
              // three i32 values before readListEnd.
              List<Integer> base_offsets_result = new ArrayList<Integer>(_list.size);
              for (int _i = 0; _i < _list.size; ++_i) {
                int _item = protocol.readI32();
                base_offsets_result.add(_item);
              }
              protocol.readListEnd();
              builder.base_offsets(base_offsets_result);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 4:
            if (field.typeId == 15) {
              ListMetadata _list1 = protocol.readListBegin();
              List<List<Short>> i16_measurements_result = new ArrayList<List<Short>>(_list1.size);
              for (int _i1 = 0; _i1 < _list1.size; ++_i1) {
                // Each outer element is itself a list header followed by its i16 values. For
                // example, [[1,2],[3]] reads outer size 2, then inner size 2 with two values, then
                // inner size 1 with one value.
                ListMetadata _list2 = protocol.readListBegin();
                List<Short> _item1 = new ArrayList<Short>(_list2.size);
                for (int _i2 = 0; _i2 < _list2.size; ++_i2) {
                  short _item2 = protocol.readI16();
                  _item1.add(_item2);
                }
                protocol.readListEnd();
                i16_measurements_result.add(_item1);
              }
              protocol.readListEnd();
              builder.i16_measurements(i16_measurements_result);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          case 5:
            if (field.typeId == 13) {
              MapMetadata _map = protocol.readMapBegin();
              Map<Byte, Long> android_sensor_timestamp_reference_points_result = new HashMap<Byte, Long>(_map.size);
              for (int _i3 = 0; _i3 < _map.size; ++_i3) {
                byte _key = protocol.readByte();
                long _value = protocol.readI64();
                // A key repeated in the stream overwrites the earlier entry, so the last value
                // read for a byte key wins.
                android_sensor_timestamp_reference_points_result.put(_key, _value);
              }
              protocol.readMapEnd();
              builder.android_sensor_timestamp_reference_points(android_sensor_timestamp_reference_points_result);
            } else {
              ProtocolUtil.skip(protocol, field.typeId);
            }
            break;
          default:
            ProtocolUtil.skip(protocol, field.typeId);
        }
        // Runs after every field, skipped ones included, so each readFieldBegin is paired with an
        // end call.
        protocol.readFieldEnd();
      }
      protocol.readStructEnd();

      return builder.build();
    }

    @Override
    public final void write(Protocol protocol, TimeSeries structObj) throws IOException {
      TimeSeries struct = (TimeSeries) structObj;
      protocol.writeStructBegin("TimeSeries");
      protocol.writeFieldBegin("type", 1, (byte) 8);
      // The enum is sent as its numeric value, the same i32 that read later passes to findByValue.
      protocol.writeI32(struct.type.value);
      protocol.writeFieldEnd();
      // Optional fields are omitted entirely when null, so a reader sees them as absent and its
      // builder leaves them null.
      if (struct.base_timestamp != null) {
        protocol.writeFieldBegin("base_timestamp", 2, (byte) 10);
        protocol.writeI64(struct.base_timestamp);
        protocol.writeFieldEnd();
      }

      if (struct.base_offsets != null) {
        protocol.writeFieldBegin("base_offsets", 3, (byte) 15);
        {
          protocol.writeListBegin((byte) 8, struct.base_offsets.size());
          // Elements are unboxed here, so every Integer in the list must be non-null. Otherwise
          // the write fails partway through with a NullPointerException.
          for (int _iter4 : struct.base_offsets) {
            protocol.writeI32(_iter4);
          }
          protocol.writeListEnd();
        }
        protocol.writeFieldEnd();
      }

      if (struct.i16_measurements != null) {
        protocol.writeFieldBegin("i16_measurements", 4, (byte) 15);
        {
          // The outer header declares list elements (15). Each inner list then declares i16
          // elements (6) and its own size.
          protocol.writeListBegin((byte) 15, struct.i16_measurements.size());
          for (List<Short> _iter5 : struct.i16_measurements) {
            {
              protocol.writeListBegin((byte) 6, _iter5.size());
              for (short _iter6 : _iter5) {
                protocol.writeI16(_iter6);
              }
              protocol.writeListEnd();
            }
          }
          protocol.writeListEnd();
        }
        protocol.writeFieldEnd();
      }

      if (struct.android_sensor_timestamp_reference_points != null) {
        protocol.writeFieldBegin("android_sensor_timestamp_reference_points", 5, (byte) 13);
        {
          // The header names byte keys (3) and i64 values (10) with the entry count. Keys and
          // values are unboxed, so neither may be null.
          protocol.writeMapBegin((byte) 3, (byte) 10, struct.android_sensor_timestamp_reference_points.size());
          for (Map.Entry<Byte, Long> _iter7 : struct.android_sensor_timestamp_reference_points.entrySet()) {
            byte _key = _iter7.getKey();
            long _value = _iter7.getValue();
            protocol.writeByte(_key);
            protocol.writeI64(_value);
          }
          protocol.writeMapEnd();
        }
        protocol.writeFieldEnd();
      }

      // The stop marker writes the field type 0 that read's loop checks to know the struct has
      // ended.
      protocol.writeFieldStop();
      protocol.writeStructEnd();
    }
  }

  public static final class Builder implements StructBuilder<TimeSeries> {
    private TimeSeriesType type;

    private Long base_timestamp;

    private List<Integer> base_offsets;

    private List<List<Short>> i16_measurements;

    private Map<Byte, Long> android_sensor_timestamp_reference_points;

    public Builder() {
    }

    public final Builder type(TimeSeriesType type) {
      // Rejects null immediately, so reset is the only way to clear type once it is set.
      if (type == null) {
        throw new NullPointerException("Required field 'type' cannot be null");
      }
      this.type = type;
      return this;
    }

    public final Builder base_timestamp(Long base_timestamp) {
      this.base_timestamp = base_timestamp;
      return this;
    }

    public final Builder base_offsets(List<Integer> base_offsets) {
      this.base_offsets = base_offsets;
      return this;
    }

    public final Builder i16_measurements(List<List<Short>> i16_measurements) {
      this.i16_measurements = i16_measurements;
      return this;
    }

    public final Builder android_sensor_timestamp_reference_points(Map<Byte, Long> android_sensor_timestamp_reference_points) {
      this.android_sensor_timestamp_reference_points = android_sensor_timestamp_reference_points;
      return this;
    }

    public final TimeSeries build() {
      // Guards the one required field; optional fields may stay null.
      if (type == null) {
        throw new IllegalStateException("Required field 'type' is missing");
      }
      return new TimeSeries(this);
    }

      @Override
      public void reset() {
          // Clears every field back to null, so a reused builder must have type set again before
          // build.
          this.type = null;
          this.base_timestamp = null;
          this.base_offsets = null;
          this.i16_measurements = null;
          this.android_sensor_timestamp_reference_points = null;
      }
  }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Delegates to the shared adapter, producing the same output as calling ADAPTER.write with
        // this struct.
        ADAPTER.write(protocol, this);
    }
}
