package za.co.evbetix.securekit.gateway;

/**
 * Options given with a GatewayConfig; this version of the kit reads none.
 */
public class GatewayOptions {
}
