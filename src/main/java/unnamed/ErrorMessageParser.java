package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Collects the error codes of an error body: the "Errors" or "errors" lists and the codes of a
 * "result" list, joined by commas.
 */
public class ErrorMessageParser {
    private final JSONObject body;

    public ErrorMessageParser(JSONObject body) {
        this.body = body;
    }

    public String parse() {
        StringBuilder codes = new StringBuilder();
        for (String name : new String[]{"Errors", "errors", "result"}) {
            JSONArray list = body.optJSONArray(name);
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                codes.append(codes.length() > 0 ? "," : "").append(item != null ? item.optString("code") : list.optString(i));
            }
        }
        return codes.toString();
    }
}
