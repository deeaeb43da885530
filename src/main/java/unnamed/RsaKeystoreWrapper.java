/*
 * Wraps an RSA key pair held in a key store so callers can encrypt and decrypt byte arrays through
 * the KeyWrapper interface. initialize must run first: it fills the static configuration fields,
 * creates the key pair under the alias if none exists, and moves the shared KeyStoreHolder from 1
 * to 2. encrypt and decrypt refuse to work unless the holder reads 2, then build a fresh Cipher
 * through createCipher and pass it with the data to KeyStoreHelper. All state is static, so every
 * instance shares one alias, one configuration and one holder.
 */
package unnamed;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;

import com.soldato.container.Container;
import za.co.evbetix.securekit.datamodels.exceptions.ContainerRuntimeException;
import za.co.evbetix.securekit.datamodels.exceptions.KeystoreWrapperException;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Calendar;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

public class RsaKeystoreWrapper implements KeyWrapper {
  /**
   * Set only by initialize; before that these are null or zero, which the state checks in encrypt
   * and decrypt keep createCipher from seeing.
   */
  private static String transformation;
  private static String keyAlias;
  /**
   * Filled from getSdkVersion() and only passed to loadCertPublicKey; the size of the generated
   * pair is set separately to 2048.
   */
  private static int rsaKeySize;
  private static String keyAlgorithm;
  private static String keyPairAlgorithm;
  private static KeyStoreHolder keyStoreHolder;

  static  {
    // Created once when the class loads, so its state outlives any instance and repeated
    // initialize calls.
    RsaKeystoreWrapper.keyStoreHolder = new KeyStoreHolder();
  }

  public RsaKeystoreWrapper() {
    super();
  }

  // Mode 1 uses the certificate's public key, mode 2 the private key; any other mode is rejected.
  private static Cipher createCipher(int mode) throws KeystoreWrapperException {
    Cipher cipher;
    try {
      cipher = Cipher.getInstance(RsaKeystoreWrapper.transformation);
    }
    catch(NoSuchAlgorithmException | NoSuchPaddingException e) {
      throw new KeystoreWrapperException(FingerprintTypes.TYPE_ALGORITHM_ERROR);
    }

    try {
      Key key;
      if(mode == 1) {
        key = KeyStoreHelper.loadCertPublicKey(RsaKeystoreWrapper.keyAlias, RsaKeystoreWrapper.rsaKeySize);
      }
      else {
        if(mode != 2) {
          throw new KeystoreWrapperException(FingerprintTypes.TYPE_INVALID_MODE);
        }
        key = KeyStoreHelper.loadPrivateKey(RsaKeystoreWrapper.keyAlias);
      }
      // Cipher.init treats 1 as Cipher.ENCRYPT_MODE and 2 as DECRYPT_MODE, so encryption uses the
      // public key and decryption the private key.
      cipher.init(mode, key);
      return cipher;
    }
    catch(InvalidKeyException e) {
      throw new KeystoreWrapperException(FingerprintTypes.TYPE_18);
    }
  }

  @Override
  public boolean initialize(boolean flag) throws KeystoreWrapperException {
    // If any later step throws, the holder stays at 1 and encrypt or decrypt reject calls with
    // TYPE_WRONG_STATE.
    RsaKeystoreWrapper.keyStoreHolder.setValue(1);
    RsaKeystoreWrapper.keyStoreHolder.report(null);
    RsaKeystoreWrapper.keyAlias = StringConstants.emptyText22;
    RsaKeystoreWrapper.keyPairAlgorithm = StringConstants.rsaAlgorithm;
    RsaKeystoreWrapper.keyAlgorithm = StringConstants.androidKeyStoreProvider;
    RsaKeystoreWrapper.transformation = StringConstants.cipherTransformation;
    RsaKeystoreWrapper.rsaKeySize = Container.getInstance().getKeyVault().getState().getSdkVersion();
    Context context = null;
    try {
      context = AppContextHolder.getContext();
    }
    catch(ContainerRuntimeException e) {
      throw new KeystoreWrapperException(FingerprintTypes.TYPE_CONTEXT_ERROR);
    }

    boolean alias;
    try {
      // An existing entry under the alias is reused; only a missing one leads to generation below.
      alias = KeyStoreHelper.hasKeyEntry(RsaKeystoreWrapper.keyAlias);
    }
    catch(KeyStoreException e) {
      throw new KeystoreWrapperException(FingerprintTypes.TYPE_1);
    }

    if(!alias) {
      Calendar startDate = Calendar.getInstance();
      Calendar endDate = Calendar.getInstance();
      // Field 1 is Calendar.YEAR, so the certificate runs from now to 30 years later.
      endDate.add(1, 30);
      KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context).setAlias(RsaKeystoreWrapper.keyAlias).setSubject(new X500Principal(StringConstants.certificatePrefix + RsaKeystoreWrapper.keyAlias)).setSerialNumber(BigInteger.probablePrime(64, new Random())).setStartDate(startDate.getTime()).setEndDate(endDate.getTime()).setKeySize(2048).build();
      KeyPairGenerator keyPairGenerator;
      try {
          keyPairGenerator = KeyPairGenerator.getInstance(RsaKeystoreWrapper.keyPairAlgorithm, RsaKeystoreWrapper.keyAlgorithm);
      }
      catch(NoSuchProviderException e) {
          throw new KeystoreWrapperException(FingerprintTypes.TYPE_ALGORITHM_ERROR);
      }
      catch(NoSuchAlgorithmException e) {
          throw new KeystoreWrapperException(FingerprintTypes.TYPE_ALGORITHM_ERROR);
      }

      try {
          keyPairGenerator.initialize(spec);
      }
      catch(InvalidAlgorithmParameterException e) {
          throw new KeystoreWrapperException(FingerprintTypes.TYPE_4);
      }

      // The returned pair is not kept; later operations load the keys by alias through
      // KeyStoreHelper.
      keyPairGenerator.generateKeyPair();
    }

    RsaKeystoreWrapper.keyStoreHolder.setValue(2);
    RsaKeystoreWrapper.keyStoreHolder.report(null);
    // True only when this call generated a new pair, false when the alias already existed.
    return !alias;
  }

  @Override
  public byte[] encrypt(byte[] data) throws KeystoreWrapperException {
    // State 0 and any other value except 2 give different error types; only a finished initialize
    // allows encryption.
    if(RsaKeystoreWrapper.keyStoreHolder.getValue() == 0) {
        throw new KeystoreWrapperException(FingerprintTypes.TYPE_9);
    }
    else if(RsaKeystoreWrapper.keyStoreHolder.getValue() != 2) {
        throw new KeystoreWrapperException(FingerprintTypes.TYPE_WRONG_STATE);
    }

    // A new Cipher is built per call, so no cipher state carries over between calls.
    return KeyStoreHelper.finishCipher(data, RsaKeystoreWrapper.createCipher(1));
  }

  @Override
  public byte[] decrypt(byte[] data) throws KeystoreWrapperException {
    if(RsaKeystoreWrapper.keyStoreHolder.getValue() == 0) {
        throw new KeystoreWrapperException(FingerprintTypes.TYPE_9);
    }
    else if(RsaKeystoreWrapper.keyStoreHolder.getValue() != 2) {
        throw new KeystoreWrapperException(FingerprintTypes.TYPE_WRONG_STATE);
    }

    return KeyStoreHelper.finishCipherCopy(data, RsaKeystoreWrapper.createCipher(2));
  }

  @Override
  public KeyStoreHolder getHolder() {
    return RsaKeystoreWrapper.keyStoreHolder;
  }
}
