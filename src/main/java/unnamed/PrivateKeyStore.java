/*
 * Saves one key string as an encrypted pkey.pem file in the app data directory and reads it back.
 * The constructor initializes the shared container, takes its secure store and file helper, and
 * fixes the file path. storeKey encrypts into that path and getIdentifier decrypts from it.
 * Failures while building or storing are rethrown as unchecked exceptions, while failed reads give
 * null.
 */
package unnamed;

import com.google.api.client.util.Charsets;
import za.co.evbetix.securekit.datamodels.exceptions.ContainerRuntimeException;
import za.co.evbetix.securekit.SecureKitLog;
import com.soldato.container.Container;

import java.io.File;

public class PrivateKeyStore implements Listener {
    private final SecureJsonStore secureStore;
    private final FileHelper fileHelper;
    private final String keyPath;

    public PrivateKeyStore() {
        // The container is initialized before its store and helper are fetched.
        Container.getInstance().initialize();
        secureStore = Container.getInstance().getSecureJsonStore();
        fileHelper = Container.getInstance().getFileHelper();
        try {
            // The file name is appended directly, with no separator added.
            this.keyPath = fileHelper.getDataDirPath(AppContextHolder.getContext()) + "pkey.pem";
        } catch (ContainerRuntimeException e) {
            SecureKitLog.error(e.toString());
            throw new RuntimeException("Failed to get key path");
        }
    }

    @Override
    public void storeKey(String publicKey) {
        try {
            secureStore.saveEncrypted(publicKey.getBytes(Charsets.UTF_8), keyPath, true);
        } catch (ContainerRuntimeException e) {
            SecureKitLog.error(e.toString());
            throw new RuntimeException("Failed to store key");
        }
    }

    @Override
    public String getIdentifier() {
        byte[] keyBytes = null;
        // Checking for the file first means a missing key returns null without calling decrypt.
        boolean exists = new File(keyPath).exists();
        // Returns null when the key file is missing or cannot be decrypted
        if (exists) {
            try {
                keyBytes = secureStore.decryptValue(keyPath);
            } catch (ContainerRuntimeException e) {
                SecureKitLog.error(e.toString());
                keyBytes = null;
            }
        }
        return keyBytes != null ? new String(keyBytes, Charsets.UTF_8) : null;
    }
}
