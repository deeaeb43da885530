/*
 * Rebuilds a LocationResult from a safe-parcel. It finds the object's end offset, then reads field
 * headers until that offset. Field 1 is read as a typed list of Location objects, and other field
 * ids are skipped. newArray gives the framework typed arrays.
 */
package com.google.android.gms.location;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.Collections;
import java.util.List;

public final class LocationResultCreator implements android.os.Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel data) {

        int end = SafeParcelReader.validateObjectHeader(data);
        // If field 1 never appears, the result holds an empty list, not null.
        List locationList2 =  Collections.emptyList();
        int dataPosition;
        while(data.dataPosition() <  end ) {
            dataPosition = SafeParcelReader.readHeader(data);
            switch(SafeParcelReader.getFieldId(dataPosition)) {
                case 1:
                    locationList2 = SafeParcelReader.createTypedList(data, dataPosition, Location.CREATOR);
                    break;
                default:
                    // Skipping unknown ids lets parcels that carry extra fields still parse.
                    SafeParcelReader.skipUnknownField(data, dataPosition);
            }
        }
        SafeParcelReader.ensureAtEnd(data,  end);
        return new LocationResult(locationList2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LocationResult[i];
    }
}
