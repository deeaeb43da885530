/*
 * Reports whether the gateway is initialised and holds its configuration.
 */
package za.co.evbetix.securekit.gateway;

import unnamed.GatewayConfig;

public interface GatewayService{
	boolean isInitialized();
	GatewayConfig getConfig();
	void setClient(GatewayConfig client);
}
