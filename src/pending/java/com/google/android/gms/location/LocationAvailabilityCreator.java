/*
 * Decodes a LocationAvailability from a safe-parcel Parcel. Each tagged field overwrites a local
 * default, unknown ids are skipped, and after the end check the values go to the constructor.
 * Fields may arrive in any order, because each case only assigns its own local.
 */
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationAvailabilityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults for missing fields are 1 for ids 1 and 2, 1000 for id 4, 0 for id 3 and null
        // for id 5.
        int cacheStatus = 1;
        long elapsedRealtimeNs = 0;
        u90du3a48u3ed2u4073u3eb3u306fu1d46u3f51u3147u1f60u2d36u3ea8u2dd5ue06u3b93u37c8u1952u3589u1337u3c0cu425u1ef5u3f09u15dbu30e6u42bdu1189u18dau42b0u13c8[] deviceOrientationRequestArr = null;
        int locationStatus = 1000;
        int secondaryStatus = 1;
        while (parcel.dataPosition() < end) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    cacheStatus = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    secondaryStatus = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 3:
                    elapsedRealtimeNs = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 4:
                    locationStatus = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 5:
                    // Field 5 is read as a typed array whose elements are built by that element
                    // class's CREATOR.
                    deviceOrientationRequestArr = SafeParcelReader.createTypedArray(parcel, readHeader, u90du3a48u3ed2u4073u3eb3u306fu1d46u3f51u3147u1f60u2d36u3ea8u2dd5ue06u3b93u37c8u1952u3589u1337u3c0cu425u1ef5u3f09u15dbu30e6u42bdu1189u18dau42b0u13c8.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes id 4 first, then ids 1, 2, 3 and 5, which is not field-id order.
        // Swapping these arguments would mix up the status values.
        return new LocationAvailability(locationStatus, cacheStatus, secondaryStatus, elapsedRealtimeNs, deviceOrientationRequestArr);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LocationAvailability[i];
    }
}
