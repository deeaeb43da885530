package unnamed;

import com.dortelor.core.model.thrift.SdkAuth;
import com.dortelor.sdk.MetaUserLinkerAsync;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads the answer of sdk/auth (a Thrift SdkAuth: the user's token and the SDK configuration) and
 * hands it to the authenticator; any other answer fails the authentication with its HTTP status.
 */
final class TokenCallbackImpl implements Callback {

    private final Authenticator authenticator;
    private final Authenticator.TokenResultHandler handler;
    private final MetaUserLinkerAsync linker;

    TokenCallbackImpl(Authenticator authenticator, Authenticator.TokenResultHandler handler, MetaUserLinkerAsync linker) {
        this.authenticator = authenticator;
        this.handler = handler;
        this.linker = linker;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        try {
            if (!response.isSuccessful() || body == null) {
                authenticator.logger.warning("Authentication refused (%d %s)", response.code(), response.message());
                handler.onFailure(response.code(), "Authentication refused: " + response.message(), null);
                return;
            }
            SdkAuth auth;
            try {
                auth = RequestFactory.readThrift(body.bytes(), SdkAuth.ADAPTER);
            } catch (Exception e) {
                fail(e);
                return;
            }
            Authenticator.access$2600(authenticator, auth, handler, linker);
        } finally {
            response.close();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        fail(e);
    }

    /** A failed call, or an answer that can't be read, fails the authentication. */
    private void fail(Exception e) {
        authenticator.logger.error(e, "Authentication failed");
        handler.onFailure(0, "Authentication failed: " + e.getMessage(), null);
    }
}
