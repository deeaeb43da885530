/*
 * Rebuilds a ParcelableRecord from a Parcel by reading tagged fields in a loop until the parcel
 * position reaches a bound computed at the start. Each pass reads a header, and a value computed
 * from that header picks the target: 1 fills an int, 2 and 3 fill objects built with their types'
 * CREATOR fields. Fields absent from the parcel keep their defaults of 0 and null, and all three
 * values go to the ParcelableRecord constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultCreator2 implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validate is used only as a position bound: the loop stops once dataPosition reaches it.
        int validate = SafeParcelReader.ᜊῡ䆛Ἧჱᅓᑎㅷㅽ㦳ᶮⴣ㰀ㄻ㽝㢵㝅ฬᅙ㖬ཪ㩍ᵆн㶗ቕᾴረ㛴स㝳ӱᐕ䉭ԓᝏ(parcel);
        com.google.android.gms.common.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7 commonItem = null;
        int i = 0;
        com.google.android.gms.common.internal.u1833u399du4a9u13ccu42au35a2u717u35d0u3d63ud91u1ea4u13c0u3bc0u3951u3badu397u1e8du119eu342cu4083u1c72u4133u92d internalItem = null;
        while (parcel.dataPosition() < validate) {
            int readHeader = SafeParcelReader.ᠳ㦝ҩᏌЪ㖢ܗ㗐㵣එẤᏀ㯀㥑㮭Ηẍᆞ㐬䂃ᱲ䄳भ(parcel);
            // Fields may arrive in any order; a repeated number overwrites the earlier value, and
            // unknown numbers go to the default branch with their header.
            switch (SafeParcelReader.ቲနݻݦ㢦㡿ᕣ䅵ݙཤᐾᝦᅩ㪺ⱛ䋿㓿ᛀ㩏㯜Ⅼฆ㖗ዩ㶱ᙼ㿊ቾ䉼㫥ᇸ㘹โᰍ㓵ሁ㑼ӫኚᎍላ㱖ᡔទ㺕㙥ᔾℕᆡ㽞䂁Ҫ㳼ṃᆳㄾໆ(readHeader)) {
                case 1:
                    i = SafeParcelReader.Ⳗࠤ㾚ᢘ㠸䅍දᵩ㢹ピ㯞㯭㬈㣢㩱Ꮵ㥄㢥ቴᘸᦝށᓩ䁴ᇩ㭐ᣁ㰉ᵠ㡰ᗎቫヶ㶑ຕㅳᠳ₴ࢤௐ㼰ڢㄠ㶄䊀ـⰎႦ(parcel, readHeader);
                    break;
                case 2:
                    commonItem = SafeParcelReader.㪆䉢ॹ㬲ί㢠ᡋⵗ䈵ん㟒㮰խڨᆡⶢჾஹᥜⳔଷ㗹ᐁᆻᐂኗᡝ㯝ằᬊ㦷㕀ᗇᦗ㔿ஸ㳌ḷ㦑㘔භ㟏ჾᒆ㳜ᛓჵត㪤వᣨὥ㶷ᚂᵹ䁩ㇳᯄ㹕ዶӿЉᘐ㾕ᠵ㸯㾻㧭ᾅẏ㳈㥃㑖ө㧨㬆㦫(parcel, readHeader, com.google.android.gms.common.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7.CREATOR);
                    break;
                case 3:
                    internalItem = SafeParcelReader.㪆䉢ॹ㬲ί㢠ᡋⵗ䈵ん㟒㮰խڨᆡⶢჾஹᥜⳔଷ㗹ᐁᆻᐂኗᡝ㯝ằᬊ㦷㕀ᗇᦗ㔿ஸ㳌ḷ㦑㘔භ㟏ჾᒆ㳜ᛓჵត㪤వᣨὥ㶷ᚂᵹ䁩ㇳᯄ㹕ዶӿЉᘐ㾕ᠵ㸯㾻㧭ᾅẏ㳈㥃㑖ө㧨㬆㦫(parcel, readHeader, com.google.android.gms.common.internal.u1833u399du4a9u13ccu42au35a2u717u35d0u3d63ud91u1ea4u13c0u3bc0u3951u3badu397u1e8du119eu342cu4083u1c72u4133u92d.CREATOR);
                    break;
                default:
                    SafeParcelReader.ҝ㥠ᑛϤథ㿷㐚㶨સ㱆ⴸ㻛㔎ᖣধፅ㩶ഥ䉱ㅆ㤵⁔ශঔᨍ㝌џᬇਊゝ㚤ጄⰺੴўᶥᔓ(parcel, readHeader);
                    break;
            }
        }
        // Called with the same bound after the loop, before the record is built.
        SafeParcelReader.ᔗ㻆㕽ࠄ㵸㮕䉔ѣ䄜㸋㟋ѺДථ㟌ᓊஔ㙌㵃ㆰ㾅䁈ⷄ(parcel, validate);
        return new ParcelableRecord(i, commonItem, internalItem);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a typed array of the requested size with every slot null.
        return new ParcelableRecord[size];
    }

}
