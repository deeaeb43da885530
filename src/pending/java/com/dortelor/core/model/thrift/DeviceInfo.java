package com.dortelor.core.model.thrift;
import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;

/**
 * Every field is final, so an instance never changes after construction; build a new one through
 * the Builder to alter any value.
 */
public final class DeviceInfo implements Struct {
    public static final Adapter<DeviceInfo, Builder> ADAPTER = new DeviceInfoAdapter((byte) 0);
    public final String hardware;
    public final String brand;
    public final String model;
    public final String deviceId;
    public final String manufacturer;
    public final OS os;
    public final String version;
    public final String sdkVersion;
    public final String appVersion;
    public final String appId;
    /**
     * Boxed Boolean and Short fields may hold null, so unboxing them without a null check throws a
     * NullPointerException.
     */
    public final Boolean isRooted;
    public final Boolean isEmulator;
    public final Boolean isTablet;
    public final Boolean hasPlayServices;
    public final Short apiLevel;
    public final Short screenDensity;
    public final DeviceType deviceType;
    public final String locale;
    public final Short timezoneOffset;
    public final String carrier;
    public final NetworkType networkType;
    public final String language;
    public final String country;

    // Accessor constructor used from the builder; delegates to the builder-based constructor.
    DeviceInfo(Builder builder, byte b) {
        this(builder);
    }
}
