package unnamed;

import org.checkerframework.checker.nullness.compatqual.NonNullDecl;

public final class NullChecks {
    @NonNullDecl
    public static <T> T checkNotNull(@NonNullDecl T obj) {
        if(obj == null) {
            // Throwing null raises a NullPointerException with no message.
            throw null;
        } else {
            return obj;
        }
    }

    /**
     * The provider form: a null result fails with the given message.
     */
    @NonNullDecl
    public static <T> T checkNotNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }
}
