/*
 * Holds one immutable record of eight values and converts it to and from the Thrift wire format
 * through the thrifty library. Values are gathered in the mutable Builder, whose build() insists
 * on start_time, end_time and type before the private constructor copies everything into final
 * fields. The nested adapter decodes by feeding each recognised field from a Protocol into a
 * Builder. It encodes by writing the three required fields unconditionally and the others only
 * when non-null, so a round trip keeps absent fields absent. Hard events are nested structs that
 * HardEvent2's own adapter reads and writes.
 */
package unnamed;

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

public final class TransportSegment2 implements Struct {
    /**
     * On any instance made through Builder.build(), startTime, endTime and type are non-null. The
     * other five fields, hardEvents included, are null when they were never set.
     */
    public final Integer averageSpeed;
    public final Long endTime;
    public final Integer distance;
    public final List<HardEvent2> hardEvents;
    public final Long startTime;
    public final Integer topSpeed;
    public final Byte type;
    public final Byte speedingEventsCount;
    /**
     * One shared adapter that holds no fields of its own. The instance write() below and outside
     * decoders both go through it, so every encoding of this struct follows a single path.
     */
    public static final Adapter<TransportSegment2, Builder> ADAPTER = new TransportSegment2Adapter((byte) 0);

    @Override
    public final String toString() {
        // Fields are printed in Thrift field-id order (1 to 8) rather than declaration order. The
        // list prints through List.toString, which calls each HardEvent2's toString.
        return "TransportSegment{start_time=" + this.startTime + ", end_time=" + this.endTime + ", type=" + this.type + ", distance=" + this.distance + ", average_speed=" + this.averageSpeed + ", top_speed=" + this.topSpeed + ", speeding_events_count=" + this.speedingEventsCount + ", hard_events=" + this.hardEvents + "}";
    }

    @Override
    public final boolean equals(Object o) {
        Integer num;
        Integer num2;
        Integer num3;
        Byte b;
        List<HardEvent2> list;
        if (o == this) {
            return true;
        }
        if (o == null || !(o instanceof TransportSegment2)) {
            return false;
        }
        TransportSegment2 that = (TransportSegment2) o;
        Long l = this.startTime;
        Long l2 = that.startTime;
        // The required fields call equals without a null check, which relies on build() having set
        // them. The optional fields are null-safe, so null only matches null. A distance of null
        // against a distance of 0 compares unequal, because the null branch fails and equals is
        // never reached.
        if ((l == l2 || l.equals(l2)) && ((this.endTime == that.endTime || this.endTime.equals(that.endTime)) && ((this.type == that.type || this.type.equals(that.type)) && ((this.distance == that.distance || ((num3 = this.distance) != null && num3.equals(that.distance))) && ((this.averageSpeed == that.averageSpeed || ((num2 = this.averageSpeed) != null && num2.equals(that.averageSpeed))) && ((this.topSpeed == that.topSpeed || ((num = this.topSpeed) != null && num.equals(that.topSpeed))) && ((this.speedingEventsCount == that.speedingEventsCount || ((b = this.speedingEventsCount) != null && b.equals(that.speedingEventsCount))) && (this.hardEvents == that.hardEvents || (list = this.hardEvents) != null && list.equals(that.hardEvents))))))))) {
            return true;
        }
        return false;
    }

    // FNV-1a style mixing over all fields; optional fields contribute 0 when absent.
    @Override
    public final int hashCode() {
        // The required fields are hashed without null checks, for the same reason as in equals.
        // The order start, end, type, distance, average, top, speeding, events is part of the
        // result, so reordering these steps changes every hash value.
        int hashCode = (((((this.startTime.hashCode() ^ 16777619) * (-2128831035)) ^ this.endTime.hashCode()) * (-2128831035)) ^ this.type.hashCode()) * (-2128831035);
        Integer num = this.distance;
        int hashCode2 = num == null ? 0 : num.hashCode();
        // An absent optional still goes through the multiply step: (h ^ 0) * P = h * P. A null
        // distance and a distance of 0 hash alike because Integer 0 hashes to 0, but equals still
        // tells them apart, which hashCode allows.
        int i = (hashCode ^ hashCode2) * (-2128831035);
        Integer num2 = this.averageSpeed;
        int hashCode3 = num2 == null ? 0 : num2.hashCode();
        int i2 = (i ^ hashCode3) * (-2128831035);
        Integer num3 = this.topSpeed;
        int hashCode4 = num3 == null ? 0 : num3.hashCode();
        int i3 = (i2 ^ hashCode4) * (-2128831035);
        Byte b = this.speedingEventsCount;
        int hashCode5 = b == null ? 0 : b.hashCode();
        int i4 = (i3 ^ hashCode5) * (-2128831035);
        List<HardEvent2> list = this.hardEvents;
        return (i4 ^ (list != null ? list.hashCode() : 0)) * (-2128831035);
    }

