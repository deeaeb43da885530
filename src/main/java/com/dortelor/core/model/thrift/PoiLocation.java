/*
 * Holds an immutable Thrift record made of a required significance string, a required place and a
 * required list of candidate places, and converts it to and from a Thrifty Protocol. The reader
 * feeds each decoded field into a Builder, and the Builder's build() then checks that all three
 * fields are present. The writer emits fields 1, 2 and 3 in that order, each place through
 * PoiPlace's own adapter, and ends with a stop marker. Instances come only from Builder.build(),
 * which is why equals and hashCode can skip null checks.
 */
package com.dortelor.core.model.thrift;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.ListMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


public final class PoiLocation implements Struct {
    /**
     * Shared stateless adapter; the byte argument only selects the package-private Payload
     * constructor.
     */
    public static final Adapter<PoiLocation, Builder> ADAPTER = new Payload((byte) 0);

    public final String significance;

    public final PoiPlace place;

    /**
     * Read-only view over the list handed to the builder, so later changes made through the
     * builder's own reference to that list show through here.
     */
    public final List<PoiPlace> place_candidates;

    /**
     * Entry point used by Builder.build(); the byte parameter is ignored and only keeps this
     * signature apart from the private constructor.
     */
    PoiLocation(Builder builder, byte b) {
        this(builder);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof PoiLocation)) {
            return false;
        }
        PoiLocation poiLocation = (PoiLocation) o;
        String str = this.significance;
        String str2 = poiLocation.significance;
        // Each field is compared by reference first, then with equals; this relies on build()
        // having rejected null for all three fields.
        if ((str == str2 || str.equals(str2)) && ((this.place == poiLocation.place || this.place.equals(poiLocation.place)) && (this.place_candidates == poiLocation.place_candidates || this.place_candidates.equals(poiLocation.place_candidates)))) {
            return true;
        }
        return false;
    }

    // FNV-style mixing of the field hashes
    @Override
    public final int hashCode() {
        // The mixing starts from significance's hash XOR 16777619, and each step multiplies by
        // -2128831035 with int wraparound before XOR-ing in the next field, so swapping two field
        // values changes the result.
        return (((((this.significance.hashCode() ^ 16777619) * -2128831035) ^ this.place.hashCode()) * -2128831035) ^ this.place_candidates.hashCode()) * -2128831035;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PoiLocation{");
        sb.append("significance=");
        sb.append(this.significance);
        sb.append(", ");
        sb.append("place=");
        sb.append(this.place);
        sb.append(", ");
        sb.append("place_candidates=");
        sb.append(this.place_candidates);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Performs no validation itself; the required-field checks live in build(), which is the only
     * caller through the package-private constructor.
     */
    private PoiLocation(Builder builder) {
        this.significance = builder.significance;
        this.place = builder.place;
        this.place_candidates = Collections.unmodifiableList(builder.place_candidates);
    }

    public static final class Builder implements StructBuilder<PoiLocation> {
        private PoiPlace place;
        private List<PoiPlace> place_candidates;
        private String significance;

        public final PoiLocation build() {
            // Checks run in field order and only the first gap is reported; a builder with only
            // significance set throws for 'place', even if place_candidates is also missing.
            if (this.significance == null) {
                throw new IllegalStateException("Required field 'significance' is missing");
            } else if (this.place == null) {
                throw new IllegalStateException("Required field 'place' is missing");
            } else if (this.place_candidates != null) {
                return new PoiLocation(this, (byte) 0);
            } else {
                throw new IllegalStateException("Required field 'place_candidates' is missing");
            }
        }

        public final Builder significance(String str) {
            if (str != null) {
                this.significance = str;
                return this;
            }
            throw new NullPointerException("Required field 'significance' cannot be null");
        }

        public final Builder place(PoiPlace poiPlace) {
            if (poiPlace != null) {
                this.place = poiPlace;
                return this;
            }
            throw new NullPointerException("Required field 'place' cannot be null");
        }

        /**
         * Unlike the other setters, this one accepts null, so a missing list only surfaces as an
         * exception in build().
         */
        public final Builder placeCandidates(List<PoiPlace> list) {
            this.place_candidates = list;
            return this;
        }

        @Override
        public void reset() {
            this.place = null;
            this.place_candidates = null;
            this.significance = null;
        }
    }

    private static final class Payload implements Adapter<PoiLocation, Builder> {
        private Payload() {
        }

        @Override
        public final PoiLocation read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public final PoiLocation read(Protocol protocol, Builder builder) throws IOException {
            protocol.readStructBegin();
            // Reads field headers one at a time until the stop header, handling fields in whatever
            // order they arrive on the wire.
            while (true) {
                FieldMetadata field = protocol.readFieldBegin();
                // a field of type 0 marks the end of the struct
                if (field.typeId == 0) {
                    protocol.readStructEnd();
                    return builder.build();
                }
                switch (field.fieldId) {
                    case 1:
                        // A known field id with an unexpected wire type is skipped rather than
                        // rejected, which leaves that field unset so build() then reports it as
                        // missing.
                        if (field.typeId != 11) {
                            ProtocolUtil.skip(protocol, field.typeId);
                            break;
                        } else {
                            builder.significance(protocol.readString());
                            break;
                        }
                    case 2:
                        if (field.typeId != 12) {
                            ProtocolUtil.skip(protocol, field.typeId);
                            break;
                        } else {
                            builder.place(PoiPlace.ADAPTER.read(protocol));
                            break;
                        }
                    case 3:
                        if (field.typeId != 15) {
                            ProtocolUtil.skip(protocol, field.typeId);
                            break;
                        } else {
                            ListMetadata listHeader = protocol.readListBegin();
                            // Rejects a negative element count before the loop, which would
                            // otherwise build an empty list from a corrupt header.
                            if (listHeader.size < 0) {
                                throw new IOException("Invalid list size: " + listHeader.size);
                            }
                            List<PoiPlace> list = new ArrayList<>();
                            for (int i = 0; i < listHeader.size; i++) {
                                // The element type in the list header is not checked, and each
                                // element is decoded as a PoiPlace struct.
                                list.add(PoiPlace.ADAPTER.read(protocol));
                            }
                            protocol.readListEnd();
                            builder.placeCandidates(list);
                            break;
                        }
                    default:
                        // Unknown field ids are skipped by their wire type, so input that carries
                        // extra fields still decodes.
                        ProtocolUtil.skip(protocol, field.typeId);
                        break;
                }
                protocol.readFieldEnd();
            }
        }

        @Override
        public final void write(Protocol protocol, PoiLocation obj) throws IOException {
            PoiLocation poiLocation = (PoiLocation) obj;
            protocol.writeStructBegin("PoiLocation");
            protocol.writeFieldBegin("significance", 1, (byte) 11);
            protocol.writeString(poiLocation.significance);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("place", 2, (byte) 12);
            PoiPlace.ADAPTER.write(protocol, poiLocation.place);
            protocol.writeFieldEnd();
            protocol.writeFieldBegin("place_candidates", 3, (byte) 15);
            // The list header states the element type 12 (struct) and the count before the
            // elements themselves, matching what the reader expects for field 3.
            protocol.writeListBegin((byte) 12, poiLocation.place_candidates.size());
            for (PoiPlace poiPlace : poiLocation.place_candidates) {
                PoiPlace.ADAPTER.write(protocol, poiPlace);
            }
            protocol.writeListEnd();
            protocol.writeFieldEnd();
            // The stop marker is what ends the reader's loop through its type-0 check, so it must
            // come after the last field.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }

        Payload(byte b) {
            this();
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Delegates to the shared adapter so that writing a record and reading it back use one
        // field layout.
        ADAPTER.write(protocol, this);
    }
}
