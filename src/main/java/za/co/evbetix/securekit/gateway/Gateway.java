package za.co.evbetix.securekit.gateway;

/**
 * The app's sink for the kit's attestation error codes (C00020, "C00030 (n)", "C00040 (n)").
 */
public interface Gateway {
    void onError(String code);
}
