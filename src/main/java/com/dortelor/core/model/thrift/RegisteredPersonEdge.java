package com.dortelor.core.model.thrift;

import java.io.IOException;

import unnamed.Protocol2;
import unnamed.ProtocolUtil;
import unnamed.ModeRecord;

public final class RegisteredPersonEdge
    implements com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {
  public static final com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<RegisteredPersonEdge, Builder> ADAPTER = new RegisteredPersonEdgeAdapter();

  public final LocationID location;

  public final PersonID person;

  private RegisteredPersonEdge(Builder builder) {
    this.location = builder.location;
    this.person = builder.person;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (!(o instanceof RegisteredPersonEdge)) return false;
    RegisteredPersonEdge other = (RegisteredPersonEdge)(o);
    // Both fields are never null here, because the only constructor takes a Builder and build()
    // rejects missing fields, so equals() is safe to call.
    return (this.location == other.location || this.location.equals(other.location))
       && (this.person == other.person || this.person.equals(other.person));
  }

  @Override
  public int hashCode() {
    // Each field's hash is XORed in and then multiplied, with int overflow wrapping, so field
    // order matters: swapping location and person usually gives a different hash.
    int hashCode = 16777619;
    hashCode ^= location.hashCode();
    hashCode *= 0x811C9DC5;
    hashCode ^= person.hashCode();
    hashCode *= 0x811C9DC5;
    return hashCode;
  }

  @Override
  public String toString() {
    return "RegisteredPersonEdge{"
        + "location=" + location + ", "
        + "person=" + person
        + "}";
  }

  public static final class Builder {
    private LocationID location;

    private PersonID person;

    public Builder person(PersonID person) {
      if (person == null) {
        throw new NullPointerException("Required field 'person' cannot be null");
      }
      this.person = person;
      return this;
    }

    public Builder location(LocationID location) {
      if (location == null) {
        throw new NullPointerException("Required field 'location' cannot be null");
      }
      this.location = location;
      return this;
    }

    /**
     * Setters already reject null, so these checks only catch fields that were never set.
     */
    public RegisteredPersonEdge build() {
      if (this.location == null) {
        throw new IllegalStateException("Required field 'location' is missing");
      }
      if (this.person == null) {
        throw new IllegalStateException("Required field 'person' is missing");
      }
      return new RegisteredPersonEdge(this);
    }
  }

  private static final class RegisteredPersonEdgeAdapter
      implements com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<RegisteredPersonEdge, Builder> {
    @Override
    public RegisteredPersonEdge ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(Protocol2 protocol) throws IOException {
      Builder builder = new Builder();
      while (true) {
        // Fields may arrive in any order, and a repeated id overwrites the earlier value in the
        // builder.
        ModeRecord modeRecord = protocol.readFieldBegin();
        // field type 0 ends the struct
        if (modeRecord.type == 0) { break; }
        // fields 1 and 2 are nested structs (type 12); anything else is skipped
        switch (modeRecord.count) {
          case 1:
            if (modeRecord.type == 12) {
              builder.location(LocationID.ADAPTER.ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(protocol));
            } else {
              // A field 1 with an unexpected type is skipped, so build() fails later unless a
              // proper field 1 also appears.
              ProtocolUtil.skip(protocol, modeRecord.type);
            }
            break;
          case 2:
            if (modeRecord.type == 12) {
              builder.person(PersonID.ADAPTER.ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(protocol));
            } else {
              ProtocolUtil.skip(protocol, modeRecord.type);
            }
            break;
          default:
            ProtocolUtil.skip(protocol, modeRecord.type);
            break;
        }
      }
      // A struct lacking field 1 or 2 makes build() throw IllegalStateException instead of
      // returning a partial edge.
      return builder.build();
    }

    @Override
    public void 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(Protocol2 protocol,
        RegisteredPersonEdge struct) throws IOException {
      // Ids 1 and 2 with type 12 must stay in step with the cases in the read loop.
      protocol.writeFieldBegin(1, (byte) 12);
      LocationID.ADAPTER.㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(protocol, struct.location);
      protocol.writeFieldBegin(2, (byte) 12);
      PersonID.ADAPTER.㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(protocol, struct.person);
      // The stop marker is read back as field type 0, which ends the read loop.
      protocol.writeFieldStop();
    }
  }
}
