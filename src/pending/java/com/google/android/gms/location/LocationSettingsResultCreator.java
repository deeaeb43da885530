/*
 * Rebuilds a LocationSettingsResult from a safe parcel by reading the end offset and walking field
 * headers until the parcel position reaches it, taking field 1 as a Status and field 2 as
 * LocationSettingsStates through their CREATORs.
 */
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationSettingsResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.ᜊῡ䆛Ἧჱᅓᑎㅷㅽ㦳ᶮⴣ㰀ㄻ㽝㢵㝅ฬᅙ㖬ཪ㩍ᵆн㶗ቕᾴረ㛴स㝳ӱᐕ䉭ԓᝏ(parcel);
        // A field absent from the parcel leaves its value null, and the result is built with it
        // anyway.
        LocationSettingsStates states = null;
        Status status;
        status = null;
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.ᠳ㦝ҩᏌЪ㖢ܗ㗐㵣එẤᏀ㯀㥑㮭Ηẍᆞ㐬䂃ᱲ䄳भ(parcel);
            // The field id picks the value a header holds, and ids other than 1 and 2 go to a
            // separate reader call.
            int fieldId = SafeParcelReader.getFieldId(header);
            if( fieldId == 1 ){
                status = SafeParcelReader.㪆䉢ॹ㬲ί㢠ᡋⵗ䈵ん㟒㮰խڨᆡⶢჾஹᥜⳔଷ㗹ᐁᆻᐂኗᡝ㯝ằᬊ㦷㕀ᗇᦗ㔿ஸ㳌ḷ㦑㘔භ㟏ჾᒆ㳜ᛓჵត㪤వᣨὥ㶷ᚂᵹ䁩ㇳᯄ㹕ዶӿЉᘐ㾕ᠵ㸯㾻㧭ᾅẏ㳈㥃㑖ө㧨㬆㦫(parcel, header, Status.CREATOR);
            } else if (fieldId == 2 ) {
                states = SafeParcelReader.㪆䉢ॹ㬲ί㢠ᡋⵗ䈵ん㟒㮰խڨᆡⶢჾஹᥜⳔଷ㗹ᐁᆻᐂኗᡝ㯝ằᬊ㦷㕀ᗇᦗ㔿ஸ㳌ḷ㦑㘔භ㟏ჾᒆ㳜ᛓჵត㪤వᣨὥ㶷ᚂᵹ䁩ㇳᯄ㹕ዶӿЉᘐ㾕ᠵ㸯㾻㧭ᾅẏ㳈㥃㑖ө㧨㬆㦫(parcel, header, LocationSettingsStates.CREATOR);
            }
            else
                SafeParcelReader.ҝ㥠ᑛϤథ㿷㐚㶨સ㱆ⴸ㻛㔎ᖣধፅ㩶ഥ䉱ㅆ㤵⁔ශঔᨍ㝌џᬇਊゝ㚤ጄⰺੴўᶥᔓ(parcel, header);
        }
        SafeParcelReader.ᔗ㻆㕽ࠄ㵸㮕䉔ѣ䄜㸋㟋ѺДථ㟌ᓊஔ㙌㵃ㆰ㾅䁈ⷄ(parcel, end);
        return new LocationSettingsResult(status,states);
    }

    @Override
    public final Object[] newArray(int i) {
        // Only allocates the array, so every slot starts null.
        return new LocationSettingsResult[i];
    }
}
