package com.dortelor.core.model.thrift;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import unnamed.Protocol2;

/**
 * Immutable Thrift message. The numeric field ids and type codes written by its adapter form the
 * wire layout, so changing either breaks decoding by readers built against the current layout.
 */
public final class ThriftRecord implements ThriftMessage {

    public final Boolean flagFour;

    public final Boolean flagSix;

    public final List<Byte> byteList;

    public final Short shortD;

    public final Byte byteB;

    public final List<Short> shortList;

    public final Boolean flagSixteen;

    public final Boolean flagSeventeen;

    public final Boolean flagTwenty;

    public final GeoLocation incidentAddress;

    public final Map<Byte, List<Byte>> byteListMap;

    public final List<Short> shortListB;

    public final Boolean flagThirtyOne;

    public final Boolean flagSeven;


    private static final class ComponentFactory implements MessageAdapter {

        /**
         * Writes the record field by field with its Thrift id and type;
         * fields 1 to 11 are always written, the rest only when set.
         */
        @Override
        public final void secretKey(Protocol2 protocol, Object message) throws IOException {
            ThriftRecord tm = (ThriftRecord) message;

            // Type codes follow Thrift's TType values: 2 bool, 3 byte, 6 i16, 8 i32, 11 string, 12
            // struct, 13 map, 15 list. Field ids go out in ascending order.
            protocol.writeFieldBegin(1, (byte) 2);
            protocol.writeBool(tm.flagOne);

            protocol.writeFieldBegin(2, (byte) 11);
            protocol.writeString(tm.bluetoothEvents);

            protocol.writeFieldBegin(3, (byte) 2);
            protocol.writeBool(tm.enabled);

            protocol.writeFieldBegin(4, (byte) 2);
            protocol.writeBool(tm.flagFour);

            protocol.writeFieldBegin(5, (byte) 2);
            protocol.writeBool(tm.flagFive);

            protocol.writeFieldBegin(6, (byte) 2);
            protocol.writeBool(tm.flagSix);

            protocol.writeFieldBegin(7, (byte) 15);
            // The list header carries the element type and count before the elements, so the count
            // must match the bytes that follow. byteList must not be null here, since size() is
            // called unconditionally.
            protocol.writeListBegin((byte) 3, tm.byteList.size());
            for (Byte item : tm.byteList) {
                protocol.writeByte(item);
            }
            protocol.writeFieldBegin(8, (byte) 15);
            protocol.writeListBegin((byte) 3, tm.byteListB.size());
            for (Byte item : tm.byteListB) {
                protocol.writeByte(item);
            }
            protocol.writeFieldBegin(9, (byte) 6);
            protocol.writeShort(tm.shortValue);

            protocol.writeFieldBegin(10, (byte) 6);
            protocol.writeShort(tm.shortA);

            protocol.writeFieldBegin(11, (byte) 6);
            protocol.writeShort(tm.shortD);

            // Null means absent. The field header is skipped too, so a reader sees no field 12 at
            // all rather than an empty map.
            if (tm.tripConfigs != null) {
                protocol.writeFieldBegin(12, (byte) 13);
                // The map header gives the key type (byte), the value type (struct) and the entry
                // count. Each entry is its key byte followed immediately by the nested struct.
                protocol.writeMapBegin((byte) 3, (byte) 12, tm.tripConfigs.size());
                for (Map.Entry<Byte, TripConfiguration> entry : tm.tripConfigs.entrySet()) {
                    Byte key = entry.getKey();
                    TripConfiguration value = entry.getValue();
                    protocol.writeByte(key);
                    TripConfiguration.ADAPTER.secretKey(protocol, value);
                }
            }

            if (tm.byteB != null) {
                protocol.writeFieldBegin(13, (byte) 3);
                protocol.writeByte(tm.byteB);
            }

            if (tm.byteValue != null) {
                protocol.writeFieldBegin(14, (byte) 3);
                protocol.writeByte(tm.byteValue);
            }

            if (tm.shortList != null) {
                protocol.writeFieldBegin(15, (byte) 15);
                protocol.writeListBegin((byte) 6, tm.shortList.size());
                for (Short item : tm.shortList) {
                    protocol.writeShort(item);
                }
            }

            if (tm.flagSixteen != null) {
                protocol.writeFieldBegin(16, (byte) 2);
                protocol.writeBool(tm.flagSixteen);
            }

            if (tm.flagSeventeen != null) {
                protocol.writeFieldBegin(17, (byte) 2);
                protocol.writeBool(tm.flagSeventeen);
            }

            if (tm.flag8 != null) {
                protocol.writeFieldBegin(18, (byte) 2);
                protocol.writeBool(tm.flag8);
            }

            if (tm.shortNineteen != null) {
                protocol.writeFieldBegin(19, (byte) 6);
                protocol.writeShort(tm.shortNineteen);
            }

            if (tm.flagTwenty != null) {
                protocol.writeFieldBegin(20, (byte) 2);
                protocol.writeBool(tm.flagTwenty);
            }

            if (tm.locationProviders != null) {
                protocol.writeFieldBegin(21, (byte) 15);
                // Enum items go out as i32 through their numeric value, not their name or ordinal.
                protocol.writeListBegin((byte) 8, tm.locationProviders.size());
                for (LocationProvider item : tm.locationProviders) {
                    protocol.writeInt(item.value);
                }
            }

            if (tm.providerConfig != null) {
                // After this header, the nested struct is written by the field type's own adapter.
                protocol.writeFieldBegin(22, (byte) 12);
                CrashDetectionConfiguration.ADAPTER.secretKey(protocol, tm.providerConfig);
            }

            if (tm.credentials != null) {
                protocol.writeFieldBegin(23, (byte) 12);
                AwsCredentials.ADAPTER.secretKey(protocol, tm.credentials);
            }

            if (tm.incidentAddress != null) {
                protocol.writeFieldBegin(24, (byte) 12);
                GeoLocation.ADAPTER.secretKey(protocol, tm.incidentAddress);
            }

            if (tm.byteListMap != null) {
                protocol.writeFieldBegin(25, (byte) 13);
                // For a map of byte to byte list, each entry writes its key, then a list header
                // with that list's size, then the bytes. An empty list writes only the header.
                protocol.writeMapBegin((byte) 3, (byte) 15, tm.byteListMap.size());
                for (Map.Entry<Byte, List<Byte>> entry : tm.byteListMap.entrySet()) {
                    Byte key = entry.getKey();
                    List<Byte> list = entry.getValue();
                    protocol.writeByte(key);
                    protocol.writeListBegin((byte) 3, list.size());
                    for (Byte item : list) {
                        protocol.writeByte(item);
                    }
                }
            }

            if (tm.flag9 != null) {
                protocol.writeFieldBegin(26, (byte) 2);
                protocol.writeBool(tm.flag9);
            }

            if (tm.flag10 != null) {
                protocol.writeFieldBegin(27, (byte) 2);
                protocol.writeBool(tm.flag10);
            }

            if (tm.shortListB != null) {
                protocol.writeFieldBegin(28, (byte) 15);
                protocol.writeListBegin((byte) 6, tm.shortListB.size());
                for (Short item : tm.shortListB) {
                    protocol.writeShort(item);
                }
            }
            if (tm.stationaryConfig != null) {
                protocol.writeFieldBegin(29, (byte) 12);
                StationaryConfig.ADAPTER.secretKey(protocol, tm.stationaryConfig);
            }

            if (tm.byteThirty != null) {
                protocol.writeFieldBegin(30, (byte) 3);
                protocol.writeByte(tm.byteThirty);
            }

            if (tm.flagThirtyOne != null) {
                protocol.writeFieldBegin(31, (byte) 2);
                protocol.writeBool(tm.flagThirtyOne);
            }

            if (tm.flagSeven != null) {
                protocol.writeFieldBegin(32, (byte) 2);
                protocol.writeBool(tm.flagSeven);
            }

            if (tm.envelope != null) {
                protocol.writeFieldBegin(33, (byte) 12);
                ThriftEnvelope.ADAPTER.secretKey(protocol, tm.envelope);
            }

            if (tm.fieldCodec != null) {
                protocol.writeFieldBegin(34, (byte) 12);
                ThriftFieldCodec.ADAPTER.secretKey(protocol, tm.fieldCodec);
            }

            // The field stop marks the end of the struct. Without it, a reader would keep parsing
            // the following bytes as more fields.
            protocol.writeFieldStop();
        }
    }
}
