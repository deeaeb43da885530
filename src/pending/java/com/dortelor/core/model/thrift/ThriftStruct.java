package com.dortelor.core.model.thrift;
import java.util.List;
import java.util.Map;

/**
 * Final, so the instanceof check below accepts exactly this class and equality stays symmetric.
 */
public final class ThriftStruct implements ThriftRecord {

        public final Short fieldFour;
        public final Short fieldSix;
        public final Short checksum;
        public final List<Byte> byteList;

    @Override
    public final boolean equals(Object o) {
        // Same reference needs no field-by-field walk.
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof ThriftStruct)) return false;
        ThriftStruct other = (ThriftStruct) o;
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

}
