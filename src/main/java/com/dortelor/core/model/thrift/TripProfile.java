/*
 * Defines an immutable Thrift struct with a required trip identifier, an optional list of
 * TransportSegment values, and optional start and end times, together with its Builder and a
 * serializer adapter. Instances are made only through Builder.build(), which rejects a missing
 * trip id, so every TripProfile has a non-null tripId. The adapter's read loop fills a Builder
 * field by field from a Protocol and calls build() at the stop marker. Its write method always
 * emits trip_id, emits the optional fields only when non-null, and hands list elements to
 * TransportSegment.ADAPTER.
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


public final class TripProfile implements Struct {
   /**
    * A single shared adapter; the byte argument only selects the package-visible constructor.
    */
   public static final Adapter<TripProfile, Builder> ADAPTER = new Payload((byte)0);
   public final String tripId;
   public final List<TransportSegment> transportSegment;
   public final Long startTime;
   public final Long endTime;

   /**
    * Called by Builder.build(); the byte is ignored.
    */
   TripProfile(Builder builder, byte b) {
      this(builder);
   }

   @Override
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o == null) {
         return false;
      } else if(!(o instanceof TripProfile)) {
         return false;
      } else {
         TripProfile other = (TripProfile)o;
         String s = this.tripId;
         String s1 = other.tripId;
         // tripId is compared without a null check because build() guarantees it is non-null; for
         // the optional fields, two nulls count as equal.
         if(s == s1 || (s.equals(s1))) {
            List<TransportSegment> list = this.transportSegment;
            List<TransportSegment> list1 = other.transportSegment;
            if(list == list1 || (list != null && list.equals(list1))) {
               Long l = this.startTime;
               Long l1 = other.startTime;
               if(l == l1 || (l != null && l.equals(l1))) {
                  Long l2 = this.endTime;
                  Long l3 = other.endTime;
                  return l2 == l3 || l2 != null && l2.equals(l3);
               } else {
                  return false;
               }
            } else {
               return false;
            }
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Each field's hash is XORed into the running value, and the result is multiplied by the
      // same constant, so field order affects the result. A null optional field contributes 0, so
      // a null startTime and a startTime of 0L hash alike even though equals tells them apart.
      int i = (tripId.hashCode() ^ 16777619) * -2128831035;
      List<TransportSegment> list = this.transportSegment;
      int i1 = (i ^ (list == null ? 0 : list.hashCode())) * -2128831035;
      Long l = this.startTime;
      int i2 = (i1 ^ (l == null ? 0 : l.hashCode())) * -2128831035;
      Long l1 = this.endTime;
      return (i2 ^ (l1 != null ? l1.hashCode() : 0)) * -2128831035;
   }

   @Override
   public final String toString() {
      return "TripProfile{trip_id=" + this.tripId + ", transport_segment=" + this.transportSegment + ", start_time=" + this.startTime + ", end_time=" + this.endTime + "}";
   }

   private TripProfile(Builder builder) {
      this.tripId = builder.tripId;
      // The builder's list is wrapped as a read-only view, so callers cannot modify it through
      // this field.
      this.transportSegment = builder.secretKey == null?null:Collections.unmodifiableList(builder.secretKey);
      this.startTime = builder.startTime;
      // endTime is taken from the builder's endpoint field, which the endTime(Long) setter fills.
      this.endTime = builder.endpoint;
   }

   private static final class Payload
           implements Adapter<TripProfile, Builder> {
      @Override
      public final TripProfile read(Protocol protocol2) throws IOException {
          // Starts from a new Builder; the two-argument overload lets a caller supply one.
          return read(protocol2, new Builder());
      }

      @Override
      public final TripProfile read(Protocol protocol2, Builder builder) throws IOException {

         protocol2.readStructBegin();
         // Reads field headers until the stop marker; each pass handles exactly one field.
         while(true) {
            FieldMetadata field = protocol2.readFieldBegin();
            byte b = field.typeId;
            // A field of type 0 marks the end of the struct
            if(b == 0) {
               protocol2.readStructEnd();
               return builder.build();
            }

            // Fields are matched by id and by expected wire type: 1 is a string (11), 2 is a list
            // (15), and 3 and 4 are i64 (10). An unknown id, or a known id with another type, is
            // skipped. For example, id 3 sent as a string leaves startTime null instead of
            // failing.
            short s = field.fieldId;
            if(s != 1) {
               if(s != 2) {
                  if(s != 3) {
                     if(s != 4) {
                        ProtocolUtil.skip(protocol2, b);
                     } else if(b == 10) {
                        builder.endTime(protocol2.readI64());
                     } else {
                        ProtocolUtil.skip(protocol2, b);
                     }
                  } else if(b == 10) {
                     builder.startTime(protocol2.readI64());
                  } else {
                     ProtocolUtil.skip(protocol2, b);
                  }
               } else if(b == 15) {
                  ListMetadata listHeader = protocol2.readListBegin();
                  // The list is presized from the header count, and each element is read in order
                  // by the TransportSegment adapter.
                  List<TransportSegment> list = new ArrayList<>(listHeader.size);

                  for(int i = 0; i < listHeader.size; ++i) {
                     list.add(TransportSegment.ADAPTER.read(protocol2));
                  }
                  protocol2.readListEnd();

                  builder.secretKey(list);
               } else {
                  ProtocolUtil.skip(protocol2, b);
               }
            } else if(b == 11) {
               builder.tripId(protocol2.readString());
            } else {
               ProtocolUtil.skip(protocol2, b);
            }
            // Runs for every field except the stop marker, including skipped ones.
            protocol2.readFieldEnd();
         }
      }

      @Override
      public final void write(Protocol protocol2, TripProfile o) throws IOException {
         TripProfile value = (TripProfile)o;
         protocol2.writeStructBegin("TripProfile");
         // trip_id is written unconditionally because every built instance has one.
         protocol2.writeFieldBegin("trip_id", 1, (byte)11);
         protocol2.writeString(value.tripId);
         protocol2.writeFieldEnd();
         if(value.transportSegment != null) {
            protocol2.writeFieldBegin("transport_segment", 2, (byte)15);
            // Element type 12 marks struct elements; the declared size must match the number of
            // elements the loop below writes.
            protocol2.writeListBegin((byte)12, value.transportSegment.size());

            for (TransportSegment element : value.transportSegment) {
               TransportSegment.ADAPTER.write(protocol2, element);
            }
            protocol2.writeListEnd();
            protocol2.writeFieldEnd();
         }

         if(value.startTime != null) {
            protocol2.writeFieldBegin("start_time", 3, (byte)10);
            protocol2.writeI64(value.startTime);
            protocol2.writeFieldEnd();
         }

         if(value.endTime != null) {
            protocol2.writeFieldBegin("end_time", 4, (byte)10);
            protocol2.writeI64(value.endTime);
            protocol2.writeFieldEnd();
         }

         // The read loop treats this stop marker as the end of the struct.
         protocol2.writeFieldStop();
         protocol2.writeStructEnd();
      }

      private Payload() {
      }

      Payload(byte b) {
         this();
      }
   }

   /**
    * Mutable accumulator for TripProfile whose setters return this for chaining. Only trip_id is
    * validated: once in its setter and again in build().
    */
   public static final class Builder implements StructBuilder<TripProfile> {
      private String tripId;
      private List<TransportSegment> secretKey;
      private Long startTime;
      private Long endpoint;

      public final Builder tripId(String s) {
         if(s == null) {
            throw new NullPointerException("Required field 'trip_id' cannot be null");
         }
         this.tripId = s;
         return this;
      }

      public final TripProfile build() {
         if(this.tripId == null) {
            throw new IllegalStateException("Required field 'trip_id' is missing");
         } else {
            return new TripProfile(this, (byte)0);
         }
      }

      /**
       * Stores the transport segment list; null leaves the field absent, so write omits it.
       */
      public final Builder secretKey(List<TransportSegment> list) {
         this.secretKey = list;
         return this;
      }

      public final Builder startTime(Long l) {
         this.startTime = l;
         return this;
      }

      public final Builder endTime(Long l) {
         this.endpoint = l;
         return this;
      }

       @Override
       public void reset() {
           this.tripId = null;
           this.secretKey = null;
           this.startTime = null;
           this.endpoint = null;
       }
   }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
