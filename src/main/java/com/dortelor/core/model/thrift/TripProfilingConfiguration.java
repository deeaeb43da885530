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
 * Field 34 of SdkConfiguration, trip_profiling_configuration. No wire names survive; the field
 * names are those of the fragments it was joined from.
 *
 * <p>Final, so the instanceof check below accepts exactly this class and equality stays symmetric.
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

    /**
     * Values are taken from the builder unchecked, so any of them may be null.
     */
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
        // Null stays null; otherwise this is a read-only view of the builder's list, so later
        // changes to that list still show through here.
        this.byteList =
                builder.byteList == null ? null : Collections.unmodifiableList(builder.byteList);
        this.listTwo =
                builder.listTwo == null ? null : Collections.unmodifiableList(builder.listTwo);
        this.mapOne =
                builder.mapOne != null ? Collections.unmodifiableMap(builder.mapOne) : null;

    }

    @Override
    public final boolean equals(Object o) {
        // Same reference needs no field-by-field walk.
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof TripProfilingConfiguration)) return false;
        TripProfilingConfiguration other = (TripProfilingConfiguration) o;
        // Each term holds when both sides are null or the same reference, or equals() agrees; null
        // on only one side gives false. byteList compares elements in order via List.equals, while
        // mapOne uses Map.equals, which ignores entry order.
        return (
            (this.fieldOne == other.fieldOne || (this.fieldOne != null && this.fieldOne.equals(other.fieldOne)))
            &&
            (this.fieldTwo == other.fieldTwo || (this.fieldTwo != null && this.fieldTwo.equals(other.fieldTwo)))
            &&
            (this.fieldThree == other.fieldThree || (this.fieldThree != null && this.fieldThree.equals(other.fieldThree)))
            &&
            (this.fieldFour == other.fieldFour || (this.fieldFour != null && this.fieldFour.equals(other.fieldFour)))
            &&
            (this.fieldFive == other.fieldFive || (this.fieldFive != null && this.fieldFive.equals(other.fieldFive)))
            &&
            (this.fieldSix == other.fieldSix || (this.fieldSix != null && this.fieldSix.equals(other.fieldSix)))
            &&
            (this.checksum == other.checksum || (this.checksum != null && this.checksum.equals(other.checksum)))
            &&
            (this.countOne == other.countOne || (this.countOne != null && this.countOne.equals(other.countOne)))
            &&
            (this.countTwo == other.countTwo || (this.countTwo != null && this.countTwo.equals(other.countTwo)))
            &&
            (this.countThree == other.countThree || (this.countThree != null && this.countThree.equals(other.countThree)))
            &&
            (this.byteList == other.byteList || (this.byteList != null && this.byteList.equals(other.byteList)))
            &&
            (this.listTwo == other.listTwo || (this.listTwo != null && this.listTwo.equals(other.listTwo)))
            &&
            (this.mapOne == other.mapOne || (this.mapOne != null && this.mapOne.equals(other.mapOne)))
        );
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

    /**
     * Fluent builder: each setter stores its argument and returns this same builder so calls can
     * be chained. Every field is a boxed or reference type, so anything never set stays null.
     */
    public final static class Builder implements StructBuilder<TripProfilingConfiguration> {
        private Integer countOne;
        private Short fieldOne;
        private List<Byte> byteList;
        private List<Byte> listTwo;
        private Integer countTwo;
        private Integer countThree;
        private Short fieldTwo;
        private Short fieldThree;
        private Short fieldFour;
        private Short fieldFive;
        private Short fieldSix;
        private Map<Byte, List<Byte>> mapOne;
        private Short checksum;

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

        /**
         * Calling a setter again overwrites the earlier value, and null is accepted and stored
         * as-is.
         */
        public final Builder countOne(final Integer countOne) {
            this.countOne = countOne;
            return this;
        }

        public final Builder fieldSix(final Short fieldSix) {
            this.fieldSix = fieldSix;
            return this;
        }

        public final Builder countTwo(final Integer countTwo) {
            this.countTwo = countTwo;
            return this;
        }

        public final Builder checksum(final Short checksum) {
            this.checksum = checksum;
            return this;
        }

        /**
         * The list is kept by reference, not copied, so later changes made by the caller show
         * through here; listTwo and mapOne behave the same way.
         */
        public final Builder byteList(final List<Byte> byteList) {
            this.byteList = byteList;
            return this;
        }

        public final Builder mapOne(final Map<Byte, List<Byte>> mapOne) {
            this.mapOne = mapOne;
            return this;
        }

        public final Builder fieldOne(final Short fieldOne) {
            this.fieldOne = fieldOne;
            return this;
        }

        public final Builder listTwo(final List<Byte> listTwo) {
            this.listTwo = listTwo;
            return this;
        }

        public final Builder countThree(final Integer countThree) {
            this.countThree = countThree;
            return this;
        }

        public final Builder fieldFive(final Short fieldFive) {
            this.fieldFive = fieldFive;
            return this;
        }

        public final Builder fieldThree(final Short fieldThree) {
            this.fieldThree = fieldThree;
            return this;
        }

        public final Builder fieldTwo(final Short fieldTwo) {
            this.fieldTwo = fieldTwo;
            return this;
        }

        public final Builder fieldFour(final Short fieldFour) {
            this.fieldFour = fieldFour;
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
        private TripProfilingConfigurationAdapter() {
        }

        TripProfilingConfigurationAdapter(byte b) {
            this();
        }

    // Reads fields until the stop field; unknown ids and mismatched types are skipped.
    @Override
    public final TripProfilingConfiguration read(Protocol protocol) throws IOException {
      return read(protocol, new Builder());
    }

    @Override
    public final TripProfilingConfiguration read(Protocol protocol, Builder builder) throws IOException {
      // If an id repeats in the stream, its setter is called again with the later value.
      protocol.readStructBegin();
      while (true) {
        FieldMetadata fieldHeader = protocol.readFieldBegin();
        // A type of 0 is the only way out of this loop apart from an exception from the protocol.
        // Every field read so far goes into the result, and ids never seen are left however the
        // builder holds them.
        if (fieldHeader.typeId == ((byte) 0)) {
          protocol.readStructEnd();
          return new TripProfilingConfiguration(builder);
        }
        switch (fieldHeader.fieldId) {
          case 1: {
            // The skip consumes the whole mismatched value, so the next header read starts where
            // it should. The setter is not called, so the field is left unset.
            if (fieldHeader.typeId == ((byte) 6)) {
              builder.fieldOne(protocol.readI16());
            } else {
              ProtocolUtil.skip(protocol, fieldHeader.typeId);
            }
            break;
          }
          case 2: {
            if (fieldHeader.typeId == ((byte) 6)) {
              builder.fieldTwo(protocol.readI16());
            } else {
              ProtocolUtil.skip(protocol, fieldHeader.typeId);
            }
            break;
          }
          case 3: {
            if (fieldHeader.typeId == ((byte) 6)) {
              builder.fieldThree(protocol.readI16());
            } else {
              ProtocolUtil.skip(protocol, fieldHeader.typeId);
            }
            break;
          }
          case 4: {
            if (fieldHeader.typeId == ((byte) 6)) {
              builder.fieldFour(protocol.readI16());
            } else {
              ProtocolUtil.skip(protocol, fieldHeader.typeId);
            }
            break;
          }
          case 5: {
            if (fieldHeader.typeId == ((byte) 6)) {
              builder.fieldFive(protocol.readI16());
            } else {
              ProtocolUtil.skip(protocol, fieldHeader.typeId);
            }
            break;
          }
          case 6: {
            if (fieldHeader.typeId == ((byte) 6)) {
              builder.fieldSix(protocol.readI16());
            } else {
              ProtocolUtil.skip(protocol, fieldHeader.typeId);
            }
            break;
          }
          case 7: {
            if (fieldHeader.typeId == ((byte) 6)) {
              builder.checksum(protocol.readI16());
            } else {
              ProtocolUtil.skip(protocol, fieldHeader.typeId);
            }
            break;
          }
          case 8: {
            if (fieldHeader.typeId == ((byte) 8)) {
              builder.countOne(protocol.readI32());
            } else {
              ProtocolUtil.skip(protocol, fieldHeader.typeId);
            }
            break;
          }
          case 9: {
            if (fieldHeader.typeId == ((byte) 8)) {
              builder.countTwo(protocol.readI32());
            } else {
              ProtocolUtil.skip(protocol, fieldHeader.typeId);
            }
            break;
          }
          case 10: {
            if (fieldHeader.typeId == ((byte) 8)) {
              builder.countThree(protocol.readI32());
            } else {
              ProtocolUtil.skip(protocol, fieldHeader.typeId);
            }
            break;
          }
          case 11: {
            if (fieldHeader.typeId == ((byte) 15)) {
              ListMetadata listHeader = protocol.readListBegin();
              List<Byte> result = new ArrayList<Byte>();
              // A size of zero still produces an empty list and passes it to the builder, unlike a
              // skipped field, which is never set.
              for (int i = 0; i < listHeader.size; i++) {
                result.add(protocol.readByte());
              }
              protocol.readListEnd();
              builder.byteList(result);
            } else {
              ProtocolUtil.skip(protocol, fieldHeader.typeId);
            }
            break;
          }
          case 12: {
            if (fieldHeader.typeId == ((byte) 15)) {
              ListMetadata listHeader = protocol.readListBegin();
              List<Byte> result = new ArrayList<Byte>();
              for (int i = 0; i < listHeader.size; i++) {
                result.add(protocol.readByte());
              }
              protocol.readListEnd();
              builder.listTwo(result);
            } else {
              ProtocolUtil.skip(protocol, fieldHeader.typeId);
            }
            break;
          }
          case 13: {
            if (fieldHeader.typeId == ((byte) 13)) {
              MapMetadata mapHeader = protocol.readMapBegin();
              Map<Byte, List<Byte>> result = new HashMap<Byte, List<Byte>>();
              // Each entry is a byte key followed by its own list header and bytes. If a key
              // repeats, HashMap.put keeps the later list and drops the earlier one.
              for (int i = 0; i < mapHeader.size; i++) {
                byte key = protocol.readByte();
                ListMetadata listHeader = protocol.readListBegin();
                List<Byte> value = new ArrayList<Byte>();
                for (int j = 0; j < listHeader.size; j++) {
                  value.add(protocol.readByte());
                }
                protocol.readListEnd();
                result.put(key, value);
              }
              protocol.readMapEnd();
              builder.mapOne(result);
            } else {
              ProtocolUtil.skip(protocol, fieldHeader.typeId);
            }
            break;
          }
          // Unknown ids are consumed rather than rejected, so a message carrying extra fields
          // still decodes.
          default: {
            ProtocolUtil.skip(protocol, fieldHeader.typeId);
          }
        }
        protocol.readFieldEnd();
      }
    }

        // Writes every non-null field with its id and wire type, then the stop marker.
        @Override
        public final void write(Protocol component, TripProfilingConfiguration micro) throws IOException {
            // The cast throws ClassCastException unless micro is a TripProfilingConfiguration. A null field is
            // left out entirely, so a reader sees it as absent rather than zero.
            TripProfilingConfiguration thriftStruct = (TripProfilingConfiguration) micro;
            component.writeStructBegin("TripProfilingConfiguration");
            if (thriftStruct.fieldOne != null) {
                // Type code 6 is Thrift's i16. Ids 1 to 7 must keep this type, or readers skip or
                // misread them.
                component.writeFieldBegin("field_one", 1, (byte) 6);
                component.writeI16(thriftStruct.fieldOne);
                component.writeFieldEnd();
            }
            if (thriftStruct.fieldTwo != null) {
                component.writeFieldBegin("field_two", 2, (byte) 6);
                component.writeI16(thriftStruct.fieldTwo);
                component.writeFieldEnd();
            }
            if (thriftStruct.fieldThree != null) {
                component.writeFieldBegin("field_three", 3, (byte) 6);
                component.writeI16(thriftStruct.fieldThree);
                component.writeFieldEnd();
            }
            if (thriftStruct.fieldFour != null) {
                component.writeFieldBegin("field_four", 4, (byte) 6);
                component.writeI16(thriftStruct.fieldFour);
                component.writeFieldEnd();
            }
            if (thriftStruct.fieldFive != null) {
                component.writeFieldBegin("field_five", 5, (byte) 6);
                component.writeI16(thriftStruct.fieldFive);
                component.writeFieldEnd();
            }
            if (thriftStruct.fieldSix != null) {
                component.writeFieldBegin("field_six", 6, (byte) 6);
                component.writeI16(thriftStruct.fieldSix);
                component.writeFieldEnd();
            }
            if (thriftStruct.checksum != null) {
                component.writeFieldBegin("checksum", 7, (byte) 6);
                component.writeI16(thriftStruct.checksum);
                component.writeFieldEnd();
            }
            if (thriftStruct.countOne != null) {
                // Type code 8 is Thrift's i32.
                component.writeFieldBegin("count_one", 8, (byte) 8);
                component.writeI32(thriftStruct.countOne);
                component.writeFieldEnd();
            }
            if (thriftStruct.countTwo != null) {
                component.writeFieldBegin("count_two", 9, (byte) 8);
                component.writeI32(thriftStruct.countTwo);
                component.writeFieldEnd();
            }
            if (thriftStruct.countThree != null) {
                component.writeFieldBegin("count_three", 10, (byte) 8);
                component.writeI32(thriftStruct.countThree);
                component.writeFieldEnd();
            }
            if (thriftStruct.byteList != null) {
                component.writeFieldBegin("byte_list", 11, (byte) 15);
                // The list header carries element type 3 (byte) and the count. An empty list still
                // writes a header with count 0.
                component.writeListBegin((byte) 3, thriftStruct.byteList.size());
                for (Byte b : thriftStruct.byteList) {
                    // Unboxing a null element throws NullPointerException partway through the
                    // output.
                    component.writeByte(b);
                }
                component.writeListEnd();
                component.writeFieldEnd();
            }
            if (thriftStruct.listTwo != null) {
                component.writeFieldBegin("list_two", 12, (byte) 15);
                component.writeListBegin((byte) 3, thriftStruct.listTwo.size());
                for (Byte b : thriftStruct.listTwo) {
                    component.writeByte(b);
                }
                component.writeListEnd();
                component.writeFieldEnd();
            }
            if (thriftStruct.mapOne != null) {
                component.writeFieldBegin("map_one", 13, (byte) 13);
                // Keys are bytes and values are byte lists. A null value list throws at size().
                component.writeMapBegin((byte) 3, (byte) 15, thriftStruct.mapOne.size());
                for (Map.Entry<Byte, List<Byte>> entry : thriftStruct.mapOne.entrySet()) {
                    Byte obj = entry.getKey();
                    List<Byte> list = entry.getValue();
                    component.writeByte(obj);
                    component.writeListBegin((byte) 3, list.size());
                    for (Byte b : list) {
                        component.writeByte(b);
                    }
                    component.writeListEnd();
                }
                component.writeMapEnd();
                component.writeFieldEnd();
            }
            // Without the stop marker, a reader keeps parsing past the struct.
            component.writeFieldStop();
            component.writeStructEnd();
        }
    }
}
