/*
 * Wraps key store access through KeyStoreBridge: entry checks, certificate and private key
 * loading, key removal, and finishing Cipher operations. The loading and cipher methods reject
 * null inputs, and empty aliases, before touching the store or cipher. They translate checked
 * security exceptions into KeystoreWrapperException carrying a FingerprintTypes code, so callers
 * handle a single exception type. The entry checks and removal pass KeyStoreException through
 * unchanged. No state is kept between calls.
 */
package unnamed;

import za.co.evbetix.securekit.datamodels.exceptions.KeystoreWrapperException;
import com.soldato.container.Native.KeyStoreBridge;

import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

public class KeyStoreHelper {
    /**
     * Delegates straight to the bridge without validating the alias.
     */
    public static boolean hasKeyEntry(String alias) throws KeyStoreException {
        return KeyStoreBridge.isKeyEntry(alias);
    }

    /**
     * Runs the final step on the whole input with a cipher the caller has already initialised.
     * Block-size or padding failures become CIPHER_FAILED.
     */
    public static byte[] finishCipher(byte[] data, Cipher cipher) throws KeystoreWrapperException {
        if (data == null) {
            throw new KeystoreWrapperException(FingerprintTypes.MISSING_INPUT);
        }
        if (cipher == null) {
            throw new KeystoreWrapperException(FingerprintTypes.MISSING_CIPHER);
        }
        try {
            return cipher.doFinal(data);
        } catch (IllegalBlockSizeException | BadPaddingException e) {
            throw new KeystoreWrapperException(FingerprintTypes.CIPHER_FAILED);
        }
    }

    /**
     * Behaves like finishCipher, but failures are reported as CIPHER_COPY_FAILED, so the two paths
     * yield different error codes.
     */
    public static byte[] finishCipherCopy(byte[] data, Cipher cipher) throws KeystoreWrapperException {
        if (data == null) {
            throw new KeystoreWrapperException(FingerprintTypes.MISSING_INPUT);
        }
        if (cipher == null) {
            throw new KeystoreWrapperException(FingerprintTypes.MISSING_CIPHER);
        }
        try {
            return cipher.doFinal(data);
        } catch (IllegalBlockSizeException | BadPaddingException e) {
            throw new KeystoreWrapperException(FingerprintTypes.CIPHER_COPY_FAILED);
        }
    }

    public static PublicKey loadCertPublicKey(String alias, int keyPurpose) throws KeystoreWrapperException {
        if (alias == null || alias.isEmpty()) {
            throw new KeystoreWrapperException(FingerprintTypes.MISSING_INPUT);
        }
        try {
            Certificate cert = KeyStoreBridge.getCertificate(alias);
            // A missing certificate is raised as CERTIFICATE_NOT_FOUND rather than returned as
            // null.
            if (cert == null) {
                throw new KeystoreWrapperException(FingerprintTypes.CERTIFICATE_NOT_FOUND);
            }
            // Only keyPurpose 23 re-encodes the key through a KeyFactory; any other value returns
            // the certificate's key object as is.
            if (keyPurpose == 23) {
                return toX509PublicKey(cert.getPublicKey());
            }
            return cert.getPublicKey();
        } catch (KeyStoreException e) {
            throw new KeystoreWrapperException(FingerprintTypes.KEYSTORE_ACCESS_FAILED);
        }
    }

    public static PrivateKey loadPrivateKey(String alias) throws KeystoreWrapperException {
        if (alias == null || alias.isEmpty()) {
            throw new KeystoreWrapperException(FingerprintTypes.MISSING_INPUT);
        }
        try {
            // Requests the key with a null password. Any result that is not a PrivateKey,
            // including null or a secret key, ends as PRIVATE_KEY_NOT_FOUND.
            Key privateKey = KeyStoreBridge.getKey(alias, null);
            if (privateKey instanceof PrivateKey) {
                return (PrivateKey) privateKey;
            }
            throw new KeystoreWrapperException(FingerprintTypes.PRIVATE_KEY_NOT_FOUND);
        } catch (KeyStoreException | NoSuchAlgorithmException e) {
            throw new KeystoreWrapperException(FingerprintTypes.PRIVATE_KEY_NOT_FOUND);
        } catch (UnrecoverableKeyException e2) {
            throw new KeystoreWrapperException(FingerprintTypes.KEY_UNRECOVERABLE);
        }
    }

    /**
     * Rebuilds the key from its X.509 encoding with a factory for the same algorithm. An unknown
     * algorithm or a rejected encoding becomes PUBLIC_KEY_CONVERSION_FAILED.
     */
    private static PublicKey toX509PublicKey(PublicKey caPublicKey) throws KeystoreWrapperException {
        try {
            KeyFactory kf = KeyFactory.getInstance(caPublicKey.getAlgorithm());
            return kf.generatePublic(new X509EncodedKeySpec(caPublicKey.getEncoded()));
        } catch (InvalidKeySpecException | NoSuchAlgorithmException e) {
            throw new KeystoreWrapperException(FingerprintTypes.PUBLIC_KEY_CONVERSION_FAILED);
        }
    }

    /**
     * Thin pass-through; a KeyStoreException from the bridge reaches the caller unwrapped.
     */
    public static void removeKey(String alias) throws KeyStoreException {
        KeyStoreBridge.deleteKey(alias);
    }

    public static boolean hasCertificateEntry(String alias) throws KeyStoreException {
        return KeyStoreBridge.isCertificateEntry(alias);
    }
}
