package unnamed;

import java.io.IOException;

/**
 * Immutable event holding one optional location; instances come from CrashEventBuilder and are
 * encoded and decoded by ADAPTER.
 */
public final class CrashEvent implements com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {
   public static final com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<CrashEvent, CrashEventBuilder> ADAPTER = new CrashEvent.CrashEventAdapter((byte)0);
   public final Location2 location;

   /**
    * The byte argument is ignored; this overload only lets the builder reach the private
    * constructor.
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
         // Null-safe comparison, so two events with null locations are equal.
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

      // Multiplication wraps on int overflow. Equal locations give equal hashes, which keeps this
      // consistent with equals.
      return (hash ^ 16777619) * -2128831035;
   }

   public final String toString() {
      StringBuilder text = new StringBuilder("CrashEvent{");
      text.append("location=");
      text.append(this.location);
      text.append("}");
      return text.toString();
   }
   
   private static final class CrashEventAdapter implements com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3 {
      private CrashEventAdapter() {
      }

      CrashEventAdapter(byte marker) {
         this();
      }

      @Override
      public final Object ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(Protocol2 protocol) throws IOException {
         CrashEvent.CrashEventBuilder builder = new CrashEvent.CrashEventBuilder();

         while(true) {
            FieldHeader header = protocol.readFieldBegin();
            byte fieldType = header.type;
            // type 0 marks the end of the fields
            if(fieldType == 0) {
               return builder.build();
            }

            // Only field 1 holding a nested struct (type 12) is read. Other fields, or field 1
            // with another type, are skipped so that unknown data does not break decoding.
            if(header.count != 1) {
               ProtocolUtil.skip(protocol, fieldType);
            } else if(fieldType == 12) {
               // If field 1 appears twice, the later value overwrites the earlier one.
               builder.location(Location2.ADAPTER.ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(protocol));
            } else {
               ProtocolUtil.skip(protocol, fieldType);
            }
         }
      }

      @Override
      public final void 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(Protocol2 protocol, Object struct) throws IOException {
         CrashEvent event = (CrashEvent)struct;
         // A null location is left out entirely, and the reader then leaves it null.
         if(event.location != null) {
            protocol.writeFieldBegin(1, (byte)12);
            Location2.ADAPTER.㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(protocol, event.location);
         }
         // Always written, even when no field precedes it, because the read loop only ends at this
         // marker.
         protocol.writeFieldStop();
      }
   }

   public static final class CrashEventBuilder {
      private Location2 location;

      public final CrashEvent build() {
         return new CrashEvent(this, (byte)0);
      }

      public final CrashEvent.CrashEventBuilder location(Location2 location) {
         this.location = location;
         return this;
      }
   }
}
