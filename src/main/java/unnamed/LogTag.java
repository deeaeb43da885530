package unnamed;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.Token;
import com.dortelor.sdk.TokenResultCallback;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.SdkEvent;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.util.Scheduler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Refreshes the SDK user's access token on auth/token with the stored refresh token. Callers that
 * ask while a refresh runs wait for the same one.
 */
@InjectUsing(componentName = "TokenRefresher", handlerName = "TokenRefresher")
public class LogTag {

    private final AuthTokenRequest requests;
    private final AppIdStore tokens;
    private final Logger logger;
    private final Scheduler scheduler;
    private final EventBus eventBus;
    private final List<TokenResultCallback> waiting = new ArrayList<>();
    private Call call;

    public LogTag(AuthTokenRequest requests, AppIdStore tokens, Logger logger, Scheduler scheduler, EventBus eventBus) {
        this.requests = requests;
        this.tokens = tokens;
        this.logger = logger;
        this.scheduler = scheduler;
        this.eventBus = eventBus;
    }

    /**
     * Starts a refresh unless one is running; the callback, if any, hears its outcome.
     */
    public final void refresh(final TokenResultCallback callback) {
        scheduler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    waiting.add(callback);
                }
                if (call == null) {
                    start();
                }
            }
        });
    }

    public final void cancel() {
        scheduler.post(new Runnable() {
            @Override
            public void run() {
                if (call != null) {
                    call.cancel();
                    call = null;
                }
                waiting.clear();
            }
        });
    }

    private void start() {
        final TokenData tokenData = tokens.getConfig().orNull();
        if (tokenData == null) {
            finish(null);
            return;
        }
        logger.info("Refreshing access token");
        TokenRequest request = new TokenRequest();
        request.grantType = "refresh_token";
        request.tokenType = "bearer";
        request.refreshToken = tokenData.refreshToken;
        call = requests.buildAuthTokenRequest(request);
        final Call current = call;
        current.enqueue(new Callback() {
            @Override
            public void onResponse(Call c, Response response) {
                Token token = null;
                ResponseBody body = response.body();
                try {
                    if (response.isSuccessful() && body != null) {
                        JSONObject object = new JSONObject(body.string());
                        tokenData.accessToken = object.getString("token");
                        tokenData.refreshToken = object.getString("refresh_token");
                        tokenData.expiresAt = object.getLong("expires_at");
                        tokens.setConfig(tokenData);
                        token = new Token(tokenData.accessToken, tokenData.expiresAt);
                    } else {
                        logger.warning("Token refresh refused (%d)", response.code());
                    }
                } catch (IOException | JSONException e) {
                    logger.error(e, "Token refresh answer unreadable");
                } finally {
                    response.close();
                }
                done(current, token);
            }

            @Override
            public void onFailure(Call c, IOException e) {
                logger.error(e, "Token refresh failed");
                done(current, null);
            }
        });
    }

    private void done(final Call finished, final Token token) {
        scheduler.post(new Runnable() {
            @Override
            public void run() {
                if (call == finished) {
                    finish(token);
                }
            }
        });
    }

    private void finish(Token token) {
        call = null;
        List<TokenResultCallback> callbacks = new ArrayList<>(waiting);
        waiting.clear();
        if (token != null) {
            eventBus.post(new SdkEvent(SdkEvent.TYPE_TOKEN_REFRESH_COMPLETE));
        }
        for (TokenResultCallback callback : callbacks) {
            if (token != null) {
                callback.onSuccess(token);
            } else {
                callback.onFailure();
            }
        }
    }
}
