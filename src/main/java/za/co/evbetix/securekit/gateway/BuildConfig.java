package za.co.evbetix.securekit.gateway;

/**
 * Build values sent in the device details.
 */
public class BuildConfig {
    public static final String VERSION_NAME = GatewayVersion.VERSION_NAME;
    public static final String PLATFORM_HARDWARE = "android";
}
