package unnamed;

import com.dortelor.core.model.thrift.SdkConfiguration;
import com.dortelor.sdk.Token;
import com.dortelor.sdk.TokenResultCallback;
import com.dortelor.sdk.util.Optional;

/**
 * Continues the hard link after the token request returns, carrying the access token, listener and
 * record through.
 */
final class TokenResultHandlerImpl implements TokenResultCallback {

    final Authenticator client;
    final String accessToken;
    final Authenticator.LinkCallback listener;
    final SdkConfiguration record;

    TokenResultHandlerImpl(Authenticator client, String accessToken, Authenticator.LinkCallback listener, SdkConfiguration record) {
        this.client = client;
        this.accessToken = accessToken;
        this.listener = listener;
        this.record = record;
    }

    @Override
    public final void onFailure() {
        // Every token failure reaches the listener as the same expired-token message.
        listener.onFailure("API token is expired");
    }

    @Override
    public final void onSuccess(Token token) {
        // Without current token data the link cannot proceed; report it as an expired token.
        Optional<TokenData> optional = client.settings.getConfig();
        if (optional.isPresent()) {
            // orNull cannot return null here because presence was checked just above.
            client.hardLinkUser(accessToken, optional.orNull(), listener, record);
        } else {
            listener.onFailure("API token is expired");
        }
    }
}
