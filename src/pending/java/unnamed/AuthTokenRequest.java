package unnamed;

import android.content.Context;

public final class AuthTokenRequest extends ComponentHolder {
  public AuthTokenRequest(Context context, ClientHolder holder, RequestFactory requestFactory) {
    super(context, holder, requestFactory);
  }

  /**
   * Storage builds the token request for the "auth/token" path with the flag false, then settings
   * turns it into the final request.
   */
  public final com.dortelor.okhttp3.u40e3u1c1cuc32u1742u3bb9u4195u437eu11f8u42a0uc24u3e19u3126u3cafu1cf0u76cu72du3c1cu555u40acu3774u905ucb7u101eu50eu14e9u12cbu3b39 buildAuthTokenRequest(TokenRequest tokenRequest) {
    return settings.buildRequest(storage.buildTokenRequest("auth/token", tokenRequest, false));
  }
}
