/*
 * Holds one snapshot of device and app properties as a value object and converts it to and from a
 * Thrifty protocol stream. Callers fill the nested Builder, and build() copies its 23 values into
 * the final fields. Serialization goes through the one DeviceInfoAdapter kept in ADAPTER, which
 * write() delegates to. Reading walks the incoming fields until the stop marker and routes each
 * one by field id into a Builder. Writing emits each non-null field in ascending id order from 1
 * to 23, so a null value travels as an absent field and comes back as null. equals, hashCode and
 * toString each cover all 23 fields and treat null as an ordinary value.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.ThriftException;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;
import java.io.IOException;

// Device and app information fields with a toString() that summarises them.
/**
 * Description of the device sent to the backend.
 *
 * <p>Every field is final, so an instance never changes after construction; build a new one through
 * the Builder to alter any value.
 * All fields are public and final, so a DeviceInfo cannot change once built. The boxed Boolean and
 * Short types let each of these fields hold null.
 * Immutable record decoded by DeviceInfoAdapter. The boxed Boolean and Short fields can hold
 * null, unlike primitives.
 *
 * <p>Final class, so the instanceof test below matches only this exact type and equals stays
 * symmetric.
 */
public final class DeviceInfo implements Struct {
    /**
     * Shared, stateless adapter instance. write() below delegates to it, and readers of this type
     * go through ADAPTER.read rather than constructing the adapter, whose constructor is private.
     */
    public static final Adapter<DeviceInfo, Builder> ADAPTER = new DeviceInfoAdapter();
    public final String deviceArchitecture;
    public final String deviceId;
    public final String deviceManufacturer;
    /**
     * Printed under device_memory, and held as a String.
     *
     * Boxed types (String, Boolean, Short) let each field hold null, so readers must not unbox
     * without a null check.
     */
    public final String deviceMemory;
    public final String deviceModel;
    /**
     * Sent on the wire as the enum's int value under id 6. Reading maps the int back through
     * OS.findByValue, so only values that lookup knows can appear here after a read.
     */
    public final OS os;
    public final String osVersion;
    public final String sdkFlavor;
    public final String sdkVersion;
    public final String appIdentifier;
    /**
     * Boxed Boolean and Short fields may hold null, so unboxing them without a null check throws a
     * NullPointerException.
     *
     * Boxed and so nullable: an unset value prints as "null", not false. Printed as gps_present.
     *
     * Boxed types, so these can hold null, and unboxing one directly may throw.
     */
    public final Boolean gpsPresent;
    public final Boolean accelerometerPresent;
    public final Boolean gyroscopePresent;
    public final Boolean motionSensorPresent;
    /**
     * These three Shorts travel as 16-bit integers (ids 15, 16 and 19), so whatever is stored here
     * must fit in a short; the type enforces that at compile time.
     */
    public final Short targetSdkVersion;
    public final Short osVersionCode;
    /**
     * Nested struct written and read by SdkConfiguration.ADAPTER. Equality and hashing of this
     * object therefore depend on SdkConfiguration's own equals and hashCode.
     */
    public final SdkConfiguration configuration;
    public final String buildName;
    public final Short screenSize;
    public final String appVersion;
    /**
     * Nested struct handled by DeviceConfig.ADAPTER under id 21. Like configuration, it is held by
     * reference and not copied.
     */
    public final DeviceConfig deviceConfig;
    public final String appBuildNumber;
    public final String playServicesVersion;

    // Accessor constructor used from the builder; delegates to the builder-based constructor.
    DeviceInfo(Builder builder, byte b) {
        this(builder);
    }

