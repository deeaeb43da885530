package unnamed;

import com.dortelor.core.model.thrift.SdkAuth;
import com.dortelor.core.model.thrift.SdkConfiguration;

final class AuthLinkCallback implements Authenticator.LinkCallback {

    final Authenticator.TokenResultHandler tokenStore;
    final SdkAuth sdkAuth;

    /**
     * The client argument is not kept; the callbacks use only the store and the auth.
     */
    AuthLinkCallback(Authenticator client, Authenticator.TokenResultHandler tokenStore, SdkAuth sdkAuth) {
        this.tokenStore = tokenStore;
        this.sdkAuth = sdkAuth;
    }

    @Override
    public final void onFailure(String serverCode) {
        this.tokenStore.onFailure(4, serverCode, this.sdkAuth.configuration);
    }

    @Override
    public final void onSuccess(TokenData tokenData, SdkConfiguration thriftRecord) {
        // The token data is ignored; only the record is stored.
        tokenStore.onSuccess(thriftRecord, true);
    }
}
