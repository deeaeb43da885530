package za.co.evbetix.securekit.gateway;

/**
 * Gateway success or failure handler.
 */
public interface GatewayListener {
	void onSuccess();
	/**
	 * Carries the GatewayErrorEnum reason and any underlying cause.
	 */
	void onFailure(GatewayException gatewayException);
}
