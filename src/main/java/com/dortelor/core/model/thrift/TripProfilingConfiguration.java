package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import com.microsoft.thrifty.StructBuilder;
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
 * Field 34 of SdkConfiguration (the ThriftStruct.* fragments joined). No wire names survive; the
 * field names are those of the fragments.
 */
public final class TripProfilingConfiguration implements Struct {
    public static final Adapter<TripProfilingConfiguration, Builder> ADAPTER = new TripProfilingConfigurationAdapter();

    public final Short fieldOne;

    public final Short fieldTwo;

    public final Short fieldThree;

    public final Short fieldFour;

    public final Short fieldFive;

    public final Short fieldSix;

    public final Short checksum;

    public final Integer countOne;

    public final Integer countTwo;

    public final Integer countThree;

    public final List<Byte> byteList;

    public final List<Byte> listTwo;

    public final Map<Byte, List<Byte>> mapOne;

    private TripProfilingConfiguration(Builder builder) {
        this.fieldOne = builder.fieldOne;
        this.fieldTwo = builder.fieldTwo;
        this.fieldThree = builder.fieldThree;
        this.fieldFour = builder.fieldFour;
        this.fieldFive = builder.fieldFive;
        this.fieldSix = builder.fieldSix;
        this.checksum = builder.checksum;
        this.countOne = builder.countOne;
        this.countTwo = builder.countTwo;
        this.countThree = builder.countThree;
        this.byteList = builder.byteList == null ? null : Collections.unmodifiableList(builder.byteList);
        this.listTwo = builder.listTwo == null ? null : Collections.unmodifiableList(builder.listTwo);
        this.mapOne = builder.mapOne == null ? null : Collections.unmodifiableMap(builder.mapOne);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof TripProfilingConfiguration)) return false;
        TripProfilingConfiguration that = (TripProfilingConfiguration) other;
        return (this.fieldOne == that.fieldOne || (this.fieldOne != null && this.fieldOne.equals(that.fieldOne)))
            && (this.fieldTwo == that.fieldTwo || (this.fieldTwo != null && this.fieldTwo.equals(that.fieldTwo)))
            && (this.fieldThree == that.fieldThree || (this.fieldThree != null && this.fieldThree.equals(that.fieldThree)))
            && (this.fieldFour == that.fieldFour || (this.fieldFour != null && this.fieldFour.equals(that.fieldFour)))
            && (this.fieldFive == that.fieldFive || (this.fieldFive != null && this.fieldFive.equals(that.fieldFive)))
            && (this.fieldSix == that.fieldSix || (this.fieldSix != null && this.fieldSix.equals(that.fieldSix)))
            && (this.checksum == that.checksum || (this.checksum != null && this.checksum.equals(that.checksum)))
            && (this.countOne == that.countOne || (this.countOne != null && this.countOne.equals(that.countOne)))
            && (this.countTwo == that.countTwo || (this.countTwo != null && this.countTwo.equals(that.countTwo)))
            && (this.countThree == that.countThree || (this.countThree != null && this.countThree.equals(that.countThree)))
            && (this.byteList == that.byteList || (this.byteList != null && this.byteList.equals(that.byteList)))
            && (this.listTwo == that.listTwo || (this.listTwo != null && this.listTwo.equals(that.listTwo)))
            && (this.mapOne == that.mapOne || (this.mapOne != null && this.mapOne.equals(that.mapOne)));
    }

    @Override
    public int hashCode() {
        int code = 16777619;
        code ^= (this.fieldOne == null) ? 0 : this.fieldOne.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.fieldTwo == null) ? 0 : this.fieldTwo.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.fieldThree == null) ? 0 : this.fieldThree.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.fieldFour == null) ? 0 : this.fieldFour.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.fieldFive == null) ? 0 : this.fieldFive.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.fieldSix == null) ? 0 : this.fieldSix.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.checksum == null) ? 0 : this.checksum.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.countOne == null) ? 0 : this.countOne.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.countTwo == null) ? 0 : this.countTwo.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.countThree == null) ? 0 : this.countThree.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.byteList == null) ? 0 : this.byteList.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.listTwo == null) ? 0 : this.listTwo.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.mapOne == null) ? 0 : this.mapOne.hashCode();
        code *= 0x811c9dc5;
        return code;
    }

    @Override
    public String toString() {
        return "TripProfilingConfiguration{field_one=" + this.fieldOne + ", field_two=" + this.fieldTwo + ", field_three=" + this.fieldThree + ", field_four=" + this.fieldFour + ", field_five=" + this.fieldFive + ", field_six=" + this.fieldSix + ", checksum=" + this.checksum + ", count_one=" + this.countOne + ", count_two=" + this.countTwo + ", count_three=" + this.countThree + ", byte_list=" + this.byteList + ", list_two=" + this.listTwo + ", map_one=" + this.mapOne + "}";
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }

    public static final class Builder implements StructBuilder<TripProfilingConfiguration> {
        private Short fieldOne;
        private Short fieldTwo;
        private Short fieldThree;
        private Short fieldFour;
        private Short fieldFive;
        private Short fieldSix;
        private Short checksum;
        private Integer countOne;
        private Integer countTwo;
        private Integer countThree;
        private List<Byte> byteList;
        private List<Byte> listTwo;
        private Map<Byte, List<Byte>> mapOne;

        public Builder() {
        }

        public Builder(TripProfilingConfiguration source) {
            this.fieldOne = source.fieldOne;
            this.fieldTwo = source.fieldTwo;
            this.fieldThree = source.fieldThree;
            this.fieldFour = source.fieldFour;
            this.fieldFive = source.fieldFive;
            this.fieldSix = source.fieldSix;
            this.checksum = source.checksum;
            this.countOne = source.countOne;
            this.countTwo = source.countTwo;
            this.countThree = source.countThree;
            this.byteList = source.byteList;
            this.listTwo = source.listTwo;
            this.mapOne = source.mapOne;
        }

        public Builder fieldOne(Short fieldOne) {
            this.fieldOne = fieldOne;
            return this;
        }

        public Builder fieldTwo(Short fieldTwo) {
            this.fieldTwo = fieldTwo;
            return this;
        }

        public Builder fieldThree(Short fieldThree) {
            this.fieldThree = fieldThree;
            return this;
        }

        public Builder fieldFour(Short fieldFour) {
            this.fieldFour = fieldFour;
            return this;
        }

        public Builder fieldFive(Short fieldFive) {
            this.fieldFive = fieldFive;
            return this;
        }

        public Builder fieldSix(Short fieldSix) {
            this.fieldSix = fieldSix;
            return this;
        }

        public Builder checksum(Short checksum) {
            this.checksum = checksum;
            return this;
        }

        public Builder countOne(Integer countOne) {
            this.countOne = countOne;
            return this;
        }

        public Builder countTwo(Integer countTwo) {
            this.countTwo = countTwo;
            return this;
        }

        public Builder countThree(Integer countThree) {
            this.countThree = countThree;
            return this;
        }

        public Builder byteList(List<Byte> byteList) {
            this.byteList = byteList;
            return this;
        }

        public Builder listTwo(List<Byte> listTwo) {
            this.listTwo = listTwo;
            return this;
        }

        public Builder mapOne(Map<Byte, List<Byte>> mapOne) {
            this.mapOne = mapOne;
            return this;
        }


        @Override
        public TripProfilingConfiguration build() {
            return new TripProfilingConfiguration(this);
        }

        @Override
        public void reset() {
            this.fieldOne = null;
            this.fieldTwo = null;
            this.fieldThree = null;
            this.fieldFour = null;
            this.fieldFive = null;
            this.fieldSix = null;
            this.checksum = null;
            this.countOne = null;
            this.countTwo = null;
            this.countThree = null;
            this.byteList = null;
            this.listTwo = null;
            this.mapOne = null;
        }
    }

    private static final class TripProfilingConfigurationAdapter implements Adapter<TripProfilingConfiguration, Builder> {
        @Override
        public TripProfilingConfiguration read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public TripProfilingConfiguration read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == 0) {
                    break;
                }
                switch (field.fieldId) {
                    case 1:
                        if (field.typeId == 6) {
                            Short value = protocol.readI16();
                            builder.fieldOne(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 2:
                        if (field.typeId == 6) {
                            Short value = protocol.readI16();
                            builder.fieldTwo(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 3:
                        if (field.typeId == 6) {
                            Short value = protocol.readI16();
                            builder.fieldThree(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 4:
                        if (field.typeId == 6) {
                            Short value = protocol.readI16();
                            builder.fieldFour(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 5:
                        if (field.typeId == 6) {
                            Short value = protocol.readI16();
                            builder.fieldFive(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 6:
                        if (field.typeId == 6) {
                            Short value = protocol.readI16();
                            builder.fieldSix(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 7:
                        if (field.typeId == 6) {
                            Short value = protocol.readI16();
                            builder.checksum(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 8:
                        if (field.typeId == 8) {
                            Integer value = protocol.readI32();
                            builder.countOne(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 9:
                        if (field.typeId == 8) {
                            Integer value = protocol.readI32();
                            builder.countTwo(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 10:
                        if (field.typeId == 8) {
                            Integer value = protocol.readI32();
                            builder.countThree(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 11:
                        if (field.typeId == 15) {
                            ListMetadata list36 = protocol.readListBegin();
                            List<Byte> value = new ArrayList<Byte>(list36.size);
                            for (int i38 = 0; i38 < list36.size; i38++) {
                                Byte item37 = protocol.readByte();
                                value.add(item37);
                            }
                            protocol.readListEnd();
                            builder.byteList(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 12:
                        if (field.typeId == 15) {
                            ListMetadata list39 = protocol.readListBegin();
                            List<Byte> value = new ArrayList<Byte>(list39.size);
                            for (int i41 = 0; i41 < list39.size; i41++) {
                                Byte item40 = protocol.readByte();
                                value.add(item40);
                            }
                            protocol.readListEnd();
                            builder.listTwo(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 13:
                        if (field.typeId == 13) {
                            MapMetadata map42 = protocol.readMapBegin();
                            Map<Byte, List<Byte>> value = new HashMap<Byte, List<Byte>>(map42.size);
                            for (int i45 = 0; i45 < map42.size; i45++) {
                                Byte key43 = protocol.readByte();
                                ListMetadata list46 = protocol.readListBegin();
                                List<Byte> value44 = new ArrayList<Byte>(list46.size);
                                for (int i48 = 0; i48 < list46.size; i48++) {
                                    Byte item47 = protocol.readByte();
                                    value44.add(item47);
                                }
                                protocol.readListEnd();
                                value.put(key43, value44);
                            }
                            protocol.readMapEnd();
                            builder.mapOne(value);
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
        public void write(Protocol protocol, TripProfilingConfiguration struct) throws IOException {
            protocol.writeStructBegin("TripProfilingConfiguration");
            if (struct.fieldOne != null) {
                protocol.writeFieldBegin("field_one", 1, (byte) 6);
                protocol.writeI16(struct.fieldOne);
                protocol.writeFieldEnd();
            }
            if (struct.fieldTwo != null) {
                protocol.writeFieldBegin("field_two", 2, (byte) 6);
                protocol.writeI16(struct.fieldTwo);
                protocol.writeFieldEnd();
            }
            if (struct.fieldThree != null) {
                protocol.writeFieldBegin("field_three", 3, (byte) 6);
                protocol.writeI16(struct.fieldThree);
                protocol.writeFieldEnd();
            }
            if (struct.fieldFour != null) {
                protocol.writeFieldBegin("field_four", 4, (byte) 6);
                protocol.writeI16(struct.fieldFour);
                protocol.writeFieldEnd();
            }
            if (struct.fieldFive != null) {
                protocol.writeFieldBegin("field_five", 5, (byte) 6);
                protocol.writeI16(struct.fieldFive);
                protocol.writeFieldEnd();
            }
            if (struct.fieldSix != null) {
                protocol.writeFieldBegin("field_six", 6, (byte) 6);
                protocol.writeI16(struct.fieldSix);
                protocol.writeFieldEnd();
            }
            if (struct.checksum != null) {
                protocol.writeFieldBegin("checksum", 7, (byte) 6);
                protocol.writeI16(struct.checksum);
                protocol.writeFieldEnd();
            }
            if (struct.countOne != null) {
                protocol.writeFieldBegin("count_one", 8, (byte) 8);
                protocol.writeI32(struct.countOne);
                protocol.writeFieldEnd();
            }
            if (struct.countTwo != null) {
                protocol.writeFieldBegin("count_two", 9, (byte) 8);
                protocol.writeI32(struct.countTwo);
                protocol.writeFieldEnd();
            }
            if (struct.countThree != null) {
                protocol.writeFieldBegin("count_three", 10, (byte) 8);
                protocol.writeI32(struct.countThree);
                protocol.writeFieldEnd();
            }
            if (struct.byteList != null) {
                protocol.writeFieldBegin("byte_list", 11, (byte) 15);
                protocol.writeListBegin((byte) 3, struct.byteList.size());
                for (Byte item49 : struct.byteList) {
                    protocol.writeByte(item49);
                }
                protocol.writeListEnd();
                protocol.writeFieldEnd();
            }
            if (struct.listTwo != null) {
                protocol.writeFieldBegin("list_two", 12, (byte) 15);
                protocol.writeListBegin((byte) 3, struct.listTwo.size());
                for (Byte item50 : struct.listTwo) {
                    protocol.writeByte(item50);
                }
                protocol.writeListEnd();
                protocol.writeFieldEnd();
            }
            if (struct.mapOne != null) {
                protocol.writeFieldBegin("map_one", 13, (byte) 13);
                protocol.writeMapBegin((byte) 3, (byte) 15, struct.mapOne.size());
                for (Map.Entry<Byte, List<Byte>> entry51 : struct.mapOne.entrySet()) {
                    protocol.writeByte(entry51.getKey());
                    protocol.writeListBegin((byte) 3, entry51.getValue().size());
                    for (Byte item52 : entry51.getValue()) {
                        protocol.writeByte(item52);
                    }
                    protocol.writeListEnd();
                }
                protocol.writeMapEnd();
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }
}
