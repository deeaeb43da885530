/*
 * Defines the location Api object and the static ways of getting clients around it. A static
 * client key and a client builder are created first, then passed with the name
 * "LocationServices.API" into the public API object. The nested abstract class hands that API to
 * its superclass for every instance. Three deprecated static fields each hold a single shared
 * instance created at class load. The three static factory methods each build a fresh object from
 * a Context on every call, with no caching.
 */
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.u2d55u3176u1c67u154au3b55u3699;
import com.google.android.gms.common.api.internal.u421fu71du1e96u35c0u3fe8u16cbu3096u3f2eu3aa6u4110u1bd5u389eu3ac4u1613u1576u857u3fecu430u436cu8a2u156au537u3bafu382cu3fd4u1e28u3cb6u3f9u3ba8u80bu1684u176au1f8cu3a7cu1142u36e5u3a8fu511u17a4u16acu1216u4349u16b0u1f51u3ba5u11deu303bu6a9u3c2eu;

import unnamed.ApiClient;
import unnamed.ClientHolder2;
import unnamed.LocationService2;
import unnamed.LocationUpdatesClient;

/**
 * The main entry point for Google Play services integration with location.
 */
public class LocationServices {

  /**
   * This field must be declared before API because static fields are initialized in declaration
   * order. That way the key and the builder below already exist when API is built from them.
   */
  private static final Api.ClientKey<LocationService2> ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑 = new Api.ClientKey<>();
  /**
   * The builder is typed to LocationService2, which matches the key above, so both describe the
   * same client inside API.
   */
  private static final Api.AbstractClientBuilder<LocationService2, Object>
      㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱 = new uedeu76cu3d15u4197u152fu1670u3f1bu50bu1388u3672u11d6u3703u42d6u1211u411u13a7u31a6u1296u3964u1c03u1ee9u1129u4214u3922u404au4102u1e8f();

  /**
   * The main entry point of the Location APIs.
   */
  public static final Api<Object> API =
      new Api<>("LocationServices.API", 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱, ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑);

  /**
   * Each deprecated field is created once when the class loads and is then shared by every caller.
   * These fields are independent of the factory methods below.
   */
  @Deprecated
  public static final u2c6fu1c7cu3cd6u3ba9u2cabua8fu44au1d66u199du4d5u3409u3b06u11a3ue27u13eau346buaa8u13e9u1624u3e3du2cdeu34f5u1114u1185u41b1u1f2fu42fuc1fu12cfu311bu1864uca5u3975u3a8au3f59u1d82u1440uea2ue82u31b4u1d7cu1fc2u4293u3f60u3461u36f5u14c7u35e6u1151u2 ⵕㅶᱧᕊ㭕㚙 = new ClientHolder2();

  @Deprecated
  public static final u419au13a3u3f58u41beu4b0u15acu42dcu426u3de6u3d37u2c9eu2da1u410u3f09u1658u3e46u3c42u1e51u40b2u3bbbu3968u3039u689u2dbeu1b16u11feu18a0u389au4124u3ae7u1424ub2fu414fu1663u9e1u3aadu2cf2u3088u195cud9du39eu1840u79b 㪆䉢ॹ㬲ί㢠ᡋⵗ䈵ん㟒㮰խڨᆡⶢჾஹᥜⳔଷ㗹ᐁᆻᐂኗᡝ㯝ằᬊ㦷㕀ᗇᦗ㔿ஸ㳌ḷ㦑㘔භ㟏ჾᒆ㳜ᛓჵត㪤వᣨὥ㶷ᚂᵹ䁩ㇳᯄ㹕ዶӿЉᘐ㾕ᠵ㸯㾻㧭ᾅẏ㳈㥃㑖ө㧨㬆㦫 = new LocationUpdatesClient();

  @Deprecated
  public static final u3d8u31b0u1153u344cu18f1u19a0u3904u3cfeu31f2u35a9u13b3u11e2u3efdu42fbu39a8u349eu3fceu1fd3u682u3af7u3eddu13c0u3f80u1227u3ed2u1413u4365u1612u3151u3babu3ed0u432fu30efu4296u186c 㗄䊩ウಇẌ㦨㥦䋝㔤ら㳳㝿㯵㹃〼㙧ⱛࡒᶛῆԷᾉঽέℊ㥠ⵚ㱳ᗕ㑻ޱ㲉ℕ䋔ソ㜢Ả㥾ᖴআケᾖៗ䍻㣅Χ = new ApiClient();

