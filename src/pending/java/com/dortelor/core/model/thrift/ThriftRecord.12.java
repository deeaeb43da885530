package com.dortelor.core.model.thrift;

import java.util.List;
import java.util.Map;

/**
 * All fields are final and boxed, so none can be reassigned after construction and each can hold
 * null instead of a primitive default.
 */
public final class ThriftRecord implements ThriftStruct {

    public final Boolean flagOne;
    public final Boolean flagTwo;
    public final List<Byte> byteList;
    public final Short SdkErrorDomain;
    public final Byte byteValue;
    public final List<Short> shortList;
    public final Boolean flagThree;
    public final Boolean flagFour;
    public final Boolean flagFive;
    public final GeoLocation marker;
    public final Map<Byte, List<Byte>> byteListMap;
    public final List<Short> shortItems;
    public final Boolean flagSix;
    public final Boolean gpsStatus;

    public static final class Builder {
        private Boolean flagOne;
        private Boolean flagTwo;
        private List<Byte> byteList;
        private Short SdkErrorDomain;
        private Byte byteValue;
        private List<Short> shortList;
        private Boolean flagThree;
        private Boolean gpsStatus;

        // Starts a builder holding a copy of every field of an existing record.
        public Builder(ThriftRecord source) {
            // A null source throws NullPointerException here, before any field is copied.
            string = source.string;
            meta = source.meta;
            longs = source.longs;
            flagOne = source.flagOne;
            enumeration = source.enumeration;
            flagTwo = source.flagTwo;
            // Lists and the map are copied by reference, not element by element, so the builder
            // and the source record share the same collection objects, and a change through one
            // shows in the other.
            byteList = source.byteList;
            doubleValue = source.doubleValue;
            byteString = source.byteString;
            byteA = source.byteA;
            SdkErrorDomain = source.SdkErrorDomain;
            byteB = source.byteB;
            byteValue = source.byteValue;
            recordedOn = source.recordedOn;
            shortList = source.shortList;
            flagThree = source.flagThree;
            flagFour = source.flagFour;
            mode = source.mode;
            label = source.label;
            flagFive = source.flagFive;
            tripStatus = source.tripStatus;
            shortValue = source.shortValue;
            SdkErrorCode = source.SdkErrorCode;
            marker = source.marker;
            byteListMap = source.byteListMap;
            datagramAlerted = source.datagramAlerted;
            littleEndianByte = source.littleEndianByte;
            shortItems = source.shortItems;
            vehiclesAdded = source.vehiclesAdded;
            hasVehicleData = source.hasVehicleData;
            flagSix = source.flagSix;
            gpsStatus = source.gpsStatus;
            bluetoothEvents = source.bluetoothEvents;
            ownerName = source.ownerName;
        }
    }
}
