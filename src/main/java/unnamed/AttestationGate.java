/*
 * Wraps the client's version callback so that attestation can run before the client hears the
 * outcome. setClient stores the client's listener and puts a wrapper in the config before handing
 * the config to the gateway. On each version status the wrapper records it, reports FORCED_UPGRADE
 * straight away and otherwise runs promptUpgrade. The verifier's state handler passes the raw
 * input to the request handler. The listener built by getCertificateVerifier then reports the
 * stored status to the client or sends a coded error to the gateway.
 */
package unnamed;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.soldato.container.Container;
import za.co.evbetix.securekit.datamodels.exceptions.ContainerRuntimeException;

import za.co.evbetix.securekit.SecureKitLog;
import za.co.evbetix.securekit.gateway.Gateway;
import za.co.evbetix.securekit.gateway.GatewayErrorEnum;
import za.co.evbetix.securekit.gateway.GatewayException;
import za.co.evbetix.securekit.gateway.GatewayService;
import za.co.evbetix.securekit.gateway.GatewayCallback;
import za.co.evbetix.securekit.gateway.GatewayListener;
import za.co.evbetix.securekit.gateway.VersionStatus;

@Instrumented
public class AttestationGate implements GatewayService {

    SecureKitGateway context;
    RequestHandler requestHandler;
    GatewayConfig config;
    private GatewayCallback listener;
    /**
     * Last status passed to the wrapper in setClient; launchApp reports this value, so it must be
     * set before attestation finishes.
     */
    private VersionStatus attestationStatus = VersionStatus.DEFAULT;

    /**
     * Keeps the request handler and the gateway; the environment and provider are not used.
     */
    public AttestationGate(StrategyAdapter environment, Provider provider, RequestHandler requestHandler1, SecureKitGateway gateway) {
        context = gateway;
        requestHandler = requestHandler1;
    }

    /**
     * Uses the container's shared verifier both to start attestation and, through the state
     * handler, to supply its raw input on each tick.
     */
    private void promptUpgrade(Gateway mGateway) {
        CertificateVerifier certificateVerifier = Container.getInstance().getCertificateVerifier();
        StateHandler handler = createStateHandler(certificateVerifier, mGateway, getCertificateVerifier(mGateway));
        try {
            certificateVerifier.requestAttestation(AppContextHolder.getContext(), handler);
        } catch (ContainerRuntimeException e) {
            SecureKitLog.error(e.toString());
            // The ContainerRuntimeException is only logged, and an unchecked exception with a
            // fixed message replaces it.
            throw new RuntimeException("Failed to get application context");
        }
    }

    /**
     * listener is only assigned in setClient when the config has a listener, so this needs that
     * call first.
     */
    private void launchApp() {
        listener.onVersionStatus(attestationStatus);
    }

    private GatewayListener getCertificateVerifier(Gateway gateway) {
        return new GatewayListener() {
            @Override
            public void onSuccess() {
                SecureKitLog.info("Attestation successful");
                launchApp();
            }

            @Override
            public void onFailure(GatewayException mError) {
                SecureKitLog.error(mError.getGatewayError().toString());
                // Only a failed-attestation code becomes gateway error C00020; every other error
                // code still reports the status to the client.
                if (mError.getGatewayError().getCode() == GatewayErrorEnum.FAILED_ATTESTATION.getCode()) {
                    gateway.onError("C00020");
                } else {
                    // other failures still report the stored version status
                    launchApp();
                }
            }
        };
    }

    /**
     * Errors go to the gateway passed here, while results of the request handler come back through
     * callback.
     */
    private StateHandler createStateHandler(CertificateVerifier certificateVerifier, Gateway gateway, GatewayListener callback) {
        return new StateHandler() {
            @Override
            public void onTick() {
                // The request handler decides the attestation result and reports it through
                // callback.
                showMessage(certificateVerifier.getRawInput(), callback);
            }

            @Override
            public void onDeviceCompromised(StatusCode statusCode) {
                SecureKitLog.error("Device compromised: " + statusCode.toString());
                // The status code is appended in brackets, so code 5 gives "C00030 (5)".
                gateway.onError(String.format("%s (%d)", "C00030", statusCode.getCode()));
            }

            @Override
            public void onExit(StatusCode statusCode) {
                SecureKitLog.error("Attestation verification failed: " + statusCode.toString());
                gateway.onError(String.format("%s (%d)", "C00040", statusCode.getCode()));
            }
        };
    }

    @Override
    public boolean isInitialized() {
        return context.isInitialized();
    }

    @Override
    public GatewayConfig getConfig() {
        return config;
    }

    @Override
    public void setClient(GatewayConfig config) {
        this.config = config;

        // Without a listener the config reaches the gateway unchanged and no version status passes
        // through this class.
        if (config.hasListener()) {

            // keep the client's own listener
            this.listener = config.listener;

            // replace the config's listener so version results pass through this class first
            config.listener = new GatewayCallback() {
                @Override
                public void onFailure(GatewayException e) {
                    AttestationGate.this.listener.onFailure(e);
                }

                @Override
                public void onVersionStatus(VersionStatus mAttestationStatus) {
                    attestationStatus = mAttestationStatus;
                    // FORCED_UPGRADE skips attestation; any other status runs it against the
                    // gateway held in the config.
                    if (mAttestationStatus == VersionStatus.FORCED_UPGRADE) {
                        launchApp();
                    } else {
                        promptUpgrade(config.gateway);
                    }
                }
            };
        }
        // Runs for every config, wrapped or not, so the gateway always receives the config passed
        // in.
        context.setListener(config);
    }

    public void showMessage(String message, GatewayListener callback) {
        requestHandler.handle(message, callback);
    }
}
