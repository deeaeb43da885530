package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Pair;

import com.soldato.container.DataModels.Exceptions.ContainerRuntimeException;
import com.soldato.container.Logger;

import za.co.evbetix.securekit.gateway.devicefingerprinting.impl.DeviceSignalProvider;

/**
 * Class to Provide Carrier Name
 */
public class CarrierNameProvider implements DeviceSignalProvider {
    @Override
    public Pair<String, String> getCarrierName() {
        String carrierName = "";
        // If the lookup throws ContainerRuntimeException, the pair keeps the empty name. Any other
        // exception reaches the caller. The key is always "carrier_name".
        try {
            TelephonyManager manager = (TelephonyManager) AppContextHolder.getContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            carrierName = manager.getNetworkOperatorName();
        } catch (ContainerRuntimeException e) {
            Logger.log(e.toString());
        }
        return Pair.create("carrier_name", carrierName);
    }
}
