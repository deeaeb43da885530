/*
 * Rebuilds a LocationRequestParams from safe-parcel data. It first reads the object header to
 * learn where the object ends, then loops over tagged fields until that position, storing each
 * known field id in a local and skipping the rest. Finally it checks the end position and passes
 * the locals to the constructor. A field missing from the parcel keeps its default: null for the
 * request and strings, false for the flags, and the shared DEFAULT_CLIENTS list.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationRequest;

import java.util.List;

public final class LocationRequestCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) { return new LocationRequestParams[i]; }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // When field 5 is absent, the shared default list object itself is passed on, not a copy.
        List list = LocationRequestParams.DEFAULT_CLIENTS;
        boolean flag7 = false;
        boolean flag8 = false;
        boolean flag9 = false;
        String string10 = null;
        LocationRequest locationRequest = null;
        String string6 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    locationRequest = SafeParcelReader.createParcelable(parcel, header, LocationRequest.CREATOR);
                    break;
                case 5:
                    list = SafeParcelReader.createTypedList(parcel, header, com.google.android.gms.common.internal.u2d55u3176u1c67u154au3b55u3699.CREATOR);
                    break;
                case 6:
                    string6 = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    flag7 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    flag8 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    flag9 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    string10 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Ids 2 to 4 and any unknown id are skipped by their encoded length, so
                    // parcels with extra fields still decode.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails if the loop did not stop exactly at the end recorded in the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LocationRequestParams(locationRequest, list, string6, flag7, flag8, flag9, string10);
    }
}
