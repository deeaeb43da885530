package unnamed;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.SdkConfig;
import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.protocol.BinaryProtocol;
import com.microsoft.thrifty.transport.BufferTransport;

import org.json.JSONException;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

/**
 * Builds the backend requests on the configured base URL: Thrift bodies in the binary protocol,
 * the token request as JSON, and the user's bearer token on every call made for a user.
 */
@InjectUsing(componentName = "RequestFactory")
public final class RequestFactory {

    private static final MediaType THRIFT = MediaType.parse("application/x-thrift");
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final SdkConfig config;
    private final AppIdStore tokens;

    public RequestFactory(SdkConfig config, AppIdStore tokens) {
        this.config = config;
        this.tokens = tokens;
    }

    /**
     * A request made with the app's id and secret rather than a user's token.
     */
    public final <T> Request settings(String path, T body, Adapter<T, ?> adapter, String appId, String secret) {
        return new Request.Builder()
                .url(config.getBaseURL() + path)
                .header("Authorization", Credentials.basic(appId, secret))
                .post(thriftBody(body, adapter))
                .build();
    }

    public final Request personPath(String path) {
        return authorized(path).get().build();
    }

    public final Request linkLegacyInstall(String path) {
        return authorized(path).post(RequestBody.create(JSON, "{}")).build();
    }

    public final <T> Request sendSdkRequest(String path, T body, Adapter<T, ?> adapter) {
        return authorized(path).post(thriftBody(body, adapter)).build();
    }

    public final Request upload(String path, RequestBody body) {
        return authorized(path).post(body).build();
    }

    public final Request buildTokenRequest(String path, TokenRequest tokenRequest, boolean withToken) {
        Request.Builder builder = withToken ? authorized(path) : new Request.Builder().url(config.getBaseURL() + path);
        try {
            return builder.post(RequestBody.create(JSON, tokenRequest.toJson())).build();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private Request.Builder authorized(String path) {
        TokenData tokenData = tokens.getConfig().orNull();
        Request.Builder builder = new Request.Builder().url(config.getBaseURL() + path);
        if (tokenData != null) {
            builder.header("Authorization", "Bearer " + tokenData.accessToken);
        }
        return builder;
    }

    private static <T> RequestBody thriftBody(T body, Adapter<T, ?> adapter) {
        Buffer buffer = new Buffer();
        try {
            adapter.write(new BinaryProtocol(new BufferTransport(buffer)), body);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        return RequestBody.create(THRIFT, buffer.readByteString());
    }

    /**
     * Reads a Thrift answer in the binary protocol.
     */
    public static <T> T readThrift(byte[] bytes, Adapter<T, ?> adapter) throws IOException {
        return adapter.read(new BinaryProtocol(new BufferTransport(new Buffer().write(bytes))));
    }
}
