/*
 * Holds shared string settings as public static fields. They cover names for certificate checks,
 * digest and cipher algorithms, Android key store access, and a preferences file with its
 * wrapped-key entry. None of the fields is final, so any caller can reassign one and every later
 * reader sees the new value.
 */
package unnamed;

public final class StringConstants {
    public static String emptyText01 = "";
    public static String emptyText02 = "";
    public static String emptyText03 = "";
    public static String emptyText04 = "";
    public static String emptyText05 = "";
    public static String emptyText06 = "";
    public static String emptyText07 = "";
    public static String emptyText08 = "";
    public static String emptyText09 = "";
    public static String emptyText10 = "";
    public static String emptyText11 = "";
    public static String emptyText12 = "";
    public static String emptyText13 = "";
    public static String emptyText14 = "";
    public static String emptyText15 = "";
    public static String emptyText16 = "";
    public static String emptyText17 = "";
    public static String emptyText18 = "";
    public static String emptyText19 = "";
    public static String emptyText20 = "";
    public static String emptyText21 = "";
    public static String emptyText22 = "";
    public static String emptyText23 = "";
    public static String emptyText24 = "";
    public static String emptyText25 = "";
    public static String emptyText26 = "";
    public static String emptyText27 = "";
    public static String emptyText28 = "";
    public static String emptyText29 = "";
    public static String emptyText30 = "";
    public static String emptyText31 = "";
    public static String emptyText32 = "";
    public static String emptyText33 = "";
    public static String emptyText34 = "";
    public static String emptyText35 = "";
    public static String emptyText36 = "";
    public static String emptyText37 = "";
    public static String emptyText38 = "";
    public static String emptyText39 = "";
    public static String emptyText40 = "";
    public static String emptyText41 = "";
    public static String emptyText42 = "";
    public static String emptyText43 = "";
    public static String emptyText44 = "";

    public static String emptyText = "";
    // Gateway requests of these schemes are signed over their URI, others over their body.
    public static String EVENT_SCHEME = "event";
    public static String TRANSACTION_SCHEME = "transaction";
    public static String PRESENTATION_SCHEME = "presentation";
    // The host named by the attestation certificate (setting securekit.attest.host).
    public static String attestHostname = System.getProperty("securekit.attest.host", "attest.android.com");
    /**
     * Holds the same text as rsaAlgorithm, but the two fields are assigned independently.
     */
    public static String authType = "RSA";
    /**
     * Standard name in the form MessageDigest.getInstance accepts.
     */
    public static String digestAlgorithm = "SHA-256";
    /**
     * Standard type name in the form CertificateFactory.getInstance accepts.
     */
    public static String certificateType = "X.509";
    /**
     * Prefix of a distinguished-name common-name attribute; certificatePrefix holds the same text.
     */
    public static String rawInput = "CN=";
    public static String certificateErrorMessage = "Server certificate not trusted";
    /**
     * Name of the preferences file; PREF_WRAPPED_KEY is the key of an entry within it.
     */
    public static String PREFS_NAME = "container";
    public static String PREF_WRAPPED_KEY = "wrapped_key";
    /**
     * Same value as androidKeyStoreProvider, the platform key store provider name.
     */
    public static String PROVIDER_NAME = "AndroidKeyStore";
    public static String rsaAlgorithm = "RSA";
    public static String androidKeyStoreProvider = "AndroidKeyStore";
    /**
     * Transformation in algorithm/mode/padding form, as Cipher.getInstance expects.
     */
    public static String cipherTransformation = "RSA/ECB/PKCS1Padding";
    public static String certificatePrefix = "CN=";
}
