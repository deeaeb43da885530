/*
 * Sends gateway requests through the injected sender and keeps a flag for whether the gateway is
 * initialized. Before each request is sent, the current session id from the probe is added as a
 * header. A failure whose "Errors" array holds "6.1" clears the flag and hands control to the
 * client callback from the stored config instead of the caller. setListener stores that config and
 * passes an initializer to the handler, keyed by the config's host. The initializer gets a
 * callback that sets the flag to true.
 */
package za.co.evbetix.securekit.gateway.gatewaynetworkservice.protocol1;

import java.util.HashMap;

import org.json.JSONArray;

import unnamed.GatewayConfig;
import unnamed.SecureKitGateway;
import unnamed.ResultCallback;
import unnamed.Handler2;
import unnamed.ApiResponse;
import unnamed.GatewayInitializer;
import unnamed.AuthResult;
import unnamed.Callback2;
import unnamed.DeviceProbe;

import za.co.evbetix.securekit.gateway.models.Requests.GatewayRequest;

public class GatewayNetworkService implements SecureKitGateway {

    /**
     * Written only through setInitialized and read by isInitialized.
     */
    public boolean initialized = false;

    Handler2 handler;
    DeviceProbe probe;
    GatewayConfig config;
    private final ApiResponse sender;

    public GatewayNetworkService(Handler2 newHandler, DeviceProbe newProbe, ApiResponse newSender) {
        this.handler = newHandler;
        this.probe = newProbe;
        this.sender = newSender;
    }

    /**
     * Adds the session id, read from the probe at each call, to the headers already on the request.
     */
    private GatewayRequest addSessionHeader(GatewayRequest request) {
        request.addHeaders(new HashMap<String, String>() {{
            put("X-REQUEST-SESSION", probe.getSession().getId());
        }});
        return request;
    }

    // True when the response's "Errors" array contains the code "6.1"
    private boolean requiresReinitialization(AuthResult authResult) {
        if (authResult == null || authResult.getResponse() == null) return false;
        JSONArray errors = authResult.getResponse().optJSONArray("Errors");
        if (errors == null) return false;

        for (int i = 0; i < errors.length(); i++) {
            if (errors.optString(i).equals("6.1")) return true;
        }
        return false;
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public void execute(GatewayRequest request, ResultCallback<AuthResult, Exception> callback) {

        // The header is added to the caller's request object itself, so it is still on the request
        // after this call.
        addSessionHeader(request);

        sender.send(request.getEndpoint(), request.getMethod(), request.getBody(), request.getHeaders(), new ResultCallback<AuthResult, Exception>() {
            @Override
            public void onFailure(AuthResult result, Exception exception) {
                // The config is read here, so setListener must run before a "6.1" failure arrives,
                // or a null config throws. When config.client is set, the caller's onFailure is
                // never called for this response. When it is null, the failure still reaches the
                // caller.
                if (requiresReinitialization(result)) {
                    setInitialized(false);
                    Callback2 callback2 = config.client;
                    if (callback2 != null) {
                        callback2.invoke();
                        return;
                    }
                }
                callback.onFailure(result, exception);
            }

            @Override
            public void onSuccess(AuthResult value) {
                callback.onSuccess(value);
            }
        });
    }

    @Override
    public void setListener(GatewayConfig gatewayConfig) {
        this.config = gatewayConfig;
        // The config is stored before the initializer is built, so execute can reach config.client
        // later.
        GatewayInitializer gatewayInitializer = new GatewayInitializer(gatewayConfig, probe, () -> setInitialized(true));
        handler.handle(gatewayConfig.getHost(), gatewayInitializer);
    }

    public void setInitialized(boolean value) {
        this.initialized = value;
    }
}
