package unnamed;

import za.co.evbetix.securekit.gateway.GatewayCallback;
import za.co.evbetix.securekit.gateway.GatewayEndpoint;
import za.co.evbetix.securekit.gateway.securitystrategy.AttestationStrategy;

public class AttestationGateway implements RequestHandler {

    SecureKitGateway gateway;
    AttestationStrategy attestationService;

    public AttestationGateway(SecureKitGateway gateway, AttestationStrategy attestationService) {
        this.gateway = gateway;
        this.attestationService = attestationService;
    }

    private String attestationEndpoint() {
        GatewayEndpoint endpoint = new GatewayEndpoint();
        endpoint.setPath("gateway/api/attestation");
        return endpoint.getUrl();
    }

    @Override
    public void handle(String attestation, GatewayCallback callback) {

        // Fails fast with an unchecked exception, not via the callback, before any request is
        // built or submitted.
        if (!gateway.isInitialized()) {
            throw new RuntimeException("Gateway not initialized. Initialize first");
        }

        za.co.evbetix.securekit.gateway.models.Requests.AttestationRequest request = new za.co.evbetix.securekit.gateway.models.Requests.AttestationRequest(attestationEndpoint(), attestation);
        // The strategy receives the request before execution; the caller's callback reaches the
        // gateway only wrapped.
        attestationService.submit(request);
        gateway.execute(request, new AttestationCallback(callback));
    }
}
