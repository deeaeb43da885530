/*
 * Packs one parcelable payload with an integer version into a Parcel in the SafeParcelable layout.
 * The public constructor pins the version to 1, and writeToParcel writes the version as field 1
 * and the payload as field 2 inside one object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelPayload
        extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelPayload> CREATOR = new PayloadCreator();

    private final com.google.android.gms.common.internal.u10dfu42ebu1222u3e1bu10b2u18a5u4043u30f3u36a8u7d2u3af4u3025u423au3cb1ud35u2d60ubb3u2071ub9au11f3u35f5u212au3728u40deu352fu184du536u3023u387eu3573u3993u39d2uc8au35abu1d9fu4212u365au110du3b0u3e71u3da0u4063ue21u3eb8u2cd8u3a2eu449u1168u14f0u payload;
    private final int code;

    /**
     * Package-private, so only code in this package can set a version other than 1.
     */
    ParcelPayload(int version, com.google.android.gms.common.internal.u10dfu42ebu1222u3e1bu10b2u18a5u4043u30f3u36a8u7d2u3af4u3025u423au3cb1ud35u2d60ubb3u2071ub9au11f3u35f5u212au3728u40deu352fu184du536u3023u387eu3573u3993u39d2uc8au35abu1d9fu4212u365au110du3b0u3e71u3da0u4063ue21u3eb8u2cd8u3a2eu449u1168u14f0u parcel) {
        this.code = version;
        this.payload = parcel;
    }

    public ParcelPayload(com.google.android.gms.common.internal.u10dfu42ebu1222u3e1bu10b2u18a5u4043u30f3u36a8u7d2u3af4u3025u423au3cb1ud35u2d60ubb3u2071ub9au11f3u35f5u212au3728u40deu352fu184du536u3023u387eu3573u3993u39d2uc8au35abu1d9fu4212u365au110du3b0u3e71u3da0u4063ue21u3eb8u2cd8u3a2eu449u1168u14f0u parcel) {
        this(1, parcel);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Returns where the header begins so that finishObjectHeader can later fill in the
        // object's total size. These two calls must enclose every field write.
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, code);
        // The false flag skips a null payload instead of writing a null marker for field 2.
        SafeParcelWriter.writeParcelable(dest, 2, payload, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }
}