    TransportSegment2(Builder builder, byte b) {
        this(builder);
    }

    private TransportSegment2(Builder builder) {
        this.startTime = builder.startTime;
        this.endTime = builder.endTime;
        this.type = builder.type;
        this.distance = builder.distance;
        this.averageSpeed = builder.averageSpeed;
        this.topSpeed = builder.topSpeed;
        this.speedingEventsCount = builder.speedingEventsCount;
        // Collections.unmodifiableList wraps the builder's list as a read-only view without
        // copying it. Changes made later to the list handed to the builder therefore show through
        // in this object.
        this.hardEvents = builder.hardEvents == null ? null : Collections.unmodifiableList(builder.hardEvents);
    }

    private static final class TransportSegment2Adapter implements Adapter<TransportSegment2, Builder> {
        private TransportSegment2Adapter() {
        }

        @Override
        public final TransportSegment2 read(Protocol protocol) throws IOException {
            // Starts from a fresh Builder, so only fields present in the stream end up set.
            return read(protocol, new Builder());
        }

        @Override
        public final TransportSegment2 read(Protocol protocol, Builder builder) throws IOException {
            // The builder passed in is not reset. Any field missing from the stream keeps whatever
            // value the builder already held, so call reset() first when reusing a builder.
            protocol.readStructBegin();
            while (true) {
                FieldMetadata readFieldHeader = protocol.readFieldBegin();
                byte b2 = readFieldHeader.typeId;
                // A type id of 0 is Thrift's STOP marker, which ends the field list and leads to
                // build().
                if (b2 != 0) {
                    switch (readFieldHeader.fieldId) {
                        case 1:
                            // Every case checks that the wire type matches the expected Thrift
                            // type (10 = i64, 3 = byte, 8 = i32, 15 = list) before reading. On a
                            // mismatch, ProtocolUtil.skip consumes the value so the stream stays
                            // aligned, and the field is left unset.
                            if (b2 != 10) {
                                ProtocolUtil.skip(protocol, b2);
                                break;
                            } else {
                                builder.startTime(Long.valueOf(protocol.readI64()));
                                break;
                            }
                        case 2:
                            if (b2 != 10) {
                                ProtocolUtil.skip(protocol, b2);
                                break;
                            } else {
                                builder.endTime(Long.valueOf(protocol.readI64()));
                                break;
                            }
                        case 3:
                            if (b2 != 3) {
                                ProtocolUtil.skip(protocol, b2);
                                break;
                            } else {
                                builder.type(Byte.valueOf(protocol.readByte()));
                                break;
                            }
                        case 4:
                            if (b2 != 8) {
                                ProtocolUtil.skip(protocol, b2);
                                break;
                            } else {
                                builder.distance(Integer.valueOf(protocol.readI32()));
                                break;
                            }
                        case 5:
                            if (b2 != 8) {
                                ProtocolUtil.skip(protocol, b2);
                                break;
                            } else {
                                builder.averageSpeed(Integer.valueOf(protocol.readI32()));
                                break;
                            }
                        case 6:
                            if (b2 != 8) {
                                ProtocolUtil.skip(protocol, b2);
                                break;
                            } else {
                                builder.topSpeed(Integer.valueOf(protocol.readI32()));
                                break;
                            }
                        case 7:
                            if (b2 != 3) {
                                ProtocolUtil.skip(protocol, b2);
                                break;
                            } else {
                                builder.speedingEventsCount(Byte.valueOf(protocol.readByte()));
                                break;
                            }
                        case 8:
                            if (b2 != 15) {
                                ProtocolUtil.skip(protocol, b2);
                                break;
                            } else {
                                // The list header supplies the element count, which sizes the
                                // ArrayList up front. Exactly that many HardEvent2 structs are
                                // then read before readListEnd.
                                ListMetadata readListHeader = protocol.readListBegin();
                                List<HardEvent2> arrayList = new ArrayList<>(readListHeader.size);
                                for (int i = 0; i < readListHeader.size; i++) {
                                    arrayList.add(HardEvent2.ADAPTER.read(protocol));
                                }
                                protocol.readListEnd();
                                builder.hardEvents(arrayList);
                                break;
                            }
                        // Unknown field ids are skipped rather than rejected, so data carrying
                        // extra fields still decodes.
                        default:
                            ProtocolUtil.skip(protocol, b2);
                            break;
                    }
                    // Each field must be closed before the next header is read, whether the value
                    // was read or skipped.
                    protocol.readFieldEnd();
                } else {
                    protocol.readStructEnd();
                    // If start_time, end_time or type never arrived, build() throws
                    // IllegalStateException here instead of returning a partial struct.
                    return builder.build();
                }
            }
        }

