/*
 * Builds a ready-to-use GatewayService from a caller-supplied EntryConverter and ApiResponse plus
 * newly created collaborators. The one key store goes to both the strategy and the transport. The
 * strategy is shared by the transport, the adapter, the holder and the attestation gateway. Build
 * order follows the dependencies: transport, then network service, then the three wrappers. Each
 * call builds a separate object graph, so nothing is shared between calls.
 */
package unnamed;

import za.co.evbetix.securekit.gateway.GatewayService;
import za.co.evbetix.securekit.gateway.UrlBuilder;
import za.co.evbetix.securekit.gateway.devicefingerprinting.impl.DeviceFingerprintJsonSource;
import za.co.evbetix.securekit.gateway.gatewaynetworkservice.protocol1.GatewayNetworkService;
import za.co.evbetix.securekit.gateway.securitystrategy.IntegrityAndReplayProtectionStrategy;

public class SecureServiceFactory {

    /**
     * Creates GatewayService to be used in client application
     *
     * @return ready-to-use GatewayService
     */
    public static GatewayService create(EntryConverter entryConverter, ApiResponse apiResponse) {
        // This single instance is passed both to the strategy and to the transport below.
        PrivateKeyStore keyStore = new PrivateKeyStore();
        IntegrityAndReplayProtectionStrategy strategy = new IntegrityAndReplayProtectionStrategy(keyStore);
        AidRepository aidRepository = new FileAidRepository();
        DeviceFingerprintJsonSource fingerprinter = new DeviceFingerprintJsonSource();
        UrlBuilder nonceSource = new UrlBuilder();

        DeviceGatewayClient gatewayTransport =
                new DeviceGatewayClient(aidRepository, keyStore,
                        entryConverter, strategy, apiResponse,
                        fingerprinter, nonceSource);

        // A fresh session store is created per call, so sessions are not shared across services.
        SessionStore attestationSessionKeyStore = new SessionStore();

        GatewayNetworkService gatewayNetworkService =
                new GatewayNetworkService(gatewayTransport, attestationSessionKeyStore, apiResponse);
        // All three wrappers get the same network service and strategy instances.
        StrategyAdapter strategyAdapter = new StrategyAdapter(gatewayNetworkService, strategy);
        StrategyHolder strategyHolder = new StrategyHolder(gatewayNetworkService, strategy);
        AttestationGateway attestationGateway = new AttestationGateway(gatewayNetworkService, strategy);

        return new AttestationGate(strategyAdapter, strategyHolder, attestationGateway, gatewayNetworkService);
    }
}
