/*
 * Stops requests to the base URL that carry an Authorization header while the token is expired,
 * and triggers a refresh; all other requests proceed unchanged.
 */
package unnamed;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import com.dortelor.sdk.util.BaseUrlMatcher;

import java.io.IOException;

public final class TokenInterceptor extends BaseUrlMatcher {
	private final AppIdStore tokenProvider;

	public TokenInterceptor(AppIdStore tokenProvider) {
		this.tokenProvider = tokenProvider;
	}

	@Override
	public final Response intercept(Interceptor.Chain chain) throws IOException {
		Request request = chain.request();
		if (BaseUrlMatcher.isBaseUrlMatch(request) && request.header("Authorization") != null) {
			if (this.tokenProvider.isExpired()) {
				ServiceLocator.get(LogTag.class).refresh(null);
				// The refresh is only requested here; the blocked request is not retried, so the
				// caller sees it fail with this IOException.
				throw new IOException("Token is expired: blocking request");
			}
		}

		return chain.proceed(request);
	}
}
