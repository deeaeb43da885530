package za.co.evbetix.securekit;

import com.soldato.container.Container;

import unnamed.ApiResponse;
import unnamed.EntryConverter;
import unnamed.GatewayConfig;
import unnamed.SecureServiceFactory;
import za.co.evbetix.securekit.gateway.GatewayCallback;
import za.co.evbetix.securekit.gateway.GatewayService;

/**
 * The kit's entry point: holds the gateway service the app starts at its start.
 */
public class SecureKit {
    private static SecureKit instance;
    private GatewayService gateway;

    public static synchronized SecureKit get() {
        if (instance == null) {
            instance = new SecureKit();
        }
        return instance;
    }

    public static void logError(String error) {
        SecureKitLog.error(error);
    }

    public GatewayService gateway() {
        return gateway;
    }

    /**
     * Registers or verifies the device with the gateway, then attests it; config's listener hears
     * the version status. A gateway error 6.1 (session expired) starts this again with a fresh
     * config holding the same listener and error sink.
     */
    public synchronized void start(GatewayConfig config) {
        if (gateway == null) {
            gateway = SecureServiceFactory.create(new EntryConverter(Container.getInstance().getNativeCipher()), new ApiResponse());
        }
        GatewayCallback listener = config.listener;
        config.client = () -> start(GatewayConfig.create(config.getHost(), ProtocolVersion.ONE, config.options)
                .setGateway(config.gateway).setListener(listener));
        gateway.setClient(config);
    }
}
