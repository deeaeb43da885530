/*
 * Rebuilds a LocationRequest from a SafeParcel-encoded Parcel. It reads the object header to find
 * where the object ends, then reads tagged fields by id until that position and passes them to the
 * LocationRequest constructor.
 */
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationRequestCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel (Parcel parcel)
	{
		int i = SafeParcelReader.validateObjectHeader(parcel);
		// These starting values are passed to the constructor for any field id missing from the
		// parcel.
		int priority = 102;
		long interval = 3600000;
		long fastestInterval = 600000;
		boolean explicitFastestInterval = false;
		// Long.MAX_VALUE and, below, Integer.MAX_VALUE are the defaults when fields 5 and 6 are
		// absent.
		long expirationTime = 9223372036854775807L;
		int numUpdates = 2147483647;
		float smallestDisplacement = 0.0f;
		long maxWaitTime = 0;
		// Fields may come in any order, and a repeated id overwrites the earlier value.
		while(parcel.dataPosition() < i) {
			int header = SafeParcelReader.readHeader(parcel);
			switch(SafeParcelReader.getFieldId(header)){
				case 1:
					priority = SafeParcelReader.readInt(parcel, header);
					break;
				case 2:
					interval = SafeParcelReader.readLong(parcel, header);
					break;
				case 3:
					fastestInterval = SafeParcelReader.readLong(parcel, header);
					break;
				case 4:
					explicitFastestInterval = SafeParcelReader.readBoolean(parcel, header);
					break;
				case 5:
					expirationTime = SafeParcelReader.readLong(parcel, header);
					break;
				case 6:
					numUpdates = SafeParcelReader.readInt(parcel, header);
					break;
				case 7:
					smallestDisplacement = SafeParcelReader.readFloat(parcel, header);
					break;
				case 8:
					maxWaitTime = SafeParcelReader.readLong(parcel, header);
					break;
				default:
					// Skipping by the header's size keeps the loop aligned when an unknown field
					// id appears.
					SafeParcelReader.skipUnknownField(parcel, header);
					break;
			}
		}
		// Fails if reading went past the end position given by the header.
		SafeParcelReader.ensureAtEnd(parcel, i);
		return new LocationRequest(priority, interval, fastestInterval, explicitFastestInterval, expirationTime, numUpdates, smallestDisplacement, maxWaitTime);
	}

	@Override
	public final Object[] newArray(int size)
	{
		return new LocationRequest[size];
	}

}
