package unnamed;

import com.dortelor.core.model.thrift.SdkAuth;
import com.dortelor.core.model.thrift.ThriftRecord;

final class TokenResultForwarder implements TokenClient.ResultListener {

    final TokenClient.TokenStore tokenStore;
    final SdkAuth sdkAuth;

    /**
     * The client argument is not kept; the callbacks use only the store and the auth.
     */
    TokenResultForwarder(TokenClient client, TokenClient.TokenStore tokenStore, SdkAuth sdkAuth) {
        this.tokenStore = tokenStore;
        this.sdkAuth = sdkAuth;
    }

    @Override
    public final void onError(String serverCode) {
        this.tokenStore.save(4, serverCode, this.sdkAuth.configuration);
    }

    @Override
    public final void forwardResult(TokenData tokenData, ThriftRecord thriftRecord) {
        // The token data is ignored; only the record is stored.
        tokenStore.store(thriftRecord, true);
    }
}