        @Override
        public final void write(Protocol protocol, TransportSegment2 obj) throws IOException {
            TransportSegment2 struct = (TransportSegment2) obj;
            // The struct name and field names written here are the Thrift schema names. The ids
            // and type codes must match the ones the read switch expects.
            protocol.writeStructBegin("TransportSegment");
            protocol.writeFieldBegin("start_time", 1, (byte) 10);
            // Auto-unboxing here relies on the required field being non-null.
            protocol.writeI64(struct.startTime);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("end_time", 2, (byte) 10);
            protocol.writeI64(struct.endTime);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("type", 3, (byte) 3);
            protocol.writeByte(struct.type);
            protocol.writeFieldEnd();
            // Optional fields are omitted entirely when null, so the reader leaves them unset on
            // the other side.
            if (struct.distance != null) {
                protocol.writeFieldBegin("distance", 4, (byte) 8);
                protocol.writeI32(struct.distance);
                protocol.writeFieldEnd();
            }
            if (struct.averageSpeed != null) {
                protocol.writeFieldBegin("average_speed", 5, (byte) 8);
                protocol.writeI32(struct.averageSpeed);
                protocol.writeFieldEnd();
            }
            if (struct.topSpeed != null) {
                protocol.writeFieldBegin("top_speed", 6, (byte) 8);
                protocol.writeI32(struct.topSpeed);
                protocol.writeFieldEnd();
            }
            if (struct.speedingEventsCount != null) {
                protocol.writeFieldBegin("speeding_events_count", 7, (byte) 3);
                protocol.writeByte(struct.speedingEventsCount);
                protocol.writeFieldEnd();
            }
            if (struct.hardEvents != null) {
                protocol.writeFieldBegin("hard_events", 8, (byte) 15);
                // The element type is 12, Thrift's struct type, followed by the count. Each
                // element is then encoded by HardEvent2's adapter.
                protocol.writeListBegin((byte) 12, struct.hardEvents.size());
                for (HardEvent2 it : struct.hardEvents) {
                    HardEvent2.ADAPTER.write(protocol, it);
                }
                protocol.writeListEnd();
                protocol.writeFieldEnd();
            }
            // The STOP marker is what the reader's typeId 0 check looks for to end the struct.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        TransportSegment2Adapter(byte b) {
            this();
        }
    }

    public static final class Builder implements StructBuilder<TransportSegment2> {
        private Integer averageSpeed;
        private Long endTime;
        private Integer distance;
        private List<HardEvent2> hardEvents;
        private Long startTime;
        private Integer topSpeed;
        private Byte type;
        private Byte speedingEventsCount;

        /**
         * Required setters reject null at once with NullPointerException. Optional setters accept
         * null, which clears the value.
         */
        public final Builder startTime(Long start_time) {
            if (start_time != null) {
                this.startTime = start_time;
                return this;
            }
            throw new NullPointerException("Required field 'start_time' cannot be null");
        }

        public final Builder endTime(Long end_time) {
            if (end_time != null) {
                this.endTime = end_time;
                return this;
            }
            throw new NullPointerException("Required field 'end_time' cannot be null");
        }

        public final Builder type(Byte type) {
            if (type != null) {
                this.type = type;
                return this;
            }
            throw new NullPointerException("Required field 'type' cannot be null");
        }

        /**
         * Null is accepted here; it means the field is absent and will not be written.
         */
        public final Builder distance(Integer distance) {
            this.distance = distance;
            return this;
        }

        public final Builder averageSpeed(Integer average_speed) {
            this.averageSpeed = average_speed;
            return this;
        }

        public final Builder topSpeed(Integer top_speed) {
            this.topSpeed = top_speed;
            return this;
        }

        public final Builder speedingEventsCount(Byte speeding_events_count) {
            this.speedingEventsCount = speeding_events_count;
            return this;
        }

        /**
         * The list is stored by reference and later wrapped, not copied, by the constructor.
         */
        public final Builder hardEvents(List<HardEvent2> list) {
            this.hardEvents = list;
            return this;
        }

        /**
         * The required fields are checked in the order start_time, end_time, type, and the first
         * one missing is reported. A builder with only startTime and type set fails with "Required
         * field 'end_time' is missing".
         */
        public final TransportSegment2 build() {
            if (this.startTime == null) {
                throw new IllegalStateException("Required field 'start_time' is missing");
            }
            if (this.endTime == null) {
                throw new IllegalStateException("Required field 'end_time' is missing");
            }
            if (this.type != null) {
                return new TransportSegment2(this, (byte) 0);
            }
            throw new IllegalStateException("Required field 'type' is missing");
        }

        @Override
        public void reset() {
            this.averageSpeed = null;
            this.endTime = null;
            this.distance = null;
            this.hardEvents = null;
            this.startTime = null;
            this.topSpeed = null;
            this.type = null;
            this.speedingEventsCount = null;
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Delegating to ADAPTER keeps Struct.write and direct adapter calls producing identical
        // bytes.
        ADAPTER.write(protocol, this);
    }
}
