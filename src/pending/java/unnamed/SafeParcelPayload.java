/*
 * Carries a name, timestamp, byte array, DataHolder and file descriptor through a Parcel, and
 * hands the actual field writing to SafeParcelPayloadCreator. When no descriptor is set but a raw
 * payload and a cache directory are, writeToParcel first copies the payload into an unlinked
 * temporary file and exposes that file through fileDescriptor. It then raises bit 1 of the flags
 * so the write records that path. The descriptor is cleared after every write.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SafeParcelPayload extends AbstractSafeParcelable {

    public static final Parcelable.Creator<SafeParcelPayload> CREATOR = new SafeParcelPayloadCreator();
    private String name;
    private long timestamp;
    private byte[] bytes;
    private DataHolder dataHolder;
    private ParcelFileDescriptor fileDescriptor;
    private byte[] rawPayload;
    private File cacheDir;

    public SafeParcelPayload() {
        // Leaves every reference field null and the timestamp at 0.
        this(null, null, null, 0, null);
    }

    public SafeParcelPayload(String name, DataHolder dataHolder, ParcelFileDescriptor fileDescriptor, long timestamp, byte[] bytes) {
        this.name = name;
        this.dataHolder = dataHolder;
        this.fileDescriptor = fileDescriptor;
        this.timestamp = timestamp;
        this.bytes = bytes;
    }

    /**
     * Closes the given Closeable, ignoring any IOException.
     *
     * @param closeable Closeable to close
     */
    private static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException e) {
            // suppress exception
        }
    }

    /**
     * Returns null when no cache directory is set or when creating or opening the temp file
     * throws. On success it also replaces fileDescriptor with a descriptor on the same temp file,
     * and writeToParcel depends on that side effect.
     */
    private final FileOutputStream createTempStream() {
        File dir = this.cacheDir;
        if(dir == null) {
            return null;
        } else {
            File tempFile = null;

            FileOutputStream stream;
            try {
                tempFile = File.createTempFile("xlb", ".tmp", this.cacheDir);
                stream = new FileOutputStream(tempFile);
                this.fileDescriptor = ParcelFileDescriptor.open(tempFile, 268435456);
            } catch (IOException e) {
                return null;
            } finally {
                // The file stays reachable through the open stream and descriptor after deletion.
                if(tempFile != null) {
                    tempFile.delete();
                }

            }

            return stream;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        boolean successfulWrite = false;

        if(this.fileDescriptor == null && this.rawPayload != null) {
            FileOutputStream fileOutputStream = this.createTempStream();
            if (fileOutputStream != null) {
                successfulWrite = true;
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                DataOutputStream dataOutputStream = new DataOutputStream(bufferedOutputStream);

                try {
                    // The payload is length-prefixed: a 5-byte payload becomes a 4-byte big-endian
                    // 5 followed by the 5 bytes, 9 bytes in all.
                    dataOutputStream.writeInt(this.rawPayload.length);
                    dataOutputStream.write(this.rawPayload);
                } catch (IOException e) {
                    successfulWrite = false;
                } finally {
                    // Closing the DataOutputStream flushes the buffer and also closes the
                    // underlying file stream.
                    closeQuietly(dataOutputStream);
                }
            }
        }

        // Flag bit 1 marks that the raw payload was written to the file descriptor.
        SafeParcelPayloadCreator.writeToParcel(this, dest, successfulWrite?(flags | 1):flags);
        // Without this reset, a second write would find a descriptor already set and skip the
        // temp-file copy, so bit 1 would not be raised.
        this.fileDescriptor = null;
    }

    public String getName() {
        return name;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public DataHolder getDataHolder() {
        return dataHolder;
    }

    public ParcelFileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }
}
