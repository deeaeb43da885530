/*
 * Builds a gateway request whose JSON body carries the given aid under "data", plus fixed build
 * and os values.
 */
package za.co.evbetix.securekit.gateway.models.Requests;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringConstants;

public class DataRequest extends GatewayRequest {
  public DataRequest(
    String endpoint,
    String aid
  ) {
    super(endpoint, StringConstants.emptyText);
    JSONObject data = new JSONObject();
    try {
      data.put("data", aid);
      data.put("build", "1");
      data.put("os", "0");
    } catch (JSONException e) {
      za.co.evbetix.securekit.SecureKitLog.error(e.toString());
    }
    this.setBody(data);
  }
}
