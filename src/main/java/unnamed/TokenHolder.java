/*
 * Wraps a VersionProvider result and exposes that result's API key.
 */
package unnamed;

import com.google.android.gms.common.api.Response;

public class TokenHolder extends Response<VersionProvider> {

    public String getApiKey() {
        return getResult().getApiKey();
    }

}
