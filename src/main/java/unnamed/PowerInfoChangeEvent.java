/*
 * Holds four optional power-state values (two on/off flags, a second flag for background
 * restriction, and a signed byte for the standby bucket) as an immutable Thrift struct. Values are
 * collected in the mutable Builder and copied into the event by build. The shared ADAPTER reads a
 * struct from a Protocol field by field into a Builder, and writes only the non-null fields under
 * ids 1 to 4. equals and hashCode both compare the four fields in that same id order, treating two
 * nulls as a match.
 */
package unnamed;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;

public final class PowerInfoChangeEvent implements com.microsoft.thrifty.Struct {
    /**
     * One stateless adapter instance serves every read and write; the instance write method below
     * delegates to it.
     */
    public static final com.microsoft.thrifty.Adapter<PowerInfoChangeEvent, Builder> ADAPTER = new PowerInfoChangeEventAdapter();
    /**
     * Each field is null when it was never set or was absent from the input, and write leaves null
     * fields out entirely.
     */
    public final Boolean batteryOptimizationEnabled;
    /**
     * Sent on the wire under id 3 with Thrift type 3 (byte); every other field uses type 2 (bool).
     */
    public final Byte standbyBucket;
    public final Boolean powerSavingEnabled;
    public final Boolean backgroundRestricted;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof PowerInfoChangeEvent)) {
            return false;
        }
        PowerInfoChangeEvent powerInfoChangeEvent = (PowerInfoChangeEvent) obj;
        Boolean bool = this.batteryOptimizationEnabled;
        Boolean bool2 = powerInfoChangeEvent.batteryOptimizationEnabled;
        // Two nulls count as equal, while a null and a value do not; the first mismatching field
        // ends the comparison.
        if ((!(bool == bool2 || (bool != null && bool.equals(bool2))))) {
            return false;
        }
        Boolean bool3 = this.powerSavingEnabled;
        Boolean bool4 = powerInfoChangeEvent.powerSavingEnabled;
        if ((!(bool3 == bool4 || (bool3 != null && bool3.equals(bool4))))) {
            return false;
        }
        Byte b = this.standbyBucket;
        Byte b2 = powerInfoChangeEvent.standbyBucket;
        if ((!(b == b2 || (b != null && b.equals(b2))))) {
            return false;
        }
        Boolean bool5 = this.backgroundRestricted;
        Boolean bool6 = powerInfoChangeEvent.backgroundRestricted;
        // The result of the last field's comparison decides the whole outcome.
        if ((bool5 == bool6 || (bool5 != null && bool5.equals(bool6)))) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // FNV-1 style combination of the field hashes
        Boolean bool = this.batteryOptimizationEnabled;
        // A null field contributes 0, and equals treats two nulls as matching, so objects that
        // compare equal also hash alike.
        int hashCode = bool == null ? 0 : bool.hashCode();
        Boolean bool2 = this.powerSavingEnabled;
        // Fields fold in the same id order that equals uses; each step XORs in a field hash and
        // then multiplies, and int overflow wraps silently.
        int hashCode2 = ((((((hashCode ^ 16777619) * -2128831035) ^ (bool2 == null ? 0 : bool2.hashCode())) * -2128831035) ^ (this.standbyBucket == null ? 0 : this.standbyBucket.hashCode())) * -2128831035) ^ (this.backgroundRestricted != null ? this.backgroundRestricted.hashCode() : 0);
        return hashCode2 * -2128831035;
    }

    @Override
    public final String toString() {
        // Uses the wire field names and prints "null" for any unset field.
        return "PowerInfoChangeEvent{battery_optimization_enabled=" + this.batteryOptimizationEnabled + ", power_saving_enabled=" + this.powerSavingEnabled + ", standby_bucket=" + this.standbyBucket + ", is_background_restricted=" + this.backgroundRestricted + "}";
    }

    /**
     * Copies the builder's current values, so later setter calls on the builder do not change an
     * event that was already built.
     */
    private PowerInfoChangeEvent(Builder builder) {
        this.batteryOptimizationEnabled = builder.batteryOptimizationEnabled;
        this.powerSavingEnabled = builder.powerSavingEnabled;
        this.standbyBucket = builder.standbyBucket;
        this.backgroundRestricted = builder.backgroundRestricted;
    }

    /**
     * build can be called more than once, and each call yields a new event from whatever values
     * are set at that moment.
     */
    public static final class Builder implements StructBuilder<PowerInfoChangeEvent> {
        private Boolean batteryOptimizationEnabled;
        private Boolean backgroundRestricted;
        private Boolean powerSavingEnabled;
        private Byte standbyBucket;

        public final Builder setBatteryOptimizationEnabled(Boolean bool) {
            this.batteryOptimizationEnabled = bool;
            return this;
        }

        public final Builder setStandbyBucket(Byte b) {
            this.standbyBucket = b;
            return this;
        }

        public final Builder setPowerSavingEnabled(Boolean bool) {
            this.powerSavingEnabled = bool;
            return this;
        }

        public final Builder setBackgroundRestricted(Boolean bool) {
            this.backgroundRestricted = bool;
            return this;
        }

        public final PowerInfoChangeEvent build() {
            return new PowerInfoChangeEvent(this);
        }

        @Override
        public void reset() {
            // Clearing all four fields lets one builder be reused, since read fills a supplied
            // builder without clearing it first.
            this.batteryOptimizationEnabled = null;
            this.backgroundRestricted = null;
            this.powerSavingEnabled = null;
            this.standbyBucket = null;
        }
    }

    private static final class PowerInfoChangeEventAdapter implements Adapter<PowerInfoChangeEvent, Builder> {
        private PowerInfoChangeEventAdapter() {
        }

        @Override
        public final PowerInfoChangeEvent read(Protocol protocol) throws IOException {
            // A fresh builder ensures that no values left over from an earlier read leak into this
            // result.
            return read(protocol, new Builder());
        }

        @Override
        public final PowerInfoChangeEvent read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata readFieldBegin = protocol.readFieldBegin();
                byte b = readFieldBegin.typeId;
                // A field type of 0 marks the end of the struct
                if (b != 0) {
                    switch (readFieldBegin.fieldId) {
                        case 1:
                            // Type 2 is Thrift's bool type; field 1 sent with any other type is
                            // skipped, so the value stays unset instead of causing an error.
                            if (b == 2) {
                                builder.setBatteryOptimizationEnabled(Boolean.valueOf(protocol.readBool()));
                                break;
                            }
                            ProtocolUtil.skip(protocol, b);
                            protocol.readFieldEnd();
                            // continue bypasses the shared readFieldEnd after the switch, because
                            // readFieldEnd was already called here.
                            continue;
                        case 2:
                            if (b == 2) {
                                builder.setPowerSavingEnabled(Boolean.valueOf(protocol.readBool()));
                                break;
                            }
                            ProtocolUtil.skip(protocol, b);
                            protocol.readFieldEnd();
                            continue;
                        case 3:
                            // For example, if id 3 arrives with type 2, the field is skipped and
                            // standbyBucket stays null.
                            if (b == 3) {
                                builder.setStandbyBucket(Byte.valueOf(protocol.readByte()));
                                break;
                            }
                            ProtocolUtil.skip(protocol, b);
                            protocol.readFieldEnd();
                            continue;
                        case 4:
                            if (b == 2) {
                                builder.setBackgroundRestricted(Boolean.valueOf(protocol.readBool()));
                                break;
                            }
                            ProtocolUtil.skip(protocol, b);
                            protocol.readFieldEnd();
                            continue;
                        default:
                            // Unknown field ids are skipped, so input carrying extra fields can
                            // still be read.
                            ProtocolUtil.skip(protocol, b);
                            protocol.readFieldEnd();
                            continue;
                    }
                    // Only a field that matched both its id and its expected type reaches this
                    // point, via break.
                    protocol.readFieldEnd();
                } else {
                    protocol.readStructEnd();
                    // No field is required, so the build succeeds even when the struct is empty
                    // and every field is null.
                    return builder.build();
                }
            }
        }

        @Override
        public final void write(Protocol protocol, PowerInfoChangeEvent obj) throws IOException {
            PowerInfoChangeEvent powerInfoChangeEvent = (PowerInfoChangeEvent) obj;
            protocol.writeStructBegin("PowerInfoChangeEvent");
            // The null check keeps absent values absent after a round trip and avoids unboxing
            // null in writeBool.
            if (powerInfoChangeEvent.batteryOptimizationEnabled != null) {
                protocol.writeFieldBegin("battery_optimization_enabled", 1, (byte) 2);
                protocol.writeBool(powerInfoChangeEvent.batteryOptimizationEnabled);
                protocol.writeFieldEnd();
            }
            if (powerInfoChangeEvent.powerSavingEnabled != null) {
                protocol.writeFieldBegin("power_saving_enabled", 2, (byte) 2);
                protocol.writeBool(powerInfoChangeEvent.powerSavingEnabled);
                protocol.writeFieldEnd();
            }
            if (powerInfoChangeEvent.standbyBucket != null) {
                protocol.writeFieldBegin("standby_bucket", 3, (byte) 3);
                protocol.writeByte(powerInfoChangeEvent.standbyBucket);
                protocol.writeFieldEnd();
            }
            if (powerInfoChangeEvent.backgroundRestricted != null) {
                protocol.writeFieldBegin("is_background_restricted", 4, (byte) 2);
                protocol.writeBool(powerInfoChangeEvent.backgroundRestricted);
                protocol.writeFieldEnd();
            }
            // Emits the type-0 stop marker that ends read's loop.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Delegates to the shared adapter, so instance writes and ADAPTER.write produce the same
        // bytes.
        ADAPTER.write(protocol, this);
    }
}
