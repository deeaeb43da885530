package unnamed;

import java.io.IOException;

/**
 * Immutable value holding one required activity byte; instances only come from Builder or ADAPTER,
 * so activity is never null.
 */
public final class ActivityTransitionEvent implements com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {
   public static final com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<ActivityTransitionEvent, ActivityTransitionEvent.Builder> ADAPTER = new Codec();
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
         // Activity is never null after build, so calling equals on it cannot throw.
         return this.activity == that.activity || this.activity.equals(that.activity);
      }
   }

   @Override
   public final int hashCode() {
      // The hash depends only on activity, so instances that are equal hash alike.
      return (this.activity.hashCode() ^ 16777619) * -2128831035;
   }

   @Override
   public final String toString() {
      return "ActivityTransitionEvent{activity=" + this.activity + "}";
   }

   public static final class Builder {
      private Byte activity;

      public final ActivityTransitionEvent build() {
         if(this.activity == null) {
            // Decoding input that lacks field 1 fails here with IllegalStateException.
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
   }

   private static final class Codec implements com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<ActivityTransitionEvent, ActivityTransitionEvent.Builder> {
      private Codec() {
      }

      /**
       * Reads fields until the stop marker; a repeated field 1 keeps the last value.
       */
      @Override
      public final ActivityTransitionEvent ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(Protocol protocol) throws IOException {
         Builder builder = new Builder();

         while(true) {
            Descriptor field = protocol.readFieldBegin();
            // field type 0 marks the end of the struct
            if(field.type == 0) {
               return builder.build();
            }

            switch(field.id) {
            case 1:
               // field 1 is expected as a single byte (type 3)
               if(field.type == 3) {
                  builder.activity(protocol.readByte());
                  // Skips the fall-through, so a valid field 1 is not skipped again.
                  continue;
               }
            // Unknown ids and a field 1 of the wrong type are skipped rather than rejected.
            default:
               ProtocolUtil.skip(protocol, field.type);
            }
         }
      }

      @Override
      public final void 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(Protocol protocol, ActivityTransitionEvent event) throws IOException {
         // Id 1 and type 3 must match what the reader checks, or the value is skipped on read.
         protocol.writeFieldBegin(1, (byte)3);
         protocol.writeByte(event.activity);
         protocol.writeFieldStop();
      }
   }
}
