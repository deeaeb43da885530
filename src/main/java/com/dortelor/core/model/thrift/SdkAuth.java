/*
 * Holds an immutable pair of required nested structs, a token and a configuration, and converts it
 * to and from a Thrift protocol stream. Instances come only from the Builder, whose setters reject
 * null and whose build checks that both fields are set. The adapter reads fields by id until the
 * stop marker, then builds. It writes field 1 then field 2, followed by a stop marker.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


public final class SdkAuth implements Struct {
    /**
     * Shared stateless adapter used by write() and by any enclosing struct that nests SdkAuth.
     */
    public static final Adapter<SdkAuth, Builder> ADAPTER = new SdkAuthAdapter();

    public final SdkToken token;

    public final SdkConfiguration configuration;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;

        if (!(o instanceof SdkAuth)) {
            return false;
        }
        SdkAuth that = (SdkAuth) o;
        // Both fields are non-null because build() checks them, so equals can be called on this
        // side without a null guard.
        return (this.token == that.token || this.token.equals(that.token))
                && (this.configuration == that.configuration || this.configuration.equals(that.configuration));
    }

    @Override
    public int hashCode() {
        int r = 16777619;
        // Each field hash is XORed in and then multiplied, so swapping token and configuration
        // values gives a different result.
        r ^= this.token.hashCode();
        r *= 0x811c9dc5;
        r ^= this.configuration.hashCode();
        r *= 0x811c9dc5;
        return r;
    }

    @Override
    public String toString() {
        return "SdkAuth{"
            + "token=" + token
            + ", configuration=" + configuration
            + "}";
    }

    /**
     * Reachable only through Builder.build(), which has already checked both references.
     */
    private SdkAuth(Builder builder) {
        this.token = builder.token;
        this.configuration = builder.configuration;
    }

    public static final class Builder implements StructBuilder<SdkAuth> {
        private SdkToken token;

        private SdkConfiguration configuration;

        /**
         * Required field.
         */
        public Builder setToken(SdkToken token) {
            // Failing here stops a null from ever being staged, so a missing field surfaces only
            // as an unset value at build().
            if (token == null) {
                throw new NullPointerException("Required field 'token' cannot be null");
            }
            this.token = token;
            return this;
        }

        /**
         * Required field.
         */
        public Builder setConfiguration(SdkConfiguration configuration) {
            if (configuration == null) {
                throw new NullPointerException("Required field 'configuration' cannot be null");
            }
            this.configuration = configuration;
            return this;
        }

        public SdkAuth build() {
            // A fresh or reset builder has both fields null, so calling build() before both
            // setters throws.
            if (this.token == null) {
                throw new IllegalStateException("Required field 'token' is missing");
            }
            if (this.configuration == null) {
                throw new IllegalStateException("Required field 'configuration' is missing");
            }
            return new SdkAuth(this);
        }

        @Override
        public void reset() {
            // Clearing both fields lets the builder be reused; build() then fails until both
            // setters are called again.
            this.token = null;
            this.configuration = null;
        }
    }

    private static final class SdkAuthAdapter implements Adapter<SdkAuth, Builder> {
        @Override
        public final SdkAuth read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public final SdkAuth read(Protocol protocol, Builder builder) throws IOException {

            protocol.readStructBegin();
            while (true) {
                // Wire order does not matter, and a repeated field id overwrites the earlier
                // value; if the stop arrives with a field unset, build() throws
                // IllegalStateException.
                FieldMetadata field = protocol.readFieldBegin();
                // Type id 0 marks the end of the struct; 12 is a nested struct.
                if (field.typeId == 0) {
                    protocol.readStructEnd();
                    return builder.build();
                }
                switch (field.fieldId) {
                    case 1:
                        // A matching id with a non-struct type is skipped rather than rejected,
                        // leaving the field unset.
                        if (field.typeId == 12) {
                            builder.setToken(SdkToken.ADAPTER.read(protocol));
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 2:
                        if (field.typeId == 12) {
                            builder.setConfiguration(SdkConfiguration.ADAPTER.read(protocol));
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    default:
                        // Unknown field ids are skipped, so data carrying extra fields still
                        // parses.
                        ProtocolUtil.skip(protocol, field.typeId);
                        break;
                }
                // Runs for skipped fields too, keeping begin/end calls paired.
                protocol.readFieldEnd();
            }
        }

        @Override
        public void write(Protocol protocol, SdkAuth struct) throws IOException {
            protocol.writeStructBegin("SdkAuth");
            protocol.writeFieldBegin("token", 1, (byte) 12);
            SdkToken.ADAPTER.write(protocol, struct.token);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("configuration", 2, (byte) 12);
            SdkConfiguration.ADAPTER.write(protocol, struct.configuration);
            protocol.writeFieldEnd();
            // The stop marker is what ends the reader's loop; without it reading would continue
            // into following data.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
