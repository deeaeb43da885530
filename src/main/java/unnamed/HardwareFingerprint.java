/*
 * Reports the device's Build.HARDWARE value as a pair keyed "hardware".
 */
package unnamed;

import android.os.Build;
import android.util.Pair;
import za.co.evbetix.securekit.gateway.devicefingerprinting.impl.PairSource;

public class HardwareFingerprint implements PairSource {
    @Override
    public Pair<String, String> toPair() {
        return Pair.create("hardware", Build.HARDWARE);
    }
}
