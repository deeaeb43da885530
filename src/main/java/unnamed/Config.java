package unnamed;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;
import java.io.IOException;

/**
 * Event property 28 (device_info_change_event): the device and app description DeviceInfoMapper reads.
 */
public final class Config implements Struct {
    public static final Adapter<Config, Builder> ADAPTER = new ConfigAdapter();

    public final String deviceId;

    public final String manufacturer;

    public final String model;

    public final String osVersion;

    public final Short apiLevel;

    public final Byte platform;

    public final String sdkVersion;

    public final String appVersion;

    public final String appBuildNumber;

    public final String brand;

    public final String locale;

    public final String timezone;

    public final String carrier;

    public final String packageName;

    public final String language;

    public final String country;

    public final Short screenWidth;

    public final Short screenHeight;

    public final Boolean rooted;

    public final Boolean emulator;

    public final String installerPackage;

    private Config(Builder builder) {
        this.deviceId = builder.deviceId;
        this.manufacturer = builder.manufacturer;
        this.model = builder.model;
        this.osVersion = builder.osVersion;
        this.apiLevel = builder.apiLevel;
        this.platform = builder.platform;
        this.sdkVersion = builder.sdkVersion;
        this.appVersion = builder.appVersion;
        this.appBuildNumber = builder.appBuildNumber;
        this.brand = builder.brand;
        this.locale = builder.locale;
        this.timezone = builder.timezone;
        this.carrier = builder.carrier;
        this.packageName = builder.packageName;
        this.language = builder.language;
        this.country = builder.country;
        this.screenWidth = builder.screenWidth;
        this.screenHeight = builder.screenHeight;
        this.rooted = builder.rooted;
        this.emulator = builder.emulator;
        this.installerPackage = builder.installerPackage;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof Config)) return false;
        Config that = (Config) other;
        return (this.deviceId == that.deviceId || (this.deviceId != null && this.deviceId.equals(that.deviceId)))
            && (this.manufacturer == that.manufacturer || (this.manufacturer != null && this.manufacturer.equals(that.manufacturer)))
            && (this.model == that.model || (this.model != null && this.model.equals(that.model)))
            && (this.osVersion == that.osVersion || (this.osVersion != null && this.osVersion.equals(that.osVersion)))
            && (this.apiLevel == that.apiLevel || (this.apiLevel != null && this.apiLevel.equals(that.apiLevel)))
            && (this.platform == that.platform || (this.platform != null && this.platform.equals(that.platform)))
            && (this.sdkVersion == that.sdkVersion || (this.sdkVersion != null && this.sdkVersion.equals(that.sdkVersion)))
            && (this.appVersion == that.appVersion || (this.appVersion != null && this.appVersion.equals(that.appVersion)))
            && (this.appBuildNumber == that.appBuildNumber || (this.appBuildNumber != null && this.appBuildNumber.equals(that.appBuildNumber)))
            && (this.brand == that.brand || (this.brand != null && this.brand.equals(that.brand)))
            && (this.locale == that.locale || (this.locale != null && this.locale.equals(that.locale)))
            && (this.timezone == that.timezone || (this.timezone != null && this.timezone.equals(that.timezone)))
            && (this.carrier == that.carrier || (this.carrier != null && this.carrier.equals(that.carrier)))
            && (this.packageName == that.packageName || (this.packageName != null && this.packageName.equals(that.packageName)))
            && (this.language == that.language || (this.language != null && this.language.equals(that.language)))
            && (this.country == that.country || (this.country != null && this.country.equals(that.country)))
            && (this.screenWidth == that.screenWidth || (this.screenWidth != null && this.screenWidth.equals(that.screenWidth)))
            && (this.screenHeight == that.screenHeight || (this.screenHeight != null && this.screenHeight.equals(that.screenHeight)))
            && (this.rooted == that.rooted || (this.rooted != null && this.rooted.equals(that.rooted)))
            && (this.emulator == that.emulator || (this.emulator != null && this.emulator.equals(that.emulator)))
            && (this.installerPackage == that.installerPackage || (this.installerPackage != null && this.installerPackage.equals(that.installerPackage)));
    }

    @Override
    public int hashCode() {
        int code = 16777619;
        code ^= (this.deviceId == null) ? 0 : this.deviceId.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.manufacturer == null) ? 0 : this.manufacturer.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.model == null) ? 0 : this.model.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.osVersion == null) ? 0 : this.osVersion.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.apiLevel == null) ? 0 : this.apiLevel.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.platform == null) ? 0 : this.platform.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.sdkVersion == null) ? 0 : this.sdkVersion.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.appVersion == null) ? 0 : this.appVersion.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.appBuildNumber == null) ? 0 : this.appBuildNumber.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.brand == null) ? 0 : this.brand.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.locale == null) ? 0 : this.locale.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.timezone == null) ? 0 : this.timezone.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.carrier == null) ? 0 : this.carrier.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.packageName == null) ? 0 : this.packageName.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.language == null) ? 0 : this.language.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.country == null) ? 0 : this.country.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.screenWidth == null) ? 0 : this.screenWidth.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.screenHeight == null) ? 0 : this.screenHeight.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.rooted == null) ? 0 : this.rooted.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.emulator == null) ? 0 : this.emulator.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.installerPackage == null) ? 0 : this.installerPackage.hashCode();
        code *= 0x811c9dc5;
        return code;
    }

    @Override
    public String toString() {
        return "DeviceInfoChangeEvent{device_id=" + this.deviceId + ", manufacturer=" + this.manufacturer + ", model=" + this.model + ", os_version=" + this.osVersion + ", api_level=" + this.apiLevel + ", platform=" + this.platform + ", sdk_version=" + this.sdkVersion + ", app_version=" + this.appVersion + ", app_build_number=" + this.appBuildNumber + ", brand=" + this.brand + ", locale=" + this.locale + ", timezone=" + this.timezone + ", carrier=" + this.carrier + ", package_name=" + this.packageName + ", language=" + this.language + ", country=" + this.country + ", screen_width=" + this.screenWidth + ", screen_height=" + this.screenHeight + ", rooted=" + this.rooted + ", emulator=" + this.emulator + ", installer_package=" + this.installerPackage + "}";
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }

    public static final class Builder implements StructBuilder<Config> {
        private String deviceId;
        private String manufacturer;
        private String model;
        private String osVersion;
        private Short apiLevel;
        private Byte platform;
        private String sdkVersion;
        private String appVersion;
        private String appBuildNumber;
        private String brand;
        private String locale;
        private String timezone;
        private String carrier;
        private String packageName;
        private String language;
        private String country;
        private Short screenWidth;
        private Short screenHeight;
        private Boolean rooted;
        private Boolean emulator;
        private String installerPackage;

        public Builder() {
        }

        public Builder(Config source) {
            this.deviceId = source.deviceId;
            this.manufacturer = source.manufacturer;
            this.model = source.model;
            this.osVersion = source.osVersion;
            this.apiLevel = source.apiLevel;
            this.platform = source.platform;
            this.sdkVersion = source.sdkVersion;
            this.appVersion = source.appVersion;
            this.appBuildNumber = source.appBuildNumber;
            this.brand = source.brand;
            this.locale = source.locale;
            this.timezone = source.timezone;
            this.carrier = source.carrier;
            this.packageName = source.packageName;
            this.language = source.language;
            this.country = source.country;
            this.screenWidth = source.screenWidth;
            this.screenHeight = source.screenHeight;
            this.rooted = source.rooted;
            this.emulator = source.emulator;
            this.installerPackage = source.installerPackage;
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder manufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        public Builder model(String model) {
            this.model = model;
            return this;
        }

        public Builder osVersion(String osVersion) {
            this.osVersion = osVersion;
            return this;
        }

        public Builder apiLevel(Short apiLevel) {
            this.apiLevel = apiLevel;
            return this;
        }

        public Builder platform(Byte platform) {
            this.platform = platform;
            return this;
        }

        public Builder sdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public Builder appVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder appBuildNumber(String appBuildNumber) {
            this.appBuildNumber = appBuildNumber;
            return this;
        }

        public Builder brand(String brand) {
            this.brand = brand;
            return this;
        }

        public Builder locale(String locale) {
            this.locale = locale;
            return this;
        }

        public Builder timezone(String timezone) {
            this.timezone = timezone;
            return this;
        }

        public Builder carrier(String carrier) {
            this.carrier = carrier;
            return this;
        }

        public Builder packageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder language(String language) {
            this.language = language;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder screenWidth(Short screenWidth) {
            this.screenWidth = screenWidth;
            return this;
        }

        public Builder screenHeight(Short screenHeight) {
            this.screenHeight = screenHeight;
            return this;
        }

        public Builder rooted(Boolean rooted) {
            this.rooted = rooted;
            return this;
        }

        public Builder emulator(Boolean emulator) {
            this.emulator = emulator;
            return this;
        }

        public Builder installerPackage(String installerPackage) {
            this.installerPackage = installerPackage;
            return this;
        }


        @Override
        public Config build() {
            return new Config(this);
        }

        @Override
        public void reset() {
            this.deviceId = null;
            this.manufacturer = null;
            this.model = null;
            this.osVersion = null;
            this.apiLevel = null;
            this.platform = null;
            this.sdkVersion = null;
            this.appVersion = null;
            this.appBuildNumber = null;
            this.brand = null;
            this.locale = null;
            this.timezone = null;
            this.carrier = null;
            this.packageName = null;
            this.language = null;
            this.country = null;
            this.screenWidth = null;
            this.screenHeight = null;
            this.rooted = null;
            this.emulator = null;
            this.installerPackage = null;
        }
    }

    private static final class ConfigAdapter implements Adapter<Config, Builder> {
        @Override
        public Config read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public Config read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == 0) {
                    break;
                }
                switch (field.fieldId) {
                    case 1:
                        if (field.typeId == 11) {
                            String value = protocol.readString();
                            builder.deviceId(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 2:
                        if (field.typeId == 11) {
                            String value = protocol.readString();
                            builder.manufacturer(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 3:
                        if (field.typeId == 11) {
                            String value = protocol.readString();
                            builder.model(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 4:
                        if (field.typeId == 11) {
                            String value = protocol.readString();
                            builder.osVersion(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 5:
                        if (field.typeId == 6) {
                            Short value = protocol.readI16();
                            builder.apiLevel(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 6:
                        if (field.typeId == 3) {
                            Byte value = protocol.readByte();
                            builder.platform(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 7:
                        if (field.typeId == 11) {
                            String value = protocol.readString();
                            builder.sdkVersion(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 8:
                        if (field.typeId == 11) {
                            String value = protocol.readString();
                            builder.appVersion(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 9:
                        if (field.typeId == 11) {
                            String value = protocol.readString();
                            builder.appBuildNumber(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 10:
                        if (field.typeId == 11) {
                            String value = protocol.readString();
                            builder.brand(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 11:
                        if (field.typeId == 11) {
                            String value = protocol.readString();
                            builder.locale(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 12:
                        if (field.typeId == 11) {
                            String value = protocol.readString();
                            builder.timezone(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 13:
                        if (field.typeId == 11) {
                            String value = protocol.readString();
                            builder.carrier(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 14:
                        if (field.typeId == 11) {
                            String value = protocol.readString();
                            builder.packageName(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 15:
                        if (field.typeId == 11) {
                            String value = protocol.readString();
                            builder.language(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 16:
                        if (field.typeId == 11) {
                            String value = protocol.readString();
                            builder.country(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 17:
                        if (field.typeId == 6) {
                            Short value = protocol.readI16();
                            builder.screenWidth(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 18:
                        if (field.typeId == 6) {
                            Short value = protocol.readI16();
                            builder.screenHeight(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 19:
                        if (field.typeId == 2) {
                            Boolean value = protocol.readBool();
                            builder.rooted(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 20:
                        if (field.typeId == 2) {
                            Boolean value = protocol.readBool();
                            builder.emulator(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 21:
                        if (field.typeId == 11) {
                            String value = protocol.readString();
                            builder.installerPackage(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    default:
                        ProtocolUtil.skip(protocol, field.typeId);
                        break;
                }
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            return builder.build();
        }

        @Override
        public void write(Protocol protocol, Config struct) throws IOException {
            protocol.writeStructBegin("DeviceInfoChangeEvent");
            if (struct.deviceId != null) {
                protocol.writeFieldBegin("device_id", 1, (byte) 11);
                protocol.writeString(struct.deviceId);
                protocol.writeFieldEnd();
            }
            if (struct.manufacturer != null) {
                protocol.writeFieldBegin("manufacturer", 2, (byte) 11);
                protocol.writeString(struct.manufacturer);
                protocol.writeFieldEnd();
            }
            if (struct.model != null) {
                protocol.writeFieldBegin("model", 3, (byte) 11);
                protocol.writeString(struct.model);
                protocol.writeFieldEnd();
            }
            if (struct.osVersion != null) {
                protocol.writeFieldBegin("os_version", 4, (byte) 11);
                protocol.writeString(struct.osVersion);
                protocol.writeFieldEnd();
            }
            if (struct.apiLevel != null) {
                protocol.writeFieldBegin("api_level", 5, (byte) 6);
                protocol.writeI16(struct.apiLevel);
                protocol.writeFieldEnd();
            }
            if (struct.platform != null) {
                protocol.writeFieldBegin("platform", 6, (byte) 3);
                protocol.writeByte(struct.platform);
                protocol.writeFieldEnd();
            }
            if (struct.sdkVersion != null) {
                protocol.writeFieldBegin("sdk_version", 7, (byte) 11);
                protocol.writeString(struct.sdkVersion);
                protocol.writeFieldEnd();
            }
            if (struct.appVersion != null) {
                protocol.writeFieldBegin("app_version", 8, (byte) 11);
                protocol.writeString(struct.appVersion);
                protocol.writeFieldEnd();
            }
            if (struct.appBuildNumber != null) {
                protocol.writeFieldBegin("app_build_number", 9, (byte) 11);
                protocol.writeString(struct.appBuildNumber);
                protocol.writeFieldEnd();
            }
            if (struct.brand != null) {
                protocol.writeFieldBegin("brand", 10, (byte) 11);
                protocol.writeString(struct.brand);
                protocol.writeFieldEnd();
            }
            if (struct.locale != null) {
                protocol.writeFieldBegin("locale", 11, (byte) 11);
                protocol.writeString(struct.locale);
                protocol.writeFieldEnd();
            }
            if (struct.timezone != null) {
                protocol.writeFieldBegin("timezone", 12, (byte) 11);
                protocol.writeString(struct.timezone);
                protocol.writeFieldEnd();
            }
            if (struct.carrier != null) {
                protocol.writeFieldBegin("carrier", 13, (byte) 11);
                protocol.writeString(struct.carrier);
                protocol.writeFieldEnd();
            }
            if (struct.packageName != null) {
                protocol.writeFieldBegin("package_name", 14, (byte) 11);
                protocol.writeString(struct.packageName);
                protocol.writeFieldEnd();
            }
            if (struct.language != null) {
                protocol.writeFieldBegin("language", 15, (byte) 11);
                protocol.writeString(struct.language);
                protocol.writeFieldEnd();
            }
            if (struct.country != null) {
                protocol.writeFieldBegin("country", 16, (byte) 11);
                protocol.writeString(struct.country);
                protocol.writeFieldEnd();
            }
            if (struct.screenWidth != null) {
                protocol.writeFieldBegin("screen_width", 17, (byte) 6);
                protocol.writeI16(struct.screenWidth);
                protocol.writeFieldEnd();
            }
            if (struct.screenHeight != null) {
                protocol.writeFieldBegin("screen_height", 18, (byte) 6);
                protocol.writeI16(struct.screenHeight);
                protocol.writeFieldEnd();
            }
            if (struct.rooted != null) {
                protocol.writeFieldBegin("rooted", 19, (byte) 2);
                protocol.writeBool(struct.rooted);
                protocol.writeFieldEnd();
            }
            if (struct.emulator != null) {
                protocol.writeFieldBegin("emulator", 20, (byte) 2);
                protocol.writeBool(struct.emulator);
                protocol.writeFieldEnd();
            }
            if (struct.installerPackage != null) {
                protocol.writeFieldBegin("installer_package", 21, (byte) 11);
                protocol.writeString(struct.installerPackage);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }
}
