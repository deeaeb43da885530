package unnamed;

import android.os.Build;
import android.util.Pair;

import za.co.evbetix.securekit.gateway.devicefingerprinting.impl.DeviceCharacteristic;

public class ManufacturerInfo implements DeviceCharacteristic {
    @Override
    public Pair<String, String> getCharacteristic() {
        // Key "manufacturer" paired with the platform-reported Build.MANUFACTURER string.
        return Pair.create("manufacturer", Build.MANUFACTURER);
    }
}
