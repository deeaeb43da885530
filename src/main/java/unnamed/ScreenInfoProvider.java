package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Pair;

import java.util.Locale;

import za.co.evbetix.securekit.gateway.devicefingerprinting.impl.PairSource;

public class ScreenInfoProvider implements PairSource {
    @Override
    public Pair<String, String> toPair() {
        // For example "1080x2400 420dpi".
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return Pair.create("screen", String.format(Locale.UK, "%dx%d %ddpi", metrics.widthPixels, metrics.heightPixels, metrics.densityDpi));
    }
}
