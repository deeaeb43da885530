/*
 * Encrypts byte arrays into files named by caller keys, each under its own random 32-byte key and
 * 16-byte IV. That material is wrapped by the container's KeyWrapper and kept, Base64-encoded, in
 * a JSON index file at storeKey, under an entry name hashed from the caller's key. saveEncrypted
 * generates material, indexes it through verify, then writes the data. decryptValue reads the data
 * file and recovers the material through deriveKeyMaterial. decryptStore sets the static storeKey
 * path that every index read and write uses, so it is called before the others.
 */
package unnamed;

import android.util.Base64;

import com.google.api.client.util.Charsets;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import za.co.evbetix.securekit.datamodels.exceptions.ContainerRuntimeException;
import za.co.evbetix.securekit.datamodels.exceptions.KeystoreWrapperException;
import com.soldato.container.Container;
import com.soldato.container.ResultCodes;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class SecureJsonStore {

    /**
     * Path of the JSON index file; null until decryptStore runs, and shared by all instances.
     */
    private static String storeKey;

    // Holds a 32-byte key and a 16-byte IV, together with their 48-byte concatenation.
    private static class PhotoViewHolder {
        /**
         * Key at offsets 0..31 and IV at 32..47; this 48-byte form is what gets wrapped and
         * stored.
         */
        private byte[] combined;
        private byte[] keyBytes;
        private byte[] ivBytes;

        /**
         * Stores the caller's arrays by reference, so clear() also zeroes the caller's key and IV.
         */
        PhotoViewHolder(byte[] keyBytes, byte[] ivBytes)
                throws IllegalArgumentException {
            if(keyBytes == null || ivBytes == null)
                throw new IllegalArgumentException();
            else if(keyBytes.length != 32 || ivBytes.length != 16)
                throw new IllegalArgumentException();

            this.keyBytes = keyBytes;
            this.ivBytes = ivBytes;
            combined = new byte[keyBytes.length + ivBytes.length];
            System.arraycopy(keyBytes, 0, combined, 0, keyBytes.length);
            System.arraycopy(ivBytes, 0, combined, keyBytes.length, ivBytes.length);
        }

        /**
         * Keeps the caller's array as combined and copies slices out of it, e.g. bytes 32..47
         * become the IV.
         */
        PhotoViewHolder(byte[] combined)
                throws IllegalArgumentException {
            if(combined == null)
                throw new IllegalArgumentException();
            else if(combined.length != 48)
                throw new IllegalArgumentException();

            this.combined = combined;
            keyBytes = new byte[32];
            ivBytes = new byte[16];
            System.arraycopy(combined, 0, keyBytes, 0,
                    keyBytes.length);
            System.arraycopy(combined, keyBytes.length, ivBytes, 0, ivBytes.length);
        }

        /**
         * Zeroes the shared arrays in place, so any caller still holding them sees zeros
         * afterwards.
         */
        public void clear() {
            Arrays.fill(keyBytes, (byte) 0);
            Arrays.fill(ivBytes, (byte) 0);
            Arrays.fill(combined, (byte) 0);

        }
    }

    // Serializes the object and writes it to the store file.
    private boolean isValidJson(JSONObject jsObject){
        if (jsObject == null) {
            return false;
        }
        return Container.getInstance()
                .getFileHelper()
                .writeBytes((!(jsObject instanceof JSONObject) ? jsObject.toString() : JSONObjectInstrumentation.toString(jsObject))
                        .getBytes(Charsets.UTF_8), storeKey);
    }

    /**
     * Returns null when the entry name can't be computed, the index can't be loaded, the entry is
     * missing or the unwrapped blob isn't 48 bytes. Throws only when the KeyWrapper check or the
     * unwrap fails.
     */
    private PhotoViewHolder deriveKeyMaterial(String key)
            throws ContainerRuntimeException {
        KeyWrapper webProviders = Container.getInstance()
                .getKeyWrapper();

        int keyCount = webProviders.getHolder().getValue();
        // Any value other than 2 from the KeyWrapper's holder aborts with RESULT_CODE_1 before the
        // index is touched.
        if (keyCount != 2) {
            throw new ContainerRuntimeException (
                    ResultCodes.RESULT_CODE_1);
        }

        String entryKey = deriveKey(key);
        if (entryKey == null) {
            return null;
        }

        JSONObject dataObject = loadStoredJson();
        if (dataObject == null) {
            return null;
        }

        byte[] ciphertext;
        try {

            // A missing entry throws JSONException and bad Base64 throws IllegalArgumentException;
            // both end in null.
            String base64 = dataObject.getString(entryKey);
            ciphertext = Base64.decode(base64, 0);

        } catch (JSONException | IllegalArgumentException ex) {
            return null;
        }

        byte[] combined;
        try {
            combined = webProviders.decrypt(ciphertext);
        } catch (KeystoreWrapperException ex) {
            throw new ContainerRuntimeException (
                    ResultCodes.RESULT_CODE_3);

        }

        if (combined == null || combined.length != 48) {
            return null;
        }

        return new PhotoViewHolder(combined);
    }

    /**
     * Wraps the 48-byte material, Base64-encodes it and puts it into the index under the key's
     * entry name, replacing any earlier entry. It then rewrites the whole index through
     * isValidJson.
     */
    private boolean verify(PhotoViewHolder holder, String key)
            throws ContainerRuntimeException {
        KeyWrapper webProviders = Container.getInstance()
                .getKeyWrapper();
        int keyCount = webProviders.getHolder().getValue();
        if (keyCount != 2) {
            throw new ContainerRuntimeException (
                    ResultCodes.RESULT_CODE_1);
        }

        String entryKey = deriveKey(key);
        if (entryKey == null) {
            return false;
        }

        byte[] combined;
        try {
            // A wrap failure maps to RESULT_CODE_2, while an unwrap failure in deriveKeyMaterial
            // maps to RESULT_CODE_3.
            combined = webProviders.encrypt(holder.combined);
        } catch (KeystoreWrapperException ex) {
            throw new ContainerRuntimeException (
                    ResultCodes.RESULT_CODE_2);

        }
        if (combined == null) {
            return false;
        }

        String base64 = Base64.encodeToString(combined, Base64.NO_WRAP);

        // The index is reloaded and changed in place, so entries for other keys are kept.
        JSONObject dataObject = loadStoredJson();
        if (dataObject == null) {
            return false;
        }

        try {
            dataObject.put(entryKey, base64);
        } catch (JSONException ex) {
            return false;
        }

        return isValidJson(dataObject);
    }

    /**
     * Returns null if either random draw fails; 32 + 16 bytes match the 48-byte length the holder
     * requires.
     */
    private PhotoViewHolder generateKeyMaterial() {
        NativeCipher mediaHelper = Container.getInstance()
                .getNativeCipher();


        byte[] keyBytes = mediaHelper.randomBytes(32);

        if (keyBytes == null) {
            return null;
        }

        byte[] ivBytes = mediaHelper.randomBytes(16);

        if (ivBytes == null) {
            return null;
        }

        return new PhotoViewHolder(keyBytes, ivBytes);
    }

    /**
     * The same key always gives the same entry name, which lets verify and deriveKeyMaterial meet
     * on one JSON field.
     */
    private String deriveKey(String key) {
        key = StringConstants.emptyText19 + key;
        byte[] result = Container.getInstance()
                .getNativeCipher()
                .hash(key.getBytes(Charsets.UTF_8));

        if (result == null) {
            return null;
        }

        return Base64.encodeToString(result, Base64.NO_WRAP);
    }

    /**
     * Despite its name, this runs the NativeCipher with the holder's key and IV: it encrypts when
     * encrypt is true and decrypts otherwise.
     */
    private byte[] hash(byte[] cyphertext, PhotoViewHolder holder, boolean encrypt) {
        NativeCipher Creator = Container.getInstance()
                .getNativeCipher();
        return encrypt ? Creator.encrypt(cyphertext, holder.keyBytes, holder.ivBytes) : Creator.decryptBlock(cyphertext, holder.keyBytes, holder.ivBytes);
    }

    /**
     * A missing file yields an empty object, but a file that can't be read or parsed yields null.
     * Callers then stop, so a damaged index is never overwritten by an empty one.
     */
    private JSONObject loadStoredJson() {
        FileHelper mediaHelper = Container.getInstance()
                .getFileHelper();

        JSONObject object;

        if (mediaHelper.fileExists(storeKey)) {
            object = null;

            byte[] jsonBytes = mediaHelper.readBytes(storeKey);
            if (jsonBytes != null) {
                String jsonStr = new String(jsonBytes, StandardCharsets.UTF_8);
                try {
                    object = new JSONObject(jsonStr);
                } catch (JSONException ex) {
                    object = null;
                }
            }
        } else {
            object = new JSONObject();
        }

        return object;
    }

    /**
     * Returns false without writing when a file for key exists and overwrite is false. Fresh
     * material is generated for every save and indexed before the data is written.
     */
    public boolean saveEncrypted(byte[] data, String key, boolean overwrite)
            throws ContainerRuntimeException {
        FileHelper mediaHelper = Container.getInstance()
                .getFileHelper();

        if (mediaHelper.fileExists(key) && !overwrite) {
            return false;
        }

        // Fresh material means a repeated save under the same key replaces that key's index entry.
        PhotoViewHolder holder = generateKeyMaterial();
        if (holder == null) {
            return false;
        }

        // The material is cleared on every exit after it exists, so keys don't stay in memory.
        if (!verify(holder, key)) {
            holder.clear();
            return false;
        }

        byte[] ciphertext = hash(data, holder, true);
        if (ciphertext == null) {
            holder.clear();
            return false;
        }
        holder.clear();

        return mediaHelper.writeBytes(ciphertext, key);
    }

    /**
     * Returns null when no usable material is indexed for key.
     */
    public byte[] decryptValue(String key)
            throws ContainerRuntimeException{
        byte[] ciphertext = Container.getInstance()
                .getFileHelper().readBytes(key);

        PhotoViewHolder holder = deriveKeyMaterial(key);
        if (holder == null) {
            return null;
        }

        // The material is cleared right after the single decrypt call.
        byte[] data = hash(ciphertext, holder, false);

        holder.clear();

        return data;
    }

    public void decryptStore()
            throws ContainerRuntimeException {
        storeKey = Container.getInstance()
                .getFileHelper()
                .getStoragePath(AppContextHolder.getContext()) + StringConstants.emptyText32;
    }

}
