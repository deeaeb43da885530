/*
 * Checked exception that tags a failure with its gateway error kind.
 */
package za.co.evbetix.securekit.gateway;

public class GatewayException extends Exception {
	private GatewayErrorEnum gatewayError;

	public GatewayException(final Exception e, final GatewayErrorEnum gatewayError) {
		// Builds e.g. "(code: BAD_URL) java.io.IOException: msg"; a null cause leaves only the
		// prefix.
		super("(code: " + gatewayError.toString() + ") " +
				(e != null ? e.getClass().getCanonicalName() + ": " + e.getMessage() : ""), e);
		this.gatewayError = gatewayError;
	}

	public GatewayErrorEnum getGatewayError() {
		return gatewayError;
	}
}
