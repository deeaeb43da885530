package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3;
import com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7;

import java.io.IOException;

import unnamed.ModeRecord;
import unnamed.Protocol2;
import unnamed.ProtocolUtil;

/**
 * Immutable Thrift struct with seven optional fields. A null field means the value was absent on
 * the wire, and the write side leaves it out.
 */
public final class DeviceConfig implements u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {
    /**
     * Shared codec that reads and writes this struct over a Protocol2. It holds no state, so one
     * instance serves every call.
     */
    public static final u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<DeviceConfig, AwsCredentials> ADAPTER = new Payload();
    /**
     * Boxed types are used so that null can stand for "not set", separate from false or zero.
     */
    public final Boolean batteryOptimizationEnabled;
    public final Boolean powerSavingEnabled;
    public final Boolean isBackgroundRestricted;
    public final Byte standbyBucket;
    public final Byte locationMode;
    public final Boolean activityRecognitionPermGranted;
    public final Boolean notificationsAllowed;

    @Override
    public final boolean equals(Object obj) {
        // The identity check also covers the case where both sides are the same object with null
        // fields.
        if (obj == this) {
            return true;
        }
        if (obj != null && (obj instanceof DeviceConfig)) {
            DeviceConfig deviceConfig = (DeviceConfig) obj;
            Boolean thisBattery = this.batteryOptimizationEnabled;
            Boolean thatBattery = deviceConfig.batteryOptimizationEnabled;
            // The reference check lets two nulls match. After it, a null on this side means the
            // other side is non-null, so the result is unequal.
            if (thisBattery != thatBattery && (thisBattery == null || !thisBattery.equals(thatBattery))) {
                return false;
            }
            Boolean thisPowerSaving = this.powerSavingEnabled;
            Boolean thatPowerSaving = deviceConfig.powerSavingEnabled;
            if (thisPowerSaving != thatPowerSaving && (thisPowerSaving == null || !thisPowerSaving.equals(thatPowerSaving))) {
                return false;
            }
            Boolean thisRestricted = this.isBackgroundRestricted;
            Boolean thatRestricted = deviceConfig.isBackgroundRestricted;
            if (thisRestricted != thatRestricted && (thisRestricted == null || !thisRestricted.equals(thatRestricted))) {
                return false;
            }
            Byte thisBucket = this.standbyBucket;
            Byte thatBucket = deviceConfig.standbyBucket;
            if (thisBucket != thatBucket && (thisBucket == null || !thisBucket.equals(thatBucket))) {
                return false;
            }
            Byte thisLocationMode = this.locationMode;
            Byte thatLocationMode = deviceConfig.locationMode;
            if (thisLocationMode != thatLocationMode && (thisLocationMode == null || !thisLocationMode.equals(thatLocationMode))) {
                return false;
            }
            Boolean thisActivity = this.activityRecognitionPermGranted;
            Boolean thatActivity = deviceConfig.activityRecognitionPermGranted;
            if (thisActivity != thatActivity && (thisActivity == null || !thisActivity.equals(thatActivity))) {
                return false;
            }
            Boolean thisNotifications = this.notificationsAllowed;
            Boolean thatNotifications = deviceConfig.notificationsAllowed;
            // The last field's null-safe comparison is the result, so an eighth field must go
            // before this line.
            if (thisNotifications == thatNotifications || (thisNotifications != null && thisNotifications.equals(thatNotifications))) {
                return true;
            }
            return false;
        }
        return false;
    }

    // FNV-style hash over all fields
    @Override
    public final int hashCode() {
        // The order of fields matters. Reordering the xor/multiply steps changes every hash.
        int code = 16777619;
        code ^= this.batteryOptimizationEnabled == null ? 0 : this.batteryOptimizationEnabled.hashCode();
        code *= -2128831035;
        code ^= this.powerSavingEnabled == null ? 0 : this.powerSavingEnabled.hashCode();
        code *= -2128831035;
        code ^= this.isBackgroundRestricted == null ? 0 : this.isBackgroundRestricted.hashCode();
        code *= -2128831035;
        // A null Byte and a Byte of 0 both mix in 0 here, so they hash alike. equals still tells
        // them apart.
        code ^= this.standbyBucket == null ? 0 : this.standbyBucket.hashCode();
        code *= -2128831035;
        code ^= this.locationMode == null ? 0 : this.locationMode.hashCode();
        code *= -2128831035;
        code ^= this.activityRecognitionPermGranted == null ? 0 : this.activityRecognitionPermGranted.hashCode();
        code *= -2128831035;
        code ^= this.notificationsAllowed == null ? 0 : this.notificationsAllowed.hashCode();
        code *= -2128831035;
        return code;
    }

    @Override
    public final String toString() {
        // The labels use the wire schema's snake_case field names.
        return "DeviceConfig{battery_optimization_enabled=" + this.batteryOptimizationEnabled + ", power_saving_enabled=" + this.powerSavingEnabled + ", is_background_restricted=" + this.isBackgroundRestricted + ", standby_bucket=" + this.standbyBucket + ", location_mode=" + this.locationMode + ", activity_recognition_perm_granted=" + this.activityRecognitionPermGranted + ", notifications_allowed=" + this.notificationsAllowed + "}";
    }

    /**
     * Only the builder calls this. Builder members map by position, not by name: secretKey feeds
     * powerSavingEnabled, endpoint feeds standbyBucket, region feeds locationMode, bucketName
     * feeds activityRecognitionPermGranted, and ADAPTER feeds notificationsAllowed.
     */
    private DeviceConfig(AwsCredentials awsCredentials) {
        this.batteryOptimizationEnabled = awsCredentials.batteryOptimizationEnabled;
        this.powerSavingEnabled = awsCredentials.secretKey;
        this.isBackgroundRestricted = awsCredentials.isBackgroundRestricted;
        this.standbyBucket = awsCredentials.endpoint;
        this.locationMode = awsCredentials.region;
        this.activityRecognitionPermGranted = awsCredentials.bucketName;
        this.notificationsAllowed = awsCredentials.ADAPTER;
    }

