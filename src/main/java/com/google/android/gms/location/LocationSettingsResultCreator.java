/*
 * Rebuilds a LocationSettingsResult from a safe parcel by reading the end offset and walking field
 * headers until the parcel position reaches it, taking field 1 as a Status and field 2 as
 * LocationSettingsStates through their CREATORs.
 */
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationSettingsResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field absent from the parcel leaves its value null, and the result is built with it
        // anyway.
        LocationSettingsStates states = null;
        Status status;
        status = null;
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // The field id picks the value a header holds, and ids other than 1 and 2 go to a
            // separate reader call.
            int fieldId = SafeParcelReader.getFieldId(header);
            if( fieldId == 1 ){
                status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
            } else if (fieldId == 2 ) {
                states = SafeParcelReader.createParcelable(parcel, header, LocationSettingsStates.CREATOR);
            }
            else
                SafeParcelReader.skipUnknownField(parcel, header);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LocationSettingsResult(status,states);
    }

    @Override
    public final Object[] newArray(int i) {
        // Only allocates the array, so every slot starts null.
        return new LocationSettingsResult[i];
    }
}
