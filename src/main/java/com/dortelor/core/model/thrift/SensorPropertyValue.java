package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3;
import com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7;

import java.io.IOException;

import unnamed.Protocol2;
import unnamed.ProtocolUtil;
import unnamed.ModeRecord;

/**
 * Thrift union of two struct fields; every instance holds exactly one non-null field.
 */
public final class SensorPropertyValue
    implements u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {
  public static final u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<SensorPropertyValue, AwsCredentials> ADAPTER = new ComponentFactory();
  public final SensorMessage message;
  public final SensorInfo info;

  /**
   * Called only from endpoint(), so no instance exists without passing the one-field check.
   */
  private SensorPropertyValue(AwsCredentials builder) {
    this.message = builder.message;
    this.info = builder.info;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (other == null) return false;
    if (!(other instanceof SensorPropertyValue)) return false;
    SensorPropertyValue that = (SensorPropertyValue) other;
    // Null-safe per field: two nulls match, so values holding the same single field compare equal.
    return (this.message == that.message || (this.message != null && this.message.equals(that.message)))
     && (this.info == that.info || (this.info != null && this.info.equals(that.info)));
  }

  @Override
  public final int hashCode() {
    // Fields are mixed in a fixed order with a multiply after each, so reordering them changes
    // every hash. A null field adds 0 but is still multiplied.
    int hashCode = 16777619;
    hashCode ^= (this.message == null) ? 0 : this.message.hashCode();
    hashCode *= -2128831035;
    hashCode ^= (this.info == null) ? 0 : this.info.hashCode();
    hashCode *= -2128831035;
    return hashCode;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("SensorPropertyValue");
    sb.append("{");
    sb.append("message=");
    sb.append(this.message);
    sb.append(", ");
    sb.append("info=");
    sb.append(this.info);
    sb.append("}");
    return sb.toString();
  }

  public static final class AwsCredentials {
    private SensorMessage message;

    private SensorInfo info;

    public final AwsCredentials message(SensorMessage message) {
      this.message = message;
      return this;
    }

    public final AwsCredentials info(SensorInfo info) {
      this.info = info;
      return this;
    }

    /**
     * Throws on zero or two set fields, e.g. "Invalid union; 2 field(s) were set".
     */
    public final SensorPropertyValue endpoint() {
      // A union: exactly one of its fields must be set.
      int setFields = 0;
      if (this.message != null) setFields++;
      if (this.info != null) setFields++;
      if (setFields != 1) throw new IllegalStateException("Invalid union; " + setFields + " field(s) were set");
      return new SensorPropertyValue(this);
    }
  }

  private static final class ComponentFactory implements u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3 {
    private ComponentFactory() {}

    @Override
    public final Object ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(Protocol2 protocol) throws IOException {
      AwsCredentials builder = new AwsCredentials();
      while (true) {
        ModeRecord ModeRecord = protocol.readFieldHeader();
        // Thrift wire type 0 is the stop marker that ends the struct's field list.
        if (ModeRecord.type == 0) break;
        switch (ModeRecord.count) {
          case 1: {
            // Type 12 is a Thrift struct. Any other type is skipped, leaving the field unset
            // rather than misreading it.
            if (ModeRecord.type == 12) {
              builder.message(SensorMessage.ADAPTER.ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(protocol));
            } else {
              ProtocolUtil.skip(protocol, ModeRecord.type);
            }
            continue;
          }
          case 2: {
            if (ModeRecord.type == 12) {
              builder.info(SensorInfo.ADAPTER.ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(protocol));
            } else {
              ProtocolUtil.skip(protocol, ModeRecord.type);
            }
            continue;
          }
          // Unknown field ids are skipped whole so their payload is not read as the next header.
          default: {
            ProtocolUtil.skip(protocol, ModeRecord.type);
          }
        }
      }
      // A repeated id overwrites the earlier value. A stream carrying both fields or neither fails
      // here.
      return builder.endpoint();
    }

    @Override
    public final void 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(Protocol2 protocol, Object object) throws IOException {
      SensorPropertyValue struct = (SensorPropertyValue) object;
      // Writes only non-null fields, so an instance from endpoint() emits exactly one.
      if (struct.message != null) {
        protocol.writeFieldHeader(1, (byte)12);
        SensorMessage.ADAPTER.㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(protocol, struct.message);
      }
      if (struct.info != null) {
        protocol.writeFieldHeader(2, (byte)12);
        SensorInfo.ADAPTER.㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(protocol, struct.info);
      }
      protocol.writeStructEnd();
    }
  }
}
