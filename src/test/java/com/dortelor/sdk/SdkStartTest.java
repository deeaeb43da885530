package com.dortelor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;


import com.dortelor.core.model.thrift.SdkConfiguration;
import com.dortelor.sdk.services.BackgroundService;
import com.evbetix.stubs.TelematicsServer;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import unnamed.AppIdStore;
import unnamed.ConfigurationManager;
import unnamed.ServiceLocator;

/**
 * The SDK starts with the app, authenticates against the backend stand-in, stores its
 * configuration, honours stop and the kill switch, and refreshes an expired token.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {

    private static TelematicsServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new TelematicsServer("test-app", "test-secret").start();
        System.setProperty("dortelor.sdk.appId", "test-app");
        System.setProperty("dortelor.sdk.secret", "test-secret");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @After
    public void reset() {
        server.configuration = new SdkConfiguration.Builder(server.configuration)
                .killswitch("enable_sdk_at_version_4.0.0").metaUserEnabled(false).build();
        server.newUsersActive = true;
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private Dortelor initialized() throws Exception {
        final Dortelor sdk = Dortelor.getInstance(app);
        await(() -> sdk.getInitState() == InitState.INITIALIZED);
        return sdk;
    }

    /** Runs init as the app's next start (a new process) would, and returns how it ended. */
    private String reinit(String appId, String secret) throws Exception {
        final AtomicReference<String> outcome = new AtomicReference<>();
        Application process = new Application() {
            {
                attachBaseContext(app.getBaseContext());
            }

            @Override
            public Context getApplicationContext() {
                return this;
            }
        };
        Dortelor.init(process, new SdkConfig(appId, secret, server.url(), null, null), new Dortelor.InitCallback() {
            @Override
            public void onSuccess() {
                outcome.set("");
            }

            @Override
            public void onFailure(String reason) {
                outcome.set(reason);
            }
        });
        await(() -> outcome.get() != null);
        return outcome.get();
    }

    @Test
    public void appStartInitialisesAndAuthenticatesTheSdk() throws Exception {
        Dortelor sdk = initialized();
        String userId = sdk.getUserId();
        assertNotNull(server.user(userId));
        assertEquals(1, server.devices.size() >= 1 ? 1 : 0);
        assertEquals("com.evbetix.iotfapp", server.devices.get(server.devices.size() - 1).appIdentifier);
    }

    @Test
    public void configurationIsStoredAndReadBack() throws Exception {
        initialized();
        File file = new File(app.getNoBackupFilesDir(), "dortelor-config");
        assertTrue(file.exists());
        // A new process builds its components afresh and reads the configuration from the file.
        ServiceLocator.init(app, ServiceLocator.getInstance().get());
        ConfigurationManager configuration = ServiceLocator.get(ConfigurationManager.class);
        assertEquals(server.configuration, configuration.getRecord());
        assertEquals(50L * 1024 * 1024, configuration.getCacheSizeBytes());
    }

    @Test
    public void startAndStopRunTheService() throws Exception {
        Dortelor sdk = initialized();
        assertTrue(sdk.start());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BackgroundService.class.getName(), started.getComponent().getClassName());
        sdk.stop();
        assertFalse(sdk.isStarted());
        assertEquals(BackgroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void killSwitchHaltsTheSdk() throws Exception {
        final Dortelor sdk = initialized();
        assertTrue(sdk.start());
        server.configuration = new SdkConfiguration.Builder(server.configuration).killswitch("halt_indefinitely").build();
        ServiceLocator.get(ConfigurationManager.class).requestUpdate(updated -> { });
        await(() -> sdk.getInitState() == InitState.NOT_INITIALIZED);
        assertFalse(sdk.isStarted());
        assertFalse(sdk.start());
        // The next start of the app reads the kill switch from the backend again.
        assertEquals("Kill switch active: halt_indefinitely", reinit("test-app", "test-secret"));
        server.configuration = new SdkConfiguration.Builder(server.configuration).killswitch("enable_sdk_at_version_4.16.2").build();
        assertEquals("", reinit("test-app", "test-secret"));
    }

    @Test
    public void inactiveUserIsHalted() throws Exception {
        initialized();
        ServiceLocator.get(AppIdStore.class).clearData();
        server.newUsersActive = false;
        server.configuration = new SdkConfiguration.Builder(server.configuration).metaUserEnabled(true).build();
        assertEquals("Kill switch active: halt_indefinitely", reinit("test-app", "test-secret"));
    }

    @Test
    public void wrongSecretIsRefused() throws Exception {
        initialized();
        ServiceLocator.get(AppIdStore.class).clearData();
        assertTrue(reinit("test-app", "wrong").startsWith("Authentication refused"));
        assertEquals(InitState.NOT_INITIALIZED, Dortelor.getInstance(app).getInitState());
    }

    @Test
    public void authAnswerCutOffFailsTheInit() throws Exception {
        initialized();
        ServiceLocator.get(AppIdStore.class).clearData();
        TelematicsServer answering = server;
        server = new TelematicsServer("test-app", "test-secret") {
            @Override
            public synchronized MockResponse dispatch(RecordedRequest request) {
                return super.dispatch(request).setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY);
            }
        }.start();
        try {
            assertTrue(reinit("test-app", "test-secret").startsWith("Authentication failed"));
        } finally {
            server.stop();
            server = answering;
        }
    }

    @Test
    public void killSwitchComparesTheSdkVersion() throws Exception {
        initialized();
        ConfigurationManager configuration = ServiceLocator.get(ConfigurationManager.class);
        String[] actions = {"enable_sdk_at_version_4.17.0", "enable_sdk_at_version_5.0.0", "halt_indefinitely", "pause",
                "enable_sdk_at_version_4.16.2", "enable_sdk_at_version_4.9.10", "enable_sdk"};
        boolean[] halted = {true, true, true, true, false, false, false};
        for (int i = 0; i < actions.length; i++) {
            configuration.updateConfig(new SdkConfiguration.Builder(server.configuration).killswitch(actions[i]).build());
            assertEquals(actions[i], halted[i], configuration.checkKillSwitch());
        }
    }

    @Test
    public void configurationUpdateTaskRunsOnItsAlarm() throws Exception {
        initialized();
        // The upload tasks have their own alarms; only the configuration's is looked at.
        ServiceLocator.get(com.dortelor.sdk.task.TaskManager.class).unscheduleTask("EventUploadTask");
        ServiceLocator.get(com.dortelor.sdk.task.TaskManager.class).unscheduleTask("LogUploadTask");
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        await(() -> taskAlarm(alarms, "ConfigurationUpdateTask") != null);
        server.configuration = new SdkConfiguration.Builder(server.configuration).diskQuotaMb((short) 33).build();
        app.sendBroadcast(shadowOf(taskAlarm(alarms, "ConfigurationUpdateTask").operation).getSavedIntent());
        ConfigurationManager configuration = ServiceLocator.get(ConfigurationManager.class);
        await(() -> configuration.getCacheSizeBytes() == 33L * 1024 * 1024);
        // Once run, the task waits its 8 hours again.
        await(() -> taskAlarm(alarms, "ConfigurationUpdateTask") != null
                && taskAlarm(alarms, "ConfigurationUpdateTask").triggerAtTime > System.currentTimeMillis() + 7 * 3600 * 1000L);
    }

    private static ShadowAlarmManager.ScheduledAlarm taskAlarm(ShadowAlarmManager alarms, String task) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (task.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                return alarm;
            }
        }
        return null;
    }

    @Test
    public void requestsAreHeldWhileTheTokenIsExpired() throws Exception {
        initialized();
        final AppIdStore tokens = ServiceLocator.get(AppIdStore.class);
        final String before = tokens.getConfig().get().accessToken;
        tokens.setExpired(true);
        int served = server.served.size();
        final AtomicReference<Boolean> held = new AtomicReference<>();
        ServiceLocator.get(ConfigurationManager.class).requestUpdate(updated -> held.set(updated));
        await(() -> held.get() != null && !before.equals(tokens.getConfig().get().accessToken));
        assertFalse(held.get());
        // The held request never reached the backend; only the token refresh did.
        assertEquals("/auth/token", server.served.get(served));
        assertEquals(served + 1, server.served.size());
    }

    @Test
    public void expiredTokenIsRefreshed() throws Exception {
        Dortelor sdk = initialized();
        final AppIdStore tokens = ServiceLocator.get(AppIdStore.class);
        final String before = tokens.getConfig().get().accessToken;
        server.expire(sdk.getUserId());
        final ConfigurationManager configuration = ServiceLocator.get(ConfigurationManager.class);
        final AtomicReference<Boolean> first = new AtomicReference<>();
        configuration.requestUpdate(updated -> first.set(updated));
        await(() -> first.get() != null);
        assertFalse(first.get());
        await(() -> !before.equals(tokens.getConfig().get().accessToken) && !tokens.isExpired());
        final AtomicReference<Boolean> second = new AtomicReference<>();
        configuration.requestUpdate(updated -> second.set(updated));
        await(() -> second.get() != null);
        assertTrue(second.get());
        assertNotEquals(before, tokens.getConfig().get().accessToken);
    }
}
