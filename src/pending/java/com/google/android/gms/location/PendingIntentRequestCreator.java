/*
 * Parses a safe-parcel encoded request made of a string list, a PendingIntent and a string, then
 * builds the result type from them. newArray creates arrays of that same type.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class PendingIntentRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<String> arrayList = null;
        // When field 3 is absent the string stays empty rather than null, while the list and
        // PendingIntent stay null.
        String str = "";
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < end) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    arrayList = SafeParcelReader.createStringList(parcel, readHeader);
                    break;
                case 2:
                    // The PendingIntent's nested data is decoded by the platform's own CREATOR.
                    pendingIntent = SafeParcelReader.createParcelable(parcel, readHeader, PendingIntent.CREATOR);
                    break;
                case 3:
                    str = SafeParcelReader.createString(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // The three values are passed to the constructor only after reading is confirmed to have
        // stopped exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new u3a60u1553u16cbu4087u3acuba9u3e25u3777u42a8u3069u75du37a8u1010(arrayList, pendingIntent, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new u3a60u1553u16cbu4087u3acuba9u3e25u3777u42a8u3069u75du37a8u1010[i];
    }
}
