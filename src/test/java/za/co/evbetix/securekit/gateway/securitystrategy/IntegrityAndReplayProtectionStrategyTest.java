package za.co.evbetix.securekit.gateway.securitystrategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evbetix.stubs.GatewayServer;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ApiResponse;
import unnamed.AuthResult;
import unnamed.FileAidRepository;
import unnamed.GatewayConstants;
import unnamed.PrivateKeyStore;
import unnamed.ResultCallback;
import za.co.evbetix.securekit.Kit;
import za.co.evbetix.securekit.datamodels.exceptions.WebWrapperException;
import za.co.evbetix.securekit.gateway.UrlBuilder;
import za.co.evbetix.securekit.gateway.devicefingerprinting.impl.DeviceFingerprintJsonSource;
import za.co.evbetix.securekit.gateway.models.Requests.GatewayRequest;
import za.co.evbetix.securekit.gateway.models.Requests.VerifyRequest;

/** A signed request is accepted by the gateway; its body changed after signing is refused. */
@RunWith(RobolectricTestRunner.class)
public class IntegrityAndReplayProtectionStrategyTest {
    private final GatewayServer gateway = new GatewayServer();

    @Before
    public void setUp() throws Exception {
        Kit.newProcess();
        gateway.start();
        Kit kit = new Kit().start();
        Kit.waitFor(kit::answered);
    }

    @After
    public void tearDown() throws Exception {
        gateway.stop();
    }

    private GatewayRequest verifyRequest(String applicationName) {
        return new VerifyRequest(new UrlBuilder().setPath("gateway/api/devices/verify").build(), GatewayConstants.CLIENT_TYPE,
                applicationName, new FileAidRepository().loadAid(), new DeviceFingerprintJsonSource(), "3.1.4-rc2", "1");
    }

    private AuthResult send(GatewayRequest request) throws Exception {
        CompletableFuture<AuthResult> answer = new CompletableFuture<>();
        new ApiResponse().send(request.getEndpoint(), request.getBody(), request.getHeaders(), new ResultCallback<AuthResult, WebWrapperException>() {
            @Override
            public void onFailure(AuthResult result, WebWrapperException exception) {
                answer.complete(result);
            }

            @Override
            public void onSuccess(AuthResult value) {
                answer.complete(value);
            }
        });
        return answer.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void signedRequestIsAcceptedAndTamperedOneRefused() throws Exception {
        SecurityStrategy strategy = new IntegrityAndReplayProtectionStrategy(new PrivateKeyStore());
        assertEquals(200, send(strategy.signRequest(verifyRequest("iotfapp"))).getStatusCode());

        GatewayRequest tampered = strategy.signRequest(verifyRequest("iotfapp"));
        tampered.setBody(new JSONObject(new String(tampered.getBody(), "UTF-8")).put("ApplicationName", "other"));
        AuthResult refused = send(tampered);
        assertEquals(400, refused.getStatusCode());
        assertTrue(refused.getBody().contains("1.1"));
    }

    @Test
    public void aBodyWithACapitalIIsAcceptedOnATurkishDevice() throws Exception {
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            SecurityStrategy strategy = new IntegrityAndReplayProtectionStrategy(new PrivateKeyStore());
            assertEquals(200, send(strategy.signRequest(verifyRequest("IOTFAPP"))).getStatusCode());
        } finally {
            Locale.setDefault(locale);
        }
    }
}
