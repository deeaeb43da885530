/*
 * Builds a verification request. Its JSON body carries the application name, device details,
 * fingerprint and the two version strings, while the aid goes separately in the X-REQUEST-AID
 * header.
 */
package za.co.evbetix.securekit.gateway.models.Requests;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonSource;

public class VerifyRequest extends GatewayRequest {
  public VerifyRequest(
    String endpoint,
    String payload,
    String applicationName,
    String aid,
    JsonSource jsonSource,
    String Header1,
    String Header2
  ) {
    super(endpoint, payload);
    // The body holds the same fields as the init body except PubKey. Any JSONException aborts
    // construction through an unchecked exception.
    this.setBody(new JSONObject() {
      {
        try {
          put("ApplicationName", applicationName);
          put("DeviceDetails", jsonSource.toJsonMeta());
          put("Fingerprint", jsonSource.buildFingerprintJson());
          put("ClientVersion", Header1);
          put("ProtocolVersion", Header2);
        } catch (JSONException e) {
          za.co.evbetix.securekit.SecureKitLog.error(e.toString());
          throw new RuntimeException(e);
        }
      }
    });

    this.setHeaders(new HashMap<String, String>() {
      {
        put("X-REQUEST-AID", aid);
      }
    });
  }
}
