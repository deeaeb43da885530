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


/**
 * One finished trip as sdk/trip/TripRecord hands it on, built through ResultBus. Every field is
 * optional: TripRecord checks no argument, so any of them may be null and is then left out.
 */
public final class TripResult implements Struct {
    public static final Adapter<TripResult, ResultBus> ADAPTER = new TripResultAdapter();

    public final Map<String, String> metadata;

    public final TransportMode transportMode;

    public final List<TimeSeries> timestampReferencePoints;

    public final List<ActivitySample> locations;

    public final List<CrashEvent> crashEvents;

    public final List<MotionActivityEvent> motionActivities;

    public final List<ScreenEvent> screenEvents;

    public final List<Timestamp> hasVehicleData;

    public final String tripId;

    public final DetectionTrigger detectionTrigger;

    public final DetectionTrigger secondaryDetectionTrigger;

    public final Byte trigger;

    public final Byte secondaryTrigger;

    public final Byte Headers3;

    public final Long timestamp;

    public final Long startTime;

    private TripResult(ResultBus bus) {
        // Lists and the map are wrapped read-only, not copied; null stays null.
        this.metadata = bus.metadata == null ? null : Collections.unmodifiableMap(bus.metadata);
        this.transportMode = bus.transportMode;
        this.timestampReferencePoints = unmodifiable(bus.timestampReferencePoints);
        this.locations = unmodifiable(bus.locations);
        this.crashEvents = unmodifiable(bus.crashEvents);
        this.motionActivities = unmodifiable(bus.motionActivities);
        this.screenEvents = unmodifiable(bus.screenEvents);
        this.hasVehicleData = unmodifiable(bus.hasVehicleData);
        this.tripId = bus.tripId;
        this.detectionTrigger = bus.detectionTrigger;
        this.secondaryDetectionTrigger = bus.secondaryDetectionTrigger;
        this.trigger = bus.trigger;
        this.secondaryTrigger = bus.secondaryTrigger;
        this.Headers3 = bus.Headers3;
        this.timestamp = bus.timestamp;
        this.startTime = bus.startTime;
    }

    private static <T> List<T> unmodifiable(List<T> list) {
        return list == null ? null : Collections.unmodifiableList(list);
    }

