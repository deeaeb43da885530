package com.evbetix.iotfapp.splashscreen;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evbetix.iotfapp.R;
import com.evbetix.stubs.GatewayServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashGatewayUpgradeTest {

    private static final GatewayServer gateway = new GatewayServer();

    @BeforeClass
    public static void gatewayForcesAnUpgrade() throws Exception {
        gateway.versionStatus = 0;
        gateway.start();
    }

    @AfterClass
    public static void stopGateway() throws Exception {
        gateway.stop();
    }

    @Test
    public void gatewaysForcedUpgradeStopsTheSplash() {
        AlertDialog dialog = SplashActivityTest.launchAndWaitForDialog(Robolectric.buildActivity(SplashActivity.class));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.force_upgrade_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }
}
