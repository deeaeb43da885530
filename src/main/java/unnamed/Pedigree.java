/*
 * Holds four required values (a user id string, an SDK version string, a byte os code and a short
 * timezone) as an immutable record that can be read from and written to a Thrifty Protocol. Reads
 * go through the adapter, which walks the field headers, hands each matching value to a Builder
 * and then calls build, which rejects any record that is missing a field. Writes go through the
 * same adapter, which emits fields 1 to 4 in order followed by a stop marker. Because the builder
 * refuses nulls and build checks every field, each constructed instance has all four fields
 * non-null, and equals and hashCode rely on that.
 */
package unnamed;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import java.io.IOException;

public final class Pedigree implements Struct {

    /**
     * The adapter holds no state of its own, so one shared instance serves every read and write.
     */
    public static final Adapter<Pedigree, Builder> ADAPTER = new PedigreeAdapter();

    public final String userid;

    public final String sdkVersion;

    public final Byte os;

    public final Short timezone;

    /**
     * Copies the builder's current values; only build calls this, and only after confirming none
     * of them is null.
     */
    private Pedigree(Builder builder) {
        this.userid = builder.userid;
        this.sdkVersion = builder.sdkVersion;
        this.os = builder.os;
        this.timezone = builder.timezone;
    }

    @Override
    public final String toString() {
        return "Pedigree{"
                + "userid=" + this.userid
                + ", sdk_version=" + this.sdkVersion
                + ", os=" + this.os
                + ", timezone=" + this.timezone
                + "}";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof Pedigree)) return false;
        Pedigree that = (Pedigree) other;
        // The reference check covers identical or both-null values, and the equals calls never get
        // a null receiver because build guarantees all four fields are set.
        return (this.userid == that.userid || this.userid.equals(that.userid))
                && (this.sdkVersion == that.sdkVersion || this.sdkVersion.equals(that.sdkVersion))
                && (this.os == that.os || this.os.equals(that.os))
                && (this.timezone == that.timezone || this.timezone.equals(that.timezone));

    }

    @Override
    public final int hashCode() {
        // Folds in each field's hash by xor and then multiply, so field order matters. Equal
        // objects still give equal hashes because each component comes from String, Byte or Short
        // hashCode.
        int hash = 0x1000193;
        hash = (hash ^ this.userid.hashCode()) * (-2128831035);
        hash = (hash ^ this.sdkVersion.hashCode()) * (-2128831035);
        hash = (hash ^ this.os.hashCode()) * (-2128831035);
        hash = (hash ^ this.timezone.hashCode()) * (-2128831035);
        return hash;
    }

    private static final class PedigreeAdapter implements Adapter<Pedigree, Builder> {
        @Override
        public final Pedigree read(Protocol protocol) throws IOException {
            // Starts from an empty builder, so any field absent from the stream makes build throw.
            return read(protocol, new Builder());
        }

        @Override
        public final Pedigree read(Protocol protocol, Builder builder) throws IOException {

            protocol.readStructBegin();
            while (true) {
                FieldMetadata fieldHeader = protocol.readFieldBegin();
                // field type codes: 0 stop, 3 byte, 6 i16, 11 string
                if (fieldHeader.typeId == 0) break;

                // Each known id is accepted only with its expected type. A mismatched type or an
                // unknown id is skipped rather than failing, so extra fields are tolerated as long
                // as all four required ones arrive.
                switch (fieldHeader.fieldId)  {

                    case 1:
                        if (fieldHeader.typeId == 11) {
                            String userid = protocol.readString();

                            builder.setUserid(userid);
                        } else {
                            ProtocolUtil.skip(protocol, fieldHeader.typeId);
                        }
                        break;

                    case 2:
                        if (fieldHeader.typeId == 11) {
                            String sdk_version = protocol.readString();

                            builder.setSdkVersion(sdk_version);
                        } else {
                            ProtocolUtil.skip(protocol, fieldHeader.typeId);
                        }
                        break;

                    case 3:
                        if (fieldHeader.typeId == 3) {
                            Byte os = protocol.readByte();

                            builder.setOs(os);
                        } else {
                            ProtocolUtil.skip(protocol, fieldHeader.typeId);
                        }
                        break;

                    case 4:
                        if (fieldHeader.typeId == 6) {
                            Short timezone = protocol.readI16();

                            builder.setTimezone(timezone);
                        } else {
                            ProtocolUtil.skip(protocol, fieldHeader.typeId);
                        }
                        break;

                    default:
                        ProtocolUtil.skip(protocol, fieldHeader.typeId);
                }
                // Runs after every field, including skipped ones, which keeps the protocol's field
                // framing balanced.
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            // A missing required field surfaces here as an IllegalStateException from build, after
            // the whole struct has already been consumed from the protocol.
            return builder.build();
        }

        @Override
        public final void write(Protocol protocol, Pedigree struct) throws IOException {
            protocol.writeStructBegin("Pedigree");

            // Field ids and type codes here must match the cases in read. Changing one side alone
            // makes the reader skip the field and then fail in build.
            protocol.writeFieldBegin("userid", 1, (byte) 11);
            protocol.writeString(struct.userid);
            protocol.writeFieldEnd();

            protocol.writeFieldBegin("sdk_version", 2, (byte) 11);
            protocol.writeString(struct.sdkVersion);
            protocol.writeFieldEnd();

            protocol.writeFieldBegin("os", 3, (byte) 3);
            protocol.writeByte(struct.os);
            protocol.writeFieldEnd();

            protocol.writeFieldBegin("timezone", 4, (byte) 6);
            protocol.writeI16(struct.timezone);
            protocol.writeFieldEnd();

            // The stop marker is what ends read's loop; without it a reader would go on consuming
            // the following data as fields.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    public static final class Builder implements StructBuilder<Pedigree> {
        private String userid;

        private String sdkVersion;

        private Byte os;

        private Short timezone;

        public Builder() {
        }

        /**
         * Setters reject null immediately with a NullPointerException, so a field can stay null
         * only by never being set, and build then reports it.
         */
        public final Builder setUserid(String setUserid) {
            if (setUserid == null) {
                throw new NullPointerException("Required field 'userid' cannot be null");
            }
            this.userid = setUserid;
            return this;
        }

        public final Builder setSdkVersion(String setSdkVersion) {
            if (setSdkVersion == null) {
                throw new NullPointerException("Required field 'sdk_version' cannot be null");
            }
            this.sdkVersion = setSdkVersion;
            return this;
        }

        public final Builder setOs(Byte setOs) {
            if (setOs == null) {
                throw new NullPointerException("Required field 'os' cannot be null");
            }
            this.os = setOs;
            return this;
        }

        public final Builder setTimezone(Short setTimezone) {
            if (setTimezone == null) {
                throw new NullPointerException("Required field 'timezone' cannot be null");
            }
            this.timezone = setTimezone;
            return this;
        }

        /**
         * Checks the fields in declaration order and stops at the first null, so each call reports
         * only one missing field.
         */
        public Pedigree build() {
            if (this.userid == null) throw new IllegalStateException("Required field 'userid' is missing");
            if (this.sdkVersion == null) throw new IllegalStateException("Required field 'sdk_version' is missing");
            if (this.os == null) throw new IllegalStateException("Required field 'os' is missing");
            if (this.timezone == null) throw new IllegalStateException("Required field 'timezone' is missing");
            return new Pedigree(this);
        }

        @Override
        public void reset() {
            this.userid = null;
            this.sdkVersion = null;
            this.os = null;
            this.timezone = null;
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Delegates to the shared adapter, so the wire format is defined in one place for both
        // directions.
        ADAPTER.write(protocol, this);
    }
}
