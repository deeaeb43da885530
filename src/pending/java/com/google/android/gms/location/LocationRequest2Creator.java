/*
 * Rebuilds a LocationRequest2 from a safe-parcel stream. It reads the object header to find the
 * end offset, then loops over field headers until that offset. Field 1 becomes a ClientIdentity
 * list, field 2 an int and field 3 a string. A field missing from the parcel keeps the default set
 * before the loop.
 */
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import unnamed.ClientIdentity;

public final class LocationRequest2Creator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList arrayList = null;
        int value = 0;
        String str = "";
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId == 2) {
                    value = SafeParcelReader.readInt(parcel, header);
                } else if (fieldId != 3) {
                    // Unknown ids are skipped so that parcels with extra fields still read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    str = SafeParcelReader.createString(parcel, header);
                }
            } else {
                arrayList = SafeParcelReader.createTypedList(parcel, header, ClientIdentity.CREATOR);
            }
        }
        // Checks that reading stopped exactly at the end offset before the object is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LocationRequest2(arrayList, value, str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationRequest2[size];
    }
}
