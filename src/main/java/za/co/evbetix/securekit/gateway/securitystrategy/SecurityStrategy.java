/*
 * Declares one operation that takes a GatewayRequest and returns a GatewayRequest.
 */
package za.co.evbetix.securekit.gateway.securitystrategy;

import za.co.evbetix.securekit.gateway.models.Requests.GatewayRequest;

public interface SecurityStrategy {
	GatewayRequest signRequest(GatewayRequest request);
}
