/*
 * Builds a Firebase Component exposing a PlatformProvider created from the locale tag and time
 * zone ID, keyed by PlatformProvider.class.
 */
package unnamed;

import com.google.firebase.components.Component;

public class ComponentLookup {
  public static Component<?> component(String localeTag, String timeZoneId) {
    return Component.䃣ᰜలᝂ㮹䆕䍾ᇸ䊠త㸙ㄦ㲯ᳰݬܭ㰜Օ䂬㝴अಷသԎᓩዋ㬹(PlatformProvider.create(localeTag, timeZoneId), PlatformProvider.class);
  }
}
