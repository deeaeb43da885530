/*
 * Holds the SDK version string in a public, mutable instance field.
 */
package za.co.evbetix.securekit;

public class SecureKitVersion {
    /**
     * SDK version
     */
    public String version = "3.1.4-rc2";
}
