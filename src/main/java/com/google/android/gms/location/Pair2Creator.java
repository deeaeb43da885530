/*
 * Rebuilds an ActivityTransition from a safe-parcel stream by reading fields until the object's
 * end offset, keeping fields 1 and 2 as its two ints and skipping all others. A final check
 * confirms the read stopped exactly at that end, and newArray supplies typed arrays for the
 * Parcelable framework.
 */
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class Pair2Creator implements Parcelable.Creator {
    public Pair2Creator() {
        super();
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the absolute end position of this object, which bounds the loop
        // below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Both ints start at 0, so a parcel missing field 1 or 2 yields a transition with 0 there.
        int first = 0;
        int second = 0;
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Field 1 and 2 are the two int values; anything else is skipped.
            switch(SafeParcelReader.getFieldId(header)) {
                case 1: {
                    first = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {
                    second = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            }
        }

        // Confirms the loop consumed exactly up to end, so an overrun from a malformed field is
        // reported instead of passing silently.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ActivityTransition(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ActivityTransition[size];
    }
}
