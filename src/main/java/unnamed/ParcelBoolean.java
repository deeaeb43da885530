/*
 * Stores a boolean in a Parcel as the int 1 or 0, and reads it back.
 */
package unnamed;

import android.os.Parcel;

public class ParcelBoolean {
    /**
     * A private constructor means the class is never instantiated and only its static helpers are
     * used.
     */
    private ParcelBoolean() {

    }

    public static void write(Parcel dest, boolean value) {
        dest.writeInt(value ? 1 : 0);
    }

    public static boolean read(Parcel parcel) {
        // Any nonzero int reads as true.
        return parcel.readInt() != 0;
    }

    static {
        ParcelBoolean.class.getClassLoader();
    }
}
