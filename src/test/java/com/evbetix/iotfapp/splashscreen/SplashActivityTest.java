package com.evbetix.iotfapp.splashscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evbetix.iotfapp.Waits;
import com.evbetix.stubs.ApiServer;
import com.evbetix.stubs.GatewayServer;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    static final GatewayServer gateway = new GatewayServer();
    private final ApiServer api = new ApiServer();

    /** Before the app starts: MyApplication starts the security kit against the gateway. */
    @BeforeClass
    public static void startGateway() throws Exception {
        gateway.start();
    }

    @AfterClass
    public static void stopGateway() throws Exception {
        gateway.stop();
    }

    @Before
    public void startApi() throws Exception {
        api.start();
    }

    @After
    public void stopApi() throws Exception {
        api.stop();
    }

    static AlertDialog launchAndWaitForDialog(ActivityController<SplashActivity> controller) {
        controller.setup();
        Waits.until(() -> ShadowDialog.getLatestDialog() != null || controller.get().isFinishing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void currentVersionGoesOn() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        assertEquals(null, launchAndWaitForDialog(controller));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void versionUnderTheMinimumIsForcedToUpgrade() {
        api.minimumVersion = new int[] {1, 1, 0};
        api.currentVersion = new int[] {1, 2, 0};
        AlertDialog dialog = launchAndWaitForDialog(Robolectric.buildActivity(SplashActivity.class));
        assertEquals("Version 1.2.0 is available.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void versionUnderTheCurrentMayBeSkipped() {
        api.currentVersion = new int[] {1, 0, 1};
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        AlertDialog dialog = launchAndWaitForDialog(controller);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Waits.until(() -> controller.get().isFinishing());
    }

    @Test
    public void retryAfterAFailedCheckGoesOnOnce() throws Exception {
        int[] failures = {1};
        ApiServer flaky = new ApiServer() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return failures[0]-- > 0 ? new MockResponse().setResponseCode(503) : super.dispatch(request);
            }
        }.start();
        try {
            ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
            AlertDialog failed = launchAndWaitForDialog(controller);
            assertEquals("The app version could not be checked.", ((TextView) failed.findViewById(android.R.id.message)).getText().toString());
            failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Waits.until(() -> controller.get().isFinishing());
            assertEquals(1, ShadowDialog.getShownDialogs().size());
            assertTrue(shadowOf(controller.get()).getNextStartedActivity() != null);
            assertEquals(null, shadowOf(controller.get()).getNextStartedActivity());
        } finally {
            flaky.stop();
        }
    }
}
