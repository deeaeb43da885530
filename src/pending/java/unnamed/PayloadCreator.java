/*
 * Rebuilds a ParcelPayload from a safe-parcel encoded Parcel. createFromParcel reads the object
 * header to learn where the object ends, then walks the field headers up to that position. Field 1
 * is read as an int and field 2 as a nested parcelable, and both are passed to the ParcelPayload
 * constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PayloadCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Stays 0 when the parcel carries no field 1.
        int value = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null when the parcel carries no field 2.
        com.google.android.gms.common.internal.u10dfu42ebu1222u3e1bu10b2u18a5u4043u30f3u36a8u7d2u3af4u3025u423au3cb1ud35u2d60ubb3u2071ub9au11f3u35f5u212au3728u40deu352fu184du536u3023u387eu3573u3993u39d2uc8au35abu1d9fu4212u365au110du3b0u3e71u3da0u4063ue21u3eb8u2cd8u3a2eu449u1168u14f0u parcelable = null;
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            switch(fieldId) {
                default:
                    // Skipping by the length in the header lets parcels that carry extra field ids
                    // still be read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;

                case 1:
                    value = SafeParcelReader.readInt(parcel, header);
                    break;

                case 2:
                    parcelable = SafeParcelReader.createParcelable(parcel, header, com.google.android.gms.common.internal.u10dfu42ebu1222u3e1bu10b2u18a5u4043u30f3u36a8u7d2u3af4u3025u423au3cb1ud35u2d60ubb3u2071ub9au11f3u35f5u212au3728u40deu352fu184du536u3023u387eu3573u3993u39d2uc8au35abu1d9fu4212u365au110du3b0u3e71u3da0u4063ue21u3eb8u2cd8u3a2eu449u1168u14f0u.CREATOR);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the end position taken from the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelPayload(value, parcelable);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelPayload[size];
    }
}
