package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * While enabled (the client is draining), every new call fails before it is sent.
 */
public final class ShutdownInterceptor implements Interceptor {

    private volatile boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (enabled) {
            throw new IOException("Client is shutting down");
        }
        return chain.proceed(chain.request());
    }
}
