/*
 * Holds a user id, access token, refresh token and a 64-bit expiry as an immutable Thrift struct,
 * and converts it to and from a Thrift Protocol. Reading goes through the shared ADAPTER, which
 * fills a Builder field by field from the protocol and then calls build(). build() refuses to
 * produce an instance unless all four values are set. Writing goes the other way: write()
 * delegates to ADAPTER.write, which emits the fields with ids 1 to 4 in order and then a stop
 * marker. Because the Builder setters reject null and build() rejects missing values, every
 * instance has four non-null fields, and equals and hashCode rely on that.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


public final class SdkToken implements Struct {
    /**
     * The adapter holds no fields, so this single shared instance serves every read and write.
     */
    public static final Adapter<SdkToken, Builder> ADAPTER = new SdkTokenAdapter();

    private static final class SdkTokenAdapter implements Adapter<SdkToken, Builder> {
        private SdkTokenAdapter() {
        }

        // Field type ids: 0 = stop, 10 = i64, 11 = string
        @Override
        public final SdkToken read(Protocol protocol) throws IOException {
            // A fresh Builder per call keeps values from an earlier read from leaking into this
            // one.
            return read(protocol, new Builder());
        }

        /**
         * Reads fields until the stop marker. A required field that never arrives fails in
         * build(), not in the loop; for example, a stream with ids 1, 2 and 3 and then stop throws
         * IllegalStateException saying 'expires_at' is missing.
         */
        @Override
        public final SdkToken read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                if (field.typeId == 0) {
                    // readStructEnd runs before build(), so the end of the struct is consumed even
                    // when build() then throws.
                    protocol.readStructEnd();
                    return builder.build();
                }

                // The switch keys on field.fieldId, matched against the ids 1 to 4 used in write().
                // Unknown ids, and known ids with an unexpected type, are skipped rather than
                // rejected. A repeated id overwrites the earlier value.
                switch (field.fieldId) {
                    case 1:
                        if (field.typeId == 11) {
                            builder.userId(protocol.readString());
                        } else {
                            // Skipping consumes the field's value, so the next readFieldBegin
                            // starts at the following field header.
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 2:
                        if (field.typeId == 11) {
                            builder.token(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 3:
                        if (field.typeId == 11) {
                            builder.refreshToken(protocol.readString());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    case 4:
                        if (field.typeId == 10) {
                            builder.expiresAt(protocol.readI64());
                        } else {
                            ProtocolUtil.skip(protocol, field.typeId);
                        }
                        break;
                    default:
                        ProtocolUtil.skip(protocol, field.typeId);
                        break;
                }
                // This runs after every field, whether read or skipped, so begin and end calls
                // stay paired.
                protocol.readFieldEnd();
            }
        }

        @Override
        public final void write(Protocol protocol, SdkToken value) throws IOException {
            SdkToken struct = (SdkToken) value;
            protocol.writeStructBegin("SdkToken");

            // The field ids and type codes written here must match the cases in read(); if only
            // one side changes, the reader skips that field and build() fails.
            protocol.writeFieldBegin("user_id", 1, (byte) 11);
            protocol.writeString(struct.userId);
            protocol.writeFieldEnd();

            protocol.writeFieldBegin("token", 2, (byte) 11);
            protocol.writeString(struct.token);
            protocol.writeFieldEnd();

            protocol.writeFieldBegin("refresh_token", 3, (byte) 11);
            protocol.writeString(struct.refreshToken);
            protocol.writeFieldEnd();

            protocol.writeFieldBegin("expires_at", 4, (byte) 10);
            protocol.writeI64(struct.expiresAt);
            protocol.writeFieldEnd();

            // The stop marker is what the typeId 0 check in read() waits for; without it a reader
            // would run on into whatever data follows.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public final String userId;

    public final String token;

    public final String refreshToken;

    public final Long expiresAt;

    /**
     * Values are copied out of the builder, so a later reset or reuse of that builder leaves this
     * instance unchanged.
     */
    private SdkToken(Builder builder) {
        this.userId = builder.userId;
        this.token = builder.token;
        this.refreshToken = builder.refreshToken;
        this.expiresAt = builder.expiresAt;
    }

    /**
     * A mutable accumulator whose setters return this for chaining and can be called in any order.
     */
    public static final class Builder implements StructBuilder<SdkToken> {
        private String userId;
        private String token;
        private String refreshToken;
        private Long expiresAt;

        public Builder() {
        }

        public final Builder expiresAt(Long expiresAt) {
            // Null is rejected at once, so a field can be missing at build time only if its setter
            // was never called or reset() cleared it.
            if (expiresAt == null) {
                throw new NullPointerException("Required field 'expires_at' cannot be null");
            }
            this.expiresAt = expiresAt;
            return this;
        }

        public final Builder userId(String userId) {
            if (userId == null) {
                throw new NullPointerException("Required field 'user_id' cannot be null");
            }
            this.userId = userId;
            return this;
        }

        public final Builder token(String token) {
            if (token == null) {
                throw new NullPointerException("Required field 'token' cannot be null");
            }
            this.token = token;
            return this;
        }

        public final Builder refreshToken(String refreshToken) {
            if (refreshToken == null) {
                throw new NullPointerException("Required field 'refresh_token' cannot be null");
            }
            this.refreshToken = refreshToken;
            return this;
        }


        /**
         * Builds a valid {@link SdkToken} instance.
         *
         * @throws {@link IllegalStateException} if any required fields are missing
         */
        public final SdkToken build() {
            // Checks run in field-id order, so when several fields are missing the message names
            // the lowest id; with token and expires_at both unset it reports 'token'.
            if (userId == null) {
                throw new IllegalStateException("Required field 'user_id' is missing");
            }

            if (token == null) {
                throw new IllegalStateException("Required field 'token' is missing");
            }

            if (refreshToken == null) {
                throw new IllegalStateException("Required field 'refresh_token' is missing");
            }

            if (expiresAt == null) {
                throw new IllegalStateException("Required field 'expires_at' is missing");
            }

            return new SdkToken(this);
        }

        /**
         * Clears all four values so the builder can be reused; calling build() right after reset()
         * throws for user_id.
         */
        @Override
        public void reset() {
            this.userId = null;
            this.token = null;
            this.refreshToken = null;
            this.expiresAt = null;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;

        if (!(o instanceof SdkToken)) return false;
        SdkToken that = (SdkToken) o;

        // The == test short-circuits when both references are the same, and calling equals on this
        // side is safe because build() guarantees non-null fields.
        return (this.userId == that.userId || (this.userId.equals(that.userId)))
             && (this.token == that.token || (this.token.equals(that.token)))
             && (this.refreshToken == that.refreshToken || (this.refreshToken.equals(that.refreshToken)))
             && (this.expiresAt == that.expiresAt || (this.expiresAt.equals(that.expiresAt)));
    }

    @Override
    public final int hashCode() {
        // Starts from a fixed seed, then for each field in id order XORs in the field's hash and
        // multiplies, with int overflow wrapping. Field order therefore changes the result, and
        // equal instances hash alike because equals compares the same four fields.
        int hashCode = 0x01000193;
        hashCode = (hashCode ^ userId.hashCode()) * 0x811c9dc5;
        hashCode = (hashCode ^ token.hashCode()) * 0x811c9dc5;
        hashCode = (hashCode ^ refreshToken.hashCode()) * 0x811c9dc5;
        hashCode = (hashCode ^ expiresAt.hashCode()) * 0x811c9dc5;

        return hashCode;
    }

    @Override
    public final String toString() {
        // Produces text such as SdkToken{user_id=u, token=t, refresh_token=r, expires_at=5}.
        StringBuilder builder = new StringBuilder();
        builder.append("SdkToken");
        builder.append("{");
        builder.append("user_id=").append(userId);
        builder.append(", ");
        builder.append("token=").append(token);
        builder.append(", ");
        builder.append("refresh_token=").append(refreshToken);
        builder.append(", ");
        builder.append("expires_at=").append(expiresAt);
        builder.append("}");

        return builder.toString();
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
