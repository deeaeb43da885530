/*
 * Rebuilds a LocationSettingsStates from a SafeParcel-encoded Parcel. After reading the object
 * header, it walks each field header up to the object's end and keeps fields 1 to 6 as booleans,
 * in that order. It skips any other id, then checks the end position and builds the object.
 */
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class u1152u389eu1185u18b3u1437u776u4320uaa6u184eu1e3bu3b8du3094u42a9u1559u3ea2u3733u1061u15c7u1131u3a6bu376eu1457
    implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The returned value is used as the end offset that bounds the loop below.
    int size = SafeParcelReader.validateObjectHeader(parcel);
    // Every flag starts as false, so any field missing from the parcel arrives as false.
    boolean flag1 = false;
    boolean flag2 = false;
    boolean flag3 = false;
    boolean flag4 = false;
    boolean flag5 = false;
    boolean flag6 = false;

    while (parcel.dataPosition() < size) {
      int fieldId = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(fieldId)) {
        case 1:
          flag1 = SafeParcelReader.readBoolean(parcel, fieldId);
          break;
        case 2:
          flag2 = SafeParcelReader.readBoolean(parcel, fieldId);
          break;
        case 3:
          flag3 = SafeParcelReader.readBoolean(parcel, fieldId);
          break;
        case 4:
          flag4 = SafeParcelReader.readBoolean(parcel, fieldId);
          break;
        case 5:
          flag5 = SafeParcelReader.readBoolean(parcel, fieldId);
          break;
        case 6:
          flag6 = SafeParcelReader.readBoolean(parcel, fieldId);
          break;
        // Unknown ids are skipped rather than rejected, so extra fields in the parcel do not stop
        // reading.
        default:
          SafeParcelReader.skipUnknownField(parcel, fieldId);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, size);
    return new LocationSettingsStates(flag1, flag2, flag3, flag4, flag5, flag6);
  }

  @Override
  public final Object[] newArray(int size) {
    return new LocationSettingsStates[size];
  }
}
