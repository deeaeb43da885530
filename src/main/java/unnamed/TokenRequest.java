/*
 * Writes the token request fields to a JSON string and reads them back, using snake_case keys.
 */
package unnamed;

import com.dortelor.sdk.util.JsonDeserializable;
import com.dortelor.sdk.util.JsonSerializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenRequest implements JsonSerializable, JsonDeserializable {
    public String code;
    public String grantType;
    public String refreshToken;
    public String tokenType;

    @Override
    public final String toJson() throws JSONException {
        // In org.json, put with a null value removes the key, so a null code or refresh token adds
        // no key.
        JSONObject object = new JSONObject();
        object.put("grant_type", this.grantType);
        object.put("token_type", this.tokenType);
        object.put("code", this.code);
        object.put("refresh_token", this.refreshToken);
        return object.toString();
    }

    @Override
    public final void fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        // getString throws JSONException when grant_type or token_type is missing, so these two
        // are required while the other two may be absent.
        this.grantType = object.getString("grant_type");
        this.tokenType = object.getString("token_type");
        this.code = object.optString("code", null);
        this.refreshToken = object.optString("refresh_token", null);
    }
}
