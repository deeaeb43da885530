/*
 * Implements a location API interface by wrapping the arguments of each call in a task object. The
 * task is passed to one GoogleApiClient method, whose PendingResult<Status> is returned. Both
 * overrides end in that same client method.
 */
package unnamed;

import android.app.PendingIntent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.u3a60u1553u16cbu4087u3acuba9u3e25u3777u42a8u3069u75du37a8u1010;
import com.google.android.gms.location.u41b5u41du153cu40eau3d87u391fu4bbu7a5u37bbu16b7u1577u36f1u14bfu3800u537u3713u1145u16c1u1485u4180ud14u40f1u3e7u435u1f3a;

public final class LocationUpdatesClient implements com.google.android.gms.location.u419au13a3u3f58u41beu4b0u15acu42dcu426u3de6u3d37u2c9eu2da1u410u3f09u1658u3e46u3c42u1e51u40b2u3bbbu3968u3039u689u2dbeu1b16u11feu18a0u389au4124u3ae7u1424ub2fu414fu1663u9e1u3aadu2cf2u3088u195cud9du39eu1840u79b {
    /**
     * Wraps this client, the API client, the request and the pending intent in a
     * LocationRemovalTask.
     */
    @Override
    public final PendingResult<Status> ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(GoogleApiClient client, u41b5u41du153cu40eau3d87u391fu4bbu7a5u37bbu16b7u1577u36f1u14bfu3800u537u3713u1145u16c1u1485u4180ud14u40f1u3e7u435u1f3a locationRequest, PendingIntent intent) {
        return client.㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(new LocationRemovalTask(this, client, locationRequest, intent));
    }

    /**
     * Converts the pending intent with a static factory of the location request type, then goes
     * through removeUpdates.
     */
    @Override
    public final PendingResult<Status> 㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(GoogleApiClient client, PendingIntent intent) {
        return removeUpdates(client, u3a60u1553u16cbu4087u3acuba9u3e25u3777u42a8u3069u75du37a8u1010.㸣ᥟᢙ㒬㸔ݵ㜂㽦ᓴ䍠㚂Ṗ㗺ợ㢄ඡ㷗㱙លᾝᒋỹᔞ㥀㻀ᙎᖦⲭႢ㯬ଛᇴ㬋ᝥ㒄㜒㗊ৡӔⱞӲⵏޥน㺡ࠐ㪭ᜃ㷅ઘᥲⴈᾺ㠵ᜰᶄၦ䍉㷸ℇ㧘லኵớᮎᕶኽ㩎㳵(intent));
    }

    /**
     * Wraps the converted request in a ConnectOperation together with this client and the API
     * client.
     */
    private PendingResult<Status> removeUpdates(GoogleApiClient client, u3a60u1553u16cbu4087u3acuba9u3e25u3777u42a8u3069u75du37a8u1010 pendingIntentRequest) {
        return client.㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(new ConnectOperation(this, client, pendingIntentRequest));
    }
}
