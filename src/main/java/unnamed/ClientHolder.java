package unnamed;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.util.Clock;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@InjectUsing(componentName = "ClientHolder")
public final class ClientHolder {

    private final TokenInterceptor tokenInterceptor;
    private final TokenExpiryInterceptor listener;
    private final ShutdownInterceptor handler;
    private OkHttpClient client;

    public ClientHolder(TokenInterceptor tokenInterceptor,
                 TokenExpiryInterceptor listener,
                 ShutdownInterceptor handler, Clock clock) {
        this.tokenInterceptor = tokenInterceptor;
        this.listener = listener;
        this.handler = handler;
        client = buildClient();
    }

    /**
     * Application interceptors run in the order added (tokenInterceptor, handler); the network
     * interceptor (listener) runs after them, once per network request.
     */
    private synchronized OkHttpClient buildClient() {
        OkHttpClient.Builder builder
                = new OkHttpClient.Builder();
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        // Failed connections are not retried automatically, so each failure reaches the caller.
        builder.retryOnConnectionFailure(false);
        builder.addInterceptor(tokenInterceptor);
        builder.addNetworkInterceptor(listener);
        builder.addInterceptor(handler);

        return builder.build();
    }

    public final synchronized Call newCall(Request request) {
        return client.newCall(request);
    }

    /**
     * Gives a fresh client whose executor accepts calls again after drain.
     */
    public final synchronized void reset() {
        handler.setEnabled(false);
        this.client = buildClient();
    }

    /**
     * Holds the lock for up to drainTimeoutMs plus 60 seconds of termination wait, blocking
     * newCall and reset. Afterwards this client's executor is shut down, so reset() must run
     * before new calls.
     */
    public final synchronized void drain(long drainTimeoutMs) {
        long started = Clock.currentTimeMillis();
        handler.setEnabled(true);
        client.dispatcher().cancelAll();

        // wait up to drainTimeoutMs for the running calls to finish
        while (Clock.currentTimeMillis() - started < drainTimeoutMs) {
            try {
                if (client.dispatcher().runningCallsCount() == 0) {
                    break;
                }
                // An interrupt restores the thread's flag and ends polling.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }

        ExecutorService executorService = client.dispatcher().executorService();
        executorService.shutdown();
        try {
            executorService.awaitTermination(60, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

}
