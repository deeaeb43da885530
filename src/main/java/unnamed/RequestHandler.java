/*
 * Contract for handling a raw request string together with a GatewayListener.
 */
package unnamed;

import za.co.evbetix.securekit.gateway.GatewayListener;

public interface RequestHandler {
	public void handle(String requestString, GatewayListener listener);
}
