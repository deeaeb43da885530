/*
 * Models a record holding one required byte, activity, and converts it to and from Thrift fields
 * through a Thrifty Protocol. A Builder collects the value and refuses null, and its build method
 * throws if the value was never set. The Codec reads fields until the stop marker, feeds field 1
 * into a fresh Builder and skips every other field. Writing emits field 1 followed by the stop
 * marker.
 */
package unnamed;

import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.util.ProtocolUtil;
import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;

public final class ActivityTransitionEvent implements com.microsoft.thrifty.Struct {
   /**
    * One shared Codec instance serves every read and write; it holds no state of its own.
    */
   public static final com.microsoft.thrifty.Adapter<ActivityTransitionEvent, ActivityTransitionEvent.Builder> ADAPTER = new Codec();
   public final Byte activity;

   private ActivityTransitionEvent(Builder builder) {
      this.activity = builder.activity;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other == null) {
         return false;
      } else if(!(other instanceof ActivityTransitionEvent)) {
         return false;
      } else {
         ActivityTransitionEvent that = (ActivityTransitionEvent)other;
         // Instances come only from build, which rejects a null activity, so the equals call here
         // cannot be made on null.
         return this.activity == that.activity || this.activity.equals(that.activity);
      }
   }

   @Override
   public final int hashCode() {
      // The hash depends only on activity, so two equal instances always hash alike.
      return (this.activity.hashCode() ^ 16777619) * -2128831035;
   }

   @Override
   public final String toString() {
      return "ActivityTransitionEvent{activity=" + this.activity + "}";
   }

   public static final class Builder implements StructBuilder<ActivityTransitionEvent> {
      private Byte activity;

      public final ActivityTransitionEvent build() {
         // Reading input that lacks field 1 ends up here, so decoding fails rather than yielding
         // an empty record.
         if(this.activity == null) {
            throw new IllegalStateException("Required field 'activity' is missing");
         } else {
            return new ActivityTransitionEvent(this);
         }
      }

      public final ActivityTransitionEvent.Builder activity(Byte activity) {
         if(activity == null) {
            throw new NullPointerException("Required field 'activity' cannot be null");
         } else {
            this.activity = activity;
            return this;
         }
      }

       @Override
       public void reset() {
           // After reset, build throws again until activity is set anew, which lets one builder be
           // reused.
           this.activity = null;
       }
   }

   private static final class Codec implements Adapter<ActivityTransitionEvent, Builder> {
      private Codec() {
      }

      @Override
      public final ActivityTransitionEvent read(Protocol protocol) throws IOException {
          return read(protocol, new Builder());
      }

      @Override
      public final ActivityTransitionEvent read(Protocol protocol, Builder builder) throws IOException {

         protocol.readStructBegin();
         while(true) {
            FieldMetadata field = protocol.readFieldBegin();
            // field type 0 marks the end of the struct
            if(field.typeId == 0) {
               protocol.readStructEnd();
               return builder.build();
            }

            switch(field.fieldId) {
            case 1:
               // field 1 is expected as a single byte (type 3)
               if(field.typeId == 3) {
                  // readByte gives a primitive that is boxed here, so the builder's null check
                  // never fires on this path.
                  builder.activity(protocol.readByte());
                  protocol.readFieldEnd();
                  continue;
               }
            // A field 1 of any type other than byte falls through from the case above and is
            // skipped like an unknown field.
            default:
               ProtocolUtil.skip(protocol, field.typeId);
            }
            // The byte path already ended its field and continued, so each field is ended exactly
            // once.
            protocol.readFieldEnd();
         }
      }

      @Override
      public final void write(Protocol protocol, ActivityTransitionEvent event) throws IOException {
         protocol.writeStructBegin("ActivityTransitionEvent");
         protocol.writeFieldBegin("activity", 1, (byte)3);
         protocol.writeByte(event.activity);
         protocol.writeFieldEnd();
         // This stop marker is the type-0 field that ends the read loop.
         protocol.writeFieldStop();
         protocol.writeStructEnd();
      }
   }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
