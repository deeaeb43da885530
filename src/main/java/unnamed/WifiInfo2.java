/*
 * Holds a Thrift struct with one required string field, ssid, and reads and writes it through the
 * Thrifty protocol API. The nested adapter decodes fields into a Builder, skipping unknown field
 * ids and field 1 when it has the wrong type. The Builder's build then rejects a missing value, so
 * every decoded instance carries an ssid. Writing emits field 1 as a string and then a stop
 * marker.
 */
package unnamed;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;

public final class WifiInfo2 implements Struct {
    public static final Adapter<WifiInfo2, Builder> ADAPTER = new WifiInfoAdapter();

    public final String ssid;

    /**
     * Called from Builder.build; the byte argument is never read, and construction is passed on to
     * the private constructor.
     */
    WifiInfo2(final Builder builder, final byte ignored) {
        this(builder);
    }

    private WifiInfo2(final Builder builder) {
        this.ssid = builder.ssid;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof WifiInfo2)) {
            return false;
        }
        final WifiInfo2 wifiInfo2;
        // Identical references match before equals is called; the call on this.ssid relies on the
        // non-null value that build enforces.
        return this.ssid == (wifiInfo2 = (WifiInfo2)o).ssid || this.ssid.equals(wifiInfo2.ssid);
    }

    @Override
    public final int hashCode() {
        // Int arithmetic wraps on overflow, and equal ssid strings always give equal hashes, which
        // keeps hashCode consistent with equals.
        return (this.ssid.hashCode() ^ 0x1000193) * -2128831035;
    }

    @Override
    public final String toString() {
        return "WifiInfo{ssid=" + this.ssid + "}";
    }

    private static final class WifiInfoAdapter implements Adapter<WifiInfo2, Builder> {
        @Override
        public final WifiInfo2 read(Protocol protocol2) throws IOException {
            return read(protocol2, new Builder());
        }

        @Override
        public final WifiInfo2 read(Protocol protocol2, Builder builder) throws IOException {
            protocol2.readStructBegin();
            while (true) {
                final FieldMetadata fieldBegin = protocol2.readFieldBegin();
                final byte type = fieldBegin.typeId;
                // Type id 0 is the Thrift stop field, so the loop ends after the struct's last
                // field.
                if (type == 0) {
                    break;
                }
                switch (fieldBegin.fieldId) {
                    default: {
                        ProtocolUtil.skip(protocol2, type);
                        break;
                    }
                    case 1: {
                        // Type id 11 is the Thrift string type; any other type under id 1 is
                        // skipped instead of raising an error.
                        if (type == 11) {
                            builder.ssid(protocol2.readString());
                            break;
                        }
                        ProtocolUtil.skip(protocol2, type);
                        break;
                    }
                }
                protocol2.readFieldEnd();
            }
            protocol2.readStructEnd();
            // Throws IllegalStateException when field 1 never arrived as a string.
            return builder.build();
        }

        @Override
        public final void write(final Protocol protocol2, final WifiInfo2 wifiInfo2) throws IOException {
            protocol2.writeStructBegin("WifiInfo");
            protocol2.writeFieldBegin("ssid", 1, (byte)11);
            protocol2.writeString(wifiInfo2.ssid);
            protocol2.writeFieldEnd();
            protocol2.writeFieldStop();
            protocol2.writeStructEnd();
        }
    }

    public static final class Builder implements StructBuilder<WifiInfo2> {
        private String ssid;

        public final WifiInfo2 build() {
            if (this.ssid == null) {
                throw new IllegalStateException("Required field 'ssid' is missing");
            }
            return new WifiInfo2(this, (byte)0);
        }

        public final Builder ssid(final String ssid) {
            if (ssid == null) {
                throw new NullPointerException("Required field 'ssid' cannot be null");
            }
            this.ssid = ssid;
            return this;
        }

        @Override
        public void reset() {
            // Clears the builder for reuse; build then throws until ssid is set again.
            this.ssid = null;
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
