package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evbetix.stubs.GatewayServer;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import za.co.evbetix.securekit.Kit;
import za.co.evbetix.securekit.gateway.VersionStatus;

/** Attestation after the gateway init, passing and failing. */
@RunWith(RobolectricTestRunner.class)
public class CertificateVerifierTest {
    private final GatewayServer gateway = new GatewayServer();

    @Before
    public void setUp() throws Exception {
        Kit.newProcess();
        gateway.start();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("safetynet.standin.verdict");
        gateway.stop();
    }

    @Test
    public void passingAttestationReachesTheGatewayAndTheApp() throws Exception {
        Kit kit = new Kit().start();
        Kit.waitFor(kit::answered);
        assertEquals(Collections.singletonList(VersionStatus.VERSION_OK), kit.statuses);
        assertTrue(kit.errors.isEmpty());
        gateway.server().takeRequest();
        assertEquals("/gateway/api/attestation", gateway.server().takeRequest().getPath());
    }

    @Test
    public void failedIntegrityMarksTheDeviceCompromised() throws Exception {
        System.setProperty("safetynet.standin.verdict", "fail");
        Kit kit = new Kit().start();
        Kit.waitFor(kit::answered);
        assertEquals(Collections.singletonList("C00030 (111)"), kit.errors);
        assertTrue(kit.statuses.isEmpty());
        assertEquals(1, gateway.server().getRequestCount());
    }
}
