package unnamed;

import java.io.IOException;

public final class BatteryEvent
    implements
    com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {
  
  public static final com.dortelor.com
    .microsoft
    .thrifty
    .u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<BatteryEvent, Builder>
    ADAPTER =
          new BatteryEventAdapter();

  public final Byte level;

  public final Byte chargingState;

  public final Byte chargingMethod;
  private BatteryEvent(Builder builder) {
    this.level = builder.level;
    this.chargingState = builder.chargingState;
    this.chargingMethod = builder.chargingMethod;
  }
  
  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    if (!(other instanceof BatteryEvent)) return false;
    BatteryEvent that = (BatteryEvent) other;
    // level needs no null check here because build() rejects a missing level, so every instance
    // has one; the other two fields are optional and may be null.
    return (this.level == that.level || this.level.equals(that.level))
        && ((this.chargingState == that.chargingState) || (this.chargingState != null && this.chargingState.equals(that.chargingState)))
        && ((this.chargingMethod == that.chargingMethod) || (this.chargingMethod != null && this.chargingMethod.equals(that.chargingMethod)));
  }

  @Override
  public final int hashCode() {
    int hash = (int) 16777619;
    // level is hashed without a null guard for the same reason; a null optional field adds 0. The
    // mixing order must match the field order to keep hashes stable.
    hash ^= this.level.hashCode();
    hash *= 0x811c9dc5;
    hash ^= (this.chargingState == null) ? 0 : this.chargingState.hashCode();
    hash *= 0x811c9dc5;
    hash ^= (this.chargingMethod == null) ? 0 : this.chargingMethod.hashCode();
    hash *= 0x811c9dc5;
    return hash;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("BatteryEvent{");
    builder.append("level=");
    builder.append(this.level);
    builder.append(", charging_state=");
    builder.append(this.chargingState);
    builder.append(", charging_method=");
    builder.append(this.chargingMethod);
    builder.append("}");
    return builder.toString();
  }

  private static final class BatteryEventAdapter implements
      com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3 {
    // reads a struct from the protocol
    @Override
    public final Object ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(Protocol2 protocol) throws IOException {
      BatteryEvent.Builder builder = new BatteryEvent.Builder();
      while (true) {
        FieldHeader fieldHeader = protocol.readFieldBegin();
        // Type 0x00 is the Thrift stop marker that ends the struct; the loop reads field headers
        // until it appears.
        if (fieldHeader.type == 0x00) {
          break;
        }
        // Fields may arrive in any order. A repeated id overwrites the earlier value through the
        // setter, so the last one wins.
        switch (fieldHeader.id) {
          case 1:
            // Only the Thrift byte type (0x03) is accepted. A known id with any other type is
            // skipped rather than rejected, leaving that field unset.
            if (fieldHeader.type == 0x03) {
              byte level = protocol.readByte();
              builder.setLevel(level);
            } else {
              ProtocolSkipper.skip(protocol, fieldHeader.type);
            }
            break;
          case 2:
            if (fieldHeader.type == 0x03) {
              byte chargingState = protocol.readByte();
              builder.setChargingState(chargingState);
            } else {
              ProtocolSkipper.skip(protocol, fieldHeader.type);
            }
            break;
          case 3:
            if (fieldHeader.type == 0x03) {
              byte chargingMethod = protocol.readByte();
              builder.setChargingMethod(chargingMethod);
            } else {
              ProtocolSkipper.skip(protocol, fieldHeader.type);
            }
            break;
          // Unknown field ids are skipped, so extra fields in the input do not fail the read.
          default:
            ProtocolSkipper.skip(protocol, fieldHeader.type);
        }
      }
      // Throws IllegalStateException if the input never carried field 1.
      return builder.build();
    }

    // writes a struct to the protocol
    @Override
    public final void 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(Protocol2 protocol, Object object) throws IOException {
      BatteryEvent struct = (BatteryEvent) object;
      // level is always written; the optional fields are written only when non-null.
      protocol.writeFieldBegin(1, (byte) 0x03);
      protocol.writeByte(struct.level);
      if (struct.chargingState != null) {
        protocol.writeFieldBegin(2, (byte) 0x03);
        protocol.writeByte(struct.chargingState);
      }
      if (struct.chargingMethod != null) {
        protocol.writeFieldBegin(3, (byte) 0x03);
        protocol.writeByte(struct.chargingMethod);
      }
      // The stop marker must close the struct so a reader's loop ends.
      protocol.writeFieldStop();
    }
  }

  public static final class Builder {
    private Byte level;

    private Byte chargingState;

    private Byte chargingMethod;

    public Builder() {
    }

    public final Builder setLevel(Byte level) {
      // Rejects null early, so a required level can never be cleared after it is set.
      if (level == null) {
        throw new NullPointerException("Required field 'level' cannot be null");
      }
      this.level = level;
      return this;
    }

    public final Builder setChargingState(Byte chargingState) {
      this.chargingState = chargingState;
      return this;
    }

    public final Builder setChargingMethod(Byte chargingMethod) {
      this.chargingMethod = chargingMethod;
      return this;
    }

    public final BatteryEvent build() {
      if (this.level == null) {
        throw new IllegalStateException("Required field 'level' is missing");
      }
      return new BatteryEvent(this);
    }
  }
}
