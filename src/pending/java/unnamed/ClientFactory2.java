/*
 * Api client builder that creates a RemoteServiceClient from the context, looper, client settings
 * and both connection listeners. The api options object passed to buildClient is not used.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

final class ClientFactory2 extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object object, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        return new RemoteServiceClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
