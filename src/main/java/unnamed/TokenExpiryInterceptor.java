/*
 * OkHttp interceptor that proceeds with each request, then checks the response for a 401 from a
 * matched base URL outside the auth/token path. The first such 401 sets the AppIdStore's expired
 * flag and asks the LogTag service to refresh. While the flag stays set, later 401s pass through
 * untouched.
 */
package unnamed;

import okhttp3.Interceptor.Chain;
import okhttp3.Response;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.util.BaseUrlMatcher;

import java.io.IOException;

@InjectUsing(componentName = "TokenExpiryInterceptor")
public final class TokenExpiryInterceptor extends BaseUrlMatcher {

    private final Logger logger;
    /**
     * Holds the AppIdStore; the intercept parameter also named chain shadows it, hence this.chain.
     */
    private final AppIdStore chain;

    public TokenExpiryInterceptor(AppIdStore appIdStore, Logger logger) {
        this.chain = appIdStore;
        this.logger = logger;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());

        if (isBaseUrlMatch(response.request())
                && response.code() == 401
                && !response.request().url().toString().contains("auth/token")) {
            if (this.chain.isExpired()) {
                // Expiry already flagged; pass the response through unchanged.
                return response;
            }

            logger.info("401 received, assuming token expiry");
            this.chain.setExpired(true);
            ServiceLocator.get(LogTag.class).refresh(null);
        }

        return response;
    }
}
