package unnamed;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import za.co.evbetix.securekit.datamodels.exceptions.WebWrapperException;

/**
 * The kit's HTTP transport to the gateway: posts a JSON body with the given headers and reports a
 * 2xx answer as success, anything else (or no answer) as failure.
 */
public class ApiResponse {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final OkHttpClient client;

    public ApiResponse() {
        this(new OkHttpClient());
    }

    public ApiResponse(OkHttpClient client) {
        this.client = client;
    }

    public void send(String url, String method, byte[] body, Map<String, String> headers, ResultCallback<AuthResult, Exception> callback) {
        call(url, method, body, headers, new ResultCallback<AuthResult, Exception>() {
            @Override
            public void onFailure(AuthResult result, Exception exception) {
                callback.onFailure(result, exception);
            }

            @Override
            public void onSuccess(AuthResult value) {
                callback.onSuccess(value);
            }
        });
    }

    public void send(String url, byte[] body, Map<String, String> headers, ResultCallback<AuthResult, WebWrapperException> callback) {
        call(url, "POST", body, headers, new ResultCallback<AuthResult, Exception>() {
            @Override
            public void onFailure(AuthResult result, Exception exception) {
                callback.onFailure(result, new WebWrapperException(new ErrorResult(result, exception)));
            }

            @Override
            public void onSuccess(AuthResult value) {
                callback.onSuccess(value);
            }
        });
    }

    private void call(String url, String method, byte[] body, Map<String, String> headers, ResultCallback<AuthResult, Exception> callback) {
        Request.Builder request = new Request.Builder().url(url)
                .method(method, body == null ? null : RequestBody.create(JSON, body));
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(null, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                AuthResult result;
                try {
                    result = new AuthResult(response.code(), response.body() != null ? response.body().string() : null);
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                if (response.isSuccessful()) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure(result, new IOException("HTTP " + response.code()));
                }
            }
        });
    }
}
