package unnamed;

import android.util.Base64;

import com.google.api.client.json.webtoken.JsonWebSignature;
import com.google.api.client.util.Key;

/**
 * The payload of an attestation JWS.
 */
public class AttestationToken extends JsonWebSignature.Payload {
    @Key
    private String nonce;
    @Key
    private long timestampMs;
    @Key
    private boolean basicIntegrity;
    @Key
    private boolean ctsProfileMatch;

    /**
     * The nonce as sent (it travels Base64 encoded).
     */
    public byte[] getNonce() {
        return nonce == null ? null : Base64.decode(nonce, Base64.DEFAULT);
    }

    public long getTimestamp() {
        return timestampMs;
    }

    public boolean isBasicIntegrity() {
        return basicIntegrity;
    }

    public boolean isCtsProfileMatch() {
        return ctsProfileMatch;
    }
}
