package unnamed;

import za.co.evbetix.securekit.gateway.GatewayErrorEnum;
import za.co.evbetix.securekit.gateway.GatewayException;
import za.co.evbetix.securekit.gateway.gatewaynetworkservice.protocol1.Executable;

/**
 * Relays results to the listener held in the config.
 */
public class GatewayInitializer implements ResultListener {

    protected GatewayConfig config;

    private DeviceProbe executor;

    private final Executable service;

    public GatewayInitializer(GatewayConfig config,
                              DeviceProbe executor,
                              Executable service) {
        this.config = config;
        this.executor = executor;
        this.service = service;
    }

    /**
     * Wraps the failure cause as an initialization failure and passes it on to the config's listener.
     *
     * @param state result state
     * @param cause failure cause
     */
    @Override
    public void onFailure(VersionInfo state, Exception cause) {
        final GatewayException e =
                new GatewayException(cause, GatewayErrorEnum.FAILED_INITIALIZATION);
        config.listener.onFailure(e);
    }

    @Override
    public void onSuccess(VersionInfo state) {
        // The session is reported to the probe before the network service executes, and the
        // config's listener hears of success only after both calls return.
        executor.report(new SessionHolder(state.getSessionId()));

        service.execute();

        // Only the status is passed on; the session id goes to the probe alone.
        config.listener.onVersionStatus(state.getStatus());
    }

}
