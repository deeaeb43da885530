/*
 * Persists one SessionHolder as JSON in the app's private shared preferences, named after the
 * package, under the key Session. getSession and report each fetch the application context from
 * AppContextHolder and log and rethrow its failure as a RuntimeException. report serializes with
 * Gson, and getSession parses the stored string back.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import za.co.evbetix.securekit.datamodels.exceptions.ContainerRuntimeException;

import za.co.evbetix.securekit.SecureKitLog;

@Instrumented
public class SessionStore implements DeviceProbe {

    private void writeSession(Context context, String key, SessionHolder obj) {

        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), 0);
        SharedPreferences.Editor prefsEditor = prefs.edit();

        Gson gson = new Gson();

        String json = GsonInstrumentation.toJson(gson, obj);
        prefsEditor.putString(key, json);
        // apply updates the in-memory preferences at once and writes to disk in the background
        // without reporting failure.
        prefsEditor.apply();
    }

    private SessionHolder readSession(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), 0);
        Object sessionStorageWrapper = GsonInstrumentation.fromJson(new Gson(), prefs.getString(key, ""), Object.class);
        // A null first parse means no usable stored session, so callers receive null.
        if (sessionStorageWrapper == null) {
            return null;
        }
        // The generic object's toString output is parsed a second time into a SessionHolder.
        SessionHolder obj = GsonInstrumentation.fromJson(new Gson(), sessionStorageWrapper.toString(), SessionHolder.class);

        return obj;
    }

    @Override
    public SessionHolder getSession() {
        Context context = null;
        try {
            context = AppContextHolder.getContext();
        } catch (ContainerRuntimeException ex) {
            SecureKitLog.error(ex.toString());
            // Only a fixed message is kept, and the original exception reaches the log as text
            // only.
            throw new RuntimeException("Failed to get context");
        }
        return readSession(context, "Session");
    }

    @Override
    public void report(SessionHolder holder) {
        Context context = null;
        try {
            context = AppContextHolder.getContext();
        } catch (ContainerRuntimeException ex) {
            SecureKitLog.error(ex.toString());
            throw new RuntimeException("Failed to get context");
        }
        writeSession(context, "Session", holder);
    }

}
