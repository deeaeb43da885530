package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.ThriftException;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;
import java.io.IOException;

/**
 * Description of the device sent to the backend (DeviceInfo.*, Device, DeviceEnvelope, ClientInfo and the
 * reader in DeviceConfig.2 joined).
 */
public final class DeviceInfo implements Struct {
    public static final Adapter<DeviceInfo, Builder> ADAPTER = new DeviceInfoAdapter();

    public final String deviceArchitecture;

    public final String deviceId;

    public final String deviceManufacturer;

    public final String deviceMemory;

    public final String deviceModel;

    public final OS os;

    public final String osVersion;

    public final String sdkFlavor;

    public final String sdkVersion;

    public final String appIdentifier;

    public final Boolean gpsPresent;

    public final Boolean accelerometerPresent;

    public final Boolean gyroscopePresent;

    public final Boolean motionSensorPresent;

    public final Short targetSdkVersion;

    public final Short osVersionCode;

    public final SdkConfiguration configuration;

    public final String buildName;

    public final Short screenSize;

    public final String appVersion;

    public final DeviceConfig deviceConfig;

    public final String appBuildNumber;

    public final String playServicesVersion;

    private DeviceInfo(Builder builder) {
        this.deviceArchitecture = builder.deviceArchitecture;
        this.deviceId = builder.deviceId;
        this.deviceManufacturer = builder.deviceManufacturer;
        this.deviceMemory = builder.deviceMemory;
        this.deviceModel = builder.deviceModel;
        this.os = builder.os;
        this.osVersion = builder.osVersion;
        this.sdkFlavor = builder.sdkFlavor;
        this.sdkVersion = builder.sdkVersion;
        this.appIdentifier = builder.appIdentifier;
        this.gpsPresent = builder.gpsPresent;
        this.accelerometerPresent = builder.accelerometerPresent;
        this.gyroscopePresent = builder.gyroscopePresent;
        this.motionSensorPresent = builder.motionSensorPresent;
        this.targetSdkVersion = builder.targetSdkVersion;
        this.osVersionCode = builder.osVersionCode;
        this.configuration = builder.configuration;
        this.buildName = builder.buildName;
        this.screenSize = builder.screenSize;
        this.appVersion = builder.appVersion;
        this.deviceConfig = builder.deviceConfig;
        this.appBuildNumber = builder.appBuildNumber;
        this.playServicesVersion = builder.playServicesVersion;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof DeviceInfo)) return false;
        DeviceInfo that = (DeviceInfo) other;
        return (this.deviceArchitecture == that.deviceArchitecture || (this.deviceArchitecture != null && this.deviceArchitecture.equals(that.deviceArchitecture)))
            && (this.deviceId == that.deviceId || (this.deviceId != null && this.deviceId.equals(that.deviceId)))
            && (this.deviceManufacturer == that.deviceManufacturer || (this.deviceManufacturer != null && this.deviceManufacturer.equals(that.deviceManufacturer)))
            && (this.deviceMemory == that.deviceMemory || (this.deviceMemory != null && this.deviceMemory.equals(that.deviceMemory)))
            && (this.deviceModel == that.deviceModel || (this.deviceModel != null && this.deviceModel.equals(that.deviceModel)))
            && (this.os == that.os || (this.os != null && this.os.equals(that.os)))
            && (this.osVersion == that.osVersion || (this.osVersion != null && this.osVersion.equals(that.osVersion)))
            && (this.sdkFlavor == that.sdkFlavor || (this.sdkFlavor != null && this.sdkFlavor.equals(that.sdkFlavor)))
            && (this.sdkVersion == that.sdkVersion || (this.sdkVersion != null && this.sdkVersion.equals(that.sdkVersion)))
            && (this.appIdentifier == that.appIdentifier || (this.appIdentifier != null && this.appIdentifier.equals(that.appIdentifier)))
            && (this.gpsPresent == that.gpsPresent || (this.gpsPresent != null && this.gpsPresent.equals(that.gpsPresent)))
            && (this.accelerometerPresent == that.accelerometerPresent || (this.accelerometerPresent != null && this.accelerometerPresent.equals(that.accelerometerPresent)))
            && (this.gyroscopePresent == that.gyroscopePresent || (this.gyroscopePresent != null && this.gyroscopePresent.equals(that.gyroscopePresent)))
            && (this.motionSensorPresent == that.motionSensorPresent || (this.motionSensorPresent != null && this.motionSensorPresent.equals(that.motionSensorPresent)))
            && (this.targetSdkVersion == that.targetSdkVersion || (this.targetSdkVersion != null && this.targetSdkVersion.equals(that.targetSdkVersion)))
            && (this.osVersionCode == that.osVersionCode || (this.osVersionCode != null && this.osVersionCode.equals(that.osVersionCode)))
            && (this.configuration == that.configuration || (this.configuration != null && this.configuration.equals(that.configuration)))
            && (this.buildName == that.buildName || (this.buildName != null && this.buildName.equals(that.buildName)))
            && (this.screenSize == that.screenSize || (this.screenSize != null && this.screenSize.equals(that.screenSize)))
            && (this.appVersion == that.appVersion || (this.appVersion != null && this.appVersion.equals(that.appVersion)))
            && (this.deviceConfig == that.deviceConfig || (this.deviceConfig != null && this.deviceConfig.equals(that.deviceConfig)))
            && (this.appBuildNumber == that.appBuildNumber || (this.appBuildNumber != null && this.appBuildNumber.equals(that.appBuildNumber)))
            && (this.playServicesVersion == that.playServicesVersion || (this.playServicesVersion != null && this.playServicesVersion.equals(that.playServicesVersion)));
    }

    @Override
    public int hashCode() {
        int code = 16777619;
        code ^= (this.deviceArchitecture == null) ? 0 : this.deviceArchitecture.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.deviceId == null) ? 0 : this.deviceId.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.deviceManufacturer == null) ? 0 : this.deviceManufacturer.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.deviceMemory == null) ? 0 : this.deviceMemory.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.deviceModel == null) ? 0 : this.deviceModel.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.os == null) ? 0 : this.os.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.osVersion == null) ? 0 : this.osVersion.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.sdkFlavor == null) ? 0 : this.sdkFlavor.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.sdkVersion == null) ? 0 : this.sdkVersion.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.appIdentifier == null) ? 0 : this.appIdentifier.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.gpsPresent == null) ? 0 : this.gpsPresent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.accelerometerPresent == null) ? 0 : this.accelerometerPresent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.gyroscopePresent == null) ? 0 : this.gyroscopePresent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.motionSensorPresent == null) ? 0 : this.motionSensorPresent.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.targetSdkVersion == null) ? 0 : this.targetSdkVersion.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.osVersionCode == null) ? 0 : this.osVersionCode.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.configuration == null) ? 0 : this.configuration.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.buildName == null) ? 0 : this.buildName.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.screenSize == null) ? 0 : this.screenSize.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.appVersion == null) ? 0 : this.appVersion.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.deviceConfig == null) ? 0 : this.deviceConfig.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.appBuildNumber == null) ? 0 : this.appBuildNumber.hashCode();
        code *= 0x811c9dc5;
        code ^= (this.playServicesVersion == null) ? 0 : this.playServicesVersion.hashCode();
        code *= 0x811c9dc5;
        return code;
    }

    @Override
    public String toString() {
        return "DeviceInfo{device_architecture=" + this.deviceArchitecture + ", device_id=" + this.deviceId + ", device_manufacturer=" + this.deviceManufacturer + ", device_memory=" + this.deviceMemory + ", device_model=" + this.deviceModel + ", os=" + this.os + ", os_version=" + this.osVersion + ", sdk_flavor=" + this.sdkFlavor + ", sdk_version=" + this.sdkVersion + ", app_identifier=" + this.appIdentifier + ", gps_present=" + this.gpsPresent + ", accelerometer_present=" + this.accelerometerPresent + ", gyroscope_present=" + this.gyroscopePresent + ", motion_sensor_present=" + this.motionSensorPresent + ", target_sdk_version=" + this.targetSdkVersion + ", os_version_code=" + this.osVersionCode + ", configuration=" + this.configuration + ", build_name=" + this.buildName + ", screen_size=" + this.screenSize + ", app_version=" + this.appVersion + ", device_config=" + this.deviceConfig + ", app_build_number=" + this.appBuildNumber + ", play_services_version=" + this.playServicesVersion + "}";
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }

    public static final class Builder implements StructBuilder<DeviceInfo> {
        private String deviceArchitecture;
        private String deviceId;
        private String deviceManufacturer;
        private String deviceMemory;
        private String deviceModel;
        private OS os;
        private String osVersion;
        private String sdkFlavor;
        private String sdkVersion;
        private String appIdentifier;
        private Boolean gpsPresent;
        private Boolean accelerometerPresent;
        private Boolean gyroscopePresent;
        private Boolean motionSensorPresent;
        private Short targetSdkVersion;
        private Short osVersionCode;
        private SdkConfiguration configuration;
        private String buildName;
        private Short screenSize;
        private String appVersion;
        private DeviceConfig deviceConfig;
        private String appBuildNumber;
        private String playServicesVersion;

        public Builder() {
        }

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

        public Builder deviceArchitecture(String deviceArchitecture) {
            this.deviceArchitecture = deviceArchitecture;
            return this;
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder deviceManufacturer(String deviceManufacturer) {
            this.deviceManufacturer = deviceManufacturer;
            return this;
        }

        public Builder deviceMemory(String deviceMemory) {
            this.deviceMemory = deviceMemory;
            return this;
        }

        public Builder deviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
            return this;
        }

        public Builder os(OS os) {
            this.os = os;
            return this;
        }

        public Builder osVersion(String osVersion) {
            this.osVersion = osVersion;
            return this;
        }

        public Builder sdkFlavor(String sdkFlavor) {
            this.sdkFlavor = sdkFlavor;
            return this;
        }

        public Builder sdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public Builder appIdentifier(String appIdentifier) {
            this.appIdentifier = appIdentifier;
            return this;
        }

        public Builder gpsPresent(Boolean gpsPresent) {
            this.gpsPresent = gpsPresent;
            return this;
        }

        public Builder accelerometerPresent(Boolean accelerometerPresent) {
            this.accelerometerPresent = accelerometerPresent;
            return this;
        }

        public Builder gyroscopePresent(Boolean gyroscopePresent) {
            this.gyroscopePresent = gyroscopePresent;
            return this;
        }

        public Builder motionSensorPresent(Boolean motionSensorPresent) {
            this.motionSensorPresent = motionSensorPresent;
            return this;
        }

        public Builder targetSdkVersion(Short targetSdkVersion) {
            this.targetSdkVersion = targetSdkVersion;
            return this;
        }

        public Builder osVersionCode(Short osVersionCode) {
            this.osVersionCode = osVersionCode;
            return this;
        }

        public Builder configuration(SdkConfiguration configuration) {
            this.configuration = configuration;
            return this;
        }

        public Builder buildName(String buildName) {
            this.buildName = buildName;
            return this;
        }

        public Builder screenSize(Short screenSize) {
            this.screenSize = screenSize;
            return this;
        }

        public Builder appVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder deviceConfig(DeviceConfig deviceConfig) {
            this.deviceConfig = deviceConfig;
            return this;
        }

        public Builder appBuildNumber(String appBuildNumber) {
            this.appBuildNumber = appBuildNumber;
            return this;
        }

        public Builder playServicesVersion(String playServicesVersion) {
            this.playServicesVersion = playServicesVersion;
            return this;
        }


        @Override
        public DeviceInfo build() {
            return new DeviceInfo(this);
        }

        @Override
        public void reset() {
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

    private static final class DeviceInfoAdapter implements Adapter<DeviceInfo, Builder> {
        @Override
        public DeviceInfo read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public DeviceInfo read(Protocol protocol, Builder builder) throws IOException {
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
                            builder.deviceArchitecture(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 2:
                        if (field.typeId == 11) {
                            String value = protocol.readString();
                            builder.deviceId(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 3:
                        if (field.typeId == 11) {
                            String value = protocol.readString();
                            builder.deviceManufacturer(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 4:
                        if (field.typeId == 11) {
                            String value = protocol.readString();
                            builder.deviceMemory(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 5:
                        if (field.typeId == 11) {
                            String value = protocol.readString();
                            builder.deviceModel(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 6:
                        if (field.typeId == 8) {
                            int i32_64 = protocol.readI32();
                            OS value = OS.findByValue(i32_64);
                            if (value == null) {
                                throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type OS: " + i32_64);
                            }
                            builder.os(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 7:
                        if (field.typeId == 11) {
                            String value = protocol.readString();
                            builder.osVersion(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 8:
                        if (field.typeId == 11) {
                            String value = protocol.readString();
                            builder.sdkFlavor(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 9:
                        if (field.typeId == 11) {
                            String value = protocol.readString();
                            builder.sdkVersion(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 10:
                        if (field.typeId == 11) {
                            String value = protocol.readString();
                            builder.appIdentifier(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 11:
                        if (field.typeId == 2) {
                            Boolean value = protocol.readBool();
                            builder.gpsPresent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 12:
                        if (field.typeId == 2) {
                            Boolean value = protocol.readBool();
                            builder.accelerometerPresent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 13:
                        if (field.typeId == 2) {
                            Boolean value = protocol.readBool();
                            builder.gyroscopePresent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 14:
                        if (field.typeId == 2) {
                            Boolean value = protocol.readBool();
                            builder.motionSensorPresent(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 15:
                        if (field.typeId == 6) {
                            Short value = protocol.readI16();
                            builder.targetSdkVersion(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 16:
                        if (field.typeId == 6) {
                            Short value = protocol.readI16();
                            builder.osVersionCode(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 17:
                        if (field.typeId == 12) {
                            SdkConfiguration value = SdkConfiguration.ADAPTER.read(protocol);
                            builder.configuration(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 18:
                        if (field.typeId == 11) {
                            String value = protocol.readString();
                            builder.buildName(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 19:
                        if (field.typeId == 6) {
                            Short value = protocol.readI16();
                            builder.screenSize(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 20:
                        if (field.typeId == 11) {
                            String value = protocol.readString();
                            builder.appVersion(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 21:
                        if (field.typeId == 12) {
                            DeviceConfig value = DeviceConfig.ADAPTER.read(protocol);
                            builder.deviceConfig(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 22:
                        if (field.typeId == 11) {
                            String value = protocol.readString();
                            builder.appBuildNumber(value);
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 23:
                        if (field.typeId == 11) {
                            String value = protocol.readString();
                            builder.playServicesVersion(value);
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
        public void write(Protocol protocol, DeviceInfo struct) throws IOException {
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
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }
}
