/*
 * Defines a Thrift struct that pairs a string-to-string map with a one-byte action, and both
 * fields are required. The Builder collects the two fields and will not build until both are set.
 * The nested adapter reads fields from a Protocol into that Builder and writes a struct back out.
 * It tags metadata as field 1 (Thrift map, type 13) and action as field 2 (byte, type 3). The
 * instance write method delegates to the shared ADAPTER.
 */
package unnamed;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MetadataEvent implements Struct {
    /**
     * One stateless adapter instance serves every read and write.
     */
    public static final Adapter<MetadataEvent, Builder> ADAPTER = new ComponentFactory();

    public final Map<String, String> metadata;

    public final Byte action;

    MetadataEvent(Builder builder) {
        // Callers get an unmodifiable view, so put or remove on metadata throws
        // UnsupportedOperationException.
        this.metadata = Collections.unmodifiableMap(builder.metadata);
        this.action = builder.action;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof MetadataEvent)) {
            return false;
        }
        MetadataEvent that = (MetadataEvent) other;
        // The reference checks come first. Instances made through build always hold non-null
        // fields, so the equals calls have a receiver.
        return (this.metadata == that.metadata || this.metadata.equals(that.metadata))
                && (this.action == that.action || this.action.equals(that.action));
    }

    @Override
    public final int hashCode() {
        // Starts from a fixed seed, then for each field XORs in its hash and multiplies. Swapping
        // the field order would change the result.
        int hashCode = 0x1000193;
        hashCode ^= this.metadata.hashCode();
        hashCode *= 0x811c9dc5;
        hashCode ^= this.action.hashCode();
        hashCode *= 0x811c9dc5;
        return hashCode;
    }

    @Override
    public final String toString() {
        return "MetadataEvent{" +
                "metadata=" + metadata +
                ", action=" + action +
                "}";
    }

    public static final class Builder implements StructBuilder<MetadataEvent> {
        private Map<String, String> metadata;

        private Byte action;

        public final Builder setAction(Byte action) {
            // Null is rejected here, so the missing-field checks in build only fire when a setter
            // was never called.
            if (action == null) {
                throw new NullPointerException("Required field 'action' cannot be null");
            }
            this.action = action;
            return this;
        }

        public final Builder setMetadata(Map<String, String> metadata) {
            if (metadata == null) {
                throw new NullPointerException("Required field 'metadata' cannot be null");
            }
            this.metadata = metadata;
            return this;
        }

        public final MetadataEvent build() {
            if (this.metadata == null) {
                throw new IllegalStateException("Required field 'metadata' is missing");
            }
            if (this.action == null) {
                throw new IllegalStateException("Required field 'action' is missing");
            }
            return new MetadataEvent(this);
        }

        @Override
        public void reset() {
            this.metadata = null;
            this.action = null;
        }
    }

    private static final class ComponentFactory implements Adapter<MetadataEvent, Builder> {
        private ComponentFactory() {
        }

        @Override
        public final MetadataEvent read(Protocol dolayout) throws IOException {
            return read(dolayout, new Builder());
        }

        @Override
        public final MetadataEvent read(Protocol dolayout, Builder builder) throws IOException {
            // Fields are read until a stop header (type 0) arrives. If either field never appeared
            // in the input, build then throws IllegalStateException.
            dolayout.readStructBegin();
            while (true) {
                var fieldHeader = dolayout.readFieldBegin();
                if (fieldHeader.typeId == 0) {
                    dolayout.readStructEnd();
                    return builder.build();
                }
                // An unknown field id, or a known id with an unexpected wire type, is skipped
                // instead of failing, so extra or mismatched fields do not break decoding.
                switch (fieldHeader.fieldId) {
                    case 1:
                        if (fieldHeader.typeId == 13) {
                            var mapHeader = dolayout.readMapBegin();
                            // The map is presized from the header count. Duplicate keys keep the
                            // last value, so the pairs ("a","1") then ("a","2") leave "a" mapped
                            // to "2".
                            Map<String, String> value = new HashMap<>(mapHeader.size);
                            for (int i_map = 0; i_map < mapHeader.size; i_map++) {
                                String key = dolayout.readString();
                                String value2 = dolayout.readString();
                                value.put(key, value2);
                            }
                            dolayout.readMapEnd();
                            builder.setMetadata(value);
                        } else {
                            ProtocolUtil.skip(dolayout, fieldHeader.typeId);
                        }
                        break;
                    case 2:
                        if (fieldHeader.typeId == 3) {
                            Byte value = dolayout.readByte();
                            builder.setAction(value);
                        } else {
                            ProtocolUtil.skip(dolayout, fieldHeader.typeId);
                        }
                        break;
                    default: {
                        ProtocolUtil.skip(dolayout, fieldHeader.typeId);
                        break;
                    }
                }
                // Runs after every field, skipped ones included, so each readFieldBegin is paired
                // with a readFieldEnd.
                dolayout.readFieldEnd();
            }
        }

        @Override
        public final void write(Protocol dohas, MetadataEvent struct) throws IOException {
            dohas.writeStructBegin("MetadataEvent");

            dohas.writeFieldBegin("metadata", 1, (byte) 13);
            // The map header declares string (type 11) for keys and values plus the entry count,
            // which tells the reader how many key/value pairs follow.
            dohas.writeMapBegin((byte) 11, (byte) 11, struct.metadata.size());
            for (Map.Entry<String, String> entry : struct.metadata.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                dohas.writeString(key);
                dohas.writeString(value);
            }
            dohas.writeMapEnd();
            dohas.writeFieldEnd();

            dohas.writeFieldBegin("action", 2, (byte) 3);
            dohas.writeByte(struct.action);
            dohas.writeFieldEnd();

            // The stop marker ends the field list and is what the reader's type 0 check detects.
            dohas.writeFieldStop();
            dohas.writeStructEnd();
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Serialization lives in the shared adapter, so this method and ADAPTER.write produce
        // identical output.
        ADAPTER.write(protocol, this);
    }
}
