package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3;
import com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7;

import java.io.IOException;

import unnamed.ModeRecord;
import unnamed.Protocol2;
import unnamed.ProtocolUtil;

/**
 * Immutable event with two required fields, created only through Builder.build(), so neither field
 * is ever null.
 */
public final class ScreenEvent implements u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {
  public static final u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<ScreenEvent, Builder> ADAPTER =
      new Payload();

  /**
   * The event's type.
   */
  public final Byte screenEventType;

  /**
   * The event's timestamp.
   */
  public final Long timestamp;

  private ScreenEvent(Builder builder) {
    screenEventType = builder.screenEventType;
    // The builder keeps the timestamp in its secretKey field.
    timestamp = builder.secretKey;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof ScreenEvent)) return false;

    ScreenEvent that = (ScreenEvent) other;
    // Both fields are non-null after build(), so calling equals on them cannot throw.
    return (this.screenEventType == that.screenEventType || this.screenEventType.equals(that.screenEventType))
        && (this.timestamp == that.timestamp || this.timestamp.equals(that.timestamp));
  }

  @Override
  public int hashCode() {
    int result = 16777619;
    // Mixes both fields in a fixed order, so events that are equal also hash equally.
    result = (result ^ screenEventType.hashCode()) * -2128831035;
    result = (result ^ timestamp.hashCode()) * -2128831035;
    return result;
  }

  @Override
  public String toString() {
    return "ScreenEvent{"
      + "screen_event_type=" + screenEventType
       + ", timestamp=" + timestamp
      + "}";
  }

  private static final class Payload implements u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3 {
    /**
     * Reads fields until the stop marker; unknown field ids and fields with an unexpected type are
     * skipped, not rejected.
     */
    @Override
    public ScreenEvent ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(Protocol2 protocol) throws IOException {
      Builder builder = new Builder();
      while (true) {
        ModeRecord field = protocol.readFieldBegin();
        // Type 0 marks the end of the struct
        if (field.type == 0) {
          break;
        }
        // field.count holds the field id: 1 is the event type and 2 is the timestamp.
        switch (field.count) {
          case 1:
            // Type 3: single byte
            if (field.type == 3) {
              builder.screenEventType(protocol.readByte());
            } else {
              // A wrong-typed field 1 leaves the type unset, so build() later throws
              // IllegalStateException.
              ProtocolUtil.skip(protocol, field.type);
            }
            break;
          case 2:
            // Type 10: 64-bit integer
            if (field.type == 10) {
              builder.secretKey(protocol.readI64());
            } else {
              ProtocolUtil.skip(protocol, field.type);
            }
            break;
          default:
            ProtocolUtil.skip(protocol, field.type);
        }
      }
      // Throws IllegalStateException if either field was absent from the input.
      return builder.build();
    }

    @Override
    public void 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(Protocol2 protocol, ScreenEvent struct) throws IOException {
      // The ids and type codes here must match the ones the reader checks, or the values are
      // skipped on read.
      protocol.writeFieldBegin(1, (byte) 3);
      protocol.writeByte(struct.screenEventType);
      protocol.writeFieldBegin(2, (byte) 10);
      protocol.writeI64(struct.timestamp);
      // Writes the type 0 marker that ends the reader's loop.
      protocol.writeFieldStop();
    }
  }

  /**
   * Builds instances of type ScreenEvent. Set the required attributes and then invoke the
   * build() method.
   */
  public static final class Builder {
    private Byte screenEventType;

    private Long secretKey;

    public Builder() {
    }

    /**
     * Required
     */
    public Builder screenEventType(Byte screenEventType) {
      if (screenEventType == null) {
        throw new NullPointerException("Required field 'screen_event_type' cannot be null");
      }
      this.screenEventType = screenEventType;
      return this;
    }

    /**
     * Required
     */
    public Builder secretKey(Long timestamp) {
      if (timestamp == null) {
        throw new NullPointerException("Required field 'timestamp' cannot be null");
      }
      this.secretKey = timestamp;
      return this;
    }

    public ScreenEvent build() {
      if (screenEventType == null) {
        throw new IllegalStateException("Required field 'screen_event_type' is missing");
      }
      if (secretKey == null) {
        throw new IllegalStateException("Required field 'timestamp' is missing");
      }
      return new ScreenEvent(this);
    }
  }
}
