/*
 * Holds settings for one gateway connection: host, options, gateway, client and listener.
 * Instances start at create and are filled in through chained setters that return this. The pinned
 * flag is set only inside setGateway and is never cleared, so isPinned turns true once a gateway
 * has been attached that way.
 */
package unnamed;

import za.co.evbetix.securekit.ProtocolVersion;
import za.co.evbetix.securekit.gateway.Gateway;
import za.co.evbetix.securekit.gateway.GatewayCallback;
import za.co.evbetix.securekit.gateway.GatewayOptions;

public class GatewayConfig {
    private boolean pinned = false;
    private String host;
    public GatewayOptions options;
    public Gateway gateway;
    public Callback2 client;
    /**
     * Hears the version status once the gateway is initialised, or its failure.
     */
    public GatewayCallback listener;

    /**
     * Private, so create is the only way to build an instance.
     */
    private GatewayConfig(String host,
                          ProtocolVersion version,
                          GatewayOptions options) {
        this.host = host;
        this.options = options;
    }

    public static GatewayConfig create(String host,
                                       ProtocolVersion version,
                                       GatewayOptions options) {
        return new GatewayConfig(host, version, options);
    }

    public boolean isPinned() {
        return pinned;
    }

    public GatewayConfig setGateway(Gateway gateway) {
        // Assigning the public gateway field directly would leave this flag false.
        pinned = true;
        this.gateway = gateway;
        return this;
    }

    public boolean hasListener() {
        return listener != null;
    }

    /**
     * For example, create(h, v, o).setGateway(g).setListener(l); passing null makes hasListener
     * return false.
     */
    public GatewayConfig setListener(GatewayCallback listener) {
        this.listener = listener;
        return this;
    }

    public String getHost() {
        return host;
    }
}
