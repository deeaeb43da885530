package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import za.co.evbetix.securekit.gateway.devicefingerprinting.impl.PairSource;

public class AbiListProvider implements PairSource {
    @Override
    public Pair<String, String> toPair() {
        return Pair.create("abi_list", TextUtils.join(",", Build.SUPPORTED_ABIS));
    }
}
