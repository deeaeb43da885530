package unnamed;

import android.os.Build;
import android.os.SystemClock;
import android.util.Pair;

import za.co.evbetix.securekit.gateway.devicefingerprinting.impl.PairSource;

public class BootInfoProvider implements PairSource {
    @Override
    public Pair<String, String> toPair() {
        return Pair.create("boot_time", String.valueOf(System.currentTimeMillis() - SystemClock.elapsedRealtime()));
    }
}
