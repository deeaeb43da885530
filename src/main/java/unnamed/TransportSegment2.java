package unnamed;

import com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3;
import com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TransportSegment2 implements u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {
    public final Integer averageSpeed;
    public final Long endTime;
    public final Integer distance;
    public final List<HardEvent2> hardEvents;
    public final Long startTime;
    public final Integer topSpeed;
    public final Byte type;
    public final Byte speedingEventsCount;
    /**
     * Single shared adapter; Adapter has no fields, so one instance can serve every read and
     * write.
     */
    public static final u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<TransportSegment2, Builder> hasVehicleData = new Adapter((byte) 0);

    @Override
    public final String toString() {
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
        // Required fields are compared without a null guard because build() rejects nulls for
        // them. For optional fields the == test also covers both sides being null, and a null on
        // only one side gives false.
        if ((l == l2 || l.equals(l2)) && ((this.endTime == that.endTime || this.endTime.equals(that.endTime)) && ((this.type == that.type || this.type.equals(that.type)) && ((this.distance == that.distance || ((num3 = this.distance) != null && num3.equals(that.distance))) && ((this.averageSpeed == that.averageSpeed || ((num2 = this.averageSpeed) != null && num2.equals(that.averageSpeed))) && ((this.topSpeed == that.topSpeed || ((num = this.topSpeed) != null && num.equals(that.topSpeed))) && ((this.speedingEventsCount == that.speedingEventsCount || ((b = this.speedingEventsCount) != null && b.equals(that.speedingEventsCount))) && (this.hardEvents == that.hardEvents || (list = this.hardEvents) != null && list.equals(that.hardEvents))))))))) {
            return true;
        }
        return false;
    }

    // FNV-1a style mixing over all fields; optional fields contribute 0 when absent.
    @Override
    public final int hashCode() {
        // Required fields are hashed directly under the same non-null rule as equals. -2128831035
        // is 2166136261 read as an unsigned 32-bit value; int products overflow and wrap, and the
        // mixing relies on that.
        int hashCode = (((((this.startTime.hashCode() ^ 16777619) * (-2128831035)) ^ this.endTime.hashCode()) * (-2128831035)) ^ this.type.hashCode()) * (-2128831035);
        Integer num = this.distance;
        int hashCode2 = num == null ? 0 : num.hashCode();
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

    /**
     * The byte argument is ignored; this package-level overload is how Builder.build() reaches the
     * private constructor.
     */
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
        // unmodifiableList wraps rather than copies, so the list handed to the builder must not be
        // changed afterwards, or the built struct changes with it.
        this.hardEvents = builder.hardEvents == null ? null : Collections.unmodifiableList(builder.hardEvents);
    }

    private static final class Adapter implements u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3 {
        private Adapter() {
        }

        /**
         * Reads fields until the stop marker. Fields may arrive in any order, and a repeated id
         * overwrites the earlier value. build() at the end throws IllegalStateException if field
         * 1, 2 or 3 never arrived.
         */
        @Override
        public final Object ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(Protocol2 protocol) throws IOException {
            Builder builder = new Builder();
            while (true) {
                FieldHeader readFieldHeader = protocol.readFieldHeader();
                byte b2 = readFieldHeader.type;
                // A field type of 0 marks the end of the struct.
                if (b2 != 0) {
                    // Here count carries the field id. The type codes are Thrift's: 10 is i64, 3
                    // is byte, 8 is i32 and 15 is list. A known id with the wrong wire type is
                    // skipped rather than rejected, as is any unknown id, so that field stays
                    // unset.
                    switch (readFieldHeader.count) {
                        case 1:
                            if (b2 != 10) {
                                ProtocolSkipper.skip(protocol, b2);
                                break;
                            } else {
                                builder.startTime(Long.valueOf(protocol.readI64()));
                                break;
                            }
                        case 2:
                            if (b2 != 10) {
                                ProtocolSkipper.skip(protocol, b2);
                                break;
                            } else {
                                builder.endTime(Long.valueOf(protocol.readI64()));
                                break;
                            }
                        case 3:
                            if (b2 != 3) {
                                ProtocolSkipper.skip(protocol, b2);
                                break;
                            } else {
                                builder.type(Byte.valueOf(protocol.readByte()));
                                break;
                            }
                        case 4:
                            if (b2 != 8) {
                                ProtocolSkipper.skip(protocol, b2);
                                break;
                            } else {
                                builder.distance(Integer.valueOf(protocol.readI32()));
                                break;
                            }
                        case 5:
                            if (b2 != 8) {
                                ProtocolSkipper.skip(protocol, b2);
                                break;
                            } else {
                                builder.averageSpeed(Integer.valueOf(protocol.readI32()));
                                break;
                            }
                        case 6:
                            if (b2 != 8) {
                                ProtocolSkipper.skip(protocol, b2);
                                break;
                            } else {
                                builder.topSpeed(Integer.valueOf(protocol.readI32()));
                                break;
                            }
                        case 7:
                            if (b2 != 3) {
                                ProtocolSkipper.skip(protocol, b2);
                                break;
                            } else {
                                builder.speedingEventsCount(Byte.valueOf(protocol.readByte()));
                                break;
                            }
                        case 8:
                            if (b2 != 15) {
                                ProtocolSkipper.skip(protocol, b2);
                                break;
                            } else {
                                ListHeader readListHeader = protocol.readListHeader();
                                // Capacity comes straight from the header, so a negative size
                                // makes the ArrayList constructor throw IllegalArgumentException.
                                // The element type in the header is not checked; every element is
                                // read as a HardEvent2.
                                List<HardEvent2> arrayList = new ArrayList<>(readListHeader.size);
                                for (int i = 0; i < readListHeader.size; i++) {
                                    arrayList.add(HardEvent2.ADAPTER.ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(protocol));
                                }
                                builder.hardEvents(arrayList);
                                break;
                            }
                        default:
                            ProtocolSkipper.skip(protocol, b2);
                            break;
                    }
                } else {
                    return builder.build();
                }
            }
        }

        /**
         * Fields are written in id order 1 to 8. The first three are unboxed unconditionally; they
         * are non-null for any instance made by build().
         */
        @Override
        public final void 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(Protocol2 protocol, Object obj) throws IOException {
            TransportSegment2 struct = (TransportSegment2) obj;
            protocol.writeFieldBegin(1, (byte) 10);
            protocol.writeI64(struct.startTime);
            protocol.writeFieldBegin(2, (byte) 10);
            protocol.writeI64(struct.endTime);
            protocol.writeFieldBegin(3, (byte) 3);
            protocol.writeByte(struct.type);
            // A null optional field is left out entirely, so reading it back yields null, not
            // zero.
            if (struct.distance != null) {
                protocol.writeFieldBegin(4, (byte) 8);
                protocol.writeI32(struct.distance);
            }
            if (struct.averageSpeed != null) {
                protocol.writeFieldBegin(5, (byte) 8);
                protocol.writeI32(struct.averageSpeed);
            }
            if (struct.topSpeed != null) {
                protocol.writeFieldBegin(6, (byte) 8);
                protocol.writeI32(struct.topSpeed);
            }
            if (struct.speedingEventsCount != null) {
                protocol.writeFieldBegin(7, (byte) 3);
                protocol.writeByte(struct.speedingEventsCount);
            }
            if (struct.hardEvents != null) {
                protocol.writeFieldBegin(8, (byte) 15);
                // 12 is Thrift's struct type, matching the HardEvent2 elements read back at field
                // 8.
                protocol.writeListBegin((byte) 12, struct.hardEvents.size());
                for (HardEvent2 it : struct.hardEvents) {
                    HardEvent2.ADAPTER.㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(protocol, it);
                }
            }
            // Writes the type-0 marker that ends the read loop.
            protocol.writeFieldStop();
        }

        Adapter(byte b) {
            this();
        }
    }

    /**
     * Setters for required fields throw NullPointerException on null at once. Optional setters
     * accept null, which clears a value set earlier.
     */
    public static final class Builder {
        private Integer averageSpeed;
        private Long endTime;
        private Integer distance;
        private List<HardEvent2> hardEvents;
        private Long startTime;
        private Integer topSpeed;
        private Byte type;
        private Byte speedingEventsCount;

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

        public final Builder hardEvents(List<HardEvent2> list) {
            this.hardEvents = list;
            return this;
        }

        /**
         * Checks run in the order start_time, end_time, type, so only the first missing field is
         * reported.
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
    }
}
