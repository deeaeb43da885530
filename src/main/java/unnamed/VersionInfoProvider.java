/*
 * Supplies the Android OS release string as a named key-value pair through the PairSource
 * contract.
 */
package unnamed;

import android.os.Build;
import android.util.Pair;

import za.co.evbetix.securekit.gateway.devicefingerprinting.impl.PairSource;

public class VersionInfoProvider implements PairSource {

    @Override
    public Pair<String, String> toPair() {

        return Pair.create("device_system_version", Build.VERSION.RELEASE);
    }
}
