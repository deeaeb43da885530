package com.dortelor.core.model.thrift;
import java.util.Collections;
import java.util.List;

public final class ThriftStruct implements ThriftMessage {
    public final Short fieldFour;
    public final Short fieldSix;
    public final Short checksum;
    public final List<Byte> byteList;

    /**
     * Values are taken from the builder unchecked, so any of them may be null.
     */
    private ThriftStruct(Builder builder) {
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

    private static final class ComponentFactory implements StructAdapter {
        private ComponentFactory() {
        }
    }

}
