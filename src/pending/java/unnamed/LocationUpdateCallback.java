/*
 * Receives location results and availability changes from the location library and passes each to
 * a shared holder. Each value is wrapped in a small task object that also keeps this callback.
 * Both incoming paths call the same holder method, so results and availability updates reach the
 * holder the same way. Removal goes through a different holder method and is synchronized on this
 * callback, so two removal calls on one instance never run at once.
 */
package unnamed;

import com.google.android.gms.common.api.internal.u6bbu166fu12aeu3db1u4297u3cb8u368eu4154u2170u40d1u3cafu1243u1e87u1509ud9fu2c32u2d50u2d11ua21u3a03u37b1u11e1u3429u395u4;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

final class LocationUpdateCallback extends com.google.android.gms.location.u38ddu3903ud20u10e5 {
  /**
   * Supplied by the creator and never replaced; every callback and removal call goes through it.
   */
  private final u6bbu166fu12aeu3db1u4297u3cb8u368eu4154u2170u40d1u3cafu1243u1e87u1509ud9fu2c32u2d50u2d11ua21u3a03u37b1u11e1u3429u395u4<com.google.android.gms.location.u4347u39cdu548u6acu38bau40a9u6bbu1e4bu3d95u3c9eu30bbu31b3u9a7u1f14u3808u3ce1u40f7u15c8u3065u2c5du358cu99du1625u9b9u3e44u1fbau3596ub2cu3849u3d1u3a4eu1eceu1fcbu4191u2c18u505> holder;

  LocationUpdateCallback(u6bbu166fu12aeu3db1u4297u3cb8u368eu4154u2170u40d1u3cafu1243u1e87u1509ud9fu2c32u2d50u2d11ua21u3a03u37b1u11e1u3429u395u4<com.google.android.gms.location.u4347u39cdu548u6acu38bau40a9u6bbu1e4bu3d95u3c9eu30bbu31b3u9a7u1f14u3808u3ce1u40f7u15c8u3065u2c5du358cu99du1625u9b9u3e44u1fbau3596ub2cu3849u3d1u3a4eu1eceu1fcbu4191u2c18u505> holder) {
    this.holder = holder;
  }

  @Override
  public final void ᔹ㚭㕖䂄ᗇ䇲㞈ഒ㲑㨴䍎Ν(LocationResult result) {
    holder.䈟ܝẖ㗀㿨ᛋゖ㼮㪦䄐ᯕ㢞㫄ᘓᕶࡗ㿬а䍬ࢢᕪԷ㮯㠬㿔Ḩ㲶Ϲ㮨ࠋᚄᝪᾌ㩼ᅂ㛥㪏ԑឤᚬሖ䍉ᚰὑ㮥ᇞ〻ک㰮ރ䉉ᾱٯ㰻㼕Ꮢᣐᙄᶋᣦⰰ㹭㫄㗸ਖ਼ㄐⱁ㺎ݽ㻲㹶㭫ᾩ䋬㼃䈗㣬䈝(new LocationResultNotifier(this, result));
  }

  /**
   * Locks on this callback, so the lock is shared with any other synchronized code on the same
   * instance.
   */
  public final synchronized void removeLocationUpdates() {
    holder.ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑();
  }

  @Override
  public final void 㢧䁰㱶ⸯ㖗ᣜ㼣䉚ሱ㻬䇣ᐖ㣯ޥ㗖ỵჩЙ㲯ㆈ㻭㬡ரઓႦ㸟ᴆݙ㘝㿄ᝇ䆼䅭㯂㪊ᾘᳱỦㄧܥॶጛ㢟㨵㘳䀪ᗉᰂᢱ㸇㼐(LocationAvailability availability) {
    holder.䈟ܝẖ㗀㿨ᛋゖ㼮㪦䄐ᯕ㢞㫄ᘓᕶࡗ㿬а䍬ࢢᕪԷ㮯㠬㿔Ḩ㲶Ϲ㮨ࠋᚄᝪᾌ㩼ᅂ㛥㪏ԑឤᚬሖ䍉ᚰὑ㮥ᇞ〻ک㰮ރ䉉ᾱٯ㰻㼕Ꮢᣐᙄᶋᣦⰰ㹭㫄㗸ਖ਼ㄐⱁ㺎ݽ㻲㹶㭫ᾩ䋬㼃䈗㣬䈝(new AvailabilityTask(this, availability));
  }
}
