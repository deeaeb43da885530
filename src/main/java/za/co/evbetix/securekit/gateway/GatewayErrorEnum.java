/*
 * Error kinds the gateway reports, each pairing a negative numeric code with a readable
 * description.
 */
package za.co.evbetix.securekit.gateway;

public enum GatewayErrorEnum {
	APPLICATION_NOT_INITIALIZED(-332, "Cannot make proxy calls till Gateway has been initialised"),
	FAILED_INITIALIZATION(-330, "Gateway initialization failed"),
	BAD_URL(-328, "Could not resolve server URL"),
	FAILED_ATTESTATION(-327, "Could not attest validity of application"),
	JAILBROKEN_DEVICE_DETECTED(-326, "Jailbroken device detected."),
	GATEWAY_SERVER_ERROR(-325, "Gateway server error"),
	BAD_REQUEST(-324, "Bad request"),
	CONNECTION_ERROR(-323,"Failed to connect to gateway"),
	EXPIRE_SESSION_FAILED(-322,"Failed to expire gateway session"),
	PUSH_TOKEN_MISSING(-331,"Push token missing");

	private int code;
	private String description;

	private GatewayErrorEnum(int gatewayErrorCode, String description) {
		this.code = gatewayErrorCode;
		this.description = description;
	}

	/**
	 * Returns the constant's name, such as BAD_URL, so GatewayException messages show the name
	 * rather than the numeric code.
	 */
	@Override
	public String toString() {
		return super.toString();
	}

	/**
	 * Numeric code given at declaration, e.g. -328 for BAD_URL.
	 */
	public int getCode() {
		return code;
	}
}
