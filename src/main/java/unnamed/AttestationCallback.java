/*
 * Turns the outcome of an authentication request into calls on a gateway listener. Failures are
 * sorted by whether a result exists, then by its status code, then by the error codes in its
 * response JSON. SafetyNet is told the attestation passed on success, or failed when code "2.2"
 * appears.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.soldato.container.Native.SafetyNet;

import za.co.evbetix.securekit.gateway.GatewayListener;
import za.co.evbetix.securekit.gateway.GatewayErrorEnum;
import za.co.evbetix.securekit.gateway.GatewayException;

public class AttestationCallback implements ResultCallback<AuthResult, Exception> {
    GatewayListener callback;

    public AttestationCallback(GatewayListener callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(AuthResult authResult, Exception e) {
        // A null result means no response arrived, so the failure is reported as a connection
        // error.
        if (authResult == null) {
            callback.onFailure(new GatewayException(e, GatewayErrorEnum.CONNECTION_ERROR));
            return;
        }
        if (authResult.getStatusCode() >= 500) {
            callback.onFailure(new GatewayException(e, GatewayErrorEnum.GATEWAY_SERVER_ERROR));
            return;
        }
        // This stays null unless an "errors" entry equals "2.2".
        GatewayException tracedError = null;
        JSONObject error = authResult.getResponse();
        if (error != null) {
            JSONArray errorList = null;
            // A missing "errors" array or a non-string entry throws JSONException, which is
            // ignored, so the failure becomes BAD_REQUEST.
            try {
                errorList = authResult.getResponse().getJSONArray("errors");
                for (int i = 0; i < errorList.length(); i++) {
                    // Error code "2.2" marks a failed attestation
                    if (errorList.getString(i).equals("2.2")) {
                        SafetyNet.reportSafetyNetResult(false);
                        tracedError = new GatewayException(null, GatewayErrorEnum.FAILED_ATTESTATION);
                    }
                }
            } catch (JSONException json) {
                //No errors found in the JSON object.
            }
        }
        // A result below 500 without "2.2", such as status 400 with errors ["1.1"], ends here.
        if (tracedError == null) {
            tracedError = new GatewayException(e, GatewayErrorEnum.BAD_REQUEST);
        }

        callback.onFailure(tracedError);
    }

    @Override
    public void onSuccess(AuthResult value) {
        SafetyNet.reportSafetyNetResult(true);
        callback.onSuccess();
    }
}
