/*
 * Defines the key and builder behind the deprecated API entry, and creates clients from a Context.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.Api;

public final class SafetyNetClients {
    private static final Api.ClientKey<ClientService> KEY = new Api.ClientKey<>();

    private static final Api.AbstractClientBuilder<ClientService, Object> CLIENT_KEY = new ClientBuilderImpl();

    @Deprecated
    public static final Api<Object> API =
            new Api<>("SafetyNet.API", CLIENT_KEY, KEY);

    public static SafetyNetClient getClient(Context context) {
        return new SafetyNetClient(context);
    }
}
