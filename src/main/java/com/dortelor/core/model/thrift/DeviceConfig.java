/*
 * Holds seven optional device flags and small byte-valued settings as an immutable Thrift struct,
 * and converts it to and from a Thrift Protocol. Values are gathered in the mutable Builder, whose
 * build() hands them to the private constructor, which copies them into final fields. The Payload
 * adapter fills a Builder field by field while reading, and writes each non-null field with a
 * fixed id and type. Throughout, null marks an absent field: it is skipped on write, left unset on
 * read, and compared and hashed as a value of its own.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


/**
 * Equality and hashing cover all seven fields, so two structs read from the same set of fields
 * compare equal and hash alike.
 */
public final class DeviceConfig implements Struct {
    /**
     * Shared codec that reads and writes this struct over a Protocol. It holds no state, so one
     * instance serves every call.
     */
    public static final Adapter<DeviceConfig, Builder> ADAPTER = new Payload();
    /**
     * Each field is null when unset; on the wire they carry ids 1 to 7 in declaration order, with
     * standbyBucket and locationMode as Thrift bytes and the rest as bools.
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
        if (obj == this) {
            return true;
        }
        // A field pair matches when both references are identical, which also covers both being
        // null, or when this side is non-null and equals the other; for example, null against
        // Boolean.FALSE fails.
        if (obj != null && (obj instanceof DeviceConfig)) {
            DeviceConfig deviceConfig = (DeviceConfig) obj;
            Boolean thisBattery = this.batteryOptimizationEnabled;
            Boolean thatBattery = deviceConfig.batteryOptimizationEnabled;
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
            // The last field decides the result directly instead of falling through to another
            // check.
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
        // Each field is xored in and then multiplied, so swapping two field values usually changes
        // the hash. A null field contributes 0, while Boolean.hashCode gives 1231 for true and
        // 1237 for false, so null, true and false all feed different values.
        int code = 16777619;
        code ^= this.batteryOptimizationEnabled == null ? 0 : this.batteryOptimizationEnabled.hashCode();
        code *= -2128831035;
        code ^= this.powerSavingEnabled == null ? 0 : this.powerSavingEnabled.hashCode();
        code *= -2128831035;
        code ^= this.isBackgroundRestricted == null ? 0 : this.isBackgroundRestricted.hashCode();
        code *= -2128831035;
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
        // Uses the snake_case wire names and prints "null" for unset fields.
        return "DeviceConfig{battery_optimization_enabled=" + this.batteryOptimizationEnabled + ", power_saving_enabled=" + this.powerSavingEnabled + ", is_background_restricted=" + this.isBackgroundRestricted + ", standby_bucket=" + this.standbyBucket + ", location_mode=" + this.locationMode + ", activity_recognition_perm_granted=" + this.activityRecognitionPermGranted + ", notifications_allowed=" + this.notificationsAllowed + "}";
    }

    /**
     * Copies the Builder's fields by struct position: secretKey to powerSavingEnabled, endpoint to
     * standbyBucket, region to locationMode, bucketName to activityRecognitionPermGranted, and
     * ADAPTER to notificationsAllowed. Nothing is validated, so any mix, including all null, is
     * accepted.
     */
    private DeviceConfig(Builder awsCredentials) {
        this.batteryOptimizationEnabled = awsCredentials.batteryOptimizationEnabled;
        this.powerSavingEnabled = awsCredentials.secretKey;
        this.isBackgroundRestricted = awsCredentials.isBackgroundRestricted;
        this.standbyBucket = awsCredentials.endpoint;
        this.locationMode = awsCredentials.region;
        this.activityRecognitionPermGranted = awsCredentials.bucketName;
        this.notificationsAllowed = awsCredentials.ADAPTER;
    }

    private static final class Payload implements Adapter<DeviceConfig, Builder> {
        /**
         * The private constructor leaves ADAPTER as the only instance.
         */
        private Payload() {
        }

        @Override
        public final DeviceConfig read(Protocol protocol) throws IOException {
            // A fresh builder means any field missing from the input stays null in the result.
            return read(protocol, new Builder());
        }

