/*
 * Rebuilds a ByteBlobRecord from a safe-parcel stream. It reads the object header to learn where
 * the record ends, then walks each field header up to that end. Each recognised field is stored by
 * its id and the others are skipped. Before calling the eight-argument constructor, it checks that
 * the stream stopped exactly at the end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ByteBlobRecordCreator implements Parcelable.Creator<ByteBlobRecord> {
    @Override
    public final ByteBlobRecord createFromParcel(Parcel parcel) {
        // Holds the end offset of this object in the parcel, not a count; the loop and the final
        // end check both compare against it.
        int value = SafeParcelReader.validateObjectHeader(parcel);

        String text = null;

        byte[] bytes = null;
        byte[][] arraysField4 = null;
        byte[][] arraysField5 = null;
        byte[][] arraysField6 = null;
        byte[][] arraysField7 = null;
        int[] ints = null;
        // Any field missing from the parcel stays null when passed to the constructor.
        byte[][] arraysField9 = null;

        while (parcel.dataPosition() < value) {
            int k = SafeParcelReader.readHeader(parcel);
            // Ids 2 to 9 are read; any other id, including 1, is skipped by its encoded length,
            // and a repeated id overwrites the earlier value.
            switch (SafeParcelReader.getFieldId(k)) {
                case 2:
                    text = SafeParcelReader.createString(parcel, k);
                    continue;
                case 3:
                    bytes = SafeParcelReader.createByteArray(parcel, k);
                    continue;
                case 4:
                    arraysField4 = SafeParcelReader.createByteArrayArray(parcel, k);
                    continue;
                case 5:
                    arraysField5 = SafeParcelReader.createByteArrayArray(parcel, k);
                    continue;
                case 6:
                    arraysField6 = SafeParcelReader.createByteArrayArray(parcel, k);
                    continue;
                case 7:
                    arraysField7 = SafeParcelReader.createByteArrayArray(parcel, k);
                    continue;
                case 8:
                    ints = SafeParcelReader.createIntArray(parcel, k);
                    continue;
                case 9:
                    arraysField9 = SafeParcelReader.createByteArrayArray(parcel, k);
                    continue;
                default:
                    SafeParcelReader.skipUnknownField(parcel, k);
                    continue;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, value);
        return new ByteBlobRecord(text, bytes, arraysField4, arraysField5, arraysField6, arraysField7, ints, arraysField9);
    }

    @Override
    public final ByteBlobRecord[] newArray(int size) {
        return new ByteBlobRecord[size];
    }
}