    private Object[] fields() {
        return new Object[] {metadata, transportMode, timestampReferencePoints, locations,
                crashEvents, motionActivities, screenEvents, hasVehicleData, tripId, detectionTrigger,
                secondaryDetectionTrigger, trigger, secondaryTrigger, Headers3, timestamp, startTime};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof TripResult)) return false;
        Object[] mine = fields();
        Object[] theirs = ((TripResult) other).fields();
        // Every field is optional, so each is compared null-safely.
        for (int i = 0; i < mine.length; i++) {
            if (!(mine[i] == theirs[i] || (mine[i] != null && mine[i].equals(theirs[i])))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in id order, XOR then multiply; a null field adds 0.
        int h = 16777619;
        for (Object field : fields()) {
            h ^= field == null ? 0 : field.hashCode();
            h *= -2128831035;
        }
        return h;
    }

    @Override
    public final String toString() {
        return "TripResult{"
                + "route_points=" + metadata
                + ", transport_mode=" + transportMode
                + ", timestamp_reference_points=" + timestampReferencePoints
                + ", address_label=" + locations
                + ", crash_events=" + crashEvents
                + ", activity_buffer=" + motionActivities
                + ", vehicles_added=" + screenEvents
                + ", has_vehicle_data=" + hasVehicleData
                + ", trip_id=" + tripId
                + ", detection_trigger=" + detectionTrigger
                + ", secondary_detection_trigger=" + secondaryDetectionTrigger
                + ", trigger=" + trigger
                + ", secondary_trigger=" + secondaryTrigger
                + ", headers3=" + Headers3
                + ", timestamp=" + timestamp
                + ", start_time=" + startTime
                + "}";
    }

    /**
     * The builder of TripResult. Each setter accepts null, which clears its field.
     */
    public static final class ResultBus implements StructBuilder<TripResult> {
        private Map<String, String> metadata;

        private TransportMode transportMode;

        private List<TimeSeries> timestampReferencePoints;

        private List<ActivitySample> locations;

        private List<CrashEvent> crashEvents;

        private List<MotionActivityEvent> motionActivities;

        private List<ScreenEvent> screenEvents;

        private List<Timestamp> hasVehicleData;

        private String tripId;

        private DetectionTrigger detectionTrigger;

        private DetectionTrigger secondaryDetectionTrigger;

        private Byte trigger;

        private Byte secondaryTrigger;

        private Byte Headers3;

        private Long timestamp;

        private Long startTime;

        public ResultBus metadata(Map<String, String> metadata) {
            this.metadata = metadata;
            return this;
        }

        public ResultBus transportMode(TransportMode transportMode) {
            this.transportMode = transportMode;
            return this;
        }

        public ResultBus timestampReferencePoints(List<TimeSeries> timestampReferencePoints) {
            this.timestampReferencePoints = timestampReferencePoints;
            return this;
        }

        public ResultBus locations(List<ActivitySample> locations) {
            this.locations = locations;
            return this;
        }

        public ResultBus crashEvents(List<CrashEvent> crashEvents) {
            this.crashEvents = crashEvents;
            return this;
        }

        public ResultBus motionActivities(List<MotionActivityEvent> motionActivities) {
            this.motionActivities = motionActivities;
            return this;
        }

        public ResultBus screenEvents(List<ScreenEvent> screenEvents) {
            this.screenEvents = screenEvents;
            return this;
        }

        public ResultBus hasVehicleData(List<Timestamp> hasVehicleData) {
            this.hasVehicleData = hasVehicleData;
            return this;
        }

        public ResultBus tripId(String tripId) {
            this.tripId = tripId;
            return this;
        }

        public ResultBus detectionTrigger(DetectionTrigger detectionTrigger) {
            this.detectionTrigger = detectionTrigger;
            return this;
        }

        public ResultBus secondaryDetectionTrigger(DetectionTrigger secondaryDetectionTrigger) {
            this.secondaryDetectionTrigger = secondaryDetectionTrigger;
            return this;
        }

        public ResultBus trigger(Byte trigger) {
            this.trigger = trigger;
            return this;
        }

        public ResultBus secondaryTrigger(Byte secondaryTrigger) {
            this.secondaryTrigger = secondaryTrigger;
            return this;
        }

        public ResultBus Headers3(Byte Headers3) {
            this.Headers3 = Headers3;
            return this;
        }

        /**
         * Sets the trip's timestamp (field 15); TripRecord calls it under this name.
         */
        public ResultBus build(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public ResultBus startTime(Long startTime) {
            this.startTime = startTime;
            return this;
        }

        @Override
        public TripResult build() {
            return new TripResult(this);
        }

        @Override
        public void reset() {
            this.metadata = null;
            this.transportMode = null;
            this.timestampReferencePoints = null;
            this.locations = null;
            this.crashEvents = null;
            this.motionActivities = null;
            this.screenEvents = null;
            this.hasVehicleData = null;
            this.tripId = null;
            this.detectionTrigger = null;
            this.secondaryDetectionTrigger = null;
            this.trigger = null;
            this.secondaryTrigger = null;
            this.Headers3 = null;
            this.timestamp = null;
            this.startTime = null;
        }
    }

    private static final class TripResultAdapter implements Adapter<TripResult, ResultBus> {
        @Override
        public final TripResult read(Protocol protocol) throws IOException {
            return read(protocol, new ResultBus());
        }

        @Override
        public final TripResult read(Protocol protocol, ResultBus bus) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                // type 0 marks the end of the struct
                if (field.typeId == 0) {
                    break;
                }
                // Type codes: 13 map, 8 i32 (enums), 15 list, 11 string, 3 byte, 10 i64. A known
                // id with an unexpected type is skipped like an unknown id.
                byte t = field.typeId;
                switch (field.fieldId) {
                    case 1:
                        if (t == 13) {
                            MapMetadata header = protocol.readMapBegin();
                            Map<String, String> metadata = new HashMap<>(header.size);
                            for (int i = 0; i < header.size; i++) {
                                String key = protocol.readString();
                                metadata.put(key, protocol.readString());
                            }
                            protocol.readMapEnd();
                            bus.metadata(metadata);
                        } else {
                            ProtocolUtil.skip(protocol, t);
                        }
                        break;
                    case 2:
                        if (t == 8) {
                            bus.transportMode(transportMode(protocol.readI32()));
                        } else {
                            ProtocolUtil.skip(protocol, t);
                        }
                        break;
                    case 3:
                        if (t == 15) {
                            bus.timestampReferencePoints(readList(protocol, TimeSeries.ADAPTER));
                        } else {
                            ProtocolUtil.skip(protocol, t);
                        }
                        break;
                    case 4:
                        if (t == 15) {
                            bus.locations(readList(protocol, ActivitySample.ADAPTER));
                        } else {
                            ProtocolUtil.skip(protocol, t);
                        }
                        break;
                    case 5:
                        if (t == 15) {
                            bus.crashEvents(readList(protocol, CrashEvent.ADAPTER));
                        } else {
                            ProtocolUtil.skip(protocol, t);
                        }
                        break;
                    case 6:
                        if (t == 15) {
                            bus.motionActivities(readList(protocol, MotionActivityEvent.ADAPTER));
                        } else {
                            ProtocolUtil.skip(protocol, t);
                        }
                        break;
                    case 7:
                        if (t == 15) {
                            bus.screenEvents(readList(protocol, ScreenEvent.ADAPTER));
                        } else {
                            ProtocolUtil.skip(protocol, t);
                        }
                        break;
                    case 8:
                        if (t == 15) {
                            bus.hasVehicleData(readList(protocol, Timestamp.ADAPTER));
                        } else {
                            ProtocolUtil.skip(protocol, t);
                        }
                        break;
                    case 9:
                        if (t == 11) {
                            bus.tripId(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, t);
                        }
                        break;
                    case 10:
                        if (t == 8) {
                            bus.detectionTrigger(detectionTrigger(protocol.readI32()));
                        } else {
                            ProtocolUtil.skip(protocol, t);
                        }
                        break;
                    case 11:
                        if (t == 8) {
                            bus.secondaryDetectionTrigger(detectionTrigger(protocol.readI32()));
                        } else {
                            ProtocolUtil.skip(protocol, t);
                        }
                        break;
                    case 12:
                        if (t == 3) {
                            bus.trigger(protocol.readByte());
                        } else {
                            ProtocolUtil.skip(protocol, t);
                        }
                        break;
                    case 13:
                        if (t == 3) {
                            bus.secondaryTrigger(protocol.readByte());
                        } else {
                            ProtocolUtil.skip(protocol, t);
                        }
                        break;
                    case 14:
                        if (t == 3) {
                            bus.Headers3(protocol.readByte());
                        } else {
                            ProtocolUtil.skip(protocol, t);
                        }
                        break;
                    case 15:
                        if (t == 10) {
                            bus.build(protocol.readI64());
                        } else {
                            ProtocolUtil.skip(protocol, t);
                        }
                        break;
                    case 16:
                        if (t == 10) {
                            bus.startTime(protocol.readI64());
                        } else {
                            ProtocolUtil.skip(protocol, t);
                        }
                        break;
                    default:
                        ProtocolUtil.skip(protocol, t);
                }
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            return bus.build();
        }

        private static <T> List<T> readList(Protocol protocol, Adapter<T, ?> adapter) throws IOException {
            ListMetadata header = protocol.readListBegin();
            List<T> list = new ArrayList<>(header.size);
            for (int i = 0; i < header.size; i++) {
                list.add(adapter.read(protocol));
            }
            protocol.readListEnd();
            return list;
        }

        // An enum number with no constant aborts the read with PROTOCOL_ERROR, as in the neighbours.
        private static TransportMode transportMode(int value) throws ThriftException {
            TransportMode mode = TransportMode.findByValue(value);
            if (mode == null) {
                throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR,
                        "Unexpected value for enum-type TransportMode: " + value);
            }
            return mode;
        }

        private static DetectionTrigger detectionTrigger(int value) throws ThriftException {
            DetectionTrigger trigger = DetectionTrigger.findByValue(value);
            if (trigger == null) {
                throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR,
                        "Unexpected value for enum-type DetectionTrigger: " + value);
            }
            return trigger;
        }

        @Override
        public void write(Protocol protocol, TripResult struct) throws IOException {
            protocol.writeStructBegin("TripResult");
            // Null fields are left out; read leaves them null when absent.
            if (struct.metadata != null) {
                protocol.writeFieldBegin("route_points", 1, (byte) 13);
                protocol.writeMapBegin((byte) 11, (byte) 11, struct.metadata.size());
                for (Map.Entry<String, String> entry : struct.metadata.entrySet()) {
                    protocol.writeString(entry.getKey());
                    protocol.writeString(entry.getValue());
                }
                protocol.writeMapEnd();
                protocol.writeFieldEnd();
            }
            if (struct.transportMode != null) {
                protocol.writeFieldBegin("transport_mode", 2, (byte) 8);
                protocol.writeI32(struct.transportMode.value);
                protocol.writeFieldEnd();
            }
            writeList(protocol, "timestamp_reference_points", 3, struct.timestampReferencePoints, TimeSeries.ADAPTER);
            writeList(protocol, "address_label", 4, struct.locations, ActivitySample.ADAPTER);
            writeList(protocol, "crash_events", 5, struct.crashEvents, CrashEvent.ADAPTER);
            writeList(protocol, "activity_buffer", 6, struct.motionActivities, MotionActivityEvent.ADAPTER);
            writeList(protocol, "vehicles_added", 7, struct.screenEvents, ScreenEvent.ADAPTER);
            writeList(protocol, "has_vehicle_data", 8, struct.hasVehicleData, Timestamp.ADAPTER);
            if (struct.tripId != null) {
                protocol.writeFieldBegin("trip_id", 9, (byte) 11);
                protocol.writeString(struct.tripId);
                protocol.writeFieldEnd();
            }
            if (struct.detectionTrigger != null) {
                protocol.writeFieldBegin("detection_trigger", 10, (byte) 8);
                protocol.writeI32(struct.detectionTrigger.value);
                protocol.writeFieldEnd();
            }
            if (struct.secondaryDetectionTrigger != null) {
                protocol.writeFieldBegin("secondary_detection_trigger", 11, (byte) 8);
                protocol.writeI32(struct.secondaryDetectionTrigger.value);
                protocol.writeFieldEnd();
            }
            writeByte(protocol, "trigger", 12, struct.trigger);
            writeByte(protocol, "secondary_trigger", 13, struct.secondaryTrigger);
            writeByte(protocol, "headers3", 14, struct.Headers3);
            writeI64(protocol, "timestamp", 15, struct.timestamp);
            writeI64(protocol, "start_time", 16, struct.startTime);
            // The stop marker ends the struct, matching the type 0 check in read.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        private static <T> void writeList(Protocol protocol, String name, int id, List<T> list,
                Adapter<T, ?> adapter) throws IOException {
            if (list == null) {
                return;
            }
            // Element type 12 is the struct code.
            protocol.writeFieldBegin(name, id, (byte) 15);
            protocol.writeListBegin((byte) 12, list.size());
            for (T element : list) {
                adapter.write(protocol, element);
            }
            protocol.writeListEnd();
            protocol.writeFieldEnd();
        }

        private static void writeByte(Protocol protocol, String name, int id, Byte value) throws IOException {
            if (value != null) {
                protocol.writeFieldBegin(name, id, (byte) 3);
                protocol.writeByte(value);
                protocol.writeFieldEnd();
            }
        }

        private static void writeI64(Protocol protocol, String name, int id, Long value) throws IOException {
            if (value != null) {
                protocol.writeFieldBegin(name, id, (byte) 10);
                protocol.writeI64(value);
                protocol.writeFieldEnd();
            }
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
