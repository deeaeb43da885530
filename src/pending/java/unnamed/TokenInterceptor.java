package unnamed;

import com.dortelor.okhttp3.Interceptor;
import com.dortelor.okhttp3.Request;
import com.dortelor.okhttp3.Response;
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
		// Only requests that match and carry an Authorization header are checked. Everything else
		// passes through.
		if (BaseUrlMatcher.matches(request) && request.header("Authorization") != null) {
			// An expired token fails the call before it reaches the network.
			if (this.tokenProvider.isExpired()) {
				ServiceLocator.get(LogTag.class).log(null);
				throw new IOException("Token is expired: blocking request");
			}
		}

		return chain.proceed(request);
	}
}
