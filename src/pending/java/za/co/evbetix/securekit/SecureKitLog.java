package za.co.evbetix.securekit;

/**
 * Any string, including null, is accepted and discarded.
 */
public class SecureKitLog {
    // No-op
    public static void log(String s) {
    }
    // No-op
    public static void trace(String s) {
    }
 }
