/*
 * Rebuilds an ItemBundle from a safe-parcel stream using the same header, loop and end-check
 * pattern. Field 1 is a nested parcelable read through its CREATOR, field 2 is a typed list read
 * through another CREATOR, and field 3 is a string.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

public final class ParcelRecordCreator implements Parcelable.Creator<ItemBundle> {
    @Override
    public final ItemBundle createFromParcel(Parcel parcel) {
        // Despite the name, this is the end offset of the object in the parcel, and reading stops
        // there.
        int count = SafeParcelReader.validateObjectHeader(parcel);
        com.google.android.gms.location.u1eeeu1f9bu8a4u3fceu3438u2187u307bu3ce1u99fua16u42f2u42afu4310u3741u3ebau1ffau1b92ub0cu3d48u16c9u461u14f4u39b5u3f2uc0cu10e9u3f38u2cdcu3cd2u1e20u3e62u18e1u3402u35f7u1fa2u30d1u417eu3b70ub24u2131u16dfu3cebu2d93u4312u1f02u4200u35d6u190eu3063 clientIdentity = ItemBundle.DEFAULT_CLIENT_IDENTITY;
        // Unlike the tag, the first two values start from ItemBundle's defaults, so a parcel
        // lacking field 1 or 2 still yields those defaults rather than null.
        List vehicles = ItemBundle.DEFAULT_CLIENTS;
        String tag = null;
        while (parcel.dataPosition() < count) {
            int id = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(id)) {
                case 1:
                    clientIdentity = SafeParcelReader.createParcelable(parcel, id, com.google.android.gms.location.u1eeeu1f9bu8a4u3fceu3438u2187u307bu3ce1u99fua16u42f2u42afu4310u3741u3ebau1ffau1b92ub0cu3d48u16c9u461u14f4u39b5u3f2uc0cu10e9u3f38u2cdcu3cd2u1e20u3e62u18e1u3402u35f7u1fa2u30d1u417eu3b70ub24u2131u16dfu3cebu2d93u4312u1f02u4200u35d6u190eu3063.CREATOR);
                    break;
                case 2:
                    vehicles = SafeParcelReader.createTypedList(parcel, id, com.google.android.gms.common.internal.u2d55u3176u1c67u154au3b55u3699.CREATOR);
                    break;
                case 3:
                    tag = SafeParcelReader.createString(parcel, id);
                    break;
                default:
                    // An unknown id is skipped using the length in its header, so reading resumes
                    // at the next field.
                    SafeParcelReader.skipUnknownField(parcel, id);
                    break;
            }
        }
        // Fails if reading did not finish exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, count);
        return new ItemBundle(clientIdentity, vehicles, tag);
    }

    @Override
    public final ItemBundle[] newArray(int size) {
        return new ItemBundle[size];
    }
}
