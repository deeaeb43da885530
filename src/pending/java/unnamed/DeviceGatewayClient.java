package unnamed;

import za.co.evbetix.securekit.ProtocolVersion;
import za.co.evbetix.securekit.SdkInfo;
import za.co.evbetix.securekit.datamodels.exceptions.WebWrapperException;
import za.co.evbetix.securekit.gateway.GatewayEndpoint;
import za.co.evbetix.securekit.gateway.models.Requests.GatewayRequest;
import za.co.evbetix.securekit.gateway.models.Requests.RegisterRequest;
import za.co.evbetix.securekit.gateway.models.Requests.VerifyRequest;
import za.co.evbetix.securekit.gateway.securitystrategy.SecurityStrategy;

public class DeviceGatewayClient implements Handler2 {

    // Set while a register or verify request is in flight; further calls are ignored.
    private boolean vehiclesAdded = false;
    private AidRepository aidRepository;
    private Listener listener;
    private EntryConverter entryConverter;
    private SecurityStrategy Headers3;
    private ApiResponse keyTools;
    private JsonSource addressLabel;
    private GatewayEndpoint activityBuffer;

    public DeviceGatewayClient(
        AidRepository aidRepository, Listener logger,
        EntryConverter entryConverter,
        SecurityStrategy headers3,
        ApiResponse keyTools,
        JsonSource addressLabel,
        GatewayEndpoint activityBuffer) {
        this.aidRepository = aidRepository;
        this.listener = logger;
        this.entryConverter = entryConverter;
        this.Headers3 = headers3;
        this.keyTools = keyTools;
        this.addressLabel = addressLabel;
        this.activityBuffer = activityBuffer;
    }

    private void dispatch(
        GatewayRequest request,
        ResultCallback<GatewayResponse, WebWrapperException> callback) {
        // The security strategy changes the request in place, so it must run before the URL,
        // payload and headers are read for sending. The returned request is not used here.
        secure(request);
        keyTools.send(request.getUrl(), request.getPayload(), request.getHeaders(), callback);
    }

    private GatewayRequest secure(GatewayRequest request) {
        Headers3.apply(request);
        return request;
    }

    private ResultCallback<GatewayResponse, WebWrapperException> toCallback(RegistrationCallback onDone) {
        return new ResultCallback<GatewayResponse, WebWrapperException>() {
            @Override
            public void onFailure(GatewayResponse response,
                    WebWrapperException e) {
                // The flag is cleared before onError so that a retry started from the callback is
                // not dropped.
                DeviceGatewayClient.this.vehiclesAdded = false;
                // When there is no response, the error gets an empty result instead of one parsed
                // from a body.
                if (response != null) {
                    RegistrationResult result = new RegistrationResult(new RegistrationData(response.getBody()));
                    onDone.onError(result,
                            e);
                } else {
                    onDone.onError(new RegistrationResult(),
                            e);
                }
            }

            @Override
            public void onSuccess(GatewayResponse response) {
                RegistrationData data = new RegistrationData(response.getBody());
                if (data.getAid()
                        != null) {
                    // A stored aid makes the next handle call verify instead of register. A
                    // response without an aid leaves the repository unchanged.
                    DeviceGatewayClient.this.aidRepository.saveAid(data.getAid());
                }
                // The flag is cleared before onResult so the callback can start another request.
                DeviceGatewayClient.this.vehiclesAdded = false;
                onDone.onResult(new RegistrationResult(data));
            }
        };
    }

    private GatewayRequest buildRegisterRequest(
        String callerId) {
        TextPair textPair = createTextPair();
        // The path must be set before getUrl is read, because the endpoint is shared by register
        // and verify.
        activityBuffer.setPath("gateway/api/devices/register");
        return new RegisterRequest(
            activityBuffer.getUrl(),
            GatewayConstants.CLIENT_TYPE,
            callerId, textPair.firstText, addressLabel,
            new SdkInfo().version,
            ProtocolVersion.ONE.toString());
    }

    private TextPair createTextPair() {
        TextPair textPair = entryConverter.newTextPair();
        // Only secondText goes to the listener, and firstText is sent in the register request.
        listener.store(textPair.secondText);
        return textPair;
    }

    private GatewayRequest buildVerifyRequest(
        String callerId, String aid
    ) {
        activityBuffer.setPath("gateway/api/devices/verify");
        return new VerifyRequest(
            activityBuffer.getUrl(),
            GatewayConstants.CLIENT_TYPE,
            callerId, aid, addressLabel,
            new SdkInfo().version,
            ProtocolVersion.ONE.toString());
    }

    @Override
    public void handle(String str, RegistrationCallback onDone) {
        // A dropped call never invokes its callback.
        if (vehiclesAdded)
            return;
        vehiclesAdded = true;

        // Register when no aid is stored yet, otherwise verify the stored one.
        String aid = aidRepository.getAid();
        dispatch(
            aid == null ?
                buildRegisterRequest(str) :
                buildVerifyRequest(str, aid),
            toCallback(onDone));
    }

}
