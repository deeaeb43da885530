/*
 * Parcelable holder for a single package name string, serialized in the SafeParcel format; CREATOR
 * is a MapReadyParcelCreator instance.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PolygonOptions extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {

    public static final Parcelable.Creator<PolygonOptions> CREATOR = new MapReadyParcelCreator();
    private final String packageName;

    public PolygonOptions(String packageName2) {
        packageName = packageName2;
    }
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header start is kept so finishObjectHeader can write the object's total size; the
        // name goes under field id 2, and false means a null name is left out rather than written.
        int headerStart = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 2, packageName, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
