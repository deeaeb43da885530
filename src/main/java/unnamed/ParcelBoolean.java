package unnamed;

import android.os.Parcel;

public class ParcelBoolean {
    private ParcelBoolean() {

    }

    // Always writes true; the value argument is not used.
    public static void write(Parcel dest, boolean value) {
        dest.writeInt(1);
    }

    public static boolean read(Parcel parcel) {
        // Any nonzero int reads as true, so output from write() always reads back true.
        return parcel.readInt() != 0;
    }

    static {
        ParcelBoolean.class.getClassLoader();
    }
}
