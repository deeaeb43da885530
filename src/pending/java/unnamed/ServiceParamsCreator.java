/*
 * Rebuilds a LocationRequestParcel from a Parcel by reading tagged fields until the bound returned
 * by the first reader call is reached. Each field header read in the loop yields an id that picks
 * which value to read next. Fields absent from the parcel keep their defaults, and the four
 * collected values go to the constructor in field order.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ServiceParamsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int startPosition = SafeParcelReader.ᜊῡ䆛Ἧჱᅓᑎㅷㅽ㦳ᶮⴣ㰀ㄻ㽝㢵㝅ฬᅙ㖬ཪ㩍ᵆн㶗ቕᾴረ㛴स㝳ӱᐕ䉭ԓᝏ(parcel);
        // Stays 1 when field 1 is missing, while the bundle and both binders stay null.
        int n = 1;
        ItemBundle itemBundle = null;
        IBinder binder = null;
        IBinder binder2 = null;

        // The first call's result is used here as the end position of the fields, not a start.
        while (parcel.dataPosition() < startPosition) {
            int i = SafeParcelReader.ᠳ㦝ҩᏌЪ㖢ܗ㗐㵣එẤᏀ㯀㥑㮭Ηẍᆞ㐬䂃ᱲ䄳भ(parcel);
            int fieldId = SafeParcelReader.ቲနݻݦ㢦㡿ᕣ䅵ݙཤᐾᝦᅩ㪺ⱛ䋿㓿ᛀ㩏㯜Ⅼฆ㖗ዩ㶱ᙼ㿊ቾ䉼㫥ᇸ㘹โᰍ㓵ሁ㑼ӫኚᎍላ㱖ᡔទ㺕㙥ᔾℕᆡ㽞䂁Ҫ㳼ṃᆳㄾໆ(i);
            // Field 1: version, 2: item bundle, 3 and 4: binders; anything else is skipped
            switch (fieldId) {
                case 1:
                    n = SafeParcelReader.Ⳗࠤ㾚ᢘ㠸䅍දᵩ㢹ピ㯞㯭㬈㣢㩱Ꮵ㥄㢥ቴᘸᦝށᓩ䁴ᇩ㭐ᣁ㰉ᵠ㡰ᗎቫヶ㶑ຕㅳᠳ₴ࢤௐ㼰ڢㄠ㶄䊀ـⰎႦ(parcel, i);
                    break;
                case 2:
                    itemBundle = SafeParcelReader.㪆䉢ॹ㬲ί㢠ᡋⵗ䈵ん㟒㮰խڨᆡⶢჾஹᥜⳔଷ㗹ᐁᆻᐂኗᡝ㯝ằᬊ㦷㕀ᗇᦗ㔿ஸ㳌ḷ㦑㘔භ㟏ჾᒆ㳜ᛓჵត㪤వᣨὥ㶷ᚂᵹ䁩ㇳᯄ㹕ዶӿЉᘐ㾕ᠵ㸯㾻㧭ᾅẏ㳈㥃㑖ө㧨㬆㦫(parcel, i, ItemBundle.CREATOR);
                    break;
                case 3:
                    binder = SafeParcelReader.ᦌ㩔㘘㕊㝐㨤ܐ䀅㞹䀕㢕ㅭ㻆䆕ᮞ㿕㒀㶁ކ㛢Ⲛа㤈ⱗᔱӗ㵋ࠆਉԔ㿾ᔁ㗥㼒Ѱᒠᱻࡇⲉ䀰ዚ䃹ܒރῪᵝ䆖ӻヒ㧜㵎ܚ㷸䉱ᕖ㜥ⴑ㨨Ꮃᰗ(parcel, i);
                    break;
                case 4:
                    binder2 = SafeParcelReader.ᦌ㩔㘘㕊㝐㨤ܐ䀅㞹䀕㢕ㅭ㻆䆕ᮞ㿕㒀㶁ކ㛢Ⲛа㤈ⱗᔱӗ㵋ࠆਉԔ㿾ᔁ㗥㼒Ѱᒠᱻࡇⲉ䀰ዚ䃹ܒރῪᵝ䆖ӻヒ㧜㵎ܚ㷸䉱ᕖ㜥ⴑ㨨Ꮃᰗ(parcel, i);
                    break;
                default:
                    SafeParcelReader.ҝ㥠ᑛϤథ㿷㐚㶨સ㱆ⴸ㻛㔎ᖣধፅ㩶ഥ䉱ㅆ㤵⁔ශঔᨍ㝌џᬇਊゝ㚤ጄⰺੴўᶥᔓ(parcel, i);
            }
        }

        // Runs once the loop ends, with the same bound the loop used.
        SafeParcelReader.ᔗ㻆㕽ࠄ㵸㮕䉔ѣ䄜㸋㟋ѺДථ㟌ᓊஔ㙌㵃ㆰ㾅䁈ⷄ(parcel, startPosition);

        return new LocationRequestParcel(
                n,
                itemBundle,
                binder,
                binder2);
    }

    @Override
    public final Object[] newArray(int n)   {return new LocationRequestParcel[n];}
}
