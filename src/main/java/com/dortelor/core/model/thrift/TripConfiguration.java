package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.ThriftException;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.ListMetadata;
import com.microsoft.thrifty.protocol.MapMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Per-trigger trip settings, the values of SdkConfiguration.trip_configurations keyed by trigger.
 * The fields are those ConfigurationManager reads; their ids follow that order.
 */
public final class TripConfiguration implements Struct {
    public static final Adapter<TripConfiguration, Builder> ADAPTER = new TripConfigurationAdapter();

    public final Boolean enabled;

    public final Short delay;

    public final List<TimeSeriesType> timeSeriesTypes;

    public final Map<TimeSeriesType, Short> thresholds;

    public final Boolean priority;

    public final Boolean supported;

    public final BatchConfiguration batchConfiguration;

    private TripConfiguration(Builder builder) {
        this.enabled = builder.enabled;
        this.delay = builder.delay;
        this.timeSeriesTypes = builder.timeSeriesTypes == null ? null : Collections.unmodifiableList(builder.timeSeriesTypes);
        this.thresholds = builder.thresholds == null ? null : Collections.unmodifiableMap(builder.thresholds);
        this.priority = builder.priority;
        this.supported = builder.supported;
        this.batchConfiguration = builder.batchConfiguration;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof TripConfiguration)) return false;
        TripConfiguration that = (TripConfiguration) other;
        return (this.enabled == that.enabled || (this.enabled != null && this.enabled.equals(that.enabled)))
            && (this.delay == that.delay || (this.delay != null && this.delay.equals(that.delay)))
            && (this.timeSeriesTypes == that.timeSeriesTypes || (this.timeSeriesTypes != null && this.timeSeriesTypes.equals(that.timeSeriesTypes)))
            && (this.thresholds == that.thresholds || (this.thresholds != null && this.thresholds.equals(that.thresholds)))
            && (this.priority == that.priority || (this.priority != null && this.priority.equals(that.priority)))
            && (this.supported == that.supported || (this.supported != null && this.supported.equals(that.supported)))
            && (this.batchConfiguration == that.batchConfiguration || (this.batchConfiguration != null && this.batchConfiguration.equals(that.batchConfiguration)));
    }

    @Override
    public int hashCode() {
        int code = 16777619;
        code ^= (this.enabled == null) ? 0 : this.enabled.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.delay == null) ? 0 : this.delay.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.timeSeriesTypes == null) ? 0 : this.timeSeriesTypes.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.thresholds == null) ? 0 : this.thresholds.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.priority == null) ? 0 : this.priority.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.supported == null) ? 0 : this.supported.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.batchConfiguration == null) ? 0 : this.batchConfiguration.hashCode();
        code *= 0x811c9dc5;
        return code;
    }

    @Override
    public String toString() {
        return "TripConfiguration{enabled=" + this.enabled + ", delay=" + this.delay + ", time_series_types=" + this.timeSeriesTypes + ", thresholds=" + this.thresholds + ", priority=" + this.priority + ", supported=" + this.supported + ", batch_configuration=" + this.batchConfiguration + "}";
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }

    public static final class Builder implements StructBuilder<TripConfiguration> {
        private Boolean enabled;
        private Short delay;
        private List<TimeSeriesType> timeSeriesTypes;
        private Map<TimeSeriesType, Short> thresholds;
        private Boolean priority;
        private Boolean supported;
        private BatchConfiguration batchConfiguration;

        public Builder() {
        }

        public Builder(TripConfiguration source) {
            this.enabled = source.enabled;
            this.delay = source.delay;
            this.timeSeriesTypes = source.timeSeriesTypes;
            this.thresholds = source.thresholds;
            this.priority = source.priority;
            this.supported = source.supported;
            this.batchConfiguration = source.batchConfiguration;
        }

        public Builder enabled(Boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder delay(Short delay) {
            this.delay = delay;
            return this;
        }

        public Builder timeSeriesTypes(List<TimeSeriesType> timeSeriesTypes) {
            this.timeSeriesTypes = timeSeriesTypes;
            return this;
        }

        public Builder thresholds(Map<TimeSeriesType, Short> thresholds) {
            this.thresholds = thresholds;
            return this;
        }

        public Builder priority(Boolean priority) {
            this.priority = priority;
            return this;
        }

        public Builder supported(Boolean supported) {
            this.supported = supported;
            return this;
        }

        public Builder batchConfiguration(BatchConfiguration batchConfiguration) {
            this.batchConfiguration = batchConfiguration;
            return this;
        }


        @Override
        public TripConfiguration build() {
            return new TripConfiguration(this);
        }

        @Override
        public void reset() {
            this.enabled = null;
            this.delay = null;
            this.timeSeriesTypes = null;
            this.thresholds = null;
            this.priority = null;
            this.supported = null;
            this.batchConfiguration = null;
        }
    }

    private static final class TripConfigurationAdapter implements Adapter<TripConfiguration, Builder> {
        @Override
        public TripConfiguration read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public TripConfiguration read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == 0) {
                    break;
                }
                switch (field.fieldId) {
                    case 1:
                        if (field.typeId == 2) {
                            Boolean value = protocol.readBool();
                            builder.enabled(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 2:
                        if (field.typeId == 6) {
                            Short value = protocol.readI16();
                            builder.delay(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 3:
                        if (field.typeId == 15) {
                            ListMetadata list53 = protocol.readListBegin();
                            List<TimeSeriesType> value = new ArrayList<TimeSeriesType>(list53.size);
                            for (int i55 = 0; i55 < list53.size; i55++) {
                                int i32_56 = protocol.readI32();
                                TimeSeriesType item54 = TimeSeriesType.findByValue(i32_56);
                                if (item54 == null) {
                                    throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type TimeSeriesType: " + i32_56);
                                }
                                value.add(item54);
                            }
                            protocol.readListEnd();
                            builder.timeSeriesTypes(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 4:
                        if (field.typeId == 13) {
                            MapMetadata map57 = protocol.readMapBegin();
                            Map<TimeSeriesType, Short> value = new HashMap<TimeSeriesType, Short>(map57.size);
                            for (int i60 = 0; i60 < map57.size; i60++) {
                                int i32_61 = protocol.readI32();
                                TimeSeriesType key58 = TimeSeriesType.findByValue(i32_61);
                                if (key58 == null) {
                                    throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type TimeSeriesType: " + i32_61);
                                }
                                Short value59 = protocol.readI16();
                                value.put(key58, value59);
                            }
                            protocol.readMapEnd();
                            builder.thresholds(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 5:
                        if (field.typeId == 2) {
                            Boolean value = protocol.readBool();
                            builder.priority(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 6:
                        if (field.typeId == 2) {
                            Boolean value = protocol.readBool();
                            builder.supported(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 7:
                        if (field.typeId == 12) {
                            BatchConfiguration value = BatchConfiguration.ADAPTER.read(protocol);
                            builder.batchConfiguration(value);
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
        public void write(Protocol protocol, TripConfiguration struct) throws IOException {
            protocol.writeStructBegin("TripConfiguration");
            if (struct.enabled != null) {
                protocol.writeFieldBegin("enabled", 1, (byte) 2);
                protocol.writeBool(struct.enabled);
                protocol.writeFieldEnd();
            }
            if (struct.delay != null) {
                protocol.writeFieldBegin("delay", 2, (byte) 6);
                protocol.writeI16(struct.delay);
                protocol.writeFieldEnd();
            }
            if (struct.timeSeriesTypes != null) {
                protocol.writeFieldBegin("time_series_types", 3, (byte) 15);
                protocol.writeListBegin((byte) 8, struct.timeSeriesTypes.size());
                for (TimeSeriesType item62 : struct.timeSeriesTypes) {
                    protocol.writeI32(item62.value);
                }
                protocol.writeListEnd();
                protocol.writeFieldEnd();
            }
            if (struct.thresholds != null) {
                protocol.writeFieldBegin("thresholds", 4, (byte) 13);
                protocol.writeMapBegin((byte) 8, (byte) 6, struct.thresholds.size());
                for (Map.Entry<TimeSeriesType, Short> entry63 : struct.thresholds.entrySet()) {
                    protocol.writeI32(entry63.getKey().value);
                    protocol.writeI16(entry63.getValue());
                }
                protocol.writeMapEnd();
                protocol.writeFieldEnd();
            }
            if (struct.priority != null) {
                protocol.writeFieldBegin("priority", 5, (byte) 2);
                protocol.writeBool(struct.priority);
                protocol.writeFieldEnd();
            }
            if (struct.supported != null) {
                protocol.writeFieldBegin("supported", 6, (byte) 2);
                protocol.writeBool(struct.supported);
                protocol.writeFieldEnd();
            }
            if (struct.batchConfiguration != null) {
                protocol.writeFieldBegin("batch_configuration", 7, (byte) 12);
                BatchConfiguration.ADAPTER.write(protocol, struct.batchConfiguration);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }
}
