package unnamed;

import android.security.keystore.KeyProperties;

/**
 * The keystore key pair that wraps the container's keys.
 */
public class KeystoreConstants {
    public static final String KEY_ALIAS = "container_wrapping_key";
    public static final String KEY_ALGORITHM = KeyProperties.KEY_ALGORITHM_RSA;
    public static final String BLOCK_MODE = KeyProperties.BLOCK_MODE_ECB;
    public static final String ENCRYPTION_PADDING = KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1;
    public static final String KEY_PROVIDER = "AndroidKeyStore";
    public static final String CIPHER_TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    public static final String PRIMARY_DIGEST = KeyProperties.DIGEST_SHA256;
    public static final String SECONDARY_DIGEST = KeyProperties.DIGEST_SHA512;
}
