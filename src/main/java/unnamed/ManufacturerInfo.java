/*
 * Reports the device maker from Android's build constants as a key-value pair under the key
 * manufacturer.
 */
package unnamed;

import android.os.Build;
import android.util.Pair;

import za.co.evbetix.securekit.gateway.devicefingerprinting.impl.PairSource;

public class ManufacturerInfo implements PairSource {
    @Override
    public Pair<String, String> toPair() {
        return Pair.create("manufacturer", Build.MANUFACTURER);
    }
}
