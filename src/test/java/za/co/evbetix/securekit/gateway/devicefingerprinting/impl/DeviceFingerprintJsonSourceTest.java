package za.co.evbetix.securekit.gateway.devicefingerprinting.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Build;

import com.evbetix.stubs.GatewayServer;

import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import za.co.evbetix.securekit.Kit;

/** The device fingerprint and details reach the gateway in the register request. */
@RunWith(RobolectricTestRunner.class)
public class DeviceFingerprintJsonSourceTest {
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
    public void registerCarriesFingerprintAndDeviceDetails() throws Exception {
        Kit kit = new Kit().start();
        Kit.waitFor(kit::answered);
        JSONObject register = new JSONObject(gateway.server().takeRequest().getBody().readUtf8());

        JSONObject fingerprint = register.getJSONObject("Fingerprint");
        assertEquals(TimeZone.getDefault().getID(), fingerprint.getString("timezone"));
        assertEquals(String.valueOf(Runtime.getRuntime().availableProcessors()), fingerprint.getString("processor_count"));
        assertEquals(Build.MANUFACTURER, fingerprint.getString("manufacturer"));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), fingerprint.getString("api_level"));

        JSONObject details = register.getJSONObject("DeviceDetails");
        assertEquals(Build.MODEL, details.getString("Model"));
        assertEquals(Build.PRODUCT, details.getString("Product"));
        assertFalse(details.getString("DeviceId").isEmpty());
    }
}
