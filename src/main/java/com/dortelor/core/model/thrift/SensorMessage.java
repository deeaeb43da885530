/*
 * Holds one immutable sensor message of eleven fields and converts it to and from Thrift's
 * field-tagged wire format through the thrifty library. Values enter through Builder, whose
 * setters reject null for the nine required fields and whose build() rejects any required field
 * still unset, so an instance from build() can have null only in cid and ddid. ComponentFactory,
 * exposed as ADAPTER, reads fields by id into a Builder and then calls build(), and writes fields
 * in id order 1 to 11 followed by a stop marker. The nested data value is read and written through
 * SensorData.ADAPTER, and equals, hashCode and toString all visit the fields in the same order,
 * type through cts.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


public final class SensorMessage implements Struct {
    /**
     * Shared adapter created once in the static initializer; it keeps no state of its own, and
     * read(protocol) starts from a new Builder on each call, so one instance serves every read and
     * write.
     */
    public static final Adapter<SensorMessage, Builder> ADAPTER;
    /**
     * ts and cts travel as 64-bit integers (field ids 10 and 11) and mv as a 32-bit integer (id
     * 8); all three are non-null in any instance from build(), and equals, hashCode and write call
     * methods on them or unbox them directly.
     */
    public final Long ts;
    public final String uid;
    public final String mid;
    public final String sdtid;
    public final String sdid;
    public final String type;
    public final Long cts;
    /**
     * cid (id 4) and ddid (id 5) are the only optional fields: their setters accept null, build()
     * does not check them, and equals, hashCode and write each handle null for them.
     */
    public final String cid;
    public final Integer mv;
    public final String ddid;
    /**
     * Nested struct sent as field id 9; its encoding is done by SensorData.ADAPTER, not by this
     * class.
     */
    public final SensorData data;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof SensorMessage)) {
            return false;
        }
        final SensorMessage sensorMessage = (SensorMessage) o;
        final String type = this.type;
        final String type2 = sensorMessage.type;
        // Required fields are compared with equals directly because build() has already rejected
        // null for them; the identity test covers the same-object case first.
        if (type == type2 || type.equals(type2)) {
            final String mid = this.mid;
            final String mid2 = sensorMessage.mid;
            if (mid == mid2 || mid.equals(mid2)) {
                final String uid = this.uid;
                final String uid2 = sensorMessage.uid;
                if (uid == uid2 || uid.equals(uid2)) {
                    final String cid = this.cid;
                    final String cid2 = sensorMessage.cid;
                    // cid and ddid may be null, so a null check comes before equals; two nulls
                    // match through the identity test.
                    if (cid == cid2 || cid != null && cid.equals(cid2)) {
                        final String ddid = this.ddid;
                        final String ddid2 = sensorMessage.ddid;
                        if (ddid == ddid2 || ddid != null && ddid.equals(ddid2)) {
                            final String sdid = this.sdid;
                            final String sdid2 = sensorMessage.sdid;
                            if (sdid == sdid2 || sdid.equals(sdid2)) {
                                final String sdtid = this.sdtid;
                                final String sdtid2 = sensorMessage.sdtid;
                                if (sdtid == sdtid2 || sdtid.equals(sdtid2)) {
                                    final Integer mv = this.mv;
                                    final Integer mv2 = sensorMessage.mv;
                                    // mv, ts and cts are boxed, so == only matches the same box
                                    // object; equals then compares the values, e.g. two separate
                                    // Long objects both holding 1000 are equal here.
                                    if (mv == mv2 || mv.equals(mv2)) {
                                        final SensorData data = this.data;
                                        final SensorData data2 = sensorMessage.data;
                                        // Whether two data values match is decided entirely by
                                        // SensorData.equals.
                                        if (data == data2 || data.equals(data2)) {
                                            final Long ts = this.ts;
                                            final Long ts2 = sensorMessage.ts;
                                            if (ts == ts2 || ts.equals(ts2)) {
                                                final Long cts = this.cts;
                                                final Long cts2 = sensorMessage.cts;
                                                if (cts == cts2 || cts.equals(cts2)) {
                                                    return true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from type's hash, then for each later field XORs the running value with that
        // field's hash and multiplies by the same constant, in the order equals uses, with int
        // overflow wrapping silently. A null cid or ddid contributes 0, so a null cid and a cid
        // whose hashCode is 0 hash alike, while equals still tells them apart.
        return (((((((((((type.hashCode() ^ 0x1000193) * -2128831035 ^ mid.hashCode()) * -2128831035 ^ uid.hashCode()) * -2128831035 ^ ((this.cid == null) ? 0 : this.cid.hashCode())) * -2128831035 ^ ((this.ddid == null) ? 0 : this.ddid.hashCode())) * -2128831035 ^ sdid.hashCode()) * -2128831035 ^ sdtid.hashCode()) * -2128831035 ^ mv.hashCode()) * -2128831035 ^ data.hashCode()) * -2128831035 ^ ts.hashCode()) * -2128831035 ^ cts.hashCode()) * -2128831035;
    }

    @Override
    public final String toString() {
        // Lists fields in equals order; a null optional field prints as the text null, and data
        // uses SensorData's own toString.
        return "SensorMessage{type=" + this.type + ", mid=" + this.mid + ", uid=" + this.uid + ", cid=" + this.cid + ", ddid=" + this.ddid + ", sdid=" + this.sdid + ", sdtid=" + this.sdtid + ", mv=" + this.mv + ", data=" + this.data + ", ts=" + this.ts + ", cts=" + this.cts + "}";
    }

    /**
     * Package-visible way for Builder.build() into the private constructor; the byte argument is
     * ignored and only makes the signature distinct.
     */
    SensorMessage(final Builder builder, final byte b) {
        this(builder);
    }

    /**
     * Copies the builder's references without checking them, so the null rules rest on the Builder
     * setters and build(); each field is final and set once, so later changes to the builder do
     * not reach this instance.
     */
    private SensorMessage(final Builder builder) {
        this.type = builder.type;
        this.mid = builder.mid;
        this.uid = builder.uid;
        this.cid = builder.cid;
        this.ddid = builder.ddid;
        this.sdid = builder.sdid;
        this.sdtid = builder.sdtid;
        this.mv = builder.mv;
        this.data = builder.data;
        this.ts = builder.ts;
        this.cts = builder.cts;
    }

    static {
        ADAPTER = new ComponentFactory((byte)0);
    }

    private static final class ComponentFactory implements Adapter<SensorMessage, Builder> {
        private ComponentFactory() {
        }

        @Override
        public final SensorMessage read(Protocol protocol) throws IOException {
            // With a fresh Builder, every field absent from the stream stays null, so a missing
            // required field makes build() throw.
            return read(protocol, new Builder());
        }

        @Override
        public final SensorMessage read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            // Reads field headers until the stop header, whose type id is 0; each branch must
            // consume the field's value and call readFieldEnd before the next readFieldBegin, or
            // the reader loses its place in the stream.
            while (true) {
                final FieldMetadata fieldHeader = protocol.readFieldBegin();
                if (fieldHeader.typeId == 0) {
                    break;
                }
                switch (fieldHeader.fieldId) {
                    // An unknown field id is skipped by its declared type instead of failing, so
                    // extra fields from a sender do not stop the read.
                    default: {
                        ProtocolUtil.skip(protocol, fieldHeader.typeId);
                        protocol.readFieldEnd();
                        continue;
                    }
                    case 1: {
                        // Type id 11 is the string type that readString expects; a known id
                        // arriving with any other type is skipped, leaving the builder's value as
                        // it was.
                        if (fieldHeader.typeId == 11) {
                            builder.type(protocol.readString());
                            protocol.readFieldEnd();
                            continue;
                        }
                        ProtocolUtil.skip(protocol, fieldHeader.typeId);
                        protocol.readFieldEnd();
                        continue;
                    }
                    case 2: {
                        if (fieldHeader.typeId == 11) {
                            builder.mid(protocol.readString());
                            protocol.readFieldEnd();
                            continue;
                        }
                        ProtocolUtil.skip(protocol, fieldHeader.typeId);
                        protocol.readFieldEnd();
                        continue;
                    }
                    case 3: {
                        if (fieldHeader.typeId == 11) {
                            builder.uid(protocol.readString());
                            protocol.readFieldEnd();
                            continue;
                        }
                        ProtocolUtil.skip(protocol, fieldHeader.typeId);
                        protocol.readFieldEnd();
                        continue;
                    }
                    case 4: {
                        if (fieldHeader.typeId == 11) {
                            builder.cid(protocol.readString());
                            protocol.readFieldEnd();
                            continue;
                        }
                        ProtocolUtil.skip(protocol, fieldHeader.typeId);
                        protocol.readFieldEnd();
                        continue;
                    }
                    case 5: {
                        if (fieldHeader.typeId == 11) {
                            builder.ddid(protocol.readString());
                            protocol.readFieldEnd();
                            continue;
                        }
                        ProtocolUtil.skip(protocol, fieldHeader.typeId);
                        protocol.readFieldEnd();
                        continue;
                    }
                    case 6: {
                        if (fieldHeader.typeId == 11) {
                            builder.sdid(protocol.readString());
                            protocol.readFieldEnd();
                            continue;
                        }
                        ProtocolUtil.skip(protocol, fieldHeader.typeId);
                        protocol.readFieldEnd();
                        continue;
                    }
                    case 7: {
                        if (fieldHeader.typeId == 11) {
                            builder.sdtid(protocol.readString());
                            protocol.readFieldEnd();
                            continue;
                        }
                        ProtocolUtil.skip(protocol, fieldHeader.typeId);
                        protocol.readFieldEnd();
                        continue;
                    }
                    case 8: {
                        // Example: a header with id 8 but type 10 is skipped here, so with a fresh
                        // Builder mv stays null and build() later throws IllegalStateException for
                        // mv.
                        if (fieldHeader.typeId == 8) {
                            builder.mv(protocol.readI32());
                            protocol.readFieldEnd();
                            continue;
                        }
                        ProtocolUtil.skip(protocol, fieldHeader.typeId);
                        protocol.readFieldEnd();
                        continue;
                    }
                    case 9: {
                        // Type id 12 marks a nested struct, which SensorData.ADAPTER reads in
                        // full, including its own begin, fields and stop.
                        if (fieldHeader.typeId == 12) {
                            builder.data(SensorData.ADAPTER.read(protocol));
                            protocol.readFieldEnd();
                            continue;
                        }
                        ProtocolUtil.skip(protocol, fieldHeader.typeId);
                        protocol.readFieldEnd();
                        continue;
                    }
                    case 10: {
                        // Type id 10 is the 64-bit integer type read by readI64, used for both ts
                        // and cts.
                        if (fieldHeader.typeId == 10) {
                            builder.ts(protocol.readI64());
                            protocol.readFieldEnd();
                            continue;
                        }
                        ProtocolUtil.skip(protocol, fieldHeader.typeId);
                        protocol.readFieldEnd();
                        continue;
                    }
                    case 11: {
                        if (fieldHeader.typeId == 10) {
                            builder.cts(protocol.readI64());
                            protocol.readFieldEnd();
                            continue;
                        }
                        ProtocolUtil.skip(protocol, fieldHeader.typeId);
                        protocol.readFieldEnd();
                        continue;
                    }
                }
            }
            // build() runs only after the struct end is consumed, so a missing required field
            // throws IllegalStateException with the stream already past this struct.
            protocol.readStructEnd();
            return builder.build();
        }
        
        @Override
        public final void write(final Protocol protocol, final SensorMessage sensorMessage) throws IOException {
            protocol.writeStructBegin("SensorMessage");
            protocol.writeFieldBegin("type", 1, (byte)11);
            protocol.writeString(sensorMessage.type);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("mid", 2, (byte)11);
            protocol.writeString(sensorMessage.mid);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("uid", 3, (byte)11);
            protocol.writeString(sensorMessage.uid);
            protocol.writeFieldEnd();
            // cid and ddid are optional and only written when set
            if (sensorMessage.cid != null) {
                protocol.writeFieldBegin("cid", 4, (byte)11);
                protocol.writeString(sensorMessage.cid);
                protocol.writeFieldEnd();
            }
            if (sensorMessage.ddid != null) {
                protocol.writeFieldBegin("ddid", 5, (byte)11);
                protocol.writeString(sensorMessage.ddid);
                protocol.writeFieldEnd();
            }
            protocol.writeFieldBegin("sdid", 6, (byte)11);
            protocol.writeString(sensorMessage.sdid);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("sdtid", 7, (byte)11);
            protocol.writeString(sensorMessage.sdtid);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("mv", 8, (byte)8);
            protocol.writeI32(sensorMessage.mv);
            protocol.writeFieldEnd();
            // data goes out as a struct-typed field whose body SensorData.ADAPTER writes between
            // writeFieldBegin and writeFieldEnd.
            protocol.writeFieldBegin("data", 9, (byte)12);
            SensorData.ADAPTER.write(protocol, sensorMessage.data);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("ts", 10, (byte)10);
            protocol.writeI64(sensorMessage.ts);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("cts", 11, (byte)10);
            protocol.writeI64(sensorMessage.cts);
            protocol.writeFieldEnd();
            // The stop marker is what the read loop's type id 0 check looks for; without it a
            // reader would take whatever bytes follow as another field header.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        /**
         * Reached from the static initializer with (byte)0; the argument is ignored and the call
         * only runs the private no-argument constructor.
         */
        ComponentFactory(final byte b) {
            this();
        }
    }
    
    /**
     * Mutable and reusable: one Builder can produce several messages, keeping earlier values until
     * reset() or a setter replaces them.
     */
    public static final class Builder implements StructBuilder<SensorMessage> {
        private Long cts;
        private SensorData data;
        private String sdtid;
        private Long ts;
        private String type;
        private String mid;
        private String sdid;
        private String uid;
        private String cid;
        private Integer mv;
        private String ddid;
        
        /**
         * Each required setter throws NullPointerException at once on null, so the error surfaces
         * at the call site rather than later in build(); every setter returns this for chaining.
         */
        public final Builder uid(final String uid) {
            if (uid == null) {
                throw new NullPointerException("Required field 'uid' cannot be null");
            }
            this.uid = uid;
            return this;
        }
        
        public final Builder data(final SensorData data) {
            if (data == null) {
                throw new NullPointerException("Required field 'data' cannot be null");
            }
            this.data = data;
            return this;
        }
        
        /**
         * Optional setter: null is accepted and clears any earlier cid, which then leaves field 4
         * out of the written output.
         */
        public final Builder cid(final String cid) {
            this.cid = cid;
            return this;
        }
        
        public final Builder type(final String type) {
            if (type == null) {
                throw new NullPointerException("Required field 'type' cannot be null");
            }
            this.type = type;
            return this;
        }
        
        public final Builder mid(final String mid) {
            if (mid == null) {
                throw new NullPointerException("Required field 'mid' cannot be null");
            }
            this.mid = mid;
            return this;
        }
        
        public final Builder sdtid(final String sdtid) {
            if (sdtid == null) {
                throw new NullPointerException("Required field 'sdtid' cannot be null");
            }
            this.sdtid = sdtid;
            return this;
        }
        
        public final Builder cts(final Long cts) {
            if (cts == null) {
                throw new NullPointerException("Required field 'cts' cannot be null");
            }
            this.cts = cts;
            return this;
        }
        
        public final Builder sdid(final String sdid) {
            if (sdid == null) {
                throw new NullPointerException("Required field 'sdid' cannot be null");
            }
            this.sdid = sdid;
            return this;
        }
        
        public final Builder ts(final Long ts) {
            if (ts == null) {
                throw new NullPointerException("Required field 'ts' cannot be null");
            }
            this.ts = ts;
            return this;
        }
        
        /**
         * Like cid, null is accepted here; it clears ddid and keeps field 5 out of the written
         * output.
         */
        public final Builder ddid(final String ddid) {
            this.ddid = ddid;
            return this;
        }
        
        public final Builder mv(final Integer mv) {
            if (mv == null) {
                throw new NullPointerException("Required field 'mv' cannot be null");
            }
            this.mv = mv;
            return this;
        }
        
        /**
         * Checks the nine required fields in the order type, mid, uid, sdid, sdtid, mv, data, ts,
         * cts and throws IllegalStateException naming the first one still null; the builder keeps
         * its values, so it can be completed and built again.
         */
        public final SensorMessage build() {
            if (this.type == null) {
                throw new IllegalStateException("Required field 'type' is missing");
            }
            if (this.mid == null) {
                throw new IllegalStateException("Required field 'mid' is missing");
            }
            if (this.uid == null) {
                throw new IllegalStateException("Required field 'uid' is missing");
            }
            if (this.sdid == null) {
                throw new IllegalStateException("Required field 'sdid' is missing");
            }
            if (this.sdtid == null) {
                throw new IllegalStateException("Required field 'sdtid' is missing");
            }
            if (this.mv == null) {
                throw new IllegalStateException("Required field 'mv' is missing");
            }
            if (this.data == null) {
                throw new IllegalStateException("Required field 'data' is missing");
            }
            if (this.ts == null) {
                throw new IllegalStateException("Required field 'ts' is missing");
            }
            if (this.cts == null) {
                throw new IllegalStateException("Required field 'cts' is missing");
            }
            // The new instance copies the builder's current values; the builder is not reset
            // afterwards, so a second build() without changes yields an equal message.
            return new SensorMessage(this, (byte)0);
        }

        @Override
        public void reset() {
            this.cts = null;
            this.data = null;
            this.sdtid = null;
            this.ts = null;
            this.type = null;
            this.mid = null;
            this.sdid = null;
            this.uid = null;
            this.cid = null;
            this.mv = null;
            this.ddid = null;
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Delegates to the shared adapter, so calling write on the struct and calling
        // ADAPTER.write directly produce the same output.
        ADAPTER.write(protocol, this);
    }
}
