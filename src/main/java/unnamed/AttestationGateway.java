/*
 * Sends an attestation string to the gateway's attestation endpoint. handle checks that the
 * gateway is initialized, wraps the string in a DataRequest aimed at the built endpoint URL, has
 * the security strategy sign it, and then executes it with the listener wrapped in an
 * AttestationCallback.
 */
package unnamed;

import za.co.evbetix.securekit.gateway.GatewayListener;
import za.co.evbetix.securekit.gateway.UrlBuilder;
import za.co.evbetix.securekit.gateway.securitystrategy.SecurityStrategy;

public class AttestationGateway implements RequestHandler {

    SecureKitGateway gateway;
    SecurityStrategy attestationService;

    public AttestationGateway(SecureKitGateway gateway, SecurityStrategy attestationService) {
        this.gateway = gateway;
        this.attestationService = attestationService;
    }

    private String attestationEndpoint() {
        UrlBuilder endpoint = new UrlBuilder();
        endpoint.setPath("gateway/api/attestation");
        return endpoint.build();
    }

    @Override
    public void handle(String attestation, GatewayListener callback) {

        // Throws an unchecked exception before any request is built or signed, so callers must
        // initialize the gateway before calling handle.
        if (!gateway.isInitialized()) {
            throw new RuntimeException("Gateway not initialized. Initialize first");
        }

        za.co.evbetix.securekit.gateway.models.Requests.DataRequest request = new za.co.evbetix.securekit.gateway.models.Requests.DataRequest(attestationEndpoint(), attestation);
        attestationService.signRequest(request);
        gateway.execute(request, new AttestationCallback(callback));
    }
}
