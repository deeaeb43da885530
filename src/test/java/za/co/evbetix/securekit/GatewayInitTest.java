package za.co.evbetix.securekit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evbetix.stubs.GatewayServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import okhttp3.mockwebserver.RecordedRequest;
import za.co.evbetix.securekit.gateway.VersionStatus;

/** The app's start registers the device, a later start verifies it. */
@RunWith(RobolectricTestRunner.class)
public class GatewayInitTest {
    private final GatewayServer gateway = new GatewayServer();

    @Before
    public void setUp() throws Exception {
        Kit.newProcess();
        gateway.start();
    }

    @After
    public void tearDown() throws Exception {
        gateway.stop();
    }

    @Test
    public void registersThenVerifies() throws Exception {
        Kit first = new Kit().start();
        Kit.waitFor(first::answered);
        assertEquals(Collections.singletonList(VersionStatus.VERSION_OK), first.statuses);
        RecordedRequest register = gateway.server().takeRequest();
        assertEquals("/gateway/api/devices/register", register.getPath());
        assertEquals("/gateway/api/attestation", gateway.server().takeRequest().getPath());

        Kit.newProcess();
        Kit second = new Kit().start();
        Kit.waitFor(second::answered);
        assertEquals(Collections.singletonList(VersionStatus.VERSION_OK), second.statuses);
        RecordedRequest verify = gateway.server().takeRequest();
        assertEquals("/gateway/api/devices/verify", verify.getPath());
        assertNotNull(verify.getHeader("X-REQUEST-AID"));
        assertTrue(SecureKit.get().gateway().isInitialized());
    }

    @Test
    public void forcedUpgradeIsReportedWithoutAttestation() throws Exception {
        gateway.versionStatus = 0;
        Kit kit = new Kit().start();
        Kit.waitFor(kit::answered);
        assertEquals(Collections.singletonList(VersionStatus.FORCED_UPGRADE), kit.statuses);
        assertEquals(1, gateway.server().getRequestCount());
    }
}
