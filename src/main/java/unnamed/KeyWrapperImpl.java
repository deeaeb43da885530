/*
 * Encrypts and decrypts byte arrays with an asymmetric key kept in the platform keystore.
 * initialize copies its settings from KeystoreConstants, and the key id from the container's SDK
 * version, into static fields. It generates and validates a key pair only when the alias has no
 * entry yet. A shared holder marks progress: 1 while initialize runs and 2 once it completes.
 * encrypt and decrypt refuse to work unless the holder reads 2, then build a fresh cipher for each
 * call.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.soldato.container.Container;
import za.co.evbetix.securekit.datamodels.exceptions.KeystoreWrapperException;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class KeyWrapperImpl implements KeyWrapper {

    /**
     * These fields are static, so every instance shares them and the last initialize call
     * configures all of them.
     */
    private static String keyAlias;
    private static String keyAlgorithm;
    private static String cipherTransformation;
    private static String blockMode;
    private static String encryptionPadding;
    private static String keyProvider;
    private static int keyId;

    /**
     * encrypt and decrypt treat a value of 0 here as not initialized, and any other value except 2
     * as not prepared.
     */
    private static KeyStoreHolder holder = new KeyStoreHolder();

    /** Creates a cipher initialized with the keystore key for the given mode. */
    private Cipher getCipher(int mode) throws KeystoreWrapperException {
        Cipher cipher;
        try {
            cipher = Cipher.getInstance(cipherTransformation);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new KeystoreWrapperException(FingerprintTypes.ERROR_ALGORITHM);
        }

        Key key;
        try {
            // Encryption uses the certificate's public key looked up with keyId, while decryption
            // uses the private key. Any other mode throws an invalid-mode error, which passes
            // through uncaught because only InvalidKeyException is handled here.
            if (mode == Cipher.ENCRYPT_MODE) key = KeyStoreHelper.loadCertPublicKey(keyAlias, keyId);
            else if (mode == Cipher.DECRYPT_MODE)
                key = KeyStoreHelper.loadPrivateKey(keyAlias);
            else throw new KeystoreWrapperException(FingerprintTypes.ERROR_INVALID_MODE);

            cipher.init(mode, key);
            return cipher;
        } catch (InvalidKeyException e) {
            throw new KeystoreWrapperException(FingerprintTypes.ERROR_INVALID_KEY);
        }
    }

    /** Generates the key pair under the key alias and validates its private key. */
    private static boolean generateWrappingKey(boolean errorDuringAuth)
            throws KeystoreWrapperException
    {
        KeyPairGenerator generator;
        try {
            // A missing provider is reported as the same algorithm error as a missing algorithm.
            generator = KeyPairGenerator.getInstance(keyAlgorithm, keyProvider);
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            throw new KeystoreWrapperException(FingerprintTypes.ERROR_ALGORITHM);
        }

        // The spec reads the static fields, so this must run only after initialize has assigned
        // them. The key is 2048 bits and allowed to both encrypt and decrypt.
        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec
                .Builder(keyAlias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setKeySize(2048)
                        .setBlockModes(blockMode)
                        .setEncryptionPaddings(encryptionPadding)
                        .setDigests(KeystoreConstants.PRIMARY_DIGEST, KeystoreConstants.SECONDARY_DIGEST);

        try {
            generator.initialize(builder.build());
        } catch (InvalidAlgorithmParameterException e) {
            throw new KeystoreWrapperException(FingerprintTypes.ERROR_KEY_GENERATION);
        }

        PrivateKey key = generator.generateKeyPair().getPrivate();
        // This validation result becomes the return value of initialize.
        return SecureKeyValidator.isSecure(key, keyAlias, errorDuringAuth);
    }

    @Override
    public boolean initialize(boolean errorDuringAuth) throws KeystoreWrapperException {
        // Set before any step that can throw. If a later step fails, the value stays 1, so encrypt
        // and decrypt report not prepared rather than not initialized.
        holder.setValue(1);
        holder.report(null);

        keyAlias = KeystoreConstants.KEY_ALIAS;
        keyAlgorithm = KeystoreConstants.KEY_ALGORITHM;
        blockMode = KeystoreConstants.BLOCK_MODE;
        encryptionPadding = KeystoreConstants.ENCRYPTION_PADDING;
        keyProvider = KeystoreConstants.KEY_PROVIDER;
        cipherTransformation = KeystoreConstants.CIPHER_TRANSFORMATION;
        keyId = Container.getInstance().getKeyVault().getState().getSdkVersion();

        boolean mustGenerate;
        try {
            mustGenerate = !KeyStoreHelper.hasKeyEntry(keyAlias);
        } catch (KeyStoreException e) {
            throw new KeystoreWrapperException(FingerprintTypes.ERROR_KEYSTORE);
        }

        // When an entry already exists, the result is false and no key is made. When the alias is
        // absent, a key pair is generated and the result is whatever the validator returns.
        boolean mustWrap = !mustGenerate ? false : generateWrappingKey(errorDuringAuth);

        // Only reached when no step above threw.
        holder.setValue(2);
        holder.report(null);

        return mustWrap;
    }

    @Override
    public byte[] encrypt(byte[] bytes) throws KeystoreWrapperException {
        if (holder.getValue() == 0)
            throw new KeystoreWrapperException(FingerprintTypes.ERROR_NOT_INITIALIZED);

        // For example, after a failed initialize the value is 1, so encryption stops here.
        if (holder.getValue() != 2)
            throw new KeystoreWrapperException(FingerprintTypes.ERROR_NOT_PREPARED);

        return KeyStoreHelper.finishCipher(bytes, getCipher(Cipher.ENCRYPT_MODE));
    }

    @Override
    public byte[] decrypt(byte[] bytes) throws KeystoreWrapperException {
        if (holder.getValue() == 0)
            throw new KeystoreWrapperException(FingerprintTypes.ERROR_NOT_INITIALIZED);

        if (holder.getValue() != 2)
            throw new KeystoreWrapperException(FingerprintTypes.ERROR_NOT_PREPARED);

        // Decryption finishes through finishCipherCopy, whereas encryption uses finishCipher.
        return KeyStoreHelper.finishCipherCopy(bytes, getCipher(Cipher.DECRYPT_MODE));
    }

    @Override
    public KeyStoreHolder getHolder() {
        // Returns the single static holder, so its value reflects the latest initialize run by any
        // instance.
        return holder;
    }

}
