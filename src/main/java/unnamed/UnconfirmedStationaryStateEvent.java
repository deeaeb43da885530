package unnamed;

import com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3;
import com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7;
import java.io.IOException;

public final class UnconfirmedStationaryStateEvent implements u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {
   public static final u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<UnconfirmedStationaryStateEvent, Builder> ADAPTER = new UnconfirmedStationaryStateEventAdapter();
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
         // location is never null here, because the only constructor takes it from a Builder that
         // rejects null.
         return this.location == other.location || this.location.equals(other.location);
      }
   }

   @Override
   public int hashCode() {
      // The hash depends only on location, which the Builder guarantees is non-null.
      return (16777619 ^ this.location.hashCode()) * -2128831035;
   }

   @Override
   public String toString() {
      return "UnconfirmedStationaryStateEvent{location=" + this.location + "}";
   }

   private static final class UnconfirmedStationaryStateEventAdapter implements u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3 {
      private UnconfirmedStationaryStateEventAdapter() {
      }

      @Override
      public Object ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(Protocol2 protocol) throws IOException {
         Builder builder = new Builder();

         while(true) {
            readLoop:
            while(true) {
               FieldHeader field = protocol.readFieldBegin();
               byte type = field.type;
               // Type 0 is the stop marker that ends the struct. If field 1 never arrived, build()
               // throws IllegalStateException.
               if(type == 0) {
                  return builder.build();
               }

               switch(field.count) {
               case 1:
                  // A field 1 whose type is not 12 falls through to the default case and is
                  // skipped, not decoded.
                  if(type == 12) {
                     builder.location(Location2.ADAPTER.ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(protocol));
                     // Goes straight to the next field header, so the decoded field is not skipped
                     // as well.
                     continue readLoop;
                  }
               default:
                  // Unknown field ids are skipped by their wire type, so extra fields from a
                  // writer do not break decoding.
                  ProtocolUtil.skip(protocol, type);
               }
            }
         }
      }

      @Override
      public void 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(Protocol2 protocol, Object o) throws IOException {
         UnconfirmedStationaryStateEvent event = (UnconfirmedStationaryStateEvent)o;
         // Id 1 and type 12 must match the checks in the read loop, or the reader skips the
         // location.
         protocol.writeFieldBegin((short)1, (byte)12);
         Location2.ADAPTER.㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(protocol, event.location);
         // The reader returns only on this stop marker; without it, reading runs past the struct.
         protocol.writeFieldStop();
      }
   }

   public static final class Builder {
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
   }
}
