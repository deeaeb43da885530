package unnamed;

import za.co.evbetix.securekit.gateway.securitystrategy.SecurityStrategy;

/**
 * Both arguments are ignored; AttestationGate does not use this instance.
 */
public class StrategyAdapter {
    public StrategyAdapter(SecureKitGateway secureKitGateway, SecurityStrategy securityStrategy) {
    }
}