    private static final class Payload implements u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3 {
        private Payload() {
        }

        @Override
        public final Object ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(Protocol2 protocol) throws IOException {
            // Every field starts as null. A stop header that comes right away yields a struct with
            // all seven fields null.
            AwsCredentials awsCredentials = new AwsCredentials();
            while (true) {
                ModeRecord field = protocol.readFieldHeader();
                byte fieldType = field.type;
                // type 0 marks the end of the struct
                if (fieldType == 0) {
                    return awsCredentials.build();
                }
                // Field ids 1 to 7 match those written by the write method. Unknown ids are
                // skipped so that data from a schema with more fields still parses.
                switch (field.count) {
                    case 1:
                        // Thrift type 2 is bool and type 3 is byte. A field whose type does not
                        // match is skipped and stays null instead of failing the read.
                        if (fieldType != 2) {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        } else {
                            // If an id appears twice, the later value replaces the earlier one.
                            awsCredentials.batteryOptimizationEnabled(protocol.readBool());
                            break;
                        }
                    case 2:
                        if (fieldType != 2) {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        } else {
                            awsCredentials.secretKey(protocol.readBool());
                            break;
                        }
                    case 3:
                        if (fieldType != 2) {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        } else {
                            awsCredentials.isBackgroundRestricted(protocol.readBool());
                            break;
                        }
                    case 4:
                        if (fieldType != 3) {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        } else {
                            awsCredentials.endpoint(protocol.readByte());
                            break;
                        }
                    case 5:
                        if (fieldType != 3) {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        } else {
                            awsCredentials.region(protocol.readByte());
                            break;
                        }
                    case 6:
                        if (fieldType != 2) {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        } else {
                            awsCredentials.bucketName(protocol.readBool());
                            break;
                        }
                    case 7:
                        if (fieldType != 2) {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        } else {
                            awsCredentials.ADAPTER(protocol.readBool());
                            break;
                        }
                    default:
                        ProtocolUtil.skip(protocol, fieldType);
                        break;
                }
            }
        }

        @Override
        public final void 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(Protocol2 protocol, Object o) throws IOException {
            // Any object that is not a DeviceConfig fails this cast with ClassCastException.
            DeviceConfig deviceConfig = (DeviceConfig) o;
            // Null fields are left out entirely, so reading them back gives null again rather than
            // a default.
            if (deviceConfig.batteryOptimizationEnabled != null) {
                protocol.writeFieldBegin(1, (byte) 2);
                protocol.writeBool(deviceConfig.batteryOptimizationEnabled);
            }
            if (deviceConfig.powerSavingEnabled != null) {
                protocol.writeFieldBegin(2, (byte) 2);
                protocol.writeBool(deviceConfig.powerSavingEnabled);
            }
            if (deviceConfig.isBackgroundRestricted != null) {
                protocol.writeFieldBegin(3, (byte) 2);
                protocol.writeBool(deviceConfig.isBackgroundRestricted);
            }
            if (deviceConfig.standbyBucket != null) {
                // Fields 4 and 5 go out as Thrift byte (type 3). The reader skips them if they
                // arrive with any other type.
                protocol.writeFieldBegin(4, (byte) 3);
                protocol.writeByte(deviceConfig.standbyBucket);
            }
            if (deviceConfig.locationMode != null) {
                protocol.writeFieldBegin(5, (byte) 3);
                protocol.writeByte(deviceConfig.locationMode);
            }
            if (deviceConfig.activityRecognitionPermGranted != null) {
                protocol.writeFieldBegin(6, (byte) 2);
                protocol.writeBool(deviceConfig.activityRecognitionPermGranted);
            }
            if (deviceConfig.notificationsAllowed != null) {
                protocol.writeFieldBegin(7, (byte) 2);
                protocol.writeBool(deviceConfig.notificationsAllowed);
            }
            // The stop marker is type 0. The reader's loop ends only when it sees it, so leaving
            // it out would make the reader run into whatever bytes follow.
            protocol.writeFieldStop();
        }
    }

    /**
     * Mutable builder for DeviceConfig. Each setter returns this so calls can be chained. Its
     * member names do not follow the struct's field names; see the constructor for the mapping.
     */
    public static final class AwsCredentials {
        private Boolean ADAPTER;
        private Boolean batteryOptimizationEnabled;
        private Byte endpoint;
        private Boolean bucketName;
        private Boolean isBackgroundRestricted;
        private Byte region;
        private Boolean secretKey;

        public final AwsCredentials bucketName(Boolean bool) {
            this.bucketName = bool;
            return this;
        }

        public final AwsCredentials batteryOptimizationEnabled(Boolean bool) {
            this.batteryOptimizationEnabled = bool;
            return this;
        }

        public final AwsCredentials ADAPTER(Boolean bool) {
            this.ADAPTER = bool;
            return this;
        }

        public final AwsCredentials isBackgroundRestricted(Boolean bool) {
            this.isBackgroundRestricted = bool;
            return this;
        }

        public final AwsCredentials endpoint(Byte b) {
            this.endpoint = b;
            return this;
        }

        public final AwsCredentials region(Byte b) {
            this.region = b;
            return this;
        }

        public final AwsCredentials secretKey(Boolean bool) {
            this.secretKey = bool;
            return this;
        }

        /**
         * Each call makes a new DeviceConfig from the current values. Later setter calls do not
         * affect structs that were already built.
         */
        public final DeviceConfig build() {
            return new DeviceConfig(this);
        }
    }
}
