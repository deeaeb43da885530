/*
 * Reads and writes whole files as byte arrays and builds paths inside a private app directory.
 * Ordinary I/O failure comes back as null or false instead of an exception, and each stream is
 * closed on every exit path. getStoragePath builds its path from getDataDirPath.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileHelper {

    /**
     * Returns null when the file cannot be opened or read, so callers must check for null before
     * use.
     */
    public byte[] readBytes(String fileNameAbsolute) {
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(fileNameAbsolute);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                // For a 2500-byte file the loop writes 1024, 1024 and 452 bytes; the next read
                // returns -1 and ends it.
                if (read > 0) {
                    byteArrayOutputStream.write(buffer, 0, read);
                } else {
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    try {
                        inputStream.close();
                        return byteArray;
                    } catch (IOException ew) {
                        return byteArray;
                    }
                }
            }
        } catch (IOException e) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ew) {
                }
            }
            return null;
        } catch (Throwable throwable) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ew) {
                }
            }
            throw throwable;
        }
    }

    public boolean fileExists(String fileNameAbsolute) {
        return new File(fileNameAbsolute).exists();
    }

    public boolean writeBytes(byte[] bytes, String fileAbsolute) {
        // Null input is refused before any file is opened or created.
        if (bytes == null) return false;
        FileOutputStream outputStream = null;
        try {
            // Opens without append, so an existing file is truncated and replaced.
            outputStream = new FileOutputStream(fileAbsolute);
            outputStream.write(bytes);
            try {
                outputStream.close();
                return true;
            } catch (IOException ew) {
                // Once the write has succeeded, a close failure still counts as success.
                return true;
            }
        } catch (IOException e) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ew) {
                    return false;
                }
            }
            return false;
        } catch (Throwable throwable) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ew) {
                }
            }
            throw throwable;
        }
    }

    /**
     * Where SecureJsonStore keeps its index, inside the private directory.
     */
    public String getStoragePath(final Context context) {
        return getDataDirPath(context) + "store";
    }

    public String getDataDirPath(final Context context) {
        // getDir creates the directory if it is absent, and MODE_PRIVATE limits access to this
        // app.
        File localImageDirectoryFile = context.getDir(StringConstants.emptyText28, Context.MODE_PRIVATE);
        // The trailing separator lets callers append a bare file name, as getStoragePath does.
        return localImageDirectoryFile.getAbsolutePath() + File.separator;
    }
}
