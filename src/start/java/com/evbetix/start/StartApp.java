package com.evbetix.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evbetix.iotfapp.Waits;
import com.evbetix.iotfapp.splashscreen.SplashActivity;
import com.evbetix.stubs.ApiServer;
import com.evbetix.stubs.GatewayServer;
import com.evbetix.stubs.TelematicsServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * Starts the app the way a phone would, with Robolectric as its host: the stand-ins of the security
 * gateway, the telematics backend and the API come up, MyApplication and the launcher activity are created, and what shows is saved as
 * target/start.png and printed. -Dstart.minimumVersion=1.1.0 -Dstart.currentVersion=1.1.0, or -Dstart.currentVersion=1.0.1 alone,
 * make the stand-in ask for a forced or a soft upgrade.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static final GatewayServer gateway = new GatewayServer();
    private static final ApiServer api = new ApiServer();
    private static final TelematicsServer telematics = new TelematicsServer("iotfapp-start", "start-secret");

    /** Before MyApplication starts, as the servers are up before a phone's app starts. */
    @BeforeClass
    public static void startStandIns() throws Exception {
        gateway.start();
        telematics.start();
        System.setProperty("dortelor.sdk.appId", "iotfapp-start");
        System.setProperty("dortelor.sdk.secret", "start-secret");
        api.minimumVersion = version(System.getProperty("start.minimumVersion", "1.0.0"));
        api.currentVersion = version(System.getProperty("start.currentVersion", "1.0.0"));
    }

    /** In the sandbox, as the TLS providers the API stand-in serves with are set up there. */
    @Before
    public void startApi() throws Exception {
        api.start();
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        api.stop();
        telematics.stop();
        gateway.stop();
    }

    @Test
    public void start() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        Activity splash = controller.get();
        Waits.until(() -> ShadowDialog.getLatestDialog() != null || splash.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        Activity activity = splash;
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            // The splash went on: the phone shows the screen it started.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            System.out.println("Splash: version check passed, going on");
        }

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printText(screen);
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            System.out.println("Dialog:");
            printText(window);
        }
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static int[] version(String text) {
        return Arrays.stream(text.split("\\.")).mapToInt(Integer::parseInt).toArray();
    }

    private static void printText(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
