/*
 * An immutable Thrift struct carrying one required Location2, with a Builder that enforces the
 * field and a private adapter for serialization. Reading goes through the adapter's loop, which
 * fills a Builder field by field and calls build when the stop marker arrives, so input lacking
 * location fails with IllegalStateException. Writing emits location as field 1, followed by a stop
 * marker. Equality and hashing depend only on location.
 */
package unnamed;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;
import java.io.IOException;

public final class UnconfirmedStationaryStateEvent implements Struct {
   public static final Adapter<UnconfirmedStationaryStateEvent, Builder> ADAPTER = new UnconfirmedStationaryStateEventAdapter();
   public final Location2 location;

   private UnconfirmedStationaryStateEvent(Builder builder) {
      this.location = builder.location;
   }

   @Override
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o == null) {
         return false;
      } else if(!(o instanceof UnconfirmedStationaryStateEvent)) {
         return false;
      } else {
         UnconfirmedStationaryStateEvent other = (UnconfirmedStationaryStateEvent)o;
         // Any instance built through Builder has a non-null location, so the equals call always
         // has a receiver.
         return this.location == other.location || this.location.equals(other.location);
      }
   }

   @Override
   public int hashCode() {
      // The hash mixes location's hash with two fixed constants, so equal events produce equal
      // hashes.
      return (16777619 ^ this.location.hashCode()) * -2128831035;
   }

   @Override
   public String toString() {
      return "UnconfirmedStationaryStateEvent{location=" + this.location + "}";
   }

   private static final class UnconfirmedStationaryStateEventAdapter implements Adapter<UnconfirmedStationaryStateEvent, Builder> {
      private UnconfirmedStationaryStateEventAdapter() {
      }

      @Override
      public final UnconfirmedStationaryStateEvent read(Protocol protocol) throws IOException {
          return read(protocol, new Builder());
      }

      @Override
      public final UnconfirmedStationaryStateEvent read(Protocol protocol, Builder builder) throws IOException {

         protocol.readStructBegin();
         while(true) {
            readLoop:
            while(true) {
               FieldMetadata field = protocol.readFieldBegin();
               byte type = field.typeId;
               // Type 0 is the stop marker ending the struct; build then rejects input that never
               // supplied location.
               if(type == 0) {
                  protocol.readStructEnd();
                  return builder.build();
               }

               switch(field.fieldId) {
               case 1:
                  // Only field 1 with struct type 12 is decoded as a nested Location2. The
                  // continue skips the readFieldEnd below, because it was already called here.
                  if(type == 12) {
                     builder.location(Location2.ADAPTER.read(protocol));
                     protocol.readFieldEnd();
                     continue readLoop;
                  }
               // Field 1 with a wrong type falls through to here, as do unknown ids; they are
               // skipped rather than failing the read.
               default:
                  ProtocolUtil.skip(protocol, type);
               }
               protocol.readFieldEnd();
            }
         }
      }

      @Override
      public void write(Protocol protocol, UnconfirmedStationaryStateEvent o) throws IOException {
         UnconfirmedStationaryStateEvent event = (UnconfirmedStationaryStateEvent)o;
         protocol.writeStructBegin("UnconfirmedStationaryStateEvent");
         // The id 1 and type 12 must match what read checks, or the location would be skipped on
         // input.
         protocol.writeFieldBegin("location", 1, (byte)12);
         Location2.ADAPTER.write(protocol, event.location);
         protocol.writeFieldEnd();
         // The stop marker is what lets read's type-0 check end its loop.
         protocol.writeFieldStop();
         protocol.writeStructEnd();
      }
   }

   public static final class Builder implements StructBuilder<UnconfirmedStationaryStateEvent> {
      private Location2 location;

      public Builder location(Location2 location) {
         if(location == null) {
            throw new NullPointerException("Required field 'location' cannot be null");
         } else {
            this.location = location;
            return this;
         }
      }

      public UnconfirmedStationaryStateEvent build() {
         if(this.location == null) {
            throw new IllegalStateException("Required field \'location\' is missing");
         } else {
            return new UnconfirmedStationaryStateEvent(this);
         }
      }

       @Override
       public void reset() {
           // Clearing location lets the builder be reused; build throws until location is set
           // again.
           this.location = null;
       }
   }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Delegates to the shared adapter, so both write paths produce identical output.
        ADAPTER.write(protocol, this);
    }
}
