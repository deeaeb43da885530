package unnamed;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.soldato.container.ContainerManager;
import com.soldato.container.DataModels.Exceptions.ContainerRuntimeException;

import za.co.evbetix.securekit.SecureKitLog;
import za.co.evbetix.securekit.gateway.AttestationCallback;
import za.co.evbetix.securekit.gateway.Gateway;
import za.co.evbetix.securekit.gateway.GatewayErrorEnum;
import za.co.evbetix.securekit.gateway.GatewayException;
import za.co.evbetix.securekit.gateway.GatewayService;
import za.co.evbetix.securekit.gateway.VersionListener;
import za.co.evbetix.securekit.gateway.VersionStatus;

@Instrumented
public class AttestationGate implements GatewayService {

    SecureKitGateway context;
    RequestHandler requestHandler;
    GatewayConfig config;
    private VersionListener listener;
    private VersionStatus attestationStatus = VersionStatus.DEFAULT;

    /**
     * Keeps the request handler and the gateway; the environment and provider are not used.
     */
    public AttestationGate(Environment2 environment, Provider provider, RequestHandler requestHandler1, SecureKitGateway gateway) {
        context = gateway;
        requestHandler = requestHandler1;
    }

    private void promptUpgrade(Gateway mGateway) {
        CertificateVerifier certificateVerifier = ContainerManager.getInstance().getVerifier();
        StateHandler handler = createStateHandler(certificateVerifier, mGateway, getCertificateVerifier(mGateway));
        try {
            certificateVerifier.requestAttestation(AppContextHolder.getApplicationContext(), handler);
        } catch (ContainerRuntimeException e) {
            SecureKitLog.error(e.toString());
            throw new RuntimeException("Failed to get application context");
        }
    }

    private void launchApp() {
        listener.onVersionStatus(attestationStatus);
    }

    private AttestationCallback getCertificateVerifier(Gateway gateway) {
        return new AttestationCallback() {
            @Override
            public void onSuccess() {
                SecureKitLog.info("Attestation successful");
                launchApp();
            }

            @Override
            public void onFailure(GatewayException mError) {
                SecureKitLog.error(mError.getError().toString());
                if (mError.getError().getCode() == GatewayErrorEnum.FAILED_ATTESTATION.getCode()) {
                    gateway.onError("C00020");
                } else {
                    // other failures still report the stored version status
                    launchApp();
                }
            }
        };
    }

    private StateHandler createStateHandler(CertificateVerifier certificateVerifier, Gateway gateway, AttestationCallback callback) {
        return new StateHandler() {
            @Override
            public void onTick() {
                showMessage(certificateVerifier.getMessage(), callback);
            }

            @Override
            public void onDeviceCompromised(StatusCode statusCode) {
                SecureKitLog.error("Device compromised: " + statusCode.toString());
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

        if (config.hasListener()) {

            // keep the client's own listener
            this.listener = config.listener;

            // replace the config's listener so version results pass through this class first
            config.listener = new VersionListener() {
                @Override
                public void onFailure(GatewayException e) {
                    AttestationGate.this.listener.onFailure(e);
                }

                @Override
                public void onVersionStatus(VersionStatus mAttestationStatus) {
                    attestationStatus = mAttestationStatus;
                    if (mAttestationStatus == VersionStatus.FORCED_UPGRADE) {
                        launchApp();
                    } else {
                        promptUpgrade(config.gateway);
                    }
                }
            };
        }
        context.setClient(config);
    }

    public void showMessage(String message, AttestationCallback callback) {
        requestHandler.sendRequest(message, callback);
    }
}
