/*
 * Possible version check outcomes, from a forced upgrade to version OK, plus DEFAULT.
 */
package za.co.evbetix.securekit.gateway;

public enum VersionStatus {
	FORCED_UPGRADE,
	ADVISED_UPGRADE,
	VERSION_OK,
	DEFAULT
}
