package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.com.microsoft.thrifty.Struct;

import java.io.IOException;

import unnamed.Protocol2;
import unnamed.ProtocolUtil;
import unnamed.ModeRecord;

public final class HardEvent2 implements Struct {

    /**
     * The timestamp.
     */
    public final Long timestamp;

    /**
     * The magnitude.
     */
    public final Integer magnitude;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (!(obj instanceof HardEvent2)) return false;
        HardEvent2 that = (HardEvent2) obj;
        // Neither field is ever null, because the only constructor copies from a builder whose
        // build() rejects nulls. The == check only short-cuts identical boxes; equals() still
        // matches equal values held in different boxes.
        return (this.timestamp == that.timestamp || this.timestamp.equals(that.timestamp)) &&
                (this.magnitude == that.magnitude || this.magnitude.equals(that.magnitude));
    }

    @Override
    public final int hashCode() {
        int hash = 0x1000193;
        hash = (hash ^ timestamp.hashCode()) * 0x811c9dc5;
        hash = (hash ^ magnitude.hashCode()) * 0x811c9dc5;
        return hash;
    }

    @Override
    public final String toString() {
        return "HardEvent" + "{"
                + "timestamp=" + timestamp
                + ", magnitude=" + magnitude
                + "}";
    }

    private HardEvent2(HardEventBuilder builder) {
        this.timestamp = builder.timestamp;
        this.magnitude = builder.magnitude;
    }

    public static final Adapter<HardEvent2, HardEventBuilder> ADAPTER = new HardEventAdapter();

    private static final class HardEventAdapter implements Adapter {

        @Override
        public final HardEvent2 read(Protocol2 protocol) throws IOException {
            HardEventBuilder builder = new HardEventBuilder();
            while (true) {
                ModeRecord mode = protocol.readFieldBegin();
                // Type 0 is the field-stop marker that ends the struct.
                if (mode.type == 0) break;
                // If a field id repeats, the later value overwrites the earlier one. Unknown ids
                // are skipped so the next field header is read at the right position.
                switch (mode.count) {

                    // Required field 'timestamp'
                    case 1:
                        // Field 1 is accepted only as Thrift type 10 (i64). Any other type is
                        // skipped, leaving timestamp unset, so build() throws.
                        if (mode.type == 10) {
                            builder.timestamp(protocol.readI64());
                        } else {
                            ProtocolUtil.skip(protocol, mode.type);
                        }
                        break;

                    // Required field 'magnitude'
                    case 2:
                        // Field 2 is accepted only as type 8 (i32). A mismatched type is skipped,
                        // and build() then fails.
                        if (mode.type == 8) {
                            builder.magnitude(protocol.readI32());
                        } else {
                            ProtocolUtil.skip(protocol, mode.type);
                        }
                        break;

                    default:
                        ProtocolUtil.skip(protocol, mode.type);
                        break;
                }
            }
            return builder.build();
        }

        @Override
        public final void write(Protocol2 protocol, Object o) throws IOException {
            HardEvent2 struct = (HardEvent2) o;
            // Write field 'timestamp'
            protocol.writeFieldBegin(1, (byte) 10);
            // Auto-unboxing cannot fail here, since a built struct always has both fields.
            protocol.writeI64(struct.timestamp);
            // Write field 'magnitude'
            protocol.writeFieldBegin(2, (byte) 8);
            protocol.writeI32(struct.magnitude);
            protocol.writeFieldStop();
        }
    }

    public static final class HardEventBuilder {

        private Long timestamp;
        private Integer magnitude;

        public final HardEventBuilder magnitude(Integer magnitude) {
            if (magnitude == null) {
                throw new NullPointerException("Required field 'magnitude' cannot be null");
            }
            this.magnitude = magnitude;
            return this;
        }

        public final HardEventBuilder timestamp(Long timestamp) {
            if (timestamp == null) {
                throw new NullPointerException("Required field 'timestamp' cannot be null");
            }
            this.timestamp = timestamp;
            return this;
        }

        /**
         * Throws IllegalStateException rather than creating a struct with null fields, because
         * equals, hashCode and write all unbox or dereference both fields unchecked.
         */
        public final HardEvent2 build() {
            if (timestamp == null) {
                throw new IllegalStateException("Required field 'timestamp' is missing");
            }
            if (magnitude == null) {
                throw new IllegalStateException("Required field 'magnitude' is missing");
            }
            return new HardEvent2(this);
        }
    }
}
