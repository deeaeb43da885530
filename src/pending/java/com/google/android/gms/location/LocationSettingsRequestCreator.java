/*
 * Rebuilds a LocationSettingsRequest from a SafeParcel Parcel, reading tagged fields until the
 * object's end position. Field 1 is decoded as a typed list using LocationRequest.CREATOR, and
 * field 5 is decoded with UserActivityConsumer.CREATOR.
 */
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class LocationSettingsRequestCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int i = SafeParcelReader.validateObjectHeader(parcel);
		// This list and the consumer stay null when their fields are absent.
		ArrayList locationRequests = null;
		UserActivityConsumer consumer = null;
		boolean firstFlag = false;
		boolean secondFlag = false;
		do {
			// The loop ends once the read position reaches the end given by the header.
			if (parcel.dataPosition() >= i) {
				break;
			}
			int j = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(j)) {
				case 1:
					locationRequests = SafeParcelReader.createTypedList(parcel, j, LocationRequest.CREATOR);
					break;

				case 2:
					firstFlag = SafeParcelReader.readBoolean(parcel, j);
					break;

				case 3:
					secondFlag = SafeParcelReader.readBoolean(parcel, j);
					break;

				case 5:
					consumer = SafeParcelReader.createParcelable(parcel, j, UserActivityConsumer.CREATOR);
					break;

				// Field id 4 has no case here, so it is skipped along with any other unknown id.
				default:
					SafeParcelReader.skipUnknownField(parcel, j);
					break;
			}
		} while (true);
		SafeParcelReader.ensureAtEnd(parcel, i);
		return new LocationSettingsRequest(locationRequests, firstFlag, secondFlag, consumer);
	}

	@Override
	public final Object[] newArray(int i) {
		return new LocationSettingsRequest[i];
	}

}
