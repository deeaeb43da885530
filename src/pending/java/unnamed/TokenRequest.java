package unnamed;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.dortelor.sdk.util.Request;
import com.dortelor.sdk.util.JsonSerializable;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public final class TokenRequest implements Request, JsonSerializable {
    public String code;
    public String grantType;
    public String refreshToken;
    public String tokenType;

    @Override
    public final String toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("grant_type", this.grantType);
        object.put("token_type", this.tokenType);
        object.put("code", this.code);
        object.put("refresh_token", this.refreshToken);
        return JSONObjectInstrumentation.toString(object);
    }

    @Override
    public final void fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        this.grantType = object.getString("grant_type");
        this.tokenType = object.getString("token_type");
        this.code = object.getString("code");
        this.refreshToken = object.getString("refresh_token");
    }
}
