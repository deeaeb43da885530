/*
 * Single-method callback that hands back a string result.
 */
package za.co.evbetix.securekit.gateway;

public interface StringCallback {
	void onResult(String bodyRequest);
}
