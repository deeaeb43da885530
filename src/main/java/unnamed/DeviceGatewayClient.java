/*
 * Registers or verifies a device with a gateway, one request at a time. handle reads the stored
 * aid. With no aid it builds a register request carrying a freshly converted key text; otherwise
 * it builds a verify request carrying that aid. The request is signed by the security strategy and
 * then sent through the api response. The reply callback parses the body, saves any returned aid,
 * clears the in-flight flag and reports to the caller's listener.
 */
package unnamed;

import za.co.evbetix.securekit.ProtocolVersion;
import za.co.evbetix.securekit.SecureKitVersion;
import za.co.evbetix.securekit.datamodels.exceptions.WebWrapperException;
import za.co.evbetix.securekit.gateway.UrlBuilder;
import za.co.evbetix.securekit.gateway.models.Requests.GatewayRequest;
import za.co.evbetix.securekit.gateway.models.Requests.InitRequest;
import za.co.evbetix.securekit.gateway.models.Requests.VerifyRequest;
import za.co.evbetix.securekit.gateway.securitystrategy.SecurityStrategy;

public class DeviceGatewayClient implements Handler2 {

    // Set while a register or verify request is in flight; further calls are ignored.
    private boolean vehiclesAdded = false;
    private AidRepository aidRepository;
    private Listener listener;
    private EntryConverter entryConverter;
    private SecurityStrategy securityStrategy;
    private ApiResponse apiResponse;
    private JsonSource addressLabel;
    private UrlBuilder urlBuilder;

    public DeviceGatewayClient(
        AidRepository aidRepository, Listener logger,
        EntryConverter entryConverter,
        SecurityStrategy securityStrategy,
        ApiResponse apiResponse,
        JsonSource addressLabel,
        UrlBuilder urlBuilder) {
        this.aidRepository = aidRepository;
        this.listener = logger;
        this.entryConverter = entryConverter;
        this.securityStrategy = securityStrategy;
        this.apiResponse = apiResponse;
        this.addressLabel = addressLabel;
        this.urlBuilder = urlBuilder;
    }

    private void dispatch(
        GatewayRequest request,
        ResultCallback<AuthResult, WebWrapperException> callback) {
        // Signing runs before the endpoint, body and headers are read, so any change the strategy
        // makes to the request is what gets sent.
        secure(request);
        apiResponse.send(request.getEndpoint(), request.getBody(), request.getHeaders(), callback);
    }

    private GatewayRequest secure(GatewayRequest request) {
        securityStrategy.signRequest(request);
        return request;
    }

    private ResultCallback<AuthResult, WebWrapperException> toCallback(ResultListener onDone) {
        return new ResultCallback<AuthResult, WebWrapperException>() {
            @Override
            public void onFailure(AuthResult response,
                    WebWrapperException e) {
                // The flag is cleared before the listener runs, so a failure handler can call
                // handle again and be served rather than ignored.
                DeviceGatewayClient.this.vehiclesAdded = false;
                if (response != null) {
                    VersionInfo result = new VersionInfo(new ErrorPayload(response.getBody()));
                    onDone.onFailure(result,
                            e);
                } else {
                    onDone.onFailure(new VersionInfo(),
                            e);
                }
            }

            @Override
            public void onSuccess(AuthResult response) {
                ErrorPayload data = new ErrorPayload(response.getBody());
                // An aid is saved only when the reply carries one, so a reply without it leaves
                // any stored aid unchanged, and the next call verifies it again.
                if (data.getAid()
                        != null) {
                    DeviceGatewayClient.this.aidRepository.saveAid(data.getAid());
                }
                DeviceGatewayClient.this.vehiclesAdded = false;
                onDone.onSuccess(new VersionInfo(data));
            }
        };
    }

    private GatewayRequest buildRegisterRequest(
        String callerId) {
        TextPair textPair = createTextPair();
        // The url builder is shared between both request types, so the path is set immediately
        // before build to overwrite whatever the previous request left.
        urlBuilder.setPath("gateway/api/devices/register");
        return new InitRequest(
            urlBuilder.build(),
            GatewayConstants.CLIENT_TYPE,
            callerId, textPair.firstText, addressLabel,
            new SecureKitVersion().version,
            ProtocolVersion.ONE.toString());
    }

    private TextPair createTextPair() {
        // Only the first text goes into the register request; the second is handed to the listener
        // before the request is built and sent.
        TextPair textPair = entryConverter.signAndConvert();
        listener.storeKey(textPair.secondText);
        return textPair;
    }

    private GatewayRequest buildVerifyRequest(
        String callerId, String aid
    ) {
        urlBuilder.setPath("gateway/api/devices/verify");
        return new VerifyRequest(
            urlBuilder.build(),
            GatewayConstants.CLIENT_TYPE,
            callerId, aid, addressLabel,
            new SecureKitVersion().version,
            ProtocolVersion.ONE.toString());
    }

    @Override
    public void handle(String str, ResultListener onDone) {
        // A call arriving while the flag is set returns without invoking onDone, so that caller
        // never receives a result.
        if (vehiclesAdded)
            return;
        vehiclesAdded = true;

        // Register when no aid is stored yet, otherwise verify the stored one.
        String aid = aidRepository.loadAid();
        dispatch(
            aid == null ?
                buildRegisterRequest(str) :
                buildVerifyRequest(str, aid),
            toCallback(onDone));
    }

}
