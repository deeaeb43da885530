/*
 * Holds an immutable value of three optional strings (country, city, city_type), with a Builder
 * that gathers the values and an adapter that moves them over a thrifty Protocol. Reading fills a
 * Builder field by field until the stop marker and then constructs the struct from it. Writing
 * emits only the non-null fields, with ids 1 to 3, followed by a stop marker. The instance write
 * method hands off to the shared ADAPTER, so both directions use the same id and type mapping.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;


public final class PoiAddress implements Struct {
    public static final Adapter<PoiAddress, Builder> ADAPTER = new Payload();
    /**
     * Each field may be null, either because it was never set on the builder or because it was
     * absent from the stream; null fields are left out when writing.
     */
    public final String country;
    public final String city;
    public final String city_type;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof PoiAddress)) return false;
        PoiAddress other = (PoiAddress) o;
        // Compares each field null-safely: two nulls match, while a null and a non-null do not.
        return (this.country == other.country ||
                (this.country != null && this.country.equals(other.country))) &&
                (this.city == other.city ||
                        (this.city != null && this.city.equals(other.city))) &&
                (this.city_type == other.city_type ||
                        (this.city_type != null && this.city_type.equals(other.city_type)));
    }

    @Override
    public final int hashCode() {
        // Starts from a seed, then for each field XORs in its hash (0 for null) and multiplies.
        // Field order therefore matters: swapping the country and city values usually changes the
        // hash. Equal objects still hash equally because the same three fields are compared in
        // equals.
        int hash = 0x1000193;
        hash ^= (this.country == null) ? 0 : this.country.hashCode();
        hash *= 0x811c9dc5;
        hash ^= (this.city == null) ? 0 : this.city.hashCode();
        hash *= 0x811c9dc5;
        hash ^= (this.city_type == null) ? 0 : this.city_type.hashCode();
        hash *= 0x811c9dc5;
        return hash;
    }

    @Override
    public final String toString() {
        return "PoiAddress{" + "country=" + country + ", city=" + city + ", city_type=" + city_type + "}";
    }

    /**
     * The builder's endpoint becomes country, secretKey becomes city and region becomes city_type.
     * The values are taken at construction, so later builder calls do not alter this object.
     */
    private PoiAddress(Builder builder) {
        this.country = builder.endpoint;
        this.city = builder.secretKey;
        this.city_type = builder.region;
    }

    /**
     * Setters return the builder for chaining, and build does no checks. An untouched builder
     * therefore yields a struct with all three fields null.
     */
    public static final class Builder implements StructBuilder<PoiAddress> {
        private String endpoint;
        private String secretKey;
        private String region;

        public final Builder endpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public final Builder region(String region) {
            this.region = region;
            return this;
        }

        public final Builder secretKey(String secretKey) {
            this.secretKey = secretKey;
            return this;
        }

        @Override
        public PoiAddress build() {
            return new PoiAddress(this);
        }

        @Override
        public void reset() {
            // Clearing all three values lets one builder be reused for another read without
            // carrying old values over.
            this.endpoint = null;
            this.secretKey = null;
            this.region = null;
        }
    }

    private static final class Payload implements Adapter<PoiAddress, Builder> {
        @Override
        public final PoiAddress read(Protocol protocol) throws IOException {
            // A new builder per call keeps values from one read out of the next.
            return read(protocol, new Builder());
        }

        @Override
        public final PoiAddress read(Protocol protocol, Builder builder) throws IOException {
            // With a caller-supplied builder, values already set survive unless the stream carries
            // that field. If an id appears twice, the later value wins.
            protocol.readStructBegin();
            while (true) {
                FieldMetadata modeRecord = protocol.readFieldBegin();
                // field type 0 marks the end of the struct
                if (modeRecord.typeId == 0) {
                    protocol.readStructEnd();
                    return new PoiAddress(builder);
                }
                // fields with an unknown id or a type other than string (11) are skipped
                switch (modeRecord.fieldId) {
                    case 1:
                        switch (modeRecord.typeId) {
                            case 11:
                                builder.endpoint(protocol.readString());
                                break;
                            default:
                                ProtocolUtil.skip(protocol, modeRecord.typeId);
                                break;
                        }
                        break;

                    case 2:
                        switch (modeRecord.typeId) {
                            case 11:
                                builder.secretKey(protocol.readString());
                                break;
                            default:
                                ProtocolUtil.skip(protocol, modeRecord.typeId);
                                break;
                        }
                        break;

                    case 3:
                        switch (modeRecord.typeId) {
                            case 11:
                                builder.region(protocol.readString());
                                break;
                            default:
                                ProtocolUtil.skip(protocol, modeRecord.typeId);
                                break;
                        }
                        break;

                    default:
                        ProtocolUtil.skip(protocol, modeRecord.typeId);
                        break;

                }
                // Called after every field, skipped ones included, so the protocol stays in step
                // with the field framing.
                protocol.readFieldEnd();
            }
        }

        @Override
        public final void write(Protocol protocol, PoiAddress value) throws IOException {
            PoiAddress poiAddress = (PoiAddress) value;
            protocol.writeStructBegin("PoiAddress");
            // For example, country "FR" with the other two fields null writes only field 1 and
            // then the stop marker; reading that back leaves city and city_type null, giving an
            // equal object.
            if (poiAddress.country != null) {
                protocol.writeFieldBegin("country", 1, (byte) 11);
                protocol.writeString(poiAddress.country);
                protocol.writeFieldEnd();
            }
            if (poiAddress.city != null) {
                protocol.writeFieldBegin("city", 2, (byte) 11);
                protocol.writeString(poiAddress.city);
                protocol.writeFieldEnd();
            }
            if (poiAddress.city_type != null) {
                protocol.writeFieldBegin("city_type", 3, (byte) 11);
                protocol.writeString(poiAddress.city_type);
                protocol.writeFieldEnd();
            }
            // This is the type-0 marker that read waits for to leave its loop.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
