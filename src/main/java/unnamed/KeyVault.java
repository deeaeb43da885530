/*
 * Gives out a 32-byte key that is made on first use and kept in shared preferences only in wrapped
 * form, plus a device id hashed from that key and a lazily loaded device state. loadWrappedKey
 * does the work: it checks the key wrapper's state, then either creates, wraps and stores a new
 * key, or reads and unwraps the stored one. getDeviceId calls loadWrappedKey, so asking for the id
 * can create the key.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Base64;

import com.soldato.container.Container;
import za.co.evbetix.securekit.datamodels.exceptions.ContainerRuntimeException;
import za.co.evbetix.securekit.datamodels.exceptions.KeystoreWrapperException;
import com.soldato.container.Native.SafetyNet;
import com.soldato.container.ResultCodes;

public class KeyVault {
  /**
   * Stays null until init or the first getState call fills it.
   */
  private StateHolder state = null;

  public KeyVault() {}

  public void init() {
    this.state = SafetyNet.getDeviceInfo();
  }

  public HexEncoder loadWrappedKey() throws ContainerRuntimeException {
    KeyWrapper keyWrapper = Container.getInstance().getKeyWrapper();
    // Refuses to go on unless the wrapper holder reports 2, before any preference is read or
    // written.
    if (keyWrapper.getHolder().getValue() != 2) {
      throw new ContainerRuntimeException(ResultCodes.INVALID_KEY_STATE);
    }

    SharedPreferences prefs = AppContextHolder.getContext().getSharedPreferences(StringConstants.PREFS_NAME, 0);
    String wrappedKeyB64 = prefs.getString(StringConstants.PREF_WRAPPED_KEY, null);
    // No stored key yet, so this call makes one, and later calls unwrap the stored copy.
    if (wrappedKeyB64 == null) {
      byte[] aesKey = Container.getInstance().getNativeCipher().randomBytes(32);

      byte[] wrappedKey;
      try {
        wrappedKey = keyWrapper.encrypt(aesKey);
      } catch (KeystoreWrapperException e) {
        throw new ContainerRuntimeException(ResultCodes.KEYSTORE_ERROR);
      }

      String wrappedKeyEncoded = Base64.encodeToString(wrappedKey, Base64.NO_WRAP);
      SharedPreferences.Editor edit = prefs.edit();
      edit.putString(StringConstants.PREF_WRAPPED_KEY, wrappedKeyEncoded);
      // commit writes synchronously and reports failure; on failure the new key is not returned,
      // and the next call makes a fresh one.
      if (!edit.commit()) {
        throw new ContainerRuntimeException(ResultCodes.PREFERENCES_WRITE_FAILED);
      } else {
        return new HexEncoder(aesKey);
      }
    } else {
      // Decodes with NO_WRAP, the same flag used when the value was stored.
      byte[] wrappedKey = Base64.decode(wrappedKeyB64, Base64.NO_WRAP);

      byte[] aesKey;
      try {
        aesKey = keyWrapper.decrypt(wrappedKey);
      } catch (KeystoreWrapperException e) {
        throw new ContainerRuntimeException(ResultCodes.KEYSTORE_ERROR);
      }

      return new HexEncoder(aesKey);
    }
  }

  /**
   * The install's device id: a digest of the wrapped master key, the same for the whole install.
   */
  public HexEncoder getDeviceId() throws ContainerRuntimeException {
    // Hashes the bytes that loadWrappedKey returns, so for a given stored key the id stays the
    // same across calls.
    return new HexEncoder(Container.getInstance().getNativeCipher().hash(loadWrappedKey().getBytes()));
  }

  public StateHolder getState() {
    if (state == null) {
      init();
    }

    return state;
  }
}
