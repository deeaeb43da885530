package unnamed;

import android.os.Build;
import android.util.Pair;

import za.co.evbetix.securekit.gateway.devicefingerprinting.impl.PairSource;

public class KernelInfoProvider implements PairSource {
    @Override
    public Pair<String, String> toPair() {
        return Pair.create("kernel", String.valueOf(System.getProperty("os.version")));
    }
}
