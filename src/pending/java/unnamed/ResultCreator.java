/*
 * Rebuilds a LocationCallback from a Parcel. It first reads where the object's data ends. It then
 * reads field headers in a loop and uses each field id to fill the version, a
 * LocationRequestParams, a PendingIntent or one of three binders. Any other id is skipped. Fields
 * that never appear keep their defaults.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int size) {
    // The array type is LocationCallback, matching what createFromParcel returns.
    return new LocationCallback[size];
  }

  @Override
  public final Object createFromParcel(Parcel in) {
    // The value is an end position, not a length, because the loop compares it with dataPosition.
    int bytesToRead = SafeParcelReader.ᜊῡ䆛Ἧჱᅓᑎㅷㅽ㦳ᶮⴣ㰀ㄻ㽝㢵㝅ฬᅙ㖬ཪ㩍ᵆн㶗ቕᾴረ㛴स㝳ӱᐕ䉭ԓᝏ(in);
    LocationRequestParams locationRequest = null;
    IBinder getSettingsClientBinder = null;
    PendingIntent fusedLocationPICWrapper = null;
    IBinder getCurrentLocationClientBinder = null;
    IBinder requestLocationUpdatesClientBinder = null;
    // Stays 1 when field 1 is absent, while the other fields stay null.
    int version = 1;

    // Each pass reads one header and consumes its field, so dataPosition moves forward until it
    // reaches the end position.
    while (in.dataPosition() < bytesToRead) {
      int type = SafeParcelReader.ᠳ㦝ҩᏌЪ㖢ܗ㗐㵣එẤᏀ㯀㥑㮭Ηẍᆞ㐬䂃ᱲ䄳भ(in);
      switch (SafeParcelReader.ቲနݻݦ㢦㡿ᕣ䅵ݙཤᐾᝦᅩ㪺ⱛ䋿㓿ᛀ㩏㯜Ⅼฆ㖗ዩ㶱ᙼ㿊ቾ䉼㫥ᇸ㘹โᰍ㓵ሁ㑼ӫኚᎍላ㱖ᡔទ㺕㙥ᔾℕᆡ㽞䂁Ҫ㳼ṃᆳㄾໆ(type)) {
        case 1:
          version = SafeParcelReader.Ⳗࠤ㾚ᢘ㠸䅍දᵩ㢹ピ㯞㯭㬈㣢㩱Ꮵ㥄㢥ቴᘸᦝށᓩ䁴ᇩ㭐ᣁ㰉ᵠ㡰ᗎቫヶ㶑ຕㅳᠳ₴ࢤௐ㼰ڢㄠ㶄䊀ـⰎႦ(in, type);
          break;
        case 2:
          locationRequest = SafeParcelReader.㪆䉢ॹ㬲ί㢠ᡋⵗ䈵ん㟒㮰խڨᆡⶢჾஹᥜⳔଷ㗹ᐁᆻᐂኗᡝ㯝ằᬊ㦷㕀ᗇᦗ㔿ஸ㳌ḷ㦑㘔භ㟏ჾᒆ㳜ᛓჵត㪤వᣨὥ㶷ᚂᵹ䁩ㇳᯄ㹕ዶӿЉᘐ㾕ᠵ㸯㾻㧭ᾅẏ㳈㥃㑖ө㧨㬆㦫(in, type, LocationRequestParams.CREATOR);
          break;
        case 3:
          getSettingsClientBinder = SafeParcelReader.ᦌ㩔㘘㕊㝐㨤ܐ䀅㞹䀕㢕ㅭ㻆䆕ᮞ㿕㒀㶁ކ㛢Ⲛа㤈ⱗᔱӗ㵋ࠆਉԔ㿾ᔁ㗥㼒Ѱᒠᱻࡇⲉ䀰ዚ䃹ܒރῪᵝ䆖ӻヒ㧜㵎ܚ㷸䉱ᕖ㜥ⴑ㨨Ꮃᰗ(in, type);
          break;
        case 4:
          fusedLocationPICWrapper = SafeParcelReader.㪆䉢ॹ㬲ί㢠ᡋⵗ䈵ん㟒㮰խڨᆡⶢჾஹᥜⳔଷ㗹ᐁᆻᐂኗᡝ㯝ằᬊ㦷㕀ᗇᦗ㔿ஸ㳌ḷ㦑㘔භ㟏ჾᒆ㳜ᛓჵត㪤వᣨὥ㶷ᚂᵹ䁩ㇳᯄ㹕ዶӿЉᘐ㾕ᠵ㸯㾻㧭ᾅẏ㳈㥃㑖ө㧨㬆㦫(in, type, PendingIntent.CREATOR);
          break;
        case 5:
          getCurrentLocationClientBinder = SafeParcelReader.ᦌ㩔㘘㕊㝐㨤ܐ䀅㞹䀕㢕ㅭ㻆䆕ᮞ㿕㒀㶁ކ㛢Ⲛа㤈ⱗᔱӗ㵋ࠆਉԔ㿾ᔁ㗥㼒Ѱᒠᱻࡇⲉ䀰ዚ䃹ܒރῪᵝ䆖ӻヒ㧜㵎ܚ㷸䉱ᕖ㜥ⴑ㨨Ꮃᰗ(in, type);
          break;
        case 6:
          requestLocationUpdatesClientBinder = SafeParcelReader.ᦌ㩔㘘㕊㝐㨤ܐ䀅㞹䀕㢕ㅭ㻆䆕ᮞ㿕㒀㶁ކ㛢Ⲛа㤈ⱗᔱӗ㵋ࠆਉԔ㿾ᔁ㗥㼒Ѱᒠᱻࡇⲉ䀰ዚ䃹ܒރῪᵝ䆖ӻヒ㧜㵎ܚ㷸䉱ᕖ㜥ⴑ㨨Ꮃᰗ(in, type);
          break;
        // Skipping unknown ids lets the loop keep going past fields it doesn't read.
        default:
           SafeParcelReader.ҝ㥠ᑛϤథ㿷㐚㶨સ㱆ⴸ㻛㔎ᖣধፅ㩶ഥ䉱ㅆ㤵⁔ශঔᨍ㝌џᬇਊゝ㚤ጄⰺੴўᶥᔓ(in, type);
          break;
      }
    }

    SafeParcelReader.ᔗ㻆㕽ࠄ㵸㮕䉔ѣ䄜㸋㟋ѺДථ㟌ᓊஔ㙌㵃ㆰ㾅䁈ⷄ(in, bytesToRead);
    // Arguments follow field ids 1 to 6 in order.
    return new LocationCallback(version, locationRequest, getSettingsClientBinder, fusedLocationPICWrapper, getCurrentLocationClientBinder, requestLocationUpdatesClientBinder);
  }
}
