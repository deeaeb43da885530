package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;
import java.io.IOException;

/**
 * The fact a Data entry carries: one edge, property or event of the fact schema.
 */
public final class DataUnit implements Struct {
    public static final Adapter<DataUnit, Builder> ADAPTER = new DataUnitAdapter();

    public final CreatedEdge createdEdge;

    public final RegisteredHubEdge registeredHubEdge;

    public final RegisteredPersonEdge registeredPersonEdge;

    public final RegisteredSensorEdge registeredSensorEdge;

    public final SensorProperty sensorProperty;

    public final TripEvent tripEvent;

    public final StationaryEvent stationaryEvent;

    public final OffTheGridEvent offthegridEvent;

    public final TripProfile tripProfile;

    public final TripProfileComplete tripProfileComplete;

    public final Sleep sleep;

    public final MetaData metadata;

    private DataUnit(Builder builder) {
        this.createdEdge = builder.createdEdge;
        this.registeredHubEdge = builder.registeredHubEdge;
        this.registeredPersonEdge = builder.registeredPersonEdge;
        this.registeredSensorEdge = builder.registeredSensorEdge;
        this.sensorProperty = builder.sensorProperty;
        this.tripEvent = builder.tripEvent;
        this.stationaryEvent = builder.stationaryEvent;
        this.offthegridEvent = builder.offthegridEvent;
        this.tripProfile = builder.tripProfile;
        this.tripProfileComplete = builder.tripProfileComplete;
        this.sleep = builder.sleep;
        this.metadata = builder.metadata;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof DataUnit)) return false;
        DataUnit that = (DataUnit) other;
        return (this.createdEdge == that.createdEdge || (this.createdEdge != null && this.createdEdge.equals(that.createdEdge)))
            && (this.registeredHubEdge == that.registeredHubEdge || (this.registeredHubEdge != null && this.registeredHubEdge.equals(that.registeredHubEdge)))
            && (this.registeredPersonEdge == that.registeredPersonEdge || (this.registeredPersonEdge != null && this.registeredPersonEdge.equals(that.registeredPersonEdge)))
            && (this.registeredSensorEdge == that.registeredSensorEdge || (this.registeredSensorEdge != null && this.registeredSensorEdge.equals(that.registeredSensorEdge)))
            && (this.sensorProperty == that.sensorProperty || (this.sensorProperty != null && this.sensorProperty.equals(that.sensorProperty)))
            && (this.tripEvent == that.tripEvent || (this.tripEvent != null && this.tripEvent.equals(that.tripEvent)))
            && (this.stationaryEvent == that.stationaryEvent || (this.stationaryEvent != null && this.stationaryEvent.equals(that.stationaryEvent)))
            && (this.offthegridEvent == that.offthegridEvent || (this.offthegridEvent != null && this.offthegridEvent.equals(that.offthegridEvent)))
            && (this.tripProfile == that.tripProfile || (this.tripProfile != null && this.tripProfile.equals(that.tripProfile)))
            && (this.tripProfileComplete == that.tripProfileComplete || (this.tripProfileComplete != null && this.tripProfileComplete.equals(that.tripProfileComplete)))
            && (this.sleep == that.sleep || (this.sleep != null && this.sleep.equals(that.sleep)))
            && (this.metadata == that.metadata || (this.metadata != null && this.metadata.equals(that.metadata)));
    }

    @Override
    public int hashCode() {
        int code = 16777619;
        code ^= (this.createdEdge == null) ? 0 : this.createdEdge.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.registeredHubEdge == null) ? 0 : this.registeredHubEdge.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.registeredPersonEdge == null) ? 0 : this.registeredPersonEdge.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.registeredSensorEdge == null) ? 0 : this.registeredSensorEdge.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.sensorProperty == null) ? 0 : this.sensorProperty.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.tripEvent == null) ? 0 : this.tripEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.stationaryEvent == null) ? 0 : this.stationaryEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.offthegridEvent == null) ? 0 : this.offthegridEvent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.tripProfile == null) ? 0 : this.tripProfile.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.tripProfileComplete == null) ? 0 : this.tripProfileComplete.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.sleep == null) ? 0 : this.sleep.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.metadata == null) ? 0 : this.metadata.hashCode();
        code *= 0x811c9dc5;
        return code;
    }

    @Override
    public String toString() {
        return "DataUnit{created_edge=" + this.createdEdge + ", registered_hub_edge=" + this.registeredHubEdge + ", registered_person_edge=" + this.registeredPersonEdge + ", registered_sensor_edge=" + this.registeredSensorEdge + ", sensor_property=" + this.sensorProperty + ", trip_event=" + this.tripEvent + ", stationary_event=" + this.stationaryEvent + ", offthegrid_event=" + this.offthegridEvent + ", trip_profile=" + this.tripProfile + ", trip_profile_complete=" + this.tripProfileComplete + ", sleep=" + this.sleep + ", metadata=" + this.metadata + "}";
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }

    public static final class Builder implements StructBuilder<DataUnit> {
        private CreatedEdge createdEdge;
        private RegisteredHubEdge registeredHubEdge;
        private RegisteredPersonEdge registeredPersonEdge;
        private RegisteredSensorEdge registeredSensorEdge;
        private SensorProperty sensorProperty;
        private TripEvent tripEvent;
        private StationaryEvent stationaryEvent;
        private OffTheGridEvent offthegridEvent;
        private TripProfile tripProfile;
        private TripProfileComplete tripProfileComplete;
        private Sleep sleep;
        private MetaData metadata;

        public Builder() {
        }

        public Builder(DataUnit source) {
            this.createdEdge = source.createdEdge;
            this.registeredHubEdge = source.registeredHubEdge;
            this.registeredPersonEdge = source.registeredPersonEdge;
            this.registeredSensorEdge = source.registeredSensorEdge;
            this.sensorProperty = source.sensorProperty;
            this.tripEvent = source.tripEvent;
            this.stationaryEvent = source.stationaryEvent;
            this.offthegridEvent = source.offthegridEvent;
            this.tripProfile = source.tripProfile;
            this.tripProfileComplete = source.tripProfileComplete;
            this.sleep = source.sleep;
            this.metadata = source.metadata;
        }

        public Builder createdEdge(CreatedEdge createdEdge) {
            this.createdEdge = createdEdge;
            return this;
        }

        public Builder registeredHubEdge(RegisteredHubEdge registeredHubEdge) {
            this.registeredHubEdge = registeredHubEdge;
            return this;
        }

        public Builder registeredPersonEdge(RegisteredPersonEdge registeredPersonEdge) {
            this.registeredPersonEdge = registeredPersonEdge;
            return this;
        }

        public Builder registeredSensorEdge(RegisteredSensorEdge registeredSensorEdge) {
            this.registeredSensorEdge = registeredSensorEdge;
            return this;
        }

        public Builder sensorProperty(SensorProperty sensorProperty) {
            this.sensorProperty = sensorProperty;
            return this;
        }

        public Builder tripEvent(TripEvent tripEvent) {
            this.tripEvent = tripEvent;
            return this;
        }

        public Builder stationaryEvent(StationaryEvent stationaryEvent) {
            this.stationaryEvent = stationaryEvent;
            return this;
        }

        public Builder offthegridEvent(OffTheGridEvent offthegridEvent) {
            this.offthegridEvent = offthegridEvent;
            return this;
        }

        public Builder tripProfile(TripProfile tripProfile) {
            this.tripProfile = tripProfile;
            return this;
        }

        public Builder tripProfileComplete(TripProfileComplete tripProfileComplete) {
            this.tripProfileComplete = tripProfileComplete;
            return this;
        }

        public Builder sleep(Sleep sleep) {
            this.sleep = sleep;
            return this;
        }

        public Builder metadata(MetaData metadata) {
            this.metadata = metadata;
            return this;
        }


        @Override
        public DataUnit build() {
            int setFields = 0;
            if (this.createdEdge != null) setFields++;
            if (this.registeredHubEdge != null) setFields++;
            if (this.registeredPersonEdge != null) setFields++;
            if (this.registeredSensorEdge != null) setFields++;
            if (this.sensorProperty != null) setFields++;
            if (this.tripEvent != null) setFields++;
            if (this.stationaryEvent != null) setFields++;
            if (this.offthegridEvent != null) setFields++;
            if (this.tripProfile != null) setFields++;
            if (this.tripProfileComplete != null) setFields++;
            if (this.sleep != null) setFields++;
            if (this.metadata != null) setFields++;
            if (setFields != 1) {
                throw new IllegalStateException("Invalid union; " + setFields + " field(s) were set");
            }
            return new DataUnit(this);
        }

        @Override
        public void reset() {
            this.createdEdge = null;
            this.registeredHubEdge = null;
            this.registeredPersonEdge = null;
            this.registeredSensorEdge = null;
            this.sensorProperty = null;
            this.tripEvent = null;
            this.stationaryEvent = null;
            this.offthegridEvent = null;
            this.tripProfile = null;
            this.tripProfileComplete = null;
            this.sleep = null;
            this.metadata = null;
        }
    }

    private static final class DataUnitAdapter implements Adapter<DataUnit, Builder> {
        @Override
        public DataUnit read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public DataUnit read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == 0) {
                    break;
                }
                switch (field.fieldId) {
                    case 1:
                        if (field.typeId == 12) {
                            CreatedEdge value = CreatedEdge.ADAPTER.read(protocol);
                            builder.createdEdge(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 2:
                        if (field.typeId == 12) {
                            RegisteredHubEdge value = RegisteredHubEdge.ADAPTER.read(protocol);
                            builder.registeredHubEdge(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 3:
                        if (field.typeId == 12) {
                            RegisteredPersonEdge value = RegisteredPersonEdge.ADAPTER.read(protocol);
                            builder.registeredPersonEdge(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 4:
                        if (field.typeId == 12) {
                            RegisteredSensorEdge value = RegisteredSensorEdge.ADAPTER.read(protocol);
                            builder.registeredSensorEdge(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 5:
                        if (field.typeId == 12) {
                            SensorProperty value = SensorProperty.ADAPTER.read(protocol);
                            builder.sensorProperty(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 6:
                        if (field.typeId == 12) {
                            TripEvent value = TripEvent.ADAPTER.read(protocol);
                            builder.tripEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 7:
                        if (field.typeId == 12) {
                            StationaryEvent value = StationaryEvent.ADAPTER.read(protocol);
                            builder.stationaryEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 8:
                        if (field.typeId == 12) {
                            OffTheGridEvent value = OffTheGridEvent.ADAPTER.read(protocol);
                            builder.offthegridEvent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 9:
                        if (field.typeId == 12) {
                            TripProfile value = TripProfile.ADAPTER.read(protocol);
                            builder.tripProfile(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 10:
                        if (field.typeId == 12) {
                            TripProfileComplete value = TripProfileComplete.ADAPTER.read(protocol);
                            builder.tripProfileComplete(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 11:
                        if (field.typeId == 12) {
                            Sleep value = Sleep.ADAPTER.read(protocol);
                            builder.sleep(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 12:
                        if (field.typeId == 12) {
                            MetaData value = MetaData.ADAPTER.read(protocol);
                            builder.metadata(value);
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
        public void write(Protocol protocol, DataUnit struct) throws IOException {
            protocol.writeStructBegin("DataUnit");
            if (struct.createdEdge != null) {
                protocol.writeFieldBegin("created_edge", 1, (byte) 12);
                CreatedEdge.ADAPTER.write(protocol, struct.createdEdge);
                protocol.writeFieldEnd();
            }
            if (struct.registeredHubEdge != null) {
                protocol.writeFieldBegin("registered_hub_edge", 2, (byte) 12);
                RegisteredHubEdge.ADAPTER.write(protocol, struct.registeredHubEdge);
                protocol.writeFieldEnd();
            }
            if (struct.registeredPersonEdge != null) {
                protocol.writeFieldBegin("registered_person_edge", 3, (byte) 12);
                RegisteredPersonEdge.ADAPTER.write(protocol, struct.registeredPersonEdge);
                protocol.writeFieldEnd();
            }
            if (struct.registeredSensorEdge != null) {
                protocol.writeFieldBegin("registered_sensor_edge", 4, (byte) 12);
                RegisteredSensorEdge.ADAPTER.write(protocol, struct.registeredSensorEdge);
                protocol.writeFieldEnd();
            }
            if (struct.sensorProperty != null) {
                protocol.writeFieldBegin("sensor_property", 5, (byte) 12);
                SensorProperty.ADAPTER.write(protocol, struct.sensorProperty);
                protocol.writeFieldEnd();
            }
            if (struct.tripEvent != null) {
                protocol.writeFieldBegin("trip_event", 6, (byte) 12);
                TripEvent.ADAPTER.write(protocol, struct.tripEvent);
                protocol.writeFieldEnd();
            }
            if (struct.stationaryEvent != null) {
                protocol.writeFieldBegin("stationary_event", 7, (byte) 12);
                StationaryEvent.ADAPTER.write(protocol, struct.stationaryEvent);
                protocol.writeFieldEnd();
            }
            if (struct.offthegridEvent != null) {
                protocol.writeFieldBegin("offthegrid_event", 8, (byte) 12);
                OffTheGridEvent.ADAPTER.write(protocol, struct.offthegridEvent);
                protocol.writeFieldEnd();
            }
            if (struct.tripProfile != null) {
                protocol.writeFieldBegin("trip_profile", 9, (byte) 12);
                TripProfile.ADAPTER.write(protocol, struct.tripProfile);
                protocol.writeFieldEnd();
            }
            if (struct.tripProfileComplete != null) {
                protocol.writeFieldBegin("trip_profile_complete", 10, (byte) 12);
                TripProfileComplete.ADAPTER.write(protocol, struct.tripProfileComplete);
                protocol.writeFieldEnd();
            }
            if (struct.sleep != null) {
                protocol.writeFieldBegin("sleep", 11, (byte) 12);
                Sleep.ADAPTER.write(protocol, struct.sleep);
                protocol.writeFieldEnd();
            }
            if (struct.metadata != null) {
                protocol.writeFieldBegin("metadata", 12, (byte) 12);
                MetaData.ADAPTER.write(protocol, struct.metadata);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }
}