  /**
   * This class fixes the client type to LocationService2 and leaves the result type R to its
   * subclasses.
   */
  public static abstract class u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u3<R extends Result> extends u421fu71du1e96u35c0u3fe8u16cbu3096u3f2eu3aa6u4110u1bd5u389eu3ac4u1613u1576u857u3fecu430u436cu8a2u156au537u3bafu382cu3fd4u1e28u3cb6u3f9u3ba8u80bu1684u176au1f8cu3a7cu1142u36e5u3a8fu511u17a4u16acu1216u4349u16b0u1f51u3ba5u11deu303bu6a9u3c2eu<R, LocationService2> {

    /**
     * Every instance is bound to this class's static API, and only the passed client varies.
     */
    public u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u3(u2d55u3176u1c67u154au3b55u3699 client) {
      super(API, client);
    }
  }

  /**
   * Builds a new object from the given context on each call, so two calls never return the same
   * instance.
   */
  public static u6bbu166fu12aeu3db1u4297u3cb8u368eu4154u2170u40d1u3cafu1243u1e87u1509ud9fu2c32u2d50u2d11ua21u3a03u37b1u11e1u3429u395u4 ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(Context context) {
    return new u6bbu166fu12aeu3db1u4297u3cb8u368eu4154u2170u40d1u3cafu1243u1e87u1509ud9fu2c32u2d50u2d11ua21u3a03u37b1u11e1u3429u395u4(context);
  }

  /**
   * Also creates a fresh object per call from the context. It shares its name with the builder
   * field but does not read it.
   */
  public static u4172ua07u35ddu411cu3995u42d9u3593u39c1u10f3u1219u1682u495u3bceu1d95u364au387bu132du3b8au3c3cu39c1u3b35u3977u1540u3528u16ccu13e0u1c16u412au4a1u355fu3ca8u2c8bu4121u37e4u15c0u3f7u1fa3u74fu37c9u3134u3ebdu3c95u401au30b3 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(Context context) {
    return new u4172ua07u35ddu411cu3995u42d9u3593u39c1u10f3u1219u1682u495u3bceu1d95u364au387bu132du3b8au3c3cu39c1u3b35u3977u1540u3528u16ccu13e0u1c16u412au4a1u355fu3ca8u2c8bu4121u37e4u15c0u3f7u1fa3u74fu37c9u3134u3ebdu3c95u401au30b3(context);
  }

  /**
   * Follows the same pattern: a new object per call, built only from the context.
   */
  public static u2dc8u2107u1d72u3eb6u3902u34a0u3b6au470u10bdu1152u2d62u40f4u3d7bu36dcu3b73u3b04u38e9u3517u4187u1e51u34f0u3cdfu346cu3607u4333u146au3f66u1d3fu431eu3d5du42bfu15cfu311dudb8u1d4eu3beaua1bu3590u3d1bu3629u13cau4b0ub95u5d2u34ffu3dffu3ba4u773u9b9 䈟ܝẖ㗀㿨ᛋゖ㼮㪦䄐ᯕ㢞㫄ᘓᕶࡗ㿬а䍬ࢢᕪԷ㮯㠬㿔Ḩ㲶Ϲ㮨ࠋᚄᝪᾌ㩼ᅂ㛥㪏ԑឤᚬሖ䍉ᚰὑ㮥ᇞ〻ک㰮ރ䉉ᾱٯ㰻㼕Ꮢᣐᙄᶋᣦⰰ㹭㫄㗸ਖ਼ㄐⱁ㺎ݽ㻲㹶㭫ᾩ䋬㼃䈗㣬䈝(Context context) {
    return new u2dc8u2107u1d72u3eb6u3902u34a0u3b6au470u10bdu1152u2d62u40f4u3d7bu36dcu3b73u3b04u38e9u3517u4187u1e51u34f0u3cdfu346cu3607u4333u146au3f66u1d3fu431eu3d5du42bfu15cfu311dudb8u1d4eu3beaua1bu3590u3d1bu3629u13cau4b0ub95u5d2u34ffu3dffu3ba4u773u9b9(context);
  }
}
