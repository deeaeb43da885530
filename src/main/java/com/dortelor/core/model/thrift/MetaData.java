/*
 * Models a Thrift struct that holds a string-to-string label map and a DataAction, and converts it
 * to and from a Thrifty Protocol. Both fields are required. Values are assembled through Builder,
 * whose build step rejects a missing field, so every instance has non-null labels and action. The
 * Payload adapter, exposed as ADAPTER, reads fields by id into a Builder and writes them back in
 * id order, and the instance write method delegates to it.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.MapMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import com.microsoft.thrifty.ThriftException;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;


public final class MetaData implements Struct {
    /**
     * A single stateless codec instance handles every read and write.
     */
    public static final Adapter<MetaData, Builder> ADAPTER = new Payload();

    public final Map<String, String> labels;
    public final DataAction action;

    private MetaData(Builder builder) {
        // The unmodifiable view wraps the builder's map rather than copying it, so later changes
        // to the map passed to Builder.labels still show through.
        this.labels = Collections.unmodifiableMap(builder.labels);
        this.action = builder.action;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof MetaData)) return false;
        MetaData that = (MetaData) other;
        // Builder.build guarantees that both fields are non-null, so calling equals on them cannot
        // hit null.
        return (this.labels == that.labels || (this.labels.equals(that.labels)))
                 && (this.action == that.action || (this.action.equals(that.action)));
    }

    @Override
    public final int hashCode() {
        // Each field hash is XORed in and then multiplied by the constant, so swapping field
        // values changes the result.
        int code = 16777619;
        code ^= labels.hashCode();
        code *= 0x811C9DC5;
        code ^= action.hashCode();
        code *= 0x811C9DC5;
        return code;
    }

    @Override
    public final String toString() {
        return "MetaData{"
                + "labels=" + labels
                + ", action=" + action
                + "}";
    }

    private static final class Payload implements Adapter<MetaData, Builder> {

        private Payload() {
        }

        // Field type codes: 0 = stop, 8 = i32, 11 = string, 13 = map
        @Override
        public final MetaData read(Protocol proto) throws IOException {
            // A fresh Builder keeps values from an earlier decode from carrying over.
            return read(proto, new Builder());
        }

        @Override
        public final MetaData read(Protocol proto, Builder builder) throws IOException {
            proto.readStructBegin();
            while (true) {
                FieldMetadata header = proto.readFieldBegin();
                // A stop header ends the field loop, and the required-field checks then happen in
                // build.
                if (header.typeId == 0) { break; }
                switch (header.fieldId) {
                    case 1:
                        if (header.typeId == 13) {
                            MapMetadata tripletMap = proto.readMapBegin();
                            Map<String, String> map = new HashMap<>(tripletMap.size);
                            // Each entry is a key string followed by a value string, so a map of
                            // size 2 reads four strings. A repeated key keeps its last value.
                            for (int i = 0; i < tripletMap.size; i++) {
                                String key = proto.readString();
                                String value = proto.readString();
                                map.put(key, value);
                            }
                            proto.readMapEnd();
                            builder.labels(map);
                        } else {
                            ProtocolUtil.skip(proto, header.typeId);
                        }
                        break;
                    case 2:
                        if (header.typeId == 8) {
                            int rawValue = proto.readI32();
                            DataAction value = DataAction.findByValue(rawValue);
                            // An i32 that matches no DataAction constant fails the whole read with
                            // a protocol error instead of leaving the field unset.
                            if (value != null) {
                                builder.action(value);
                            } else {
                                throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type DataAction: " + rawValue);
                            }
                        } else {
                            ProtocolUtil.skip(proto, header.typeId);
                        }
                        break;
                    default:
                        ProtocolUtil.skip(proto, header.typeId);
                        break;
                }
                proto.readFieldEnd();
            }
            proto.readStructEnd();
            // Throws IllegalStateException if either required field never appeared in the input.
            return builder.build();
        }

        @Override
        public final void write(Protocol proto, MetaData o) throws IOException {
            MetaData struct = (MetaData) o;
            proto.writeStructBegin("MetaData");
            proto.writeFieldBegin("labels", 1, (byte) 13);
            // The map is declared with string keys and values, and its entry count is written up
            // front. Entries then follow in the map's iteration order.
            proto.writeMapBegin((byte) 11, (byte) 11, struct.labels.size());
            for (Map.Entry<String, String> entry : struct.labels.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                proto.writeString(key);
                proto.writeString(value);
            }
            proto.writeMapEnd();
            proto.writeFieldEnd();
            proto.writeFieldBegin("action", 2, (byte) 8);
            // The enum is written as its numeric value, which is what findByValue resolves on
            // read.
            proto.writeI32(struct.action.value);
            proto.writeFieldEnd();
            // The stop marker must come before writeStructEnd so that a reader's field loop
            // terminates.
            proto.writeFieldStop();
            proto.writeStructEnd();
        }
    }

    public static final class Builder implements StructBuilder<MetaData> {
        private Map<String, String> labels;

        private DataAction action;

        /**
         * Null is rejected here, at set time, while an absent field is only detected at build
         * time.
         */
        public final Builder labels(Map<String, String> labels) {
            if (labels == null) {
                throw new NullPointerException("Required field 'labels' cannot be null");
            }

            this.labels = labels;
            return this;
        }

        public final Builder action(DataAction action) {
            if (action == null) {
                throw new NullPointerException("Required field 'action' cannot be null");
            }

            this.action = action;
            return this;
        }

        /**
         * Both checks run before construction, which is what lets MetaData treat its fields as
         * non-null.
         */
        public final MetaData build() {
            if (labels == null) {
                throw new IllegalStateException("Required field 'labels' is missing");
            }
            if (action == null) {
                throw new IllegalStateException("Required field 'action' is missing");
            }
            return new MetaData(this);
        }

        @Override
        public void reset() {
            this.labels = null;
            this.action = null;
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