	/**
	 * Copies each builder field into the matching final field. Later setter calls on the same
	 * builder reassign only the builder's own fields, so an instance already built keeps the
	 * values it had at build time.
	 */
	private DeviceInfo(Builder builder) {
		deviceArchitecture = builder.deviceArchitecture;
		deviceId = builder.deviceId;
		deviceManufacturer = builder.deviceManufacturer;
		deviceMemory = builder.deviceMemory;
		deviceModel = builder.deviceModel;
		os = builder.os;
		osVersion = builder.osVersion;
		sdkFlavor = builder.sdkFlavor;
		sdkVersion = builder.sdkVersion;
		appIdentifier = builder.appIdentifier;
		gpsPresent = builder.gpsPresent;
		accelerometerPresent = builder.accelerometerPresent;
		gyroscopePresent = builder.gyroscopePresent;
		motionSensorPresent = builder.motionSensorPresent;
		targetSdkVersion = builder.targetSdkVersion;
		osVersionCode = builder.osVersionCode;
		configuration = builder.configuration;
		buildName = builder.buildName;
		screenSize = builder.screenSize;
		appVersion = builder.appVersion;
		deviceConfig = builder.deviceConfig;
		appBuildNumber = builder.appBuildNumber;
		playServicesVersion = builder.playServicesVersion;
	}

  // Null-safe comparison of every field, in a fixed order.
  @Override
  public final boolean equals(final java.lang.Object o) {
    // A same-reference shortcut that skips the 23 field comparisons when an object is compared
    // with itself.
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    // Because the class is final, a passing instanceof guarantees the other object has exactly
    // these fields, which makes the cast on the next line always succeed.
    if (!(o instanceof DeviceInfo)) {
      return false;
    }
    // Each term is true when both references are identical, which includes both being null, or
    // when this side is non-null and equals the other. For example, deviceId null against "abc"
    // fails both halves and returns false. Two distinct String objects holding "abc" pass through
    // equals. The chain stops at the first mismatching field.
    DeviceInfo other = (DeviceInfo) o;
    return (deviceArchitecture == other.deviceArchitecture || deviceArchitecture != null && deviceArchitecture.equals(other.deviceArchitecture))
        && (deviceId == other.deviceId || deviceId != null && deviceId.equals(other.deviceId))
        && (deviceManufacturer == other.deviceManufacturer || deviceManufacturer != null && deviceManufacturer.equals(other.deviceManufacturer))
        && (deviceMemory == other.deviceMemory || deviceMemory != null && deviceMemory.equals(other.deviceMemory))
        && (deviceModel == other.deviceModel || deviceModel != null && deviceModel.equals(other.deviceModel))
        && (os == other.os || os != null && os.equals(other.os))
        && (osVersion == other.osVersion || osVersion != null && osVersion.equals(other.osVersion))
        && (sdkFlavor == other.sdkFlavor || sdkFlavor != null && sdkFlavor.equals(other.sdkFlavor))
        && (sdkVersion == other.sdkVersion || sdkVersion != null && sdkVersion.equals(other.sdkVersion))
        && (appIdentifier == other.appIdentifier || appIdentifier != null && appIdentifier.equals(other.appIdentifier))
        && (gpsPresent == other.gpsPresent || gpsPresent != null && gpsPresent.equals(other.gpsPresent))
        && (accelerometerPresent == other.accelerometerPresent || accelerometerPresent != null && accelerometerPresent.equals(other.accelerometerPresent))
        && (gyroscopePresent == other.gyroscopePresent || gyroscopePresent != null && gyroscopePresent.equals(other.gyroscopePresent))
        && (motionSensorPresent == other.motionSensorPresent || motionSensorPresent != null && motionSensorPresent.equals(other.motionSensorPresent))
        && (targetSdkVersion == other.targetSdkVersion || targetSdkVersion != null && targetSdkVersion.equals(other.targetSdkVersion))
        && (osVersionCode == other.osVersionCode || osVersionCode != null && osVersionCode.equals(other.osVersionCode))
        && (configuration == other.configuration || configuration != null && configuration.equals(other.configuration))
        && (buildName == other.buildName || buildName != null && buildName.equals(other.buildName))
        && (screenSize == other.screenSize || screenSize != null && screenSize.equals(other.screenSize))
        && (appVersion == other.appVersion || appVersion != null && appVersion.equals(other.appVersion))
        && (deviceConfig == other.deviceConfig || deviceConfig != null && deviceConfig.equals(other.deviceConfig))
        && (appBuildNumber == other.appBuildNumber || appBuildNumber != null && appBuildNumber.equals(other.appBuildNumber))
        && (playServicesVersion == other.playServicesVersion || playServicesVersion != null && playServicesVersion.equals(other.playServicesVersion));
  }

