package unnamed;

import android.security.keystore.KeyInfo;

import za.co.evbetix.securekit.datamodels.exceptions.KeystoreWrapperException;

import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;

public class SecureKeyValidator {
    /**
     * Check if passed key is inside secure hardware.
     * Removes the key if validation fails.
     *
     * @param key           The key to be validated.
     * @param alias         The alias of the key.
     * @param useDefault If true then false is returned if the key is not in the secure hardware;
     *                   otherwise the key is removed and a KeystoreWrapperException is thrown.
     * @return True if the key is in secure hardware.
     * @throws KeystoreWrapperException if an error occurs while querying KeyFactory.
     */
    public static boolean isSecure(final Key key, final String alias, final boolean useDefault)
            throws KeystoreWrapperException {
        KeyInfo keyInfo;
        try {
            keyInfo = getKeyInfo(key);
        } catch (final KeystoreWrapperException e) {
            // Any failure to read key info removes the alias before rethrowing, so a key that
            // cannot be checked is not left in the store.
            try {
                KeyStoreHelper.removeKey(alias);
            } catch (KeyStoreException e1) {
                // If the removal also fails, this error replaces the original one but keeps its
                // detail.
                final KeystoreWrapperException fe = new KeystoreWrapperException(FingerprintTypes.et_not_security);
                fe.setErrorDetail(e.getErrorDetail());
                throw fe;
            }

            throw e;
        }

        if (!keyInfo.isInsideSecureHardware()) {
            if (!useDefault) {
                try {
                    // The key that is not in secure hardware is deleted before the throw, so the
                    // alias no longer holds it.
                    KeyStoreHelper.removeKey(alias);
                } catch (final KeyStoreException e) {
                    throw new KeystoreWrapperException(FingerprintTypes.et_not_security);
                }

                throw new KeystoreWrapperException(
                        FingerprintTypes.et_security_otherwise_secure);
            }

            return false;
        }

        return true;
    }

    /**
     * @param key The key to be queries.
     * @return The {@link KeyInfo} object, which has information about key properties.
     * @throws KeystoreWrapperException if an error occurs while querying KeyFactory.
     */
    public static KeyInfo getKeyInfo(final Key key) throws KeystoreWrapperException {
        // Asymmetric keys go through KeyFactory; secret keys need the SecretKeyFactory branch
        // below.
        if (key instanceof PrivateKey || key instanceof PublicKey) {
            try {
                final KeyFactory keyFactory = KeyFactory.getInstance(key.getAlgorithm(),
                        StringConstants.PROVIDER_NAME);
                // Throws InvalidKeySpecException when the named provider does not own the key.
                return keyFactory.getKeySpec(key, KeyInfo.class);

            } catch (final InvalidKeySpecException e) {
                throw new KeystoreWrapperException(FingerprintTypes.et_info_incompatible);

            } catch (final NoSuchAlgorithmException e) {
                throw new KeystoreWrapperException(FingerprintTypes.cer_no_key_algorithm);
            } catch (final NoSuchProviderException e) {
                throw new KeystoreWrapperException(FingerprintTypes.secure_no_such_provider);
            }
        } else if (key instanceof SecretKey) {
            try {
                final SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(key.getAlgorithm(),
                        StringConstants.PROVIDER_NAME);
                return (KeyInfo) keyFactory.getKeySpec((SecretKey) key, KeyInfo.class);

            } catch (final InvalidKeySpecException e) {
                // Not an Android KeyStore key.
                throw new KeystoreWrapperException(FingerprintTypes.et_info_incompatible);
            } catch (final NoSuchAlgorithmException e) {
                throw new KeystoreWrapperException(FingerprintTypes.cer_no_key_algorithm);
            } catch (final NoSuchProviderException e) {
                throw new KeystoreWrapperException(FingerprintTypes.secure_no_such_provider);
            }
        } else {
            // A null key also ends up here, because instanceof is false for null, so isSecure then
            // removes the alias.
            throw new KeystoreWrapperException(FingerprintTypes.et_info_api_unsupported);
        }
    }
}
