/*
 * Wraps a Status as a safe-parcelable Result so that a call outcome can be written to a Parcel.
 * writeToParcel puts the wrapped status in field 1 inside an object header, and CREATOR is the
 * Parcelable.Creator used to read it back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableStatus
        extends AbstractSafeParcelable
        implements Result {
    public static final Parcelable.Creator<ParcelableStatus> CREATOR;
    private final Status status;

    static {
        // Reads a Status constant; the value itself is not used.
        Status status = Status.Ɐᱼ㳖㮩ⲫએъᵦᦝӕ㐉㬆ᆣวᏪ㑫નᏩᘤ㸽Ⳟ㓵ᄔᆅ䆱ἯЯటዏㄛᡤಥ㥵㪊㽙ᶂᑀຢຂㆴᵼῂ䊓㽠㑡㛵ᓇ㗦ᅑⴍቯ;
        CREATOR = new ParcelableStatusCreator();
    }

    public ParcelableStatus(Status status) {
        this.status = status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position must be passed to finishObjectHeader once every field has been
        // written.
        int j = SafeParcelWriter.beginObjectHeader(parcel);

        // Field id 1 holds the status. Passing false means a null status is left out rather than
        // written as an explicit null entry.
        SafeParcelWriter.writeParcelable(parcel,
                1,
                getStatus(),
                flags, false);

        SafeParcelWriter.finishObjectHeader(parcel, j);
    }

    /**
     * @return The {@link Status} represented by this class.
     */
    @Override
    public final Status getStatus() {
        return status;
    }
}
