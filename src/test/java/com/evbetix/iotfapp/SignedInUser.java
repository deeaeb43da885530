package com.evbetix.iotfapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.dortelor.sdk.Dortelor;
import com.dortelor.sdk.InitState;
import com.evbetix.iotfapp.splashscreen.SplashActivity;
import com.evbetix.stubs.ApiServer;
import com.evbetix.stubs.GatewayServer;
import com.evbetix.stubs.KeyStoreStandIn;
import com.evbetix.stubs.TelematicsServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * Test rule: the hosts' stand-ins, and a new user taken from the splash through registration,
 * the OTP, the nickname and the passcode to the dashboard, as on a phone.
 */
public class SignedInUser extends ExternalResource {

    public static final String ID = "8001015009087";
    public static final String CELL = "0821234567";

    public final ApiServer api = new ApiServer();
    /** The API's record of the user, once registered. */
    public ApiServer.User user;

    /** The security gateway and the telematics backend, up before the application is created (a class rule). */
    public static class Hosts extends ExternalResource {
        private final GatewayServer gateway = new GatewayServer();
        private TelematicsServer telematics;

        @Override
        protected void before() throws Throwable {
            gateway.start();
            telematics = new TelematicsServer("test-app", "test-secret").start();
            System.setProperty("dortelor.sdk.appId", "test-app");
            System.setProperty("dortelor.sdk.secret", "test-secret");
        }

        @Override
        protected void after() {
            try {
                gateway.stop();
                telematics.stop();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
    }

    @Override
    protected void before() throws Throwable {
        api.start();
        api.policyholders.put(ID, CELL);
        KeyStoreStandIn.install();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-1");
    }

    @Override
    protected void after() {
        try {
            api.stop();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Registers the user and returns the dashboard. */
    public Activity dashboard() throws Exception {
        Activity registration = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        tap(registration, R.id.registrationIdPassportEditText, ID, R.id.btnNext);
        Activity otp = next(registration);
        tap(otp, R.id.editOtpHolder, api.sentOtps.get(CELL), R.id.btnToOtp);
        Activity nickname = next(otp);
        Dortelor sdk = Dortelor.getInstance(nickname);
        Waits.until(() -> sdk.getInitState() == InitState.INITIALIZED);
        tap(nickname, R.id.editNickname, "Speedy", R.id.createNickname);
        Activity security = next(nickname);
        Waits.until(() -> text(security, R.id.title_text_view).equals("Create your passcode"));
        int[] buttons = {R.id.button_1, R.id.button_3, R.id.button_5, R.id.button_7, R.id.button_9};
        for (int round = 0; round < 2; round++) {
            for (int button : buttons) {
                security.findViewById(button).performClick();
            }
        }
        user = api.usersById.values().iterator().next();
        return next(security);
    }

    /** Taps the dashboard menu's entry with this text and returns the screen it opens. */
    public static Activity open(Activity dashboard, String entry) throws Exception {
        ArrayList<View> found = new ArrayList<>();
        Waits.until(() -> {
            dashboard.findViewById(R.id.menu_recyclerView).findViewsWithText(found, entry, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        ((View) found.get(0).getParent()).performClick();
        return next(dashboard);
    }

    /** The screen that this one started, created as the system would. */
    public static Activity next(Activity from) throws Exception {
        Waits.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                intent).setup().get();
    }

    /** Waits until the condition holds, letting the display draw its frames (layout passes) meanwhile. */
    public static void drawUntil(java.util.function.BooleanSupplier condition) {
        Waits.until(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void tap(Activity activity, int field, String text, int button) {
        ((TextView) activity.findViewById(field)).setText(text);
        activity.findViewById(button).performClick();
    }
}
