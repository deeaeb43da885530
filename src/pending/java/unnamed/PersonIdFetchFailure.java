package unnamed;

import com.dortelor.core.model.thrift.ThriftRecord;
import com.dortelor.sdk.logging.Logger;

/**
 * Request callback that always reports failure, with a fixed person ID error message.
 */
final class PersonIdFetchFailure extends TokenClient.RequestCallback {
    PersonIdFetchFailure(TokenClient token, TokenClient.ResultListener resultListener,
                         ThriftRecord record, Logger logger, AppIdStore appIdStore, TokenData tokenData) {
        super(resultListener, record, logger, appIdStore, tokenData);
    }

    @Override
    protected final String getErrorMessage() {
        return "Could not get person ID";
    }

    /**
     * Always false, so this callback never treats a request as successful.
     */
    @Override
    protected final boolean isSuccess() {
        return false;
    }

}
