/*
 * Rebuilds an ActivityRecognitionResult from a safe-parcel encoded Parcel by reading tagged fields
 * up to the object's end offset and then passing them to the constructor. newArray supplies typed
 * arrays for Parcelable array handling.
 */
package com.google.android.gms.location;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ActivityRecognitionResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns where this object's payload ends, and the loop stops there
        // so data after it in the parcel is left unread.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long time = 0;
        long elapsedTime = 0;
        ArrayList irrelevantADUList = null;
        Bundle bundle = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    irrelevantADUList = SafeParcelReader.createTypedList(parcel, readHeader, DetectedActivity.CREATOR);
                    break;
                case 2:
                    time = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 3:
                    elapsedTime = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 4:
                    i = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 5:
                    bundle = SafeParcelReader.createBundle(parcel, readHeader);
                    break;
                default:
                    // An unrecognised field id is skipped using the length in its header, so extra
                    // fields do not derail reading the known ones.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // This checks that reading stopped exactly at end. Fields missing from the parcel keep
        // their defaults: 0 for the longs and the int, null for the list and bundle.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ActivityRecognitionResult(irrelevantADUList, time, elapsedTime, i, bundle);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ActivityRecognitionResult[i];
    }
}
