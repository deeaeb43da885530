/*
 * Gateway contract: initialization check, request execution reporting AuthResult or Exception, and
 * config registration.
 */
package unnamed;

import za.co.evbetix.securekit.gateway.models.Requests.GatewayRequest;

public interface SecureKitGateway {
    boolean isInitialized();

    void execute(GatewayRequest authRequest, ResultCallback<AuthResult, Exception> callback);

    void setListener(GatewayConfig config);
}
