package unnamed;

import android.os.Build;
import android.util.Pair;

import za.co.evbetix.securekit.gateway.devicefingerprinting.impl.PairSource;

public class SecurityPatchProvider implements PairSource {
    @Override
    public Pair<String, String> toPair() {
        return Pair.create("security_patch", Build.VERSION.SECURITY_PATCH);
    }
}