    /**
     * Every field compared in equals is folded in here, so equal objects always hash alike. Each
     * step XORs in one field's hash and multiplies by the same constant, letting int overflow
     * wrap, so field order matters: two values swapped between fields usually give a different
     * result.
     */
    @Override
    public final int hashCode() {
        // FNV-style mix over every field, null counting as 0
        int i = ((deviceArchitecture == null ? 0 : deviceArchitecture.hashCode()) ^ 16777619) * -2128831035;
        // Same step as the line above, using the running value i instead of the starting constant.
        // A null field contributes 0, matching equals, which treats two nulls as equal.
        i = (i ^ (deviceId == null ? 0 : deviceId.hashCode())) * -2128831035;
        i = (i ^ (deviceManufacturer == null ? 0 : deviceManufacturer.hashCode())) * -2128831035;
        i = (i ^ (deviceMemory == null ? 0 : deviceMemory.hashCode())) * -2128831035;
        i = (i ^ (deviceModel == null ? 0 : deviceModel.hashCode())) * -2128831035;
        i = (i ^ (os == null ? 0 : os.hashCode())) * -2128831035;
        i = (i ^ (osVersion == null ? 0 : osVersion.hashCode())) * -2128831035;
        i = (i ^ (sdkFlavor == null ? 0 : sdkFlavor.hashCode())) * -2128831035;
        i = (i ^ (sdkVersion == null ? 0 : sdkVersion.hashCode())) * -2128831035;
        i = (i ^ (appIdentifier == null ? 0 : appIdentifier.hashCode())) * -2128831035;
        i = (i ^ (gpsPresent == null ? 0 : gpsPresent.hashCode())) * -2128831035;
        i = (i ^ (accelerometerPresent == null ? 0 : accelerometerPresent.hashCode())) * -2128831035;
        i = (i ^ (gyroscopePresent == null ? 0 : gyroscopePresent.hashCode())) * -2128831035;
        i = (i ^ (motionSensorPresent == null ? 0 : motionSensorPresent.hashCode())) * -2128831035;
        i = (i ^ (targetSdkVersion == null ? 0 : targetSdkVersion.hashCode())) * -2128831035;
        i = (i ^ (osVersionCode == null ? 0 : osVersionCode.hashCode())) * -2128831035;
        i = (i ^ (configuration == null ? 0 : configuration.hashCode())) * -2128831035;
        i = (i ^ (buildName == null ? 0 : buildName.hashCode())) * -2128831035;
        i = (i ^ (screenSize == null ? 0 : screenSize.hashCode())) * -2128831035;
        i = (i ^ (appVersion == null ? 0 : appVersion.hashCode())) * -2128831035;
        i = (i ^ (deviceConfig == null ? 0 : deviceConfig.hashCode())) * -2128831035;
        i = (i ^ (appBuildNumber == null ? 0 : appBuildNumber.hashCode())) * -2128831035;
        // The last field's step is returned directly instead of being stored back into i. It still
        // follows the same XOR-then-multiply pattern, so adding a field means inserting another
        // step before this line.
        return (i ^ (playServicesVersion == null ? 0 : playServicesVersion.hashCode())) * -2128831035;
    }

