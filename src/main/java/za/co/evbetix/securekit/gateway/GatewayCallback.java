/*
 * Receives either a gateway failure or the outcome of a version check.
 */
package za.co.evbetix.securekit.gateway;

public interface GatewayCallback {
	void onFailure(GatewayException gatewayException);
	void onVersionStatus(VersionStatus versionStatus);
}
