package unnamed;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils {

    // Closes the resource; a failure while closing is attached to the given error as suppressed.
    public static final void closeAndAddSuppressed(final Closeable closeable, final Throwable error) throws IOException {
        if (closeable == null) return;

        // With no pending error, a close failure reaches the caller; otherwise it is suppressed so
        // the original error stays primary.
        if (error == null) {
            closeable.close();
            return;
        }

        try {
            closeable.close();
        } catch (final Throwable throwable) {
            kotlin.ExceptionsKt.addSuppressed(error, throwable);
        }
    }

}
