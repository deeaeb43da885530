/*
 * Defines an immutable Thrift record of five optional sensor readings (battery, lqi, motion, rssi
 * and temperature) together with its wire codec and a mutable builder. Decoding goes through the
 * ADAPTER: it reads fields from a Protocol into a Builder and then builds the record. Encoding
 * goes the other way: write() hands the record to the same adapter, which emits only the non-null
 * fields. The wire field ids are 1 to 5, in alphabetical order of name, and equals, hashCode and
 * toString walk the fields in that same order.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


public final class SmartSenseMotion implements Struct {

    /**
     * A single shared adapter instance; it keeps no state between calls, so one instance serves
     * every read and write.
     */
    public static final Adapter<SmartSenseMotion, Builder> ADAPTER = new ComponentFactory();

    public final Double battery;
    public final Double temperature;
    public final Double lqi;
    public final String motion;
    public final Double rssi;

    /**
     * Values are taken from the builder at construction time, so later setter calls on that
     * builder do not change an already built record.
     */
    private SmartSenseMotion(Builder builder) {
        this.battery = builder.battery;
        this.temperature = builder.temperature;
        this.lqi = builder.lqi;
        this.motion = builder.motion;
        this.rssi = builder.rssi;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof SmartSenseMotion)) return false;
        SmartSenseMotion o = (SmartSenseMotion) other;
        // Each field is compared null-safely, so two nulls count as equal. Double.equals treats
        // NaN as equal to NaN and 0.0 as different from -0.0.
        return (this.battery == o.battery || (this.battery != null && this.battery.equals(o.battery)))
            && (this.lqi == o.lqi || (this.lqi != null && this.lqi.equals(o.lqi)))
            && (this.motion == o.motion || (this.motion != null && this.motion.equals(o.motion)))
            && (this.rssi == o.rssi || (this.rssi != null && this.rssi.equals(o.rssi)))
            && (this.temperature == o.temperature || (this.temperature != null && this.temperature.equals(o.temperature)));
    }

    @Override
    public int hashCode() {
        // Starts from a fixed seed and, for each field in id order, XORs in its hash and then
        // multiplies. A null field contributes 0. Reordering these steps changes every hash value.
        int h = 0x01000193;
        h ^= (this.battery == null) ? 0 : this.battery.hashCode();
        h *= -0x7ee3623b;
        h ^= (this.lqi == null) ? 0 : this.lqi.hashCode();
        h *= -0x7ee3623b;
        h ^= (this.motion == null) ? 0 : this.motion.hashCode();
        h *= -0x7ee3623b;
        h ^= (this.rssi == null) ? 0 : this.rssi.hashCode();
        h *= -0x7ee3623b;
        h ^= (this.temperature == null) ? 0 : this.temperature.hashCode();
        h *= -0x7ee3623b;
        return h;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, which cannot be told apart from a motion string
        // holding that word.
        return "SmartSenseMotion{"
            + "battery=" + battery + ", "
            + "lqi=" + lqi + ", "
            + "motion=" + motion + ", "
            + "rssi=" + rssi + ", "
            + "temperature=" + temperature
            + "}";
    }

    private static final class ComponentFactory implements Adapter<SmartSenseMotion, Builder> {
        @Override
        public final SmartSenseMotion read(Protocol protocol) throws IOException {
            // A fresh builder means that any field absent from the stream comes out null.
            return read(protocol, new Builder());
        }

        @Override
        public final SmartSenseMotion read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            // Loops until the stop marker. If the same id appears twice, the later value
            // overwrites the earlier one in the builder.
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                // Thrift type codes: 0 = stop, 4 = double, 11 = string
                if (field.typeId == 0) {
                    break;
                }
                switch (field.fieldId) {
                    case 1: {
                        // A matching id with the wrong type is skipped rather than rejected. For
                        // example, id 1 arriving as a string leaves battery unset.
                        if (field.typeId == 4) {
                            builder.battery(protocol.readDouble());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    }
                    case 2: {
                        if (field.typeId == 4) {
                            builder.lqi(protocol.readDouble());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    }
                    case 3: {
                        if (field.typeId == 11) {
                            builder.motion(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    }
                    case 4: {
                        if (field.typeId == 4) {
                            builder.rssi(protocol.readDouble());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    }
                    case 5: {
                        if (field.typeId == 4) {
                            builder.temperature(protocol.readDouble());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    }
                    // Ids other than 1 to 5 are skipped, so input carrying extra fields still
                    // decodes.
                    default: {
                        ProtocolUtil.skip(protocol, field.typeId);
                        break;
                    }
                }
                // This runs after every field, whether it was read or skipped, to keep the
                // protocol's field framing balanced.
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            // No field is required, so a struct holding only the stop marker yields a record with
            // all five fields null.
            return new SmartSenseMotion(builder);
        }

        @Override
        public void write(Protocol protocol, SmartSenseMotion structObj) throws IOException {
            SmartSenseMotion struct = (SmartSenseMotion) structObj;
            protocol.writeStructBegin("SmartSenseMotion");
            // Null fields are left out of the output entirely, so a null decodes back to null
            // rather than to a default such as 0.0.
            if (struct.battery != null) {
                protocol.writeFieldBegin("battery", 1, (byte) 4);
                protocol.writeDouble(struct.battery);
                protocol.writeFieldEnd();
            }
            if (struct.lqi != null) {
                protocol.writeFieldBegin("lqi", 2, (byte) 4);
                protocol.writeDouble(struct.lqi);
                protocol.writeFieldEnd();
            }
            if (struct.motion != null) {
                protocol.writeFieldBegin("motion", 3, (byte) 11);
                protocol.writeString(struct.motion);
                protocol.writeFieldEnd();
            }
            if (struct.rssi != null) {
                protocol.writeFieldBegin("rssi", 4, (byte) 4);
                protocol.writeDouble(struct.rssi);
                protocol.writeFieldEnd();
            }
            if (struct.temperature != null) {
                protocol.writeFieldBegin("temperature", 5, (byte) 4);
                protocol.writeDouble(struct.temperature);
                protocol.writeFieldEnd();
            }
            // The stop marker is what ends the read loop on the decoding side, so omitting it
            // would leave the reader running past the struct.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    /**
     * Performs no validation; any field, including all of them, may stay null when build() is
     * called.
     */
    public static final class Builder implements StructBuilder<SmartSenseMotion> {
        private Double battery;
        private Double temperature;
        private Double lqi;
        private String motion;
        private Double rssi;

        public Builder battery(Double battery) {
            this.battery = battery;
            return this;
        }

        public Builder temperature(Double temperature) {
            this.temperature = temperature;
            return this;
        }

        public Builder lqi(Double lqi) {
            this.lqi = lqi;
            return this;
        }

        public Builder motion(String motion) {
            this.motion = motion;
            return this;
        }

        public Builder rssi(Double rssi) {
            this.rssi = rssi;
            return this;
        }

        @Override
        public SmartSenseMotion build() {
            return new SmartSenseMotion(this);
        }

        /**
         * Clears all five fields so one builder can be reused across repeated read(protocol,
         * builder) calls.
         */
        @Override
        public void reset() {
            this.battery = null;
            this.temperature = null;
            this.lqi = null;
            this.motion = null;
            this.rssi = null;
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Delegates to ADAPTER so instance writes and adapter writes produce identical bytes.
        ADAPTER.write(protocol, this);
    }
}
