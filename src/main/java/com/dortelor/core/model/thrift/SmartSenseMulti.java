/*
 * Holds one immutable sensor record of strings and doubles and moves it to and from a Thrift
 * protocol stream. The nested adapter reads field headers in a loop, sends each known field id
 * that has the expected wire type into a Builder, and builds the record from that builder when the
 * stop marker arrives. Writing walks the same eight ids in order and emits only the non-null
 * fields. Builder setters just store references, and the private constructor copies them into
 * public final fields, wrapping the list read-only.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.ListMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


public final class SmartSenseMulti implements Struct {
    /**
     * The adapter class declares no fields, so this one shared instance serves every read and
     * write.
     */
    public static final Adapter<SmartSenseMulti, Builder> ADAPTER = new SmartSenseMultiAdapter((byte) 0);
    public final String acceleration;
    public final Double battery;
    public final String contact;
    public final Double lqi;
    public final Double rssi;
    public final String status;
    public final Double temperature;
    /**
     * Null when the field was never set or was absent on the wire; otherwise an unmodifiable
     * wrapper around the builder's list.
     */
    public final List<Double> threeAxis;

    private static final class SmartSenseMultiAdapter implements Adapter<SmartSenseMulti, Builder> {
        private SmartSenseMultiAdapter() {
        }

        /**
         * The byte argument is unused; this constructor gives the outer class a reachable way to
         * create the adapter while the no-argument one stays private.
         */
        SmartSenseMultiAdapter(byte b) {
            this();
        }

        // Reads fields until the stop field; unknown or mistyped fields are skipped.
        @Override
        public final SmartSenseMulti read(Protocol protocol2) throws IOException {
            // A fresh Builder per call means no values carry over from an earlier read.
            return read(protocol2, new Builder());
        }

        /**
         * Fills the caller's builder without resetting it, so a reused builder keeps a prior
         * read's value for any field missing from this stream; call reset between reads to avoid
         * that.
         */
        @Override
        public final SmartSenseMulti read(Protocol protocol2, Builder builder) throws IOException {
            protocol2.readStructBegin();
            while (true) {
                FieldMetadata readFieldHeader = protocol2.readFieldBegin();
                byte b = readFieldHeader.typeId;
                // Counter for the list loop in case 8; set back to 0 on every pass so each list is
                // read from its start.
                int i = 0;
                // Type id 0 is Thrift's stop marker; it has no field id or body, so the struct end
                // is read and the result is built at once.
                if (b == (byte) 0) {
                    protocol2.readStructEnd();
                    return new SmartSenseMulti(builder, (byte) 0);
                }
                // Each case checks the wire type before reading: 11 for a string, 4 for a double,
                // 15 for a list. On a mismatch, break leaves the switch for the skip below, so for
                // example field 2 sent as a string is consumed and discarded and battery stays
                // unset instead of being misread.
                switch (readFieldHeader.fieldId) {
                    case 1:
                        if (b != (byte) 11) {
                            break;
                        }
                        builder.acceleration(protocol2.readString());
                        protocol2.readFieldEnd();
                        // Continue goes back to the loop top, bypassing the skip meant for
                        // unmatched fields.
                        continue;
                    case 2:
                        if (b != (byte) 4) {
                            break;
                        }
                        builder.battery(Double.valueOf(protocol2.readDouble()));
                        protocol2.readFieldEnd();
                        continue;
                    case 3:
                        if (b != (byte) 11) {
                            break;
                        }
                        builder.contact(protocol2.readString());
                        protocol2.readFieldEnd();
                        continue;
                    case 4:
                        if (b != (byte) 4) {
                            break;
                        }
                        builder.lqi(Double.valueOf(protocol2.readDouble()));
                        protocol2.readFieldEnd();
                        continue;
                    case 5:
                        if (b != (byte) 4) {
                            break;
                        }
                        builder.rssi(Double.valueOf(protocol2.readDouble()));
                        protocol2.readFieldEnd();
                        continue;
                    case 6:
                        if (b != (byte) 11) {
                            break;
                        }
                        builder.status(protocol2.readString());
                        protocol2.readFieldEnd();
                        continue;
                    case 7:
                        if (b != (byte) 4) {
                            break;
                        }
                        builder.temperature(Double.valueOf(protocol2.readDouble()));
                        protocol2.readFieldEnd();
                        continue;
                    case 8:
                        if (b != (byte) 15) {
                            break;
                        }
                        ListMetadata readListHeader = protocol2.readListBegin();
                        // The header's size presizes the list and bounds the loop, and each
                        // element is read as a double; a size of 0 yields an empty list, not null.
                        List<Double> arrayList = new ArrayList<>(readListHeader.size);
                        while (i < readListHeader.size) {
                            arrayList.add(Double.valueOf(protocol2.readDouble()));
                            i++;
                        }
                        protocol2.readListEnd();
                        builder.threeAxis(arrayList);
                        protocol2.readFieldEnd();
                        continue;
                }
                // Reached for unknown ids and for known ids with the wrong type; skip consumes the
                // whole value by its type so the next readFieldBegin starts on a header.
                ProtocolUtil.skip(protocol2, b);
                protocol2.readFieldEnd();
            }
        }

        @Override
        public final void write(Protocol protocol2, SmartSenseMulti obj) throws IOException {
            SmartSenseMulti smartSenseMulti = (SmartSenseMulti) obj;
            protocol2.writeStructBegin("SmartSenseMulti");
            // Null fields are left out entirely, so reading this output leaves them null again;
            // the ids and type codes here must match the read cases.
            if (smartSenseMulti.acceleration != null) {
                protocol2.writeFieldBegin("acceleration", 1, (byte) 11);
                protocol2.writeString(smartSenseMulti.acceleration);
                protocol2.writeFieldEnd();
            }
            if (smartSenseMulti.battery != null) {
                protocol2.writeFieldBegin("battery", 2, (byte) 4);
                protocol2.writeDouble(smartSenseMulti.battery.doubleValue());
                protocol2.writeFieldEnd();
            }
            if (smartSenseMulti.contact != null) {
                protocol2.writeFieldBegin("contact", 3, (byte) 11);
                protocol2.writeString(smartSenseMulti.contact);
                protocol2.writeFieldEnd();
            }
            if (smartSenseMulti.lqi != null) {
                protocol2.writeFieldBegin("lqi", 4, (byte) 4);
                protocol2.writeDouble(smartSenseMulti.lqi.doubleValue());
                protocol2.writeFieldEnd();
            }
            if (smartSenseMulti.rssi != null) {
                protocol2.writeFieldBegin("rssi", 5, (byte) 4);
                protocol2.writeDouble(smartSenseMulti.rssi.doubleValue());
                protocol2.writeFieldEnd();
            }
            if (smartSenseMulti.status != null) {
                protocol2.writeFieldBegin("status", 6, (byte) 11);
                protocol2.writeString(smartSenseMulti.status);
                protocol2.writeFieldEnd();
            }
            if (smartSenseMulti.temperature != null) {
                protocol2.writeFieldBegin("temperature", 7, (byte) 4);
                protocol2.writeDouble(smartSenseMulti.temperature.doubleValue());
                protocol2.writeFieldEnd();
            }
            if (smartSenseMulti.threeAxis != null) {
                // The wire name is three_axis, unlike the Java field name, and elements go out as
                // type 4; the list must hold no null elements, since each one is unboxed.
                protocol2.writeFieldBegin("three_axis", 8, (byte) 15);
                protocol2.writeListBegin((byte) 4, smartSenseMulti.threeAxis.size());
                for (Double d : smartSenseMulti.threeAxis) {
                    protocol2.writeDouble(d.doubleValue());
                }
                protocol2.writeListEnd();
                protocol2.writeFieldEnd();
            }
            // The stop field is written even when every field is null, giving an empty struct that
            // reads back with all fields null.
            protocol2.writeFieldStop();
            protocol2.writeStructEnd();
        }
    }

    public static final class Builder implements StructBuilder<SmartSenseMulti> {
        private String acceleration;
        private Double battery;
        private String contact;
        private Double lqi;
        private Double rssi;
        private String status;
        private Double temperature;
        private List<Double> threeAxis;

        /**
         * Each setter stores the reference as given, with no copy or check, and returns the
         * builder for chaining.
         */
        public final Builder acceleration(String str) {
            this.acceleration = str;
            return this;
        }

        public final Builder battery(Double d) {
            this.battery = d;
            return this;
        }

        public final Builder contact(String str) {
            this.contact = str;
            return this;
        }

        public final Builder lqi(Double d) {
            this.lqi = d;
            return this;
        }

        public final Builder rssi(Double d) {
            this.rssi = d;
            return this;
        }

        public final Builder status(String str) {
            this.status = str;
            return this;
        }

        public final Builder temperature(Double d) {
            this.temperature = d;
            return this;
        }

        public final Builder threeAxis(List<Double> list) {
            this.threeAxis = list;
            return this;
        }

        @Override
        public SmartSenseMulti build() {
            // No field is required, so a builder with nothing set still builds an all-null record.
            return new SmartSenseMulti(this, (byte) 0);
        }

        @Override
        public void reset() {
            this.acceleration = null;
            this.battery = null;
            this.contact = null;
            this.lqi = null;
            this.rssi = null;
            this.status = null;
            this.temperature = null;
            this.threeAxis = null;
        }
    }

    /**
     * Ignores the byte and delegates to the private constructor.
     */
    SmartSenseMulti(Builder builder, byte b) {
        this(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        // Fields are compared null-safely in declaration order. Double.equals compares bit
        // patterns, so two NaN temperatures count as equal while 0.0 and -0.0 do not, and the
        // lists compare element by element in order.
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof SmartSenseMulti)) {
            return false;
        }
        SmartSenseMulti smartSenseMulti = (SmartSenseMulti) obj;
        String thisAcceleration = this.acceleration;
        String otherAcceleration = smartSenseMulti.acceleration;
        if ((thisAcceleration == otherAcceleration || (thisAcceleration != null && thisAcceleration.equals(otherAcceleration))) && ((this.battery == smartSenseMulti.battery || (this.battery != null && this.battery.equals(smartSenseMulti.battery))) && ((this.contact == smartSenseMulti.contact || (this.contact != null && this.contact.equals(smartSenseMulti.contact))) && ((this.lqi == smartSenseMulti.lqi || (this.lqi != null && this.lqi.equals(smartSenseMulti.lqi))) && ((this.rssi == smartSenseMulti.rssi || (this.rssi != null && this.rssi.equals(smartSenseMulti.rssi))) && ((this.status == smartSenseMulti.status || (this.status != null && this.status.equals(smartSenseMulti.status))) && ((this.temperature == smartSenseMulti.temperature || (this.temperature != null && this.temperature.equals(smartSenseMulti.temperature))) && (this.threeAxis == smartSenseMulti.threeAxis || (this.threeAxis != null && this.threeAxis.equals(smartSenseMulti.threeAxis)))))))))) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from a seed, then for each field in declaration order XORs in its hash, or 0 for
        // null, and multiplies by a fixed factor, letting int overflow wrap. Equal records hash
        // alike because the same fields feed both methods, and swapping two fields' values usually
        // changes the result.
        int i = 0;
        int hashCode = ((this.acceleration == null ? 0 : this.acceleration.hashCode()) ^ 16777619) * -2128831035;
        hashCode = (hashCode ^ (this.battery == null ? 0 : this.battery.hashCode())) * -2128831035;
        hashCode = (hashCode ^ (this.contact == null ? 0 : this.contact.hashCode())) * -2128831035;
        hashCode = (hashCode ^ (this.lqi == null ? 0 : this.lqi.hashCode())) * -2128831035;
        hashCode = (hashCode ^ (this.rssi == null ? 0 : this.rssi.hashCode())) * -2128831035;
        hashCode = (hashCode ^ (this.status == null ? 0 : this.status.hashCode())) * -2128831035;
        hashCode = (hashCode ^ (this.temperature == null ? 0 : this.temperature.hashCode())) * -2128831035;
        if (this.threeAxis != null) {
            i = this.threeAxis.hashCode();
        }
        return (hashCode ^ i) * -2128831035;
    }

    @Override
    public final String toString() {
        // Null fields print as null; the list is shown through its own toString under the wire
        // name three_axis.
        return "SmartSenseMulti{acceleration=" + this.acceleration + ", battery=" + this.battery + ", contact=" + this.contact + ", lqi=" + this.lqi + ", rssi=" + this.rssi + ", status=" + this.status + ", temperature=" + this.temperature + ", three_axis=" + this.threeAxis + "}";
    }

    private SmartSenseMulti(Builder builder) {
        this.acceleration = builder.acceleration;
        this.battery = builder.battery;
        this.contact = builder.contact;
        this.lqi = builder.lqi;
        this.rssi = builder.rssi;
        this.status = builder.status;
        this.temperature = builder.temperature;
        // The wrapper blocks changes through this record, but it reads through to the builder's
        // list, so that list must not be changed after build if the record is to stay fixed.
        this.threeAxis = builder.threeAxis == null ? null : Collections.unmodifiableList(builder.threeAxis);
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Delegates to the shared adapter, which emits only the non-null fields and then the stop
        // marker.
        ADAPTER.write(protocol, this);
    }
}
