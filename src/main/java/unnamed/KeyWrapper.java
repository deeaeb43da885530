package unnamed;

import za.co.evbetix.securekit.datamodels.exceptions.KeystoreWrapperException;

/**
 * Wraps key material with a key pair kept in the Android keystore; the holder's value 2 means
 * prepared.
 */
public interface KeyWrapper {
    boolean initialize(boolean useDefault) throws KeystoreWrapperException;

    byte[] encrypt(byte[] bytes) throws KeystoreWrapperException;

    byte[] decrypt(byte[] bytes) throws KeystoreWrapperException;

    KeyStoreHolder getHolder();
}
