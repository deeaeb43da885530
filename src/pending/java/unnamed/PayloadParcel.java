/*
 * Carries a timestamp, an array of PayloadEntry values, a slot number and a flag across Android
 * Parcels in SafeParcelable form; CREATOR supplies the reading side and writeToParcel the writing
 * side.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class PayloadParcel extends AbstractSafeParcelable {
  public static final Parcelable.Creator<PayloadParcel> CREATOR = new PayloadParcelCreator();

  public final PayloadEntry[] entries;
  public final long timeMillis;
  public final int slot;

  private final boolean flagged;

  public PayloadParcel(
      long timeMillis, PayloadEntry[] readEntries, int slot, boolean flagged) {
    this.timeMillis = timeMillis;
    this.entries = readEntries;
    this.flagged = flagged;

    // The slot is kept only when flagged is true; otherwise it becomes -1, so slot 7 with flagged
    // false is stored as -1.
    if (flagged) {
      this.slot = slot;
    } else {
      this.slot = -1;
    }
  }

  @Override
  public final void writeToParcel(Parcel parcel, int code) {
    int header = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeLong(parcel, 2, timeMillis);
    // With writeNull set to false, a null entries array leaves field 3 out of the parcel.
    SafeParcelWriter.writeTypedArray(parcel, 3, entries, code, false);
    SafeParcelWriter.writeInt(parcel, 4, slot);
    SafeParcelWriter.writeBoolean(parcel, 5, flagged);
    SafeParcelWriter.finishObjectHeader(parcel, header);
  }
}
