/*
 * Holds a list of points of interest and converts it to and from the Thrift wire format through
 * one shared adapter. The builder collects the list and rejects a missing one, and build hands the
 * builder to the private constructor. Reading fills a builder field by field and ends with build.
 * Writing emits field 1 as a list of structs and then a stop marker.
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


public final class VenueMapConfiguration implements Struct {

    /**
     * Adapter for reading and writing objects of type {@link VenueMapConfiguration}.
     */
    public static final Adapter<VenueMapConfiguration, Builder> ADAPTER = new VenueMapConfigurationAdapter();

    public final List<PointOfInterest> pointsOfInterest;

    private VenueMapConfiguration(Builder resultBus) {
        // Callers cannot change the list through this field; build has already rejected null, so
        // the field is never null.
        this.pointsOfInterest = Collections.unmodifiableList(resultBus.pointsOfInterest);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof VenueMapConfiguration)) return false;
        VenueMapConfiguration value = (VenueMapConfiguration)o;
        // Because the field is never null, the equals call cannot throw; the identity test only
        // shortcuts the shared-list case.
        return (this.pointsOfInterest == value.pointsOfInterest) || (this.pointsOfInterest.equals(value.pointsOfInterest));
    }

    @Override
    public final int hashCode() {
        // Seeds with a fixed constant, XORs in the list's hash, then multiplies by a second
        // constant; int overflow wraps silently, and equal lists always give equal hashes, which
        // keeps this consistent with equals.
        int c = 0x1000193;
        c ^= this.pointsOfInterest.hashCode();
        c *= 0x811c9dc5;
        return  c;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VenueMapConfiguration");
        sb.append("{");
        sb.append("points_of_interest=");
        sb.append(this.pointsOfInterest);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Builder for {@link VenueMapConfiguration}.
     */
    public static final class Builder implements StructBuilder<VenueMapConfiguration> {
        private List<PointOfInterest> pointsOfInterest;

        /**
         * Required field.
         */
        public final Builder pointsOfInterest(List<PointOfInterest> pointsOfInterest) {
            // Failing here reports the null at the call that passed it; an empty list is accepted.
            if (pointsOfInterest == null) {
                throw new NullPointerException("Required field 'points_of_interest' cannot be null");
            }
            this.pointsOfInterest = pointsOfInterest;
            return this;
        }

        public final VenueMapConfiguration build() {
            // Catches a builder whose setter never ran, such as after reset or when the input had
            // no usable field 1.
            if (pointsOfInterest == null) {
              throw new IllegalStateException("Required field 'points_of_interest' is missing");
            }
            return new VenueMapConfiguration(this);
        }

        @Override
        public void reset() {
            // After reset, build fails until the list is set again.
            this.pointsOfInterest = null;
        }
    }

    private static final class VenueMapConfigurationAdapter implements Adapter<VenueMapConfiguration, Builder> {
        private VenueMapConfigurationAdapter() {
        }

        @Override
        public final VenueMapConfiguration read(Protocol protocol) throws IOException {
            return read(protocol, new Builder());
        }

        @Override
        public final VenueMapConfiguration read(Protocol protocol, Builder resultBus) throws IOException {
            protocol.readStructBegin();
            while (true) {
                FieldMetadata fieldHeader = protocol.readFieldBegin();
                // Type id 0 is the Thrift stop marker that ends the struct's fields.
                if (fieldHeader.typeId == 0) {
                    break;
                }
                switch (fieldHeader.fieldId) {
                    case 1: {
                        // 15 is the Thrift list type; a field 1 of any other type is skipped,
                        // leaving the list unset so build throws.
                        if (fieldHeader.typeId == 15) {
                            ListMetadata listHeader = protocol.readListBegin();
                            // Presized from the declared count; each element is decoded by the
                            // PointOfInterest adapter in order.
                            List<PointOfInterest> list = new ArrayList<PointOfInterest>(listHeader.size);
                            for (int i = 0; i < listHeader.size; i++) {
                                list.add(PointOfInterest.ADAPTER.read(protocol));
                            }
                            protocol.readListEnd();
                            // If field 1 appears twice, the later list replaces the earlier one.
                            resultBus.pointsOfInterest(list);
                        } else {
                            ProtocolUtil.skip(protocol, fieldHeader.typeId);
                        }
                        break;
                    }
                    default: {
                        // Unknown field ids are consumed and ignored, so input carrying extra
                        // fields still decodes.
                        ProtocolUtil.skip(protocol, fieldHeader.typeId);
                        break;
                    }
                }
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            return resultBus.build();
        }

        @Override
        public final void write(Protocol protocol, VenueMapConfiguration struct) throws IOException {
            protocol.writeStructBegin("VenueMapConfiguration");
            protocol.writeFieldBegin("points_of_interest", 1, (byte) 15);
            // 12 is the struct element type; the count goes first so a reader knows how many
            // elements follow.
            protocol.writeListBegin((byte) 12, struct.pointsOfInterest.size());
            for (PointOfInterest poiLocation_item : struct.pointsOfInterest) {
                PointOfInterest.ADAPTER.write(protocol, poiLocation_item);
            }
            protocol.writeListEnd();
            protocol.writeFieldEnd();
            // The stop marker is what the reader's type id 0 check waits for.
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Delegates to the shared adapter so both write paths produce identical bytes.
        ADAPTER.write(protocol, this);
    }
}
