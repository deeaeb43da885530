package unnamed;

import com.dortelor.sdk.util.JsonDeserializable;
import com.dortelor.sdk.util.JsonSerializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK user's identity and tokens, as stored between runs.
 */
public final class TokenData implements JsonSerializable, JsonDeserializable {
    /** The user's URL: base URL + "users/" + the user id from the backend. */
    public String userId;
    public String personId;
    public String accessToken;
    public String refreshToken;
    /** Epoch milliseconds. */
    public long expiresAt;
    public boolean thirdPartyLinked;

    public String personPath() {
        return personId;
    }

    @Override
    public String toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("user_id", userId);
        object.put("person_id", personId);
        object.put("access_token", accessToken);
        object.put("refresh_token", refreshToken);
        object.put("expires_at", expiresAt);
        object.put("third_party_linked", thirdPartyLinked);
        return object.toString();
    }

    @Override
    public void fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        userId = object.getString("user_id");
        personId = object.optString("person_id", null);
        accessToken = object.getString("access_token");
        refreshToken = object.getString("refresh_token");
        expiresAt = object.getLong("expires_at");
        thirdPartyLinked = object.getBoolean("third_party_linked");
    }
}
