/*
 * Produces a "country_code" key/value pair from the telephony service's network country ISO code,
 * logging and falling back to an empty string when the lookup throws the container exception.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Pair;

import za.co.evbetix.securekit.datamodels.exceptions.ContainerRuntimeException;

import za.co.evbetix.securekit.gateway.devicefingerprinting.impl.PairSource;

public class CountryCodeCollector implements PairSource {

    @Override
    public Pair<String, String> toPair() {
        // This empty default is what the pair carries if the lookup throws before assignment.
        String countryCode = "";
        try {
            Context context = AppContextHolder.getContext();
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            countryCode = telephonyManager.getNetworkCountryIso();
        } catch (ContainerRuntimeException e) {
            za.co.evbetix.securekit.SecureKitLog.error(e.toString());
        }
        return Pair.create("country_code", countryCode);
    }
}