  @Override
  public final java.lang.String toString() {
    // Prints every field under its snake_case wire name, in id order. StringBuilder.append writes
    // "null" for a null reference, and nested structs and the enum contribute their own toString.
    // Output starts like DeviceInfo{device_architecture=null, device_id=abc, ...}.
    StringBuilder stringBuilder = new StringBuilder("DeviceInfo").append("{");
    stringBuilder.append("device_architecture=");
    stringBuilder.append(deviceArchitecture);
    stringBuilder.append(", ");
    stringBuilder.append("device_id=");
    stringBuilder.append(deviceId);
    stringBuilder.append(", ");
    stringBuilder.append("device_manufacturer=");
    stringBuilder.append(deviceManufacturer);
    stringBuilder.append(", ");
    stringBuilder.append("device_memory=");
    stringBuilder.append(deviceMemory);
    stringBuilder.append(", ");
    stringBuilder.append("device_model=");
    stringBuilder.append(deviceModel);
    stringBuilder.append(", ");
    stringBuilder.append("os=");
    stringBuilder.append(os);
    stringBuilder.append(", ");
    stringBuilder.append("os_version=");
    stringBuilder.append(osVersion);
    stringBuilder.append(", ");
    stringBuilder.append("sdk_flavor=");
    stringBuilder.append(sdkFlavor);
    stringBuilder.append(", ");
    stringBuilder.append("sdk_version=");
    stringBuilder.append(sdkVersion);
    stringBuilder.append(", ");
    stringBuilder.append("app_identifier=");
    stringBuilder.append(appIdentifier);
    stringBuilder.append(", ");
    stringBuilder.append("gps_present=");
    stringBuilder.append(gpsPresent);
    stringBuilder.append(", ");
    stringBuilder.append("accelerometer_present=");
    stringBuilder.append(accelerometerPresent);
    stringBuilder.append(", ");
    stringBuilder.append("gyroscope_present=");
    stringBuilder.append(gyroscopePresent);
    stringBuilder.append(", ");
    stringBuilder.append("motion_sensor_present=");
    stringBuilder.append(motionSensorPresent);
    stringBuilder.append(", ");
    stringBuilder.append("target_sdk_version=");
    stringBuilder.append(targetSdkVersion);
    stringBuilder.append(", ");
    stringBuilder.append("os_version_code=");
    stringBuilder.append(osVersionCode);
    stringBuilder.append(", ");
    stringBuilder.append("configuration=");
    stringBuilder.append(configuration);
    stringBuilder.append(", ");
    stringBuilder.append("build_name=");
    stringBuilder.append(buildName);
    stringBuilder.append(", ");
    stringBuilder.append("screen_size=");
    stringBuilder.append(screenSize);
    stringBuilder.append(", ");
    stringBuilder.append("app_version=");
    stringBuilder.append(appVersion);
    stringBuilder.append(", ");
    stringBuilder.append("device_config=");
    stringBuilder.append(deviceConfig);
    stringBuilder.append(", ");
    stringBuilder.append("app_build_number=");
    stringBuilder.append(appBuildNumber);
    stringBuilder.append(", ");
    stringBuilder.append("play_services_version=");
    stringBuilder.append(playServicesVersion);
    // The closing brace follows the last field with no trailing separator, because each ", " is
    // appended only before the next field name.
    stringBuilder.append("}");
    return stringBuilder.toString();
  }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Serializes this instance through the shared adapter. The adapter writes its own struct
        // begin, fields, stop marker and struct end, so callers need no framing of their own.
        ADAPTER.write(protocol, this);
    }

    /**
     * A mutable collector with one private field per DeviceInfo field. Nothing is validated or
     * required, and no synchronization is shown, so one builder should be filled and built from a
     * single thread at a time.
     */
    public static final class Builder implements StructBuilder<DeviceInfo> {
        private String appIdentifier;
        private Short screenSize;
        private String appBuildNumber;
        private Boolean gpsPresent;
        private Boolean accelerometerPresent;
        private String playServicesVersion;
        private SdkConfiguration configuration;
        private String osVersion;
        private String buildName;
        private String sdkFlavor;
        private String sdkVersion;
        private String deviceId;
        private String deviceModel;
        private String deviceArchitecture;
        private OS os;
        private String deviceManufacturer;
        private Short targetSdkVersion;
        private String deviceMemory;
        private Boolean gyroscopePresent;
        private Boolean motionSensorPresent;
        private Short osVersionCode;
        private String appVersion;
        private DeviceConfig deviceConfig;

        /**
         * All fields start as null. build() on an untouched builder therefore yields an instance
         * that serializes as an empty struct containing only the stop marker.
         */
        public Builder() {
        }

        /**
         * Starts from an existing instance so a few values can be changed and a new DeviceInfo
         * built. The nested configuration and deviceConfig objects are shared by reference with
         * the source. A null source throws NullPointerException on the first field access.
         */
        public Builder(DeviceInfo source) {
            this.deviceArchitecture = source.deviceArchitecture;
            this.deviceId = source.deviceId;
            this.deviceManufacturer = source.deviceManufacturer;
            this.deviceMemory = source.deviceMemory;
            this.deviceModel = source.deviceModel;
            this.os = source.os;
            this.osVersion = source.osVersion;
            this.sdkFlavor = source.sdkFlavor;
            this.sdkVersion = source.sdkVersion;
            this.appIdentifier = source.appIdentifier;
            this.gpsPresent = source.gpsPresent;
            this.accelerometerPresent = source.accelerometerPresent;
            this.gyroscopePresent = source.gyroscopePresent;
            this.motionSensorPresent = source.motionSensorPresent;
            this.targetSdkVersion = source.targetSdkVersion;
            this.osVersionCode = source.osVersionCode;
            this.configuration = source.configuration;
            this.buildName = source.buildName;
            this.screenSize = source.screenSize;
            this.appVersion = source.appVersion;
            this.deviceConfig = source.deviceConfig;
            this.appBuildNumber = source.appBuildNumber;
            this.playServicesVersion = source.playServicesVersion;
        }

        /**
         * Like every setter here, this accepts null, which clears the value so the field is
         * omitted on write, and returns this for chaining.
         */
        public final Builder appIdentifier(String appIdentifier) {
            this.appIdentifier = appIdentifier;
            return this;
        }

        /**
         * osVersionCode is a Short, so callers must narrow any value outside -32768 to 32767 before passing
         * it.
         */
        public final Builder osVersionCode(Short osVersionCode) {
            this.osVersionCode = osVersionCode;
            return this;
        }

        public final Builder osVersion(String osVersion) {
            this.osVersion = osVersion;
            return this;
        }

        /**
         * Setting os to null removes field 6 from the output entirely, rather than writing a
         * default enum value.
         */
        public final Builder os(OS os) {
            this.os = os;
            return this;
        }

        public final Builder deviceArchitecture(String deviceArchitecture) {
            this.deviceArchitecture = deviceArchitecture;
            return this;
        }

        public final Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public final Builder deviceManufacturer(String deviceManufacturer) {
            this.deviceManufacturer = deviceManufacturer;
            return this;
        }

        /**
         * deviceMemory is a free-form String here, so no numeric parsing or range check happens on
         * the way in or out.
         */
        public final Builder deviceMemory(String deviceMemory) {
            this.deviceMemory = deviceMemory;
            return this;
        }

        public final Builder deviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
            return this;
        }

        /**
         * Every setter returns this so calls can be chained, for example new
         * Builder().gyroscopePresent(true).targetSdkVersion((short) 1).build().
         */
        public final Builder accelerometerPresent(Boolean accelerometerPresent) {
            this.accelerometerPresent = accelerometerPresent;
            return this;
        }

        /**
         * Writes the gps_present flag.
         */
        public final Builder gpsPresent(Boolean gpsPresent) {
            this.gpsPresent = gpsPresent;
            return this;
        }

        /**
         * Values are stored as given, with no trimming or format check; an empty string is kept
         * and written, unlike null.
         */
        public final Builder sdkVersion(String sdkVersion) { 
        this.sdkVersion = sdkVersion;
            return this;
        }

        public final Builder sdkFlavor(String sdkFlavor) {
            this.sdkFlavor = sdkFlavor;
            return this;
        }

        /**
         * Boxed Boolean, so three states exist: true, false, and null. Only null omits field 14 on
         * write.
         */
        public final Builder motionSensorPresent(Boolean motionSensorPresent) {
            this.motionSensorPresent = motionSensorPresent;
            return this;
        }

        /**
         * Stores the reference without copying, so the built DeviceInfo and any other holder see
         * the same SdkConfiguration object.
         */
        public final Builder configuration(SdkConfiguration configuration) {
            this.configuration = configuration;
            return this;
        }

        public final Builder appBuildNumber(String appBuildNumber) {
            this.appBuildNumber = appBuildNumber;
            return this;
        }

        public final Builder appVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        /**
         * Receives the boxed value that the adapter produces from readI16 when decoding field 15.
         */
        public final Builder targetSdkVersion(Short targetSdkVersion) {
            this.targetSdkVersion = targetSdkVersion;
            return this;
        }

        public final Builder playServicesVersion(String playServicesVersion) {
            this.playServicesVersion = playServicesVersion;
            return this;
        }

        public final Builder buildName(String buildName) {
            this.buildName = buildName;
            return this;
        }

        /**
         * Builds the DeviceInfo from the values set on this builder.
         */
        public final DeviceInfo build() {
            // Uses the private constructor, which copies the current builder values. The builder
            // stays usable afterwards, and calling build() again after more setter calls gives a
            // separate instance with the updated values.
            return new DeviceInfo(this);
        }

        public final Builder screenSize(Short screenSize) {
            this.screenSize = screenSize; 
        return this;
        }

        /**
         * Same reference-sharing rule as configuration: the nested DeviceConfig is not copied.
         */
        public final Builder deviceConfig(DeviceConfig deviceConfig) {
            this.deviceConfig = deviceConfig;
        return this;
        }

        public final Builder gyroscopePresent(Boolean gyroscopePresent) {  
        this.gyroscopePresent = gyroscopePresent; 
        return this;
        }

        @Override
        public void reset() {
            // Returns the builder to the state of the no-arg constructor, so a reused builder
            // carries no stale value into the next read or build.
            this.deviceArchitecture = null;
            this.deviceId = null;
            this.deviceManufacturer = null;
            this.deviceMemory = null;
            this.deviceModel = null;
            this.os = null;
            this.osVersion = null;
            this.sdkFlavor = null;
            this.sdkVersion = null;
            this.appIdentifier = null;
            this.gpsPresent = null;
            this.accelerometerPresent = null;
            this.gyroscopePresent = null;
            this.motionSensorPresent = null;
            this.targetSdkVersion = null;
            this.osVersionCode = null;
            this.configuration = null;
            this.buildName = null;
            this.screenSize = null;
            this.appVersion = null;
            this.deviceConfig = null;
            this.appBuildNumber = null;
            this.playServicesVersion = null;
        }
    }

    /**
     * Decodes by dispatching on field id and encodes by emitting non-null fields in id order. Read
     * and write use the same id-to-type pairs, so a value written here comes back into the same
     * field when read back.
     */
    private static final class DeviceInfoAdapter implements Adapter<DeviceInfo, Builder> {

        private DeviceInfoAdapter() {

        }
        // Field type codes: 0 stop, 2 bool, 6 i16, 8 i32, 11 string, 12 struct
        @Override
        public final DeviceInfo read(Protocol protocol) throws IOException {
            // A fresh builder ensures that any field absent from the stream ends up null in the
            // result.
            return read(protocol, new Builder());
        }

        @Override
        public final DeviceInfo read(Protocol protocol, Builder builder) throws IOException {
            // Reads the struct header, then loops one field at a time until the protocol reports
            // the stop marker.
            protocol.readStructBegin();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                // The stop marker carries no value, so the loop exits before the switch and before
                // readFieldEnd, and the code then goes straight to readStructEnd.
                if (field.typeId == 0) {
                    break;
                }
                // Dispatch is on the field id carried in fieldId; the wire type is checked only
                // inside each case. The same type code can therefore mean different fields, e.g.
                // type 6 is accepted at ids 15, 16 and 19.
                switch (field.fieldId) {
                    case 1:
                        if (field.typeId == 11) {
                            builder.deviceArchitecture(protocol.readString());
                        } else {
                            // A known id with an unexpected wire type is consumed and ignored. The
                            // builder keeps whatever it already held for that field, which is null
                            // when read(protocol) supplied the builder.
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 2:
                        if (field.typeId == 11) {
                            builder.deviceId(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 3:
                        if (field.typeId == 11) {
                            builder.deviceManufacturer(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 4:
                        if (field.typeId == 11) {
                            builder.deviceMemory(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 5:
                        if (field.typeId == 11) {
                            builder.deviceModel(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 6:
                        if (field.typeId == 8) {
                            // The enum arrives as a plain i32 and is mapped to an OS constant.
                            // Unlike a type mismatch, an int the lookup does not recognise aborts
                            // the whole read with a PROTOCOL_ERROR instead of being skipped.
                            int enumValue = protocol.readI32();
                            OS value = OS.findByValue(enumValue);
                            if (value == null) {
                                throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR,
                                        "Unexpected value for enum-type OS: " + enumValue);
                            }
                            builder.os(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 7:
                        if (field.typeId == 11) {
                            builder.osVersion(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 8:
                        if (field.typeId == 11) {
                            builder.sdkFlavor(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 9:
                        if (field.typeId == 11) {
                            builder.sdkVersion(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 10:
                        if (field.typeId == 11) {
                            builder.appIdentifier(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 11:
                        if (field.typeId == 2) {
                            // readBool returns a primitive, which is boxed when passed to the
                            // Boolean setter. A decoded flag is therefore never null, while an
                            // absent one stays null.
                            builder.gpsPresent(protocol.readBool());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 12:
                        if (field.typeId == 2) {
                            builder.accelerometerPresent(protocol.readBool());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 13:
                        if (field.typeId == 2) {
                            builder.gyroscopePresent(protocol.readBool());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 14:
                        if (field.typeId == 2) {
                            builder.motionSensorPresent(protocol.readBool());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 15:
                        if (field.typeId == 6) {
                            // The short from readI16 is autoboxed into the Short setter, and the
                            // full 16-bit range is kept.
                            builder.targetSdkVersion(protocol.readI16());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 16:
                        if (field.typeId == 6) {
                            builder.osVersionCode(protocol.readI16());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 17:
                        if (field.typeId == 12) {
                            // The nested adapter reads the whole inner struct, including its own
                            // stop marker, so this loop resumes at the next DeviceInfo field.
                            builder.configuration(SdkConfiguration.ADAPTER.read(protocol));
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 18:
                        if (field.typeId == 11) {
                            builder.buildName(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 19:
                        if (field.typeId == 6) {
                            builder.screenSize(protocol.readI16());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 20:
                        if (field.typeId == 11) {
                            builder.appVersion(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 21:
                        if (field.typeId == 12) {
                            builder.deviceConfig(DeviceConfig.ADAPTER.read(protocol));
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 22:
                        if (field.typeId == 11) {
                            builder.appBuildNumber(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 23:
                        if (field.typeId == 11) {
                            builder.playServicesVersion(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    // Ids outside 1 to 23 are skipped whatever their type, so a stream carrying
                    // extra fields still decodes into the known ones.
                    default:
                        ProtocolUtil.skip(protocol, field.typeId);
                }
                // Closes each handled or skipped field before the next readFieldBegin. If an id
                // appears twice, the later value overwrites the earlier one because setters simply
                // replace.
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            // With a caller-supplied builder, fields missing from the stream keep the values the
            // builder already held, so callers reusing a builder call reset() first.
            return builder.build();
        }

        @Override
        public void write(Protocol protocol, DeviceInfo struct) throws IOException {
            // Fields go out in ascending id order. Each one is guarded by a null check, so a null
            // field is omitted, not written with a placeholder value.
            protocol.writeStructBegin("DeviceInfo");
            if (struct.deviceArchitecture != null) {
                protocol.writeFieldBegin("device_architecture", 1, (byte) 11);
                protocol.writeString(struct.deviceArchitecture);
                protocol.writeFieldEnd();
            }
            if (struct.deviceId != null) {
                protocol.writeFieldBegin("device_id", 2, (byte) 11);
                protocol.writeString(struct.deviceId);
                protocol.writeFieldEnd();
            }
            if (struct.deviceManufacturer != null) {
                protocol.writeFieldBegin("device_manufacturer", 3, (byte) 11);
                protocol.writeString(struct.deviceManufacturer);
                protocol.writeFieldEnd();
            }
            if (struct.deviceMemory != null) {
                protocol.writeFieldBegin("device_memory", 4, (byte) 11);
                protocol.writeString(struct.deviceMemory);
                protocol.writeFieldEnd();
            }
            if (struct.deviceModel != null) {
                protocol.writeFieldBegin("device_model", 5, (byte) 11);
                protocol.writeString(struct.deviceModel);
                protocol.writeFieldEnd();
            }
            if (struct.os != null) {
                protocol.writeFieldBegin("os", 6, (byte) 8);
                // Writes the enum's numeric value under type 8, which read maps back with
                // OS.findByValue.
                protocol.writeI32(struct.os.value);
                protocol.writeFieldEnd();
            }
            if (struct.osVersion != null) {
                protocol.writeFieldBegin("os_version", 7, (byte) 11);
                protocol.writeString(struct.osVersion);
                protocol.writeFieldEnd();
            }
            if (struct.sdkFlavor != null) {
                protocol.writeFieldBegin("sdk_flavor", 8, (byte) 11);
                protocol.writeString(struct.sdkFlavor);
                protocol.writeFieldEnd();
            }
            if (struct.sdkVersion != null) {
                protocol.writeFieldBegin("sdk_version", 9, (byte) 11);
                protocol.writeString(struct.sdkVersion);
                protocol.writeFieldEnd();
            }
            if (struct.appIdentifier != null) {
                protocol.writeFieldBegin("app_identifier", 10, (byte) 11);
                protocol.writeString(struct.appIdentifier);
                protocol.writeFieldEnd();
            }
            if (struct.gpsPresent != null) {
                protocol.writeFieldBegin("gps_present", 11, (byte) 2);
                // The null check above is what makes this unboxing safe to run; without it a null
                // gpsPresent would throw NullPointerException during write.
                protocol.writeBool(struct.gpsPresent);
                protocol.writeFieldEnd();
            }
            if (struct.accelerometerPresent != null) {
                protocol.writeFieldBegin("accelerometer_present", 12, (byte) 2);
                protocol.writeBool(struct.accelerometerPresent);
                protocol.writeFieldEnd();
            }
            if (struct.gyroscopePresent != null) {
                protocol.writeFieldBegin("gyroscope_present", 13, (byte) 2);
                protocol.writeBool(struct.gyroscopePresent);
                protocol.writeFieldEnd();
            }
            if (struct.motionSensorPresent != null) {
                protocol.writeFieldBegin("motion_sensor_present", 14, (byte) 2);
                protocol.writeBool(struct.motionSensorPresent);
                protocol.writeFieldEnd();
            }
            if (struct.targetSdkVersion != null) {
                protocol.writeFieldBegin("target_sdk_version", 15, (byte) 6);
                // Auto-unboxes the Short; the surrounding null check again prevents a
                // NullPointerException.
                protocol.writeI16(struct.targetSdkVersion);
                protocol.writeFieldEnd();
            }
            if (struct.osVersionCode != null) {
                protocol.writeFieldBegin("os_version_code", 16, (byte) 6);
                protocol.writeI16(struct.osVersionCode);
                protocol.writeFieldEnd();
            }
            if (struct.configuration != null) {
                protocol.writeFieldBegin("configuration", 17, (byte) 12);
                // The nested adapter emits its own struct begin, fields, stop and end inside this
                // field's begin and end calls.
                SdkConfiguration.ADAPTER.write(protocol, struct.configuration);
                protocol.writeFieldEnd();
            }
            if (struct.buildName != null) {
                protocol.writeFieldBegin("build_name", 18, (byte) 11);
                protocol.writeString(struct.buildName);
                protocol.writeFieldEnd();
            }
            if (struct.screenSize != null) {
                protocol.writeFieldBegin("screen_size", 19, (byte) 6);
                protocol.writeI16(struct.screenSize);
                protocol.writeFieldEnd();
            }
            if (struct.appVersion != null) {
                protocol.writeFieldBegin("app_version", 20, (byte) 11);
                protocol.writeString(struct.appVersion);
                protocol.writeFieldEnd();
            }
            if (struct.deviceConfig != null) {
                protocol.writeFieldBegin("device_config", 21, (byte) 12);
                // Mirrors read case 21: type 12 framing around DeviceConfig's own adapter output.
                DeviceConfig.ADAPTER.write(protocol, struct.deviceConfig);
                protocol.writeFieldEnd();
            }
            if (struct.appBuildNumber != null) {
                protocol.writeFieldBegin("app_build_number", 22, (byte) 11);
                protocol.writeString(struct.appBuildNumber);
                protocol.writeFieldEnd();
            }
            if (struct.playServicesVersion != null) {
                protocol.writeFieldBegin("play_services_version", 23, (byte) 11);
                protocol.writeString(struct.playServicesVersion);
                protocol.writeFieldEnd();
            }
            // The stop marker is what read's loop looks for to exit; omitting it would leave a
            // reader consuming whatever bytes follow.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }
}
