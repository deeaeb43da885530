/*
 * Rebuilds a PolygonOptions from a safe-parcel encoded Parcel, keeping only the string in field 2
 * and skipping every other field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MapReadyParcelCreator implements Parcelable.Creator 
{
    @Override
    public final Object createFromParcel(Parcel parcel) 
    {
        // The returned value is the end position of this object, so the loop reads field headers
        // until it is reached.
        int startPosition = SafeParcelReader.validateObjectHeader(parcel);
        String s = null;
        while (parcel.dataPosition() < startPosition) 
        {
            int currentPosition = SafeParcelReader.readHeader(parcel);
            // If field 2 repeats, the last value wins; if it is absent, s stays null.
            if (SafeParcelReader.getFieldId(currentPosition) != 2) 
            {
                SafeParcelReader.skipUnknownField(parcel, currentPosition);
            } 
            else 
            {
                s = SafeParcelReader.createString(parcel, currentPosition);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, startPosition);
        return new PolygonOptions(s);
    }


    @Override
    public final Object[] newArray(int i) 
    {
        return new PolygonOptions[i];
    }
}
