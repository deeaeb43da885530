/*
 * Provider whose constructor takes a gateway and a strategy but stores neither.
 */
package unnamed;

import za.co.evbetix.securekit.gateway.securitystrategy.SecurityStrategy;

public class StrategyHolder implements Provider {
	public StrategyHolder(SecureKitGateway secureKitGateway, SecurityStrategy securityStrategy) {
	}
}
