package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.ThriftException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ListHeader;
import unnamed.ModeRecord;
import unnamed.Protocol2;
import unnamed.ProtocolUtil;
import unnamed.Triplet;

/**
 * Thrift struct whose fields are public, final and boxed. Each field can hold null, and none can
 * be reassigned after construction.
 */
public final class ThriftRecord implements ThriftStruct {
    public final Boolean flagOne;
    public final List<Byte> byteList;
    public final Short shortValue;
    public final Byte byteValue;
    public final List<Short> shortList;
    public final Boolean enabled;
    public final Boolean flagFour;
    public final Boolean flagFive;
    public final GeoLocation incidentAddress;
    public final Map<Byte, List<Byte>> byteListMap;
    public final Boolean flagSix;
    public final Boolean flagSeven;

    /**
     * Decodes a ThriftRecord from a protocol stream field by field, in whatever order the fields
     * arrive.
     */
    private static final class ComponentFactory implements StructAdapter {
        // Reads fields until the stop field; unknown ids and mismatched types are skipped.
        @Override
        public final Object read(Protocol2 protocol) throws IOException {
            // A fresh builder per call keeps repeated reads from sharing any field values.
            Builder ResultBus = new Builder();
            while (true) {
                ModeRecord modeRecord = protocol.readFieldBegin();
                byte fieldType = modeRecord.type;
                // Type 0 is Thrift's stop marker. create() is reached only here, so a field that
                // never arrives keeps whatever the builder holds by default.
                if (fieldType == 0) {
                    return ResultBus.create();
                }
                // The switch is keyed on modeRecord.count, used here as the field id. Each id is
                // bound to exactly one wire type and one builder method. An id that arrives twice
                // calls its method twice.
                switch (modeRecord.count) {
                    case 1:
                        // Field 1 must be type 2, Thrift's bool. The other type codes used below
                        // are 3 byte, 6 i16, 11 string, 12 struct, 13 map and 15 list.
                        if (fieldType == 2) {
                            ResultBus.shortList(protocol.readBool());
                            break;
                        } else {
                            // Skipping on a type mismatch consumes the whole value, so the next
                            // readFieldBegin starts on a field header. Without it the rest of the
                            // stream would be misread. The same holds for every other else branch
                            // and for the default case.
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 2:
                        if (fieldType == 11) {
                            ResultBus.flag8(protocol.readString());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 3:
                        if (fieldType == 2) {
                            ResultBus.flagTwo(protocol.readBool());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 4:
                        if (fieldType == 2) {
                            ResultBus.flagThree(protocol.readBool());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 5:
                        if (fieldType == 2) {
                            ResultBus.flagNine(protocol.readBool());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 6:
                        if (fieldType == 2) {
                            ResultBus.flagTen(protocol.readBool());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 7:
                        if (fieldType == 15) {
                            ListHeader listHeader = protocol.readListBegin();
                            // The element type in the list header is not checked: size elements
                            // are read as bytes whatever type it declares. A size of 0 gives an
                            // empty list, which is still passed to the builder. A negative size
                            // makes the ArrayList constructor throw IllegalArgumentException.
                            List<Byte> list = new ArrayList<>(listHeader.size);
                            for (int i = 0; i < listHeader.size; i++) {
                                list.add(Byte.valueOf(protocol.readByte()));
                            }
                            ResultBus.shortD(list);
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 8:
                        if (fieldType == 15) {
                            ListHeader listHeader = protocol.readListBegin();
                            List<Byte> list = new ArrayList<>(listHeader.size);
                            for (int j = 0; j < listHeader.size; j++) {
                                list.add(Byte.valueOf(protocol.readByte()));
                            }
                            ResultBus.flag10(list);
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 9:
                        if (fieldType == 6) {
                            ResultBus.flagFour(protocol.readShort());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 10:
                        if (fieldType == 6) {
                            ResultBus.byteListMap(protocol.readShort());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 11:
                        if (fieldType == 6) {
                            ResultBus.flagSix(protocol.readShort());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 12:
                        if (fieldType == 13) {
                            Triplet triplet = protocol.readMapBegin();
                            // Keys are read as bytes and values as TripConfiguration structs. A
                            // repeated key overwrites the earlier entry, so the map can hold fewer
                            // than triplet.size entries. A negative size makes the HashMap
                            // constructor throw IllegalArgumentException.
                            Map<Byte, TripConfiguration> map = new HashMap<>(triplet.size);
                            for (int k = 0; k < triplet.size; k++) {
                                byte inKey = protocol.readByte();
                                // The nested adapter reads up to and including the struct's own
                                // stop field, so the loop resumes at the next key.
                                TripConfiguration inValue = TripConfiguration.ADAPTER.read(protocol);
                                map.put(Byte.valueOf(inKey), inValue);
                            }
                            ResultBus.expectedFiredAt(map);
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 13:
                        if (fieldType == 3) {
                            // Type 3 is a single signed byte, passed on unchanged.
                            ResultBus.enabled(protocol.readByte());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 14:
                        if (fieldType == 3) {
                            ResultBus.incidentAddress(protocol.readByte());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 15:
                        if (fieldType == 15) {
                            ListHeader listHeader = protocol.readListBegin();
                            List<Short> list = new ArrayList<>(listHeader.size);
                            for (int l = 0; l < listHeader.size; l++) {
                                // Unlike the byte lists, these elements are read as 16-bit shorts.
                                // The header's element type is not checked here either.
                                list.add(Short.valueOf(protocol.readShort()));
                            }
                            ResultBus.flagSeven(list);
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 16:
                        if (fieldType == 2) {
                            ResultBus.flagEleven(protocol.readBool());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 17:
                        if (fieldType == 2) {
                            ResultBus.flagTwelve(protocol.readBool());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 18:
                        if (fieldType == 2) {
                            ResultBus.flagThirteen(protocol.readBool());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 19:
                        if (fieldType == 6) {
                            ResultBus.flagFourteen(protocol.readShort());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 20:
                        if (fieldType == 2) {
                            ResultBus.flagFifteen(protocol.readBool());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 21:
                        if (fieldType == 15) {
                            ListHeader listHeader = protocol.readListBegin();
                            // Each element arrives as a 32-bit int and is mapped through
                            // LocationProvider.findByValue. Only a non-null result is accepted.
                            List<LocationProvider> list = new ArrayList<>(listHeader.size);
                            for (int m = 0; m < listHeader.size; m++) {
                                int inValue2 = protocol.readInt();
                                LocationProvider findByValue = LocationProvider.findByValue(inValue2);
                                if (findByValue != null) {
                                    list.add(findByValue);
                                } else {
                                    // An unknown enum number aborts the whole read with a
                                    // PROTOCOL_ERROR, unlike an unknown field id, which is
                                    // skipped. The elements collected so far and every field
                                    // already given to the builder are dropped with it.
                                    throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type LocationProvider: " + inValue2);
                                }
                            }
                            ResultBus.locationProviderList(list);
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 22:
                        if (fieldType == 12) {
                            // Type 12 is a nested struct. Its adapter reads through that struct's
                            // stop field, which leaves the stream at the next field header.
                            ResultBus.crashDetection(CrashDetectionConfiguration.ADAPTER.read(protocol));
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 23:
                        if (fieldType == 12) {
                            ResultBus.shortA(AwsCredentials.ADAPTER.read(protocol));
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 24:
                        if (fieldType == 12) {
                            ResultBus.routePoints(GeoLocation.ADAPTER.read(protocol));
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 25:
                        if (fieldType == 13) {
                            Triplet triplet2 = protocol.readMapBegin();
                            // Each value is a byte list with its own header. For example, size 2
                            // with key 1 → [5, 6] and then key 1 → [7] leaves one entry, 1 → [7].
                            Map<Byte, List<Byte>> map2 = new HashMap<>(triplet2.size);
                            for (int n = 0; n < triplet2.size; n++) {
                                byte inKey2 = protocol.readByte();
                                ListHeader listHeader = protocol.readListBegin();
                                List<Byte> list = new ArrayList<>(listHeader.size);
                                for (int i2 = 0; i2 < listHeader.size; i2++) {
                                    list.add(Byte.valueOf(protocol.readByte()));
                                }
                                map2.put(Byte.valueOf(inKey2), list);
                            }
                            ResultBus.setByteListMap(map2);
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 26:
                        if (fieldType == 2) {
                            ResultBus.flagSixteen(protocol.readBool());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 27:
                        if (fieldType == 2) {
                            ResultBus.flagSeventeen(protocol.readBool());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 28:
                        if (fieldType == 15) {
                            ListHeader listHeader = protocol.readListBegin();
                            List<Short> list = new ArrayList<>(listHeader.size);
                            for (int i3 = 0; i3 < listHeader.size; i3++) {
                                list.add(Short.valueOf(protocol.readShort()));
                            }
                            ResultBus.shortValues(list);
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 29:
                        if (fieldType == 12) {
                            ResultBus.androidInaccurateStationaryConfirmDelay(StationaryConfirmConfiguration.ADAPTER.read(protocol));
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 30:
                        if (fieldType == 3) {
                            ResultBus.byteC(protocol.readByte());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 31:
                        if (fieldType == 2) {
                            ResultBus.flagEighteen(protocol.readBool());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 32:
                        if (fieldType == 2) {
                            ResultBus.shortB(protocol.readBool());
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 33:
                        if (fieldType == 12) {
                            ResultBus.byteB(ThriftEnvelope.ADAPTER.read(protocol));
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    case 34:
                        if (fieldType == 12) {
                            ResultBus.build(AuxiliaryConfiguration.ADAPTER.read(protocol));
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        }
                    default:
                        ProtocolUtil.skip(protocol, fieldType);
                        break;
                }
            }
        }
    }
}
