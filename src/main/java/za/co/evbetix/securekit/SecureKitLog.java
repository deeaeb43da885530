/*
 * Logging helpers for the SDK: log and trace discard their input, while error and info write to
 * Android's log under the tag "SecureKit".
 */
package za.co.evbetix.securekit;

import android.util.Log;

public class SecureKitLog {
    // No-op
    public static void log(String s) {
    }
    // No-op
    public static void trace(String s) {
    }
    public static void error(String s) {
        // String.valueOf turns a null message into the text "null".
        Log.e("SecureKit", String.valueOf(s));
    }
    public static void info(String s) {
        Log.i("SecureKit", String.valueOf(s));
    }
 }
