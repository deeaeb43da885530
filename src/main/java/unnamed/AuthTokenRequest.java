package unnamed;

import android.content.Context;

public final class AuthTokenRequest extends ComponentHolder {
  public AuthTokenRequest(Context context, ClientHolder holder, RequestFactory requestFactory) {
    super(context, holder, requestFactory);
  }

  /**
   * Storage builds the token request for the "auth/token" path with the flag false, then settings
   * turns it into a call.
   */
  public final okhttp3.Call buildAuthTokenRequest(TokenRequest tokenRequest) {
    return settings.newCall(storage.buildTokenRequest("auth/token", tokenRequest, false));
  }
}
