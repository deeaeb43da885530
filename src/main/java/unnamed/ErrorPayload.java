package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The register or verify answer of the gateway: {"Aid", "SessionId", "StatusCode", "Label",
 * "Messages"}; a body that is not JSON leaves every field empty and the status code -1.
 */
public class ErrorPayload {
    private String aid;
    private String sessionId;
    private int statusCode = -1;
    private String label;
    private final List<String> messages = new ArrayList<>();

    public ErrorPayload(String body) {
        JSONObject json = new AuthResult(0, body).getResponse();
        if (json == null) return;
        aid = json.optString("Aid", null);
        sessionId = json.optString("SessionId", null);
        statusCode = json.optInt("StatusCode", -1);
        label = json.optString("Label", null);
        JSONArray list = json.optJSONArray("Messages");
        for (int i = 0; list != null && i < list.length(); i++) {
            messages.add(list.optString(i));
        }
    }

    public String getAid() {
        return aid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getLabel() {
        return label;
    }

    public List<String> getMessages() {
        return messages;
    }
}
