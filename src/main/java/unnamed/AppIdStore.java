package unnamed;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.SharedPrefsStore;
import com.dortelor.sdk.util.StoredFileStore;

import org.json.JSONException;

import java.io.File;
import java.util.List;

/**
 * Keeps the SDK user's {@link TokenData} in its preferences file, and whether the access token has
 * expired (its expiry time passed, or the backend answered 401).
 */
@InjectUsing(componentName = "AppIdStore", cacheName = "dortelor-token")
public class AppIdStore implements StoredFileStore {

    private final SharedPrefsStore cache;
    private final Logger logger;
    private boolean expired;

    public AppIdStore(SharedPrefsStore cache, Logger logger) {
        this.cache = cache;
        this.logger = logger;
    }

    public final synchronized Optional<TokenData> getConfig() {
        String json = cache.getString("token_data", null);
        if (json == null) {
            return Optional.absent();
        }
        try {
            TokenData tokenData = new TokenData();
            tokenData.fromJson(json);
            return Optional.of(tokenData);
        } catch (JSONException e) {
            logger.error(e, "Stored token data unreadable");
            return Optional.absent();
        }
    }

    /**
     * Storing new token data also clears the expiry flag: a fresh token is not expired.
     */
    public final synchronized void setConfig(TokenData tokenData) {
        try {
            cache.putString("token_data", tokenData.toJson());
            expired = false;
        } catch (JSONException e) {
            logger.error(e, "Token data not stored");
        }
    }

    public final synchronized boolean isExpired() {
        TokenData tokenData = getConfig().orNull();
        return expired || (tokenData != null && tokenData.expiresAt <= Clock.currentTimeMillis());
    }

    public final synchronized void setExpired(boolean expired) {
        this.expired = expired;
    }

    @Override
    public final synchronized void clearData() {
        cache.clear();
        expired = false;
    }

    @Override
    public final List<File> getStoredFiles() {
        return null;
    }
}
