package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.ThriftException;
import com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3;
import com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7;

import java.io.IOException;

import unnamed.ModeRecord;
import unnamed.Protocol2;
import unnamed.ProtocolUtil;

public final class Pedigree implements u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {
  public static final u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<Pedigree, Builder> ADAPTER = new ComponentFactory();

  /**
   * The time as of which this information is known to be true, in seconds.
   */
  public final Integer trueAsOfSecs;

  /**
   * The timezone offset of the moment which this information is known to be true
   */
  public final Short timezoneOffset;

  /**
   * The operating system.
   */
  public final OS os;

  /**
   * The time as of which this information is known to be true, in milliseconds.
   */
  public final Long trueAsOfMillis;

  /**
   * Only build() calls this, so every instance has trueAsOfSecs and os set.
   */
  private Pedigree(Builder builder) {
    this.trueAsOfSecs = builder.trueAsOfSecs;
    this.timezoneOffset = builder.timezoneOffset;
    this.os = builder.os;
    this.trueAsOfMillis = builder.trueAsOfMillis;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (!(o instanceof Pedigree)) return false;
    Pedigree other = (Pedigree) o;
    // trueAsOfSecs and os need no null check because build() guarantees both are set.
    return (this.trueAsOfSecs == other.trueAsOfSecs || this.trueAsOfSecs.equals(other.trueAsOfSecs))
        && (this.timezoneOffset == other.timezoneOffset || (this.timezoneOffset != null && this.timezoneOffset.equals(other.timezoneOffset)))
        && (this.os == other.os || this.os.equals(other.os))
        && (this.trueAsOfMillis == other.trueAsOfMillis || (this.trueAsOfMillis != null && this.trueAsOfMillis.equals(other.trueAsOfMillis)));
  }

  @Override
  public int hashCode() {
    // Nulls hash as 0. Changing the field order changes every hash, but equal objects still hash
    // equally.
    return ((((16777619
        ^ this.trueAsOfSecs.hashCode()) * -2128831035
        ^ (this.timezoneOffset == null ? 0 : this.timezoneOffset.hashCode())) * -2128831035
        ^ this.os.hashCode()) * -2128831035
        ^ (this.trueAsOfMillis == null ? 0 : this.trueAsOfMillis.hashCode())) * -2128831035;
  }

  @Override
  public String toString() {
    return "Pedigree{"
        + "true_as_of_secs=" + trueAsOfSecs
        + ", " + "timezoneOffset=" + timezoneOffset
        + ", " + "os=" + os
        + ", " + "true_as_of_millis=" + trueAsOfMillis
        + "}";
  }

  /**
   * Holds values until build(); the same builder can be reused, with later setter calls
   * overwriting earlier ones.
   */
  public static final class Builder {
    private Integer trueAsOfSecs;
    private Short timezoneOffset;
    private OS os;
    private Long trueAsOfMillis;

    /**
     * @see #trueAsOfSecs
     */
    public Builder trueAsOfSecs(Integer trueAsOfSecs) {
      if (trueAsOfSecs == null) {
        throw new NullPointerException("Required field 'true_as_of_secs' cannot be null");
      }
      this.trueAsOfSecs = trueAsOfSecs;
      return this;
    }

    /**
     * @see #timezoneOffset
     */
    public Builder timezoneOffset(Short timezoneOffset) {
      this.timezoneOffset = timezoneOffset;
      return this;
    }

    /**
     * @see #os
     */
    public Builder os(OS os) {
      if (os == null) {
        throw new NullPointerException("Required field 'os' cannot be null");
      }
      this.os = os;
      return this;
    }

    /**
     * @see #trueAsOfMillis
     */
    public Builder trueAsOfMillis(Long trueAsOfMillis) {
      this.trueAsOfMillis = trueAsOfMillis;
      return this;
    }

    public Pedigree build() {
      // Setters reject an explicit null with NullPointerException; these checks catch required
      // fields that were never set at all.
      if (this.trueAsOfSecs == null) {
        throw new IllegalStateException("Required field 'true_as_of_secs' is missing");
      }
      if (this.os == null) {
        throw new IllegalStateException("Required field 'os' is missing");
      }
      return new Pedigree(this);
    }
  }

  private static final class ComponentFactory implements u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<Pedigree, Builder> {
    /**
     * Reads fields until the stop marker, so a struct with no stop never returns. Field ids and
     * wire types follow Thrift: 8 is i32, 6 is i16, 10 is i64.
     */
    @Override
    public Pedigree ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(Protocol2 protocol) throws IOException {
      Builder builder = new Builder();
      while (true) {
        ModeRecord field = protocol.readFieldBegin();
        // field type 0 marks the end of the struct
        if (field.type == 0) {
          return builder.build();
        }
        // Unknown field ids are skipped, so data with newer fields still decodes.
        switch (field.count) {
          case 1:
            if (field.type == 8) {
              builder.trueAsOfSecs(protocol.readI32());
            } else {
              // A known id with an unexpected wire type is skipped and left unset; for fields 1
              // and 3, build() then fails as missing.
              ProtocolUtil.skip(protocol, field.type);
            }
            break;
          case 2:
            if (field.type == 6) {
              builder.timezoneOffset(protocol.readI16());
            } else {
              ProtocolUtil.skip(protocol, field.type);
            }
            break;
          case 3:
            if (field.type == 8) {
              int osValue = protocol.readI32();
              // An unknown OS number fails the whole decode instead of being skipped, since os is
              // required.
              OS os = OS.findByValue(osValue);
              if (os == null) {
                throw new ThriftException(ThriftException.Kind.PROTOCOL_ERROR, "Unexpected value for enum-type OS: " + osValue);
              }
              builder.os(os);
            } else {
              ProtocolUtil.skip(protocol, field.type);
            }
            break;
          case 4:
            if (field.type == 10) {
              builder.trueAsOfMillis(protocol.readI64());
            } else {
              ProtocolUtil.skip(protocol, field.type);
            }
            break;
          default:
            ProtocolUtil.skip(protocol, field.type);
            break;
        }
      }
    }

    @Override
    public void 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(Protocol2 protocol, Pedigree struct) throws IOException {
      // Required fields are always written; unboxing trueAsOfSecs and os relies on build() having
      // checked them.
      protocol.writeFieldBegin(1, (byte) 8);
      protocol.writeI32(struct.trueAsOfSecs);
      // Optional fields are written only when set, so a null value stays absent after a round trip
      // rather than becoming 0.
      if (struct.timezoneOffset != null) {
        protocol.writeFieldBegin(2, (byte) 6);
        protocol.writeI16(struct.timezoneOffset);
      }
      protocol.writeFieldBegin(3, (byte) 8);
      protocol.writeI32(struct.os.value);
      if (struct.trueAsOfMillis != null) {
        protocol.writeFieldBegin(4, (byte) 10);
        protocol.writeI64(struct.trueAsOfMillis);
      }
      // The stop marker is what ends the field loop when reading.
      protocol.writeFieldStop();
    }
  }
}
