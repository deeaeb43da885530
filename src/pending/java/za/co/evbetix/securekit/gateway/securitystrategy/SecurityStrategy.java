package za.co.evbetix.securekit.gateway.securitystrategy;

import za.co.evbetix.securekit.gateway.models.Requests.Request;

/**
 * Implementations add security headers to a request and return it.
 */
public interface SecurityStrategy {
	Request signRequest(Request request);
}
