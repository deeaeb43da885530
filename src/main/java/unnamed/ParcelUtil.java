/*
 * Static Parcel helpers that encode booleans and nullable Parcelables as int flags, with 1 for
 * true or present and 0 for false or absent, and write interfaces as binders.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtil {
  private ParcelUtil() {
  }
  static {
    ParcelUtil.class.getClassLoader();
  }

  public static boolean readBoolean(Parcel in) {
    // Any nonzero int reads as true, not only 1.
    return in.readInt() != 0;
  }

  public static void writeBoolean(Parcel parcel, boolean b) {
    parcel.writeInt(b ? 1 : 0);
  }

  public static void writeParcelable(Parcel out, Parcelable parcelable) {
      if (parcelable == null) {
          out.writeInt(0);
      } else {
          out.writeInt(1);
          parcelable.writeToParcel(out, 0);
      }
  }

  public static void writeStrongInterface(Parcel p, IInterface i) {
      // A null interface is written as a null binder.
      p.writeStrongBinder(i == null ? null : i.asBinder());
  }
}
