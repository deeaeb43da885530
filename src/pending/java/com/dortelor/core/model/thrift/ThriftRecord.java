package com.dortelor.core.model.thrift;

import java.util.List;
import java.util.Map;
import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;

/**
 * Immutable record: every field is public final, so changing a value means building a new instance
 * through RecordBuilder.
 */
public final class ThriftRecord implements Struct {

    /**
     * One shared adapter pairs this type with RecordBuilder when records are read or written.
     */
    public static final Adapter<ThriftRecord, RecordBuilder> ADAPTER = new Payload((byte) 0);

    /**
     * Boxed types let any field be null; unboxing a null Byte, Short or Boolean throws
     * NullPointerException, so check first.
     */
    public final Byte byteValue;

    public final PolicyData policyData;

    public final ThriftStruct insureTypePair;

    public final AwsCredentials TaskConditions;

    public final Short shortValue;

    public final Short shortA;

    public final CrashDetectionConfiguration crashConfig;

    public final StateTime lastStateTime;

    /**
     * Final fixes only the reference, not the map's or list's contents.
     */
    public final Map<Byte, List<Byte>> byteListMap;

    public final List<Byte> byteList;

    public final List<Short> shortList;

    public final Boolean flagTwo;

    public final Boolean flagThree;

    public final Boolean flagFour;

    public final Map<Byte, TripConfiguration> mapDataLiveData;

    public final List<LocationProvider> locationProviders;

    public final Byte byteC;

    public final List<Short> shortListTwo;

    public final Byte byteB;

    public final List<Byte> byteListB;

    public final Boolean flag4;

    public final Boolean bluetoothEvents;

    public final Boolean flagOne;

    public final Boolean flagSeven;

    public final Boolean flagNine;

    public final Boolean flag10;

    public final GeoLocation marker;

    public final Boolean flagFive;

    public final Short shortB;

    public final Boolean flagSix;

    public final Short shortD;

    public final Boolean enabled;

    public final Boolean flag8;

    public final String label;

    // The byte parameter is unused; this overload only delegates to the builder constructor.
    ThriftRecord(RecordBuilder builder, byte b) {
        this(builder);
    }

}
