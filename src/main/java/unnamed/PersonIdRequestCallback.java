package unnamed;

import com.dortelor.core.model.thrift.SdkConfiguration;
import com.dortelor.sdk.logging.Logger;

/**
 * Request callback of the person ID fetch, reported with its own error message.
 */
final class PersonIdRequestCallback extends Authenticator.PersonIdFetchFailure {
    PersonIdRequestCallback(Authenticator token, Authenticator.LinkCallback resultListener,
                         SdkConfiguration record, Logger logger, AppIdStore appIdStore, TokenData tokenData) {
        super(resultListener, record, logger, appIdStore, tokenData);
    }

    @Override
    protected final String getErrorMessage() {
        return "Could not get person ID";
    }

    /**
     * Always false: a person ID fetched this way marks the third-party link as done.
     */
    @Override
    protected final boolean isHardLink() {
        return false;
    }

}
