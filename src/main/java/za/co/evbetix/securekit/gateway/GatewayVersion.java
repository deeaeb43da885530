/*
 * Holds the gateway library's version name and code as mutable statics.
 */
package za.co.evbetix.securekit.gateway;

public class GatewayVersion {
	public static String VERSION_NAME = "1.5.0";
	public static String VERSION_CODE = "1";
}
