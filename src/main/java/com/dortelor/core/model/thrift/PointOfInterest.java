package com.dortelor.core.model.thrift;

import com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3;
import com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7;

import java.io.IOException;

import unnamed.Protocol2;
import unnamed.ProtocolSkipper;
import unnamed.FieldHeader;

public final class PointOfInterest implements u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 {
  public static final u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<PointOfInterest, Builder> ADAPTER = new PointOfInterestAdapter();

  public final PoiAddress poiAddress;

  public final PoiLocation poiLocation;

  /**
   * The builder's null checks and build() ensure both fields are non-null here.
   */
  private PointOfInterest(Builder builder) {
    poiAddress = builder.poiAddress;
    poiLocation = builder.poiLocation;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null) return false;
    if (!(o instanceof PointOfInterest)) return false;
    PointOfInterest other = (PointOfInterest) o;
    // Calling equals() on the fields without a null check relies on build() never leaving either
    // field null.
    return (this.poiAddress == other.poiAddress || this.poiAddress.equals(other.poiAddress))
      && (this.poiLocation == other.poiLocation || this.poiLocation.equals(other.poiLocation));
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by XOR and then a multiply that wraps on int overflow. Field order
    // changes the result, so keep it matched to equals().
    int hashCode = 16777619;
    hashCode ^= poiAddress.hashCode();
    hashCode *= -2128831035;
    hashCode ^= poiLocation.hashCode();
    hashCode *= -2128831035;
    return hashCode;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("PointOfInterest{");
    builder.append("poi_address=");
    builder.append(poiAddress);
    builder.append(", poi_location=");
    builder.append(poiLocation);
    builder.append("}");
    return builder.toString();
  }

  /**
   * Reads and writes {@link PointOfInterest} structs field by field.
   */
  private static final class PointOfInterestAdapter implements u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3 {
    private PointOfInterestAdapter() {}

    @Override
    public Object ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(Protocol2 protocol) throws IOException {
      Builder builder = new Builder();
      while (true) {
        FieldHeader fieldHeader = protocol.readFieldBegin();
        byte typeId = fieldHeader.typeId;
        // Type id 0 is the Thrift stop marker that ends the struct's field list, so the loop has
        // no other exit apart from a read error.
        if (typeId == 0) break;
        short fieldId = fieldHeader.fieldId;
        switch (fieldId) {
          case 1:
            // Type id 12 is the Thrift struct type. A field 1 with any other type is skipped
            // rather than rejected. If field 1 repeats, the last value read wins.
            if (typeId == 12) builder.poiAddress(PoiAddress.ADAPTER.ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(protocol));
            else ProtocolSkipper.skip(protocol, typeId);
            break;
          case 2:
            if (typeId == 12) builder.poiLocation(PoiLocation.ADAPTER.ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(protocol));
            else ProtocolSkipper.skip(protocol, typeId);
            break;
          // Unknown field ids are skipped so that data carrying extra fields still reads.
          default:
            ProtocolSkipper.skip(protocol, typeId);
        }
      }
      // A required field absent from the stream makes build() throw IllegalStateException, so a
      // partial struct is never returned.
      return builder.build();
    }

    @Override
    public void 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(Protocol2 protocol, Object struct) throws IOException {
      PointOfInterest structGen = (PointOfInterest) struct;
      // Both fields are always written as structs (type 12) under ids 1 and 2, matching what the
      // read loop expects. The struct passed in must be a PointOfInterest with non-null fields.
      protocol.writeFieldBegin(1, (byte) 12);
      PoiAddress.ADAPTER.㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(protocol, structGen.poiAddress);
      protocol.writeFieldBegin(2, (byte) 12);
      PoiLocation.ADAPTER.㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(protocol, structGen.poiLocation);
      // The stop marker lets the reader's loop end after field 2.
      protocol.writeFieldStop();
    }
  }

  /**
   * Builds instances of type {@link PointOfInterest}. Initialize attributes and then invoke the {@link #build()} 
   * method to create an immutable instance.
   * <p>
   * <em>Not thread safe!</em> Do <em>not</em> share builders between 
   * threads.
   * </p>
   */
  public static final class Builder {
    private PoiAddress poiAddress;

    private PoiLocation poiLocation;

    /**
     * Sets the value to be used when initializing the {@code poiAddress} attribute  of 
     * the built {@link PointOfInterest}.
     * @param poiAddress The value for poiAddress 
     * @return {@code this} builder for use in a method chain
     * @throws NullPointerException if {@code poiAddress} is null         
     */
    public Builder poiAddress(PoiAddress poiAddress) {
      if (poiAddress == null) throw new NullPointerException("Required field 'poi_address' cannot be null");
      this.poiAddress = poiAddress;
      return this;
    }

    /**
     * Sets the value to be used when initializing the {@code poiLocation} attribute  of 
     * the built {@link PointOfInterest}.
     * @param poiLocation The value for poiLocation 
     * @return {@code this} builder for use in a method chain
     * @throws NullPointerException if {@code poiLocation} is null         
     */
    public Builder poiLocation(PoiLocation poiLocation) {
      if (poiLocation == null) throw new NullPointerException("Required field 'poi_location' cannot be null");
      this.poiLocation = poiLocation;
      return this;
    }

    /**
     * Creates a new {@code PointOfInterest} from the values of this {@code Builder}.
     * @return An immutable instance of PointOfInterest
     * @throws IllegalStateException if any required attributes are missing
     */
    public PointOfInterest build() {
      if (poiAddress == null) throw new IllegalStateException("Required field 'poi_address' is missing");
      if (poiLocation == null) throw new IllegalStateException("Required field 'poi_location' is missing");
      return new PointOfInterest(this);
    }
  }
}
