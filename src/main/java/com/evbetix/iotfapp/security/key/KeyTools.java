package com.evbetix.iotfapp.security.key;

import android.security.keystore.KeyProperties;

import com.evbetix.iotfapp.security.PFSecurityException;

import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;

import javax.crypto.Cipher;

/**
 * RSA key pairs in the Android keystore, one per alias: the public key encrypts, the private key
 * decrypts. A cipher asked for an alias without keys generates them first.
 */
public class KeyTools {

    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String DEFAULT_ALIAS = "PIN";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private static KeyTools instance;

    private final KeyStore keyStore;
    private final KeySpecProvider keySpecProvider =
            new DefaultKeySpecProvider(KeyProperties.BLOCK_MODE_ECB, KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1);

    private KeyTools() throws KeyToolsException {
        try {
            keyStore = KeyStore.getInstance(KEY_STORE);
            keyStore.load(null);
        } catch (Exception e) {
            throw new KeyToolsException("Keystore not available: " + e, e);
        }
    }

    public static synchronized KeyTools getInstance() throws KeyToolsException {
        if (instance == null) {
            instance = new KeyTools();
        }
        return instance;
    }

    /**
     * Creates the keys of the default alias.
     */
    public void createKeys() throws PFSecurityException, KeyToolsException {
        try {
            generateKey(DEFAULT_ALIAS);
        } catch (Exception e) {
            throw new PFSecurityException("Error while generating keys: " + e.getMessage(), 100102);
        }
    }

    /**
     * As createKeys, for callers that go on without keys when generation fails.
     */
    public void generateKeys() {
        try {
            createKeys();
        } catch (PFSecurityException | KeyToolsException e) {
            e.printStackTrace();
        }
    }

    public Cipher getCipher(int mode, String alias) throws KeyToolsException {
        try {
            if (!keyStore.containsAlias(alias)) {
                generateKey(alias);
            }
            Key key = mode == Cipher.ENCRYPT_MODE
                    ? keyStore.getCertificate(alias).getPublicKey()
                    : keyStore.getKey(alias, null);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, key);
            return cipher;
        } catch (Exception e) {
            throw new KeyToolsException("No cipher for " + alias + ": " + e, e);
        }
    }

    private void generateKey(String alias) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, KEY_STORE);
        generator.initialize(keySpecProvider.getKeySpec(alias));
        generator.generateKeyPair();
    }

    public static class KeyToolsException extends Exception {
        public KeyToolsException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
