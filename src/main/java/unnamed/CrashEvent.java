/*
 * Represents a Thrift struct holding one optional location, with a builder and a static adapter
 * that move it through a Thrifty Protocol. Reading goes adapter read, then builder setters, then
 * build(), which copies the builder's location into the final field. Writing emits field 1 only
 * when location is non-null. equals, hashCode and toString all depend on location alone.
 */
package unnamed;

import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;

public final class CrashEvent implements com.microsoft.thrifty.Struct {
   /**
    * Shared by every instance and by write(Protocol); the byte argument only selects the
    * package-visible constructor.
    */
   public static final com.microsoft.thrifty.Adapter<CrashEvent, CrashEventBuilder> ADAPTER = new CrashEvent.CrashEventAdapter((byte)0);
   public final Location2 location;

   /**
    * The marker is ignored; this constructor lets the builder reach the private one.
    */
   CrashEvent(CrashEvent.CrashEventBuilder builder, byte marker) {
      this(builder);
   }

   private CrashEvent(CrashEvent.CrashEventBuilder builder) {
      this.location = builder.location;
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other == null) {
         return false;
      } else if(!(other instanceof CrashEvent)) {
         return false;
      } else {
         CrashEvent otherEvent = (CrashEvent)other;
         Location2 ownLocation = this.location;
         Location2 otherLocation = otherEvent.location;
         // Two null locations count as equal; otherwise Location2.equals decides.
         return ownLocation == otherLocation || ownLocation != null && ownLocation.equals(otherLocation);
      }
   }

   public final int hashCode() {
      Location2 currentLocation = this.location;
      int hash;
      if(currentLocation == null) {
         hash = 0;
      } else {
         hash = currentLocation.hashCode();
      }

      // A null location gives hash 0, so the result is 16777619 times -2128831035, and the int
      // multiplication is allowed to wrap on overflow.
      return (hash ^ 16777619) * -2128831035;
   }

   public final String toString() {
      StringBuilder text = new StringBuilder("CrashEvent{");
      text.append("location=");
      text.append(this.location);
      text.append("}");
      return text.toString();
   }
   
   private static final class CrashEventAdapter implements Adapter<CrashEvent, CrashEventBuilder> {
      private CrashEventAdapter() {
      }

      CrashEventAdapter(byte marker) {
         this();
      }

      @Override
      public final CrashEvent read(Protocol protocol) throws IOException {
          // A fresh builder per call, so separate reads share no builder state.
          return read(protocol, new CrashEventBuilder());
      }

      @Override
      public final CrashEvent read(Protocol protocol, CrashEventBuilder builder) throws IOException {

         protocol.readStructBegin();
         while(true) {
            FieldMetadata header = protocol.readFieldBegin();
            byte fieldType = header.typeId;
            // type 0 marks the end of the fields
            if(fieldType == 0) {
               protocol.readStructEnd();
               // A stream without field 1 reaches here with the builder untouched and yields a
               // CrashEvent whose location is null.
               return builder.build();
            }

            // Other field ids, and field 1 with a type other than 12 (struct), are skipped so the
            // stream stays aligned on the next field header.
            if(header.fieldId != 1) {
               ProtocolUtil.skip(protocol, fieldType);
            } else if(fieldType == 12) {
               builder.location(Location2.ADAPTER.read(protocol));
            } else {
               ProtocolUtil.skip(protocol, fieldType);
            }
            protocol.readFieldEnd();
         }
      }

      @Override
      public final void write(Protocol protocol, CrashEvent struct) throws IOException {
         CrashEvent event = (CrashEvent)struct;
         protocol.writeStructBegin("CrashEvent");
         // Leaving field 1 out for a null location matches read, which leaves location null when
         // the field is absent.
         if(event.location != null) {
            protocol.writeFieldBegin("location", 1, (byte)12);
            Location2.ADAPTER.write(protocol, event.location);
            protocol.writeFieldEnd();
         }
         // The stop marker is the type 0 header that ends the reader's loop.
         protocol.writeFieldStop();
         protocol.writeStructEnd();
      }
   }

   public static final class CrashEventBuilder implements StructBuilder<CrashEvent> {
      private Location2 location;

      public final CrashEvent build() {
         return new CrashEvent(this, (byte)0);
      }

      public final CrashEvent.CrashEventBuilder location(Location2 location) {
         this.location = location;
         return this;
      }

       @Override
       public void reset() {
           // Clearing location lets one builder be reused without carrying over the previous
           // value.
           this.location = null;
       }
   }

    @Override
    public void write(Protocol protocol) throws IOException {
        // Goes through the shared ADAPTER so instance and static writes produce the same output.
        ADAPTER.write(protocol, this);
    }
}
