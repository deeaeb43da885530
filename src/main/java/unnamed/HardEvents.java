package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HardEvents
    implements com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {
  public static final com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<HardEvents, Builder> ADAPTER = new HardEventsAdapter();

  public final List<HardEvent2> hardEvents;

  private HardEvents(Builder builder) {
    // This is an unmodifiable view, not a copy. Later changes to the builder's list still show
    // through.
    this.hardEvents = Collections.unmodifiableList(builder.hardEvents);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    // The identity check on the lists skips the element-by-element comparison.
    return other instanceof HardEvents && ((this.hardEvents == ((HardEvents) other).hardEvents) || (this.hardEvents.equals(((HardEvents) other).hardEvents)));
  }

  @Override
  public int hashCode() {
    int hashCode = 16777619;
    hashCode ^= this.hardEvents.hashCode();
    hashCode *= 0x811c9dc5;
    return hashCode;
  }

  @Override
  public String toString() {
    return "HardEvents{"
         + "hard_events=" + hardEvents
         + "}";
  }

  private static final class HardEventsAdapter implements com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<HardEvents, Builder> {
    @Override
    public final HardEvents ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(Protocol2 protocol) throws IOException {
      Builder builder = new Builder();
      while (true) {
        ModeRecord field = protocol.readFieldHeader();
        // An id of 0 ends the struct. If no list was read by then, build() throws
        // IllegalStateException.
        if (field.id == 0) {
          return builder.build();
        }
        // Anything other than field 1 is skipped
        if (field.count != 1) {
          ProtocolSkipper.skip(protocol, field.id);
          continue;
        }
        switch (field.id) {
          case 15:
            ListHeader listHeader = protocol.readListHeader();
            // A negative listHeader.count makes the ArrayList constructor throw
            // IllegalArgumentException.
            List<HardEvent2> listOfHardEvent2 = new ArrayList<HardEvent2>(listHeader.count);
            for (int i = 0; i < listHeader.count; i++) {
              listOfHardEvent2.add(HardEvent2.ADAPTER.ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(protocol));
            }
            builder.hardEvents(listOfHardEvent2);
            break;
          default:
            ProtocolSkipper.skip(protocol, field.id);
        }
      }
    }

    @Override
    public final void 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(Protocol2 protocol, HardEvents struct) throws IOException {
      protocol.writeFieldBegin(1, (byte) 15);
      // The element type 12 and the list count must match what the reader expects.
      protocol.writeListBegin((byte) 12, struct.hardEvents.size());
      for (HardEvent2 item : struct.hardEvents) {
        HardEvent2.ADAPTER.㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(protocol, item);
      }
      // The reader loops until it sees this stop marker.
      protocol.writeFieldStop();
    }
  }

  public static final class Builder {
    private List<HardEvent2> hardEvents;

    public final Builder hardEvents(List<HardEvent2> hardEvents) {
      if (hardEvents == null) {
        throw new NullPointerException("Required field 'hard_events' cannot be null");
      }
      this.hardEvents = hardEvents;
      return this;
    }

    public final HardEvents build() {
      if (hardEvents == null) {
        throw new IllegalStateException("Required field 'hard_events' is missing");
      }
      return new HardEvents(this);
    }
  }
}