        @Override
        public final DeviceConfig read(Protocol protocol, Builder awsCredentials) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                byte fieldType = field.typeId;
                // type 0 marks the end of the struct
                if (fieldType == 0) {
                    protocol.readStructEnd();
                    return awsCredentials.build();
                }
                // A known id is taken only with its expected Thrift type, 2 for bool and 3 for
                // byte. A mismatched type or an unknown id is skipped with ProtocolUtil.skip,
                // which consumes its value so the next readFieldBegin starts at a field boundary.
                // For example, id 4 arriving as type 2 is skipped and standbyBucket stays null.
                switch (field.fieldId) {
                    case 1:
                        if (fieldType != 2) {
                            ProtocolUtil.skip(protocol, fieldType);
                            break;
                        } else {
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
                // Called after every field, whether it was read or skipped, to pair with
                // readFieldBegin.
                protocol.readFieldEnd();
            }
        }

        @Override
        public final void write(Protocol protocol, DeviceConfig o) throws IOException {
            DeviceConfig deviceConfig = (DeviceConfig) o;
            protocol.writeStructBegin("DeviceConfig");
            // Only non-null fields are written, each with the id and type the read switch expects,
            // so a write followed by a read restores an equal struct.
            if (deviceConfig.batteryOptimizationEnabled != null) {
                protocol.writeFieldBegin("battery_optimization_enabled", 1, (byte) 2);
                protocol.writeBool(deviceConfig.batteryOptimizationEnabled);
                protocol.writeFieldEnd();
            }
            if (deviceConfig.powerSavingEnabled != null) {
                protocol.writeFieldBegin("power_saving_enabled", 2, (byte) 2);
                protocol.writeBool(deviceConfig.powerSavingEnabled);
                protocol.writeFieldEnd();
            }
            if (deviceConfig.isBackgroundRestricted != null) {
                protocol.writeFieldBegin("is_background_restricted", 3, (byte) 2);
                protocol.writeBool(deviceConfig.isBackgroundRestricted);
                protocol.writeFieldEnd();
            }
            if (deviceConfig.standbyBucket != null) {
                protocol.writeFieldBegin("standby_bucket", 4, (byte) 3);
                protocol.writeByte(deviceConfig.standbyBucket);
                protocol.writeFieldEnd();
            }
            if (deviceConfig.locationMode != null) {
                protocol.writeFieldBegin("location_mode", 5, (byte) 3);
                protocol.writeByte(deviceConfig.locationMode);
                protocol.writeFieldEnd();
            }
            if (deviceConfig.activityRecognitionPermGranted != null) {
                protocol.writeFieldBegin("activity_recognition_perm_granted", 6, (byte) 2);
                protocol.writeBool(deviceConfig.activityRecognitionPermGranted);
                protocol.writeFieldEnd();
            }
            if (deviceConfig.notificationsAllowed != null) {
                protocol.writeFieldBegin("notifications_allowed", 7, (byte) 2);
                protocol.writeBool(deviceConfig.notificationsAllowed);
                protocol.writeFieldEnd();
            }
            // writeFieldStop emits the type-0 marker that ends the read loop; without it a reader
            // would carry on past the end of this struct.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    /**
     * Setters return this so they can be chained. build() can be called more than once, each time
     * making a new struct from the current values.
     */
    public static final class Builder implements StructBuilder<DeviceConfig> {
        private Boolean ADAPTER;
        private Boolean batteryOptimizationEnabled;
        private Byte endpoint;
        private Boolean bucketName;
        private Boolean isBackgroundRestricted;
        private Byte region;
        private Boolean secretKey;

        /**
         * Each setter accepts null, which clears that field.
         */
        public final Builder bucketName(Boolean bool) {
            this.bucketName = bool;
            return this;
        }

        public final Builder batteryOptimizationEnabled(Boolean bool) {
            this.batteryOptimizationEnabled = bool;
            return this;
        }

        public final Builder ADAPTER(Boolean bool) {
            this.ADAPTER = bool;
            return this;
        }

        public final Builder isBackgroundRestricted(Boolean bool) {
            this.isBackgroundRestricted = bool;
            return this;
        }

        public final Builder endpoint(Byte b) {
            this.endpoint = b;
            return this;
        }

        public final Builder region(Byte b) {
            this.region = b;
            return this;
        }

        public final Builder secretKey(Boolean bool) {
            this.secretKey = bool;
            return this;
        }

        public final DeviceConfig build() {
            return new DeviceConfig(this);
        }

        @Override
        public void reset() {
            // Clearing all seven fields lets one builder be reused across reads without carrying
            // values over.
            this.ADAPTER = null;
            this.batteryOptimizationEnabled = null;
            this.endpoint = null;
            this.bucketName = null;
            this.isBackgroundRestricted = null;
            this.region = null;
            this.secretKey = null;
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Delegates to the shared adapter, so Struct.write and ADAPTER.write produce the same
        // output.
        ADAPTER.write(protocol, this);
    }
}
