/*
 * Defines a no-argument, no-result action that callers run through execute.
 */
package za.co.evbetix.securekit.gateway.gatewaynetworkservice.protocol1;

public interface Executable {
    void execute();
}
