package unnamed;

import android.os.Environment;
import android.os.StatFs;
import android.util.Pair;
import za.co.evbetix.securekit.gateway.devicefingerprinting.impl.PairSource;

public class StorageSizeProvider implements PairSource {
    @Override
    public Pair<String, String> toPair() {
        // Total size of the data partition, in bytes
        long size = new StatFs(Environment.getDataDirectory().getAbsolutePath()).getTotalBytes();
        // Key storage_size; the byte count is formatted in decimal using plain ASCII
        // digits.
        return Pair.create("storage_size", String.valueOf(size));
    }
}
