package com.evbetix.iotfapp.claims;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.evbetix.iotfapp.MyApplication;
import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.Waits;
import com.evbetix.iotfapp.claims.accident.NatureOfIncidentActivityV2;
import com.evbetix.stubs.ApiServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Starts a claim for a car and works its screens as a user would, while the API stand-in answers. */
public final class ClaimScreens {

    public static final String USER = "user-1";
    public static final String CAR = "VEH-1";

    /** The insurer's motor cause codes: an accident's two, and glass's one. */
    public static void motorCauseCodes(ApiServer api) {
        JsonObject codes = new JsonObject();
        codes.add("accident", codes("ACCDNOTP", "No other party", "ACCTPB", "Another vehicle was involved"));
        codes.add("glass", codes("WSCRRPLC", "Windscreen"));
        api.causeCodes.put("MOTOR", codes);
    }

    private static JsonArray codes(String... codeAndDescription) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < codeAndDescription.length; i += 2) {
            JsonObject code = new JsonObject();
            code.addProperty("code", codeAndDescription[i]);
            code.addProperty("description", codeAndDescription[i + 1]);
            code.addProperty("explanation", codeAndDescription[i + 1] + ".");
            list.add(code);
        }
        return list;
    }

    /** The claim screen that the car's claim button opens, for a user signed in before. */
    public static FragmentActivity startClaim() {
        MyApplication.deviceId = USER;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NatureOfIncidentActivityV2.class)
                .putExtra("type", InsureType.MOTOR).putExtra("itemNumber", CAR).putExtra("policyNumber", "POL-1")
                .putExtra("carMake", "Toyota").putExtra("carRegistration", "CA 123-456");
        return Robolectric.buildActivity(NatureOfIncidentActivityV2.class, intent).setup().get();
    }

    public static int screen(FragmentActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container);
        return host.getNavController().getCurrentDestination().getId();
    }

    public static void waitFor(FragmentActivity activity, int screen) {
        Waits.until(() -> {
            settle();
            return screen(activity) == screen;
        });
        settle();
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the text shows, and gives its view. */
    public static View shown(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        Waits.until(() -> {
            settle();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return find(root, text) != null;
        });
        return find(root, text);
    }

    /** Taps the text that shows, once it shows. */
    public static void tap(Activity activity, String text) {
        shown(activity, text).performClick();
        settle();
    }

    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
