/*
 * Passes each request through unchanged. When the reply is HTTP 400 and the gateway config holds a
 * client callback, it reads the JSON body. It then fires that callback if the parsed error text
 * contains "6.1". The original response is what it returns.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import za.co.evbetix.securekit.SecureKit;

public class ErrorInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {

        // проксируем запрос и возвращаем результат
        Response response = chain.proceed(chain.request());
        Callback2 callback = SecureKit.get().gateway().getConfig().client;

        if (response.code() == 400) {
            if (callback != null) {
                JSONObject errorResponse;
                try {
                    // peekBody copies the body without consuming it, so callers can still read it;
                    // Long.MAX_VALUE sets no size cap.
                    errorResponse = new JSONObject(response.peekBody(Long.MAX_VALUE).string());
                } catch (JSONException e) {
                    // A non-JSON body skips the callback entirely.
                    return response;
                }

                String err = new ErrorMessageParser(errorResponse).parse();
                if (err.contains("6.1")) {
                    callback.invoke();
                }
            }
        }
        return response;
    }
}
