package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A gateway response: its status code and body.
 */
public class AuthResult {
    private final int statusCode;
    private final String body;

    public AuthResult(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getBody() {
        return body;
    }

    /**
     * The body as JSON, or null when it is not a JSON object.
     */
    public JSONObject getResponse() {
        try {
            return body == null || body.isEmpty() ? null : new JSONObject(body);
        } catch (JSONException e) {
            return null;
        }
    }
}
