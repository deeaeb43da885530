/*
 * Holds a set of object-storage connection settings as an immutable Thrift struct and converts it
 * to and from a Thrift protocol stream. Values are gathered in the mutable Builder, whose build
 * step insists that the access and secret keys are present, and the private constructor copies
 * them into final fields. The adapter's read loop feeds decoded string fields into a Builder and
 * calls build at the stop marker. Its write always emits the two required fields and emits each of
 * the four optional ones only when non-null. equals and hashCode treat absent optional fields as
 * equal to each other and let them contribute zero to the hash.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


/**
 * AWS credentials
 */
public final class AwsCredentials implements Struct {
    /**
     * Shared codec with no fields of its own; write(Protocol) delegates to it, and callers decode
     * with ADAPTER.read.
     */
    public static final Adapter<AwsCredentials, Builder> ADAPTER = new AwsCredentialsAdapter();

    /**
     * AWS access key
     */
    public final String accessKey;

    /**
     * AWS secret key
     */
    public final String secretKey;

    /**
     * Shard key
     */
    public final String shardKey;

    /**
     * The AWS endpoint
     */
    public final String endpoint;

    /**
     * The AWS region
     */
    public final String region;

    /**
     * Name of the bucket
     */
    public final String bucketName;

    /**
     * Only reached through Builder.build, so accessKey and secretKey are non-null here, while the
     * other four may be null.
     */
    private AwsCredentials(Builder builder) {
        this.accessKey = builder.accessKey;
        this.secretKey = builder.secretKey;
        this.shardKey = builder.shardKey;
        this.endpoint = builder.endpoint;
        this.region = builder.region;
        this.bucketName = builder.bucketName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof AwsCredentials)) return false;
        AwsCredentials other = (AwsCredentials) o;
        // The two required keys are dereferenced without a null check, relying on build having
        // rejected nulls. For optional fields, null on both sides matches via ==, while null on
        // one side fails: if this.region is null and other.region is "x", the == test is false and
        // the guarded equals is skipped.
        return (this.accessKey == other.accessKey || this.accessKey.equals(other.accessKey))
            && (this.secretKey == other.secretKey || this.secretKey.equals(other.secretKey))
            && (this.shardKey == other.shardKey || (this.shardKey != null && this.shardKey.equals(other.shardKey)))
            && (this.endpoint == other.endpoint || (this.endpoint != null && this.endpoint.equals(other.endpoint)))
            && (this.region == other.region || (this.region != null && this.region.equals(other.region)))
            && (this.bucketName == other.bucketName || (this.bucketName != null && this.bucketName.equals(other.bucketName)));
    }

    @Override
    public int hashCode() {
        // Starts from a fixed seed and, for each field in declaration order, xors in its hash and
        // multiplies by a fixed constant, so the result depends on field order; int overflow wraps
        // silently, and a null optional field xors in 0 but still gets the multiply.
        int hashCode = 0x1000193;
        hashCode ^= this.accessKey.hashCode();
        hashCode *= -2128831035;
        hashCode ^= this.secretKey.hashCode();
        hashCode *= -2128831035;
        hashCode ^= (this.shardKey == null ? 0 : this.shardKey.hashCode());
        hashCode *= -2128831035;
        hashCode ^= (this.endpoint == null ? 0 : this.endpoint.hashCode());
        hashCode *= -2128831035;
        hashCode ^= (this.region == null ? 0 : this.region.hashCode());
        hashCode *= -2128831035;
        hashCode ^= (this.bucketName == null ? 0 : this.bucketName.hashCode());
        hashCode *= -2128831035;
        return hashCode;
    }

    @Override
    public String toString() {
        // A null field prints as the text null, e.g. endpoint=null, because
        // StringBuilder.append(String) writes that for a null reference.
        StringBuilder builder = new StringBuilder("AWSCredentials");
        builder.append("{");
        builder.append("access_key=");
        builder.append(this.accessKey);
        builder.append(", ");
        builder.append("secret_key=");
        builder.append(this.secretKey);
        builder.append(", ");
        builder.append("shard_key=");
        builder.append(this.shardKey);
        builder.append(", ");
        builder.append("endpoint=");
        builder.append(this.endpoint);
        builder.append(", ");
        builder.append("region=");
        builder.append(this.region);
        builder.append(", ");
        builder.append("bucket_name=");
        builder.append(this.bucketName);
        builder.append("}");
        return builder.toString();
    }

    private static final class AwsCredentialsAdapter implements Adapter<AwsCredentials, Builder> {
        @Override
        public final AwsCredentials read(Protocol protocol) throws IOException {
            // Starts from an empty Builder so no earlier values carry into the result.
            return read(protocol, new Builder());
        }

        @Override
        public final AwsCredentials read(Protocol protocol, Builder builder) throws IOException {
            // A caller-supplied builder keeps any values already set; fields read from the stream
            // overwrite them, and fields absent from the stream keep the old value.
            protocol.readStructBegin();
            while (true) {
                FieldMetadata fieldMeta = protocol.readFieldBegin();
                // Type id 0 is Thrift's stop marker, which write emits through writeFieldStop
                // after the last field.
                if (fieldMeta.typeId == 0) {
                    break;
                }
                switch (fieldMeta.fieldId) {
                    case 1:
                        // 11 is the Thrift string type; a field with the right id but another type
                        // is skipped rather than failing, leaving the builder's earlier value. If
                        // the same id appears twice, the later value wins.
                        if (fieldMeta.typeId == 11) {
                            String read = protocol.readString();
                            builder.accessKey(read);
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldMeta.typeId);
                            break;
                        }
                    case 2:
                        if (fieldMeta.typeId == 11) {
                            String read2 = protocol.readString();
                            builder.secretKey(read2);
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldMeta.typeId);
                            break;
                        }
                    case 3:
                        if (fieldMeta.typeId == 11) {
                            String read3 = protocol.readString();
                            builder.shardKey(read3);
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldMeta.typeId);
                            break;
                        }
                    case 4:
                        if (fieldMeta.typeId == 11) {
                            String read4 = protocol.readString();
                            builder.endpoint(read4);
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldMeta.typeId);
                            break;
                        }
                    case 5:
                        if (fieldMeta.typeId == 11) {
                            String read5 = protocol.readString();
                            builder.region(read5);
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldMeta.typeId);
                            break;
                        }
                    case 6:
                        if (fieldMeta.typeId == 11) {
                            String read6 = protocol.readString();
                            builder.bucketName(read6);
                            break;
                        } else {
                            ProtocolUtil.skip(protocol, fieldMeta.typeId);
                            break;
                        }
                    default:
                        // Unknown field ids are skipped, so streams carrying extra fields still
                        // decode.
                        ProtocolUtil.skip(protocol, fieldMeta.typeId);
                        break;
                }
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            // Throws IllegalStateException if fields 1 or 2 never arrived as strings.
            return builder.build();
        }

        @Override
        public void write(Protocol protocol, AwsCredentials struct) throws IOException {
            protocol.writeStructBegin("AwsCredentials");
            // Required fields are written unconditionally; a struct can only exist with both set,
            // so writeString never receives null here.
            protocol.writeFieldBegin("access_key", 1, (byte) 11);
            protocol.writeString(struct.accessKey);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("secret_key", 2, (byte) 11);
            protocol.writeString(struct.secretKey);
            protocol.writeFieldEnd();
            // Optional fields are omitted entirely when null, so a read into a fresh builder
            // leaves them null again.
            if (struct.shardKey != null) {
                protocol.writeFieldBegin("shard_key", 3, (byte) 11);
                protocol.writeString(struct.shardKey);
                protocol.writeFieldEnd();
            }
            if (struct.endpoint != null) {
                protocol.writeFieldBegin("endpoint", 4, (byte) 11);
                protocol.writeString(struct.endpoint);
                protocol.writeFieldEnd();
            }
            if (struct.region != null) {
                protocol.writeFieldBegin("region", 5, (byte) 11);
                protocol.writeString(struct.region);
                protocol.writeFieldEnd();
            }
            if (struct.bucketName != null) {
                protocol.writeFieldBegin("bucket_name", 6, (byte) 11);
                protocol.writeString(struct.bucketName);
                protocol.writeFieldEnd();
            }
            // The stop marker ends the field list that the read loop scans.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    /**
     * Setters return this for chaining, and reset clears all six fields so one instance can be
     * reused.
     */
    public static final class Builder implements StructBuilder<AwsCredentials> {
        private String accessKey;
        private String secretKey;
        private String shardKey;
        private String endpoint;
        private String region;
        private String bucketName;

        /**
         * The AWS region
         */
        public Builder region(String region) {
            this.region = region;
            return this;
        }

        /**
         * AWS access key
         */
        public Builder accessKey(String accessKey) {
            // Rejects null at once with NullPointerException, whereas leaving the field unset is
            // only caught later by build with IllegalStateException.
            if (accessKey == null) {
                throw new NullPointerException("Required field 'access_key' cannot be null");
            }
            this.accessKey = accessKey;
            return this;
        }

        /**
         * Name of the bucket
         */
        public Builder bucketName(String bucketName) {
            this.bucketName = bucketName;
            return this;
        }

        /**
         * The AWS endpoint
         */
        public Builder endpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        /**
         * AWS secret key
         */
        public Builder secretKey(String secretKey) {
            // Same eager null check as accessKey, for the other required field.
            if (secretKey == null) {
                throw new NullPointerException("Required field 'secret_key' cannot be null");
            }
            this.secretKey = secretKey;
            return this;
        }

        /**
         * Shard key
         */
        public Builder shardKey(String shardKey) {
            this.shardKey = shardKey;
            return this;
        }

        /**
         * Checks only the two required keys, so the optional ones may stay null. The builder is
         * left unchanged, so calling build again yields an equal struct.
         */
        public AwsCredentials build() {
            if (accessKey == null)
              throw new IllegalStateException("Required field 'access_key' is missing");
            if (secretKey == null)
              throw new IllegalStateException("Required field 'secret_key' is missing");
            return new AwsCredentials(this);
        }

        @Override
        public void reset() {
            // Returns the builder to the empty state a new Builder has, after which build fails
            // until both keys are set again.
            this.accessKey = null;
            this.secretKey = null;
            this.shardKey = null;
            this.endpoint = null;
            this.region = null;
            this.bucketName = null;
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Same encoding as ADAPTER.write, so the output can be decoded by ADAPTER.read.
        ADAPTER.write(protocol, this);
    }
}
