package com.evbetix.stubs;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyFactorySpi;
import java.security.KeyPair;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.tls.HeldCertificate;

/**
 * Stand-in for the Android keystore on the device ("AndroidKeyStore" provider): RSA key pairs
 * generated from a KeyGenParameterSpec, each with a self-signed certificate, kept in memory for the
 * life of the process. KeyFactory.getKeySpec(key, KeyInfo.class) answers as a device whose keys are
 * inside secure hardware, unless the setting keystore.standin.software=true says otherwise.
 */
public class KeyStoreStandIn extends Provider {
    static final Map<String, HeldCertificate> KEYS = new ConcurrentHashMap<>();

    public KeyStoreStandIn() {
        super("AndroidKeyStore", 1.0, "Android keystore stand-in");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyPairGenerator.RSA", Generator.class.getName());
        put("KeyFactory.RSA", Factory.class.getName());
    }

    /** Registers the provider, keeping one already registered by this class loader (and its keys). */
    public static void install() {
        Provider present = Security.getProvider("AndroidKeyStore");
        if (present instanceof KeyStoreStandIn) return;
        if (present != null) Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new KeyStoreStandIn());
    }

    public static class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            HeldCertificate held = KEYS.get(alias);
            return held == null ? null : held.keyPair().getPrivate();
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            HeldCertificate held = KEYS.get(alias);
            return held == null ? null : new Certificate[] {held.certificate()};
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            HeldCertificate held = KEYS.get(alias);
            return held == null ? null : held.certificate();
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            HeldCertificate held = KEYS.get(alias);
            return held == null ? null : held.certificate().getNotBefore();
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            throw new UnsupportedOperationException("Keys are made by the KeyPairGenerator");
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("Keys are made by the KeyPairGenerator");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException("Keys are made by the KeyPairGenerator");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            for (Map.Entry<String, HeldCertificate> entry : KEYS.entrySet()) {
                if (entry.getValue().certificate().equals(cert)) return entry.getKey();
            }
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }

    public static class Generator extends KeyPairGeneratorSpi {
        private KeyGenParameterSpec spec;

        @Override
        public void initialize(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("A KeyGenParameterSpec is needed");
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) throw new InvalidAlgorithmParameterException("KeyGenParameterSpec needed");
            spec = (KeyGenParameterSpec) params;
        }

        @Override
        public KeyPair generateKeyPair() {
            HeldCertificate held = new HeldCertificate.Builder().commonName(spec.getKeystoreAlias()).rsa2048().build();
            KEYS.put(spec.getKeystoreAlias(), held);
            return held.keyPair();
        }
    }

    public static class Factory extends KeyFactorySpi {
        private KeyFactory rsa() throws InvalidKeySpecException {
            try {
                return KeyFactory.getInstance("RSA", "SunRsaSign");
            } catch (Exception e) {
                throw new InvalidKeySpecException(e);
            }
        }

        @Override
        protected PublicKey engineGeneratePublic(KeySpec keySpec) throws InvalidKeySpecException {
            return rsa().generatePublic(keySpec);
        }

        @Override
        protected PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException {
            return rsa().generatePrivate(keySpec);
        }

        @Override
        @SuppressWarnings("unchecked")
        protected <T extends KeySpec> T engineGetKeySpec(Key key, Class<T> keySpec) throws InvalidKeySpecException {
            if (keySpec != KeyInfo.class) return rsa().getKeySpec(key, keySpec);
            for (Map.Entry<String, HeldCertificate> entry : KEYS.entrySet()) {
                KeyPair pair = entry.getValue().keyPair();
                if (key.equals(pair.getPrivate()) || key.equals(pair.getPublic())) {
                    boolean hardware = !Boolean.getBoolean("keystore.standin.software");
                    return (T) new KeyInfo(entry.getKey(), hardware, KeyProperties.ORIGIN_GENERATED, 2048,
                            null, null, null, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT,
                            new String[] {KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1}, new String[0],
                            new String[] {KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512},
                            new String[] {KeyProperties.BLOCK_MODE_ECB}, false, 0, 0, false, false, false,
                            false, false, false, hardware ? KeyProperties.SECURITY_LEVEL_TRUSTED_ENVIRONMENT
                            : KeyProperties.SECURITY_LEVEL_SOFTWARE, KeyProperties.UNRESTRICTED_USAGE_COUNT);
                }
            }
            throw new InvalidKeySpecException("Not a key of this keystore");
        }

        @Override
        protected Key engineTranslateKey(Key key) {
            return key;
        }
    }
}
