package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.evbetix.stubs.GatewayServer;
import com.evbetix.stubs.StandInTls;

import java.nio.charset.StandardCharsets;

import javax.net.ssl.SSLException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import za.co.evbetix.securekit.Kit;

/** The app API transport that ServicesModule builds, after the gateway init. */
@RunWith(RobolectricTestRunner.class)
public class SigningCallFactoryTest {
    private final GatewayServer gateway = new GatewayServer();
    private final MockWebServer api = new MockWebServer();
    private Kit kit;

    @Before
    public void setUp() throws Exception {
        Kit.newProcess();
        gateway.start();
        kit = new Kit().start();
        Kit.waitFor(kit::answered);
        api.useHttps(StandInTls.get().serverSocketFactory(), false);
        api.start();
    }

    @After
    public void tearDown() throws Exception {
        gateway.stop();
        api.shutdown();
    }

    private Response post(String body) throws Exception {
        SigningCallFactory factory = new SigningCallFactory(new OkHttpClient());
        return factory.newCall(new Request.Builder().url(api.url("/insure/profile"))
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute();
    }

    @Test
    public void pinnedCallCarriesSignatureNonceAndSession() throws Exception {
        api.enqueue(new MockResponse().setBody("{}"));
        assertEquals(200, post("{\"Name\":\"Sam\"}").code());

        RecordedRequest request = api.takeRequest();
        assertEquals(okhttp3.TlsVersion.TLS_1_2, request.getTlsVersion());
        assertNotNull(request.getHeader("X-REQUEST-SESSION"));
        // The body as sent (not lower-cased) and the nonce, signed with the key registered at the gateway.
        assertTrue(gateway.signedByDevice(request.getHeader("X-REQUEST-SESSION"),
                "{\"Name\":\"Sam\"}".getBytes(StandardCharsets.UTF_8),
                request.getHeader("X-REQUEST-NONCE"), request.getHeader("X-REQUEST-SIGNATURE")));
    }

    @Test
    public void expiredSessionStartsTheGatewayAgain() throws Exception {
        String session = new SessionStore().getSession().getId();
        api.enqueue(new MockResponse().setResponseCode(400).setBody("{\"Errors\":[\"6.1\"]}"));
        assertEquals(400, post("{}").code());
        Kit.waitFor(() -> kit.statuses.size() == 2);
        assertTrue(!session.equals(new SessionStore().getSession().getId()));
    }

    @Test
    public void pinMismatchIsRefused() throws Exception {
        String pins = System.getProperty("support.pins");
        System.setProperty("support.pins", "localhost=" + StandInTls.pin(StandInTls.get().attestation));
        try {
            api.enqueue(new MockResponse().setBody("{}"));
            post("{}");
            fail("call went through");
        } catch (SSLException e) {
            assertEquals(StringConstants.certificateErrorMessage, e.getMessage());
        } finally {
            System.setProperty("support.pins", pins);
        }
    }
}
