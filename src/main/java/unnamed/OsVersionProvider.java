/*
 * Builds a key/value pair holding the OS release and incremental build, formatted as "Version R
 * (Incremental I)".
 */
package unnamed;

import android.os.Build;
import android.util.Pair;

import za.co.evbetix.securekit.gateway.devicefingerprinting.impl.PairSource;

public class OsVersionProvider implements PairSource {

    @Override
    public Pair<String, String> toPair() {
        return Pair.create("os_version_string", String.format("Version %s " + "" + "(" + "Incremental %s)", Build.VERSION.RELEASE, Build.VERSION.INCREMENTAL));
    }
}
