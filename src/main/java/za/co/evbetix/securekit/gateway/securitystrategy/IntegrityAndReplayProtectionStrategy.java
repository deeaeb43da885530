package za.co.evbetix.securekit.gateway.securitystrategy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import com.google.api.client.util.Charsets;
import com.soldato.container.Container;

import unnamed.NativeCipher;
import unnamed.StringConstants;
import unnamed.Listener;

import za.co.evbetix.securekit.gateway.models.Requests.GatewayRequest;

/**
 * A security scheme combining a signature over the message and a random nonce.
 * This scheme provides message integrity to address message tampering as well
 * as replay protection, i.e. if an attacker gains access to the message header,
 * the message can only be used once
 */
public class IntegrityAndReplayProtectionStrategy implements SecurityStrategy {

	NativeCipher cipher;
	Listener config;

	public IntegrityAndReplayProtectionStrategy(Listener config) {
		this.cipher = Container.getInstance().getNativeCipher();
		this.config = config;
	}

	private String generateNonce() {
		UUID idOne = UUID.randomUUID();
		return idOne.toString();
	}

	private String sign(byte[] message, String nonce, String key) {
		// Append the nonce to the message
		byte[] nonceBytes = nonce.getBytes();
		// The signed bytes are the message followed by the nonce's characters, e.g. a 10-byte
		// message plus a 36-character UUID gives 46 bytes.
		byte[] bodyAndNonce = Arrays.copyOf(message, message.length + nonceBytes.length);

		System.arraycopy(nonceBytes, 0, bodyAndNonce, message.length, nonceBytes.length);
		return cipher.signToString(key.getBytes(Charsets.UTF_8), bodyAndNonce);
	}

	@Override
	public GatewayRequest signRequest(GatewayRequest request) {

		String nonce = generateNonce();
		String signature;

		// Event, transaction and presentation requests are signed over their URI; every other
		// scheme is signed over its body.
		if (request.getScheme().equals(StringConstants.EVENT_SCHEME)
				|| request.getScheme().equals(StringConstants.TRANSACTION_SCHEME)
				|| request.getScheme().equals(StringConstants.PRESENTATION_SCHEME)) {
			signature = sign(request.getEndpoint().getBytes(Charsets.UTF_8), nonce, config.getIdentifier());
		} else {
			// The body is lowercased before signing, so a verifier must lowercase it too, and
			// bodies differing only in case share a signature.
			String body = new String(request.getBody(), Charsets.UTF_8).toLowerCase(Locale.ROOT);
			signature = sign(body.getBytes(), nonce, config.getIdentifier());
		}

		// The nonce is sent in its own header so the receiver can rebuild the signed bytes.
		request.addHeaders(new HashMap<String, String>() {
			{
				put("X-REQUEST-SIGNATURE", signature);
				put("X-REQUEST-NONCE", nonce);
			}
		});
		return request;
	}
}
