/*
 * Stores one string, the aid, as an encrypted file named "aid" in the app data directory, saving
 * it encrypted through the container's store and decrypting it again on load.
 */
package unnamed;

import com.google.api.client.util.Charsets;
import za.co.evbetix.securekit.SecureKitLog;
import za.co.evbetix.securekit.datamodels.exceptions.ContainerRuntimeException;
import com.soldato.container.Container;

import java.io.File;

public class FileAidRepository implements AidRepository {

    private final SecureJsonStore store = Container.getInstance().getSecureJsonStore();
    private final FileHelper codec = Container.getInstance().getFileHelper();
    private final String aidPath;

    public FileAidRepository() {
        try {
            // No separator is added, so the file lands inside the directory only if getDataDirPath
            // returns a path ending in one.
            this.aidPath = codec.getDataDirPath(AppContextHolder.getContext()) + "aid";
        } catch (ContainerRuntimeException e) {
            SecureKitLog.error(e.toString());
            throw new RuntimeException("Failed get aid path");
        }
    }

    @Override
    public String loadAid() {
        byte[] bytes = null;
        File aidFile = new File(aidPath);
        // A missing file returns null without touching the store.
        if (aidFile.exists()) {
            try {
                bytes = store.decryptValue(aidPath);
            } catch (ContainerRuntimeException e) {
                // A decryption failure is only logged, so callers get null exactly as when no file
                // exists.
                SecureKitLog.error(e.toString());
            }
        }
        return bytes != null ? new String(bytes, Charsets.UTF_8) : null;
    }

    @Override
    public void saveAid(String aid) {
        try {
            // A null aid throws NullPointerException here, which the catch does not handle.
            byte[] dataArr = aid.getBytes(Charsets.UTF_8);
            store.saveEncrypted(dataArr, aidPath, true);
        } catch (ContainerRuntimeException e) {
            SecureKitLog.error(e.toString());
            // Unlike loadAid, save failures reach the caller, though the cause is only logged, not
            // chained.
            throw new RuntimeException("Failed to save aid");
        }
    }
}
