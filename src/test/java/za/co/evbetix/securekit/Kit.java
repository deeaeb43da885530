package za.co.evbetix.securekit;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evbetix.stubs.DeviceStandIn;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import unnamed.GatewayConfig;
import za.co.evbetix.securekit.gateway.GatewayCallback;
import za.co.evbetix.securekit.gateway.GatewayException;
import za.co.evbetix.securekit.gateway.GatewayOptions;
import za.co.evbetix.securekit.gateway.VersionStatus;

/**
 * Test helpers: a fresh process for the kit, the app's start call, and waiting with the main looper
 * running.
 */
public class Kit {
    public final List<VersionStatus> statuses = new CopyOnWriteArrayList<>();
    public final List<GatewayException> failures = new CopyOnWriteArrayList<>();
    public final List<String> errors = new CopyOnWriteArrayList<>();

    /** As at a new process start: the host's keystore and certificates, no kit state in memory. */
    public static void newProcess() {
        DeviceStandIn.processStart();
    }

    /** The app's call at its start. */
    public Kit start() {
        GatewayConfig config = GatewayConfig.create("iotfapp", ProtocolVersion.ONE, new GatewayOptions())
                .setGateway(errors::add)
                .setListener(new GatewayCallback() {
                    @Override
                    public void onFailure(GatewayException e) {
                        failures.add(e);
                    }

                    @Override
                    public void onVersionStatus(VersionStatus status) {
                        statuses.add(status);
                    }
                });
        SecureKit.get().start(config);
        return this;
    }

    public boolean answered() {
        return !statuses.isEmpty() || !failures.isEmpty() || !errors.isEmpty();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
