package com.dortelor.core.model.thrift;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import unnamed.Protocol2;

public final class ThriftStruct implements ComponentFactory {
    public final Short fieldFour;
    public final Short fieldSix;
    public final Short checksum;
    public final List<Byte> byteList;

    private static final class Payload implements StructWriter {
        // Writes every non-null field with its id and wire type, then the stop marker.
        @Override
        public final void ADAPTER(Protocol2 component, Object micro) throws IOException {
            // The cast throws ClassCastException unless micro is a ThriftStruct. A null field is
            // left out entirely, so a reader sees it as absent rather than zero.
            ThriftStruct thriftStruct = (ThriftStruct) micro;
            if (thriftStruct.fieldOne != null) {
                // Type code 6 is Thrift's i16. Ids 1 to 7 must keep this type, or readers skip or
                // misread them.
                component.writeFieldBegin(1, (byte) 6);
                component.writeShort(thriftStruct.fieldOne);
            }
            if (thriftStruct.fieldTwo != null) {
                component.writeFieldBegin(2, (byte) 6);
                component.writeShort(thriftStruct.fieldTwo);
            }
            if (thriftStruct.fieldThree != null) {
                component.writeFieldBegin(3, (byte) 6);
                component.writeShort(thriftStruct.fieldThree);
            }
            if (thriftStruct.fieldFour != null) {
                component.writeFieldBegin(4, (byte) 6);
                component.writeShort(thriftStruct.fieldFour);
            }
            if (thriftStruct.fieldFive != null) {
                component.writeFieldBegin(5, (byte) 6);
                component.writeShort(thriftStruct.fieldFive);
            }
            if (thriftStruct.fieldSix != null) {
                component.writeFieldBegin(6, (byte) 6);
                component.writeShort(thriftStruct.fieldSix);
            }
            if (thriftStruct.checksum != null) {
                component.writeFieldBegin(7, (byte) 6);
                component.writeShort(thriftStruct.checksum);
            }
            if (thriftStruct.countOne != null) {
                // Type code 8 is Thrift's i32.
                component.writeFieldBegin(8, (byte) 8);
                component.writeInt(thriftStruct.countOne);
            }
            if (thriftStruct.countTwo != null) {
                component.writeFieldBegin(9, (byte) 8);
                component.writeInt(thriftStruct.countTwo);
            }
            if (thriftStruct.fieldTen != null) {
                component.writeFieldBegin(10, (byte) 8);
                component.writeInt(thriftStruct.fieldTen);
            }
            if (thriftStruct.byteList != null) {
                component.writeFieldBegin(11, (byte) 15);
                // The list header carries element type 3 (byte) and the count. An empty list still
                // writes a header with count 0.
                component.writeListBegin((byte) 3, thriftStruct.byteList.size());
                for (Byte b : thriftStruct.byteList) {
                    // Unboxing a null element throws NullPointerException partway through the
                    // output.
                    component.writeByte(b);
                }
            }
            if (thriftStruct.fieldTwelve != null) {
                component.writeFieldBegin(12, (byte) 15);
                component.writeListBegin((byte) 3, thriftStruct.fieldTwelve.size());
                for (Byte b : thriftStruct.fieldTwelve) {
                    component.writeByte(b);
                }
            }
            if (thriftStruct.mapOne != null) {
                component.writeFieldBegin(13, (byte) 13);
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
                }
            }
            // Without the stop marker, a reader keeps parsing past the struct.
            component.writeFieldStop();
        }
    }
}
