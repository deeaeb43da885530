/*
 * Holds the endpoint, scheme, headers and UTF-8 JSON body of a request whose method is always
 * POST; headers can be merged over several calls.
 */
package za.co.evbetix.securekit.gateway.models.Requests;

import com.google.api.client.util.Charsets;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.Map;

import org.json.JSONObject;

@Instrumented
public class GatewayRequest {

    private String endpoint;
    private Map<String, String> headers;
    private String scheme;
    /**
     * Stays null until setBody runs, and getBody returns this array itself.
     */
    private byte[] body;

    public GatewayRequest(String endpoint, String scheme){
        this.endpoint = endpoint;
        this.scheme = scheme;
    }

    public void addHeaders(Map<String, String> headers){
        if(this.headers == null){
            setHeaders(headers);
        } else {
            // Later calls merge into the map stored by the first call, so that caller's map
            // changes and a repeated key takes the newest value.
            this.headers.putAll(headers);
        }
    }

    public String getScheme() {
        return scheme;
    }

    public byte[] getBody() {
        return body;
    }

    public void setBody(JSONObject jsonBody) {
        // Any non-null argument takes the instrumented serializer branch, and the resulting JSON
        // text is encoded as UTF-8 bytes.
        body = (!(jsonBody instanceof JSONObject)
                ? jsonBody.toString() : JSONObjectInstrumentation.toString(jsonBody))
                .getBytes(Charsets.UTF_8);
    }

    /**
     * Gateway requests are posted.
     */
    public String getMethod() {
        return "POST";
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public Map<String, String> getHeaders(){
        return headers;
    }
}
