/*
 * Supplies a key/value pair named carrier_name whose value is the network operator name read from
 * the system telephony service.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Pair;

import za.co.evbetix.securekit.datamodels.exceptions.ContainerRuntimeException;
import za.co.evbetix.securekit.SecureKitLog;

import za.co.evbetix.securekit.gateway.devicefingerprinting.impl.PairSource;

/**
 * Class to Provide Carrier Name
 */
public class CarrierNameProvider implements PairSource {
    @Override
    public Pair<String, String> toPair() {
        // Starts empty so that, if the lookup throws ContainerRuntimeException, the error is
        // logged and the pair is still returned with an empty value.
        String carrierName = "";
        try {
            TelephonyManager manager = (TelephonyManager) AppContextHolder.getContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            carrierName = manager.getNetworkOperatorName();
        } catch (ContainerRuntimeException e) {
            SecureKitLog.error(e.toString());
        }
        return Pair.create("carrier_name", carrierName);
    }
}
