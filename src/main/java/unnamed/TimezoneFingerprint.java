/*
 * Supplies one device fingerprint entry that pairs the key "timezone" with the ID of the default
 * time zone.
 */
package unnamed;

import android.util.Pair;

import java.util.TimeZone;

public class TimezoneFingerprint implements za.co.evbetix.securekit.gateway.devicefingerprinting.impl.PairSource {
    @Override
    public Pair<String, String> toPair() {
        // The default zone is read on each call, so a changed default shows in the next pair.
        return Pair.create("timezone", TimeZone.getDefault().getID());
    }
}
