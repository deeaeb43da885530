/*
 * Starts an attestation request by queuing an operation on a GoogleApiClient and returns a pending
 * result that delivers a VersionProvider. ResultImpl pairs a Status with optional data, and
 * failures built by the handler base carry only the status.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class ResultFactory {
    abstract static class BaseResultHandler extends ResultCallbackBase {
        /**
         * The adapter wraps this handler, so subclasses get a callbacks object bound to it.
         */
        protected ResultCallbacks helper = new ResultCallbackAdapter(this);

        public BaseResultHandler(GoogleApiClient googleApiClient) {
            super(googleApiClient);
        }

        @Override
        protected Result createFailedResult(Status status) {
            return new ResultImpl(status, null);
        }
    }

    public static PendingResult<VersionProvider> attest(GoogleApiClient clientFactory, byte[] nonce,
                                                        String apiKey) {
        // The operation gets the same client it is queued on, plus the nonce and key.
        return clientFactory.enqueue(new AttestOperation(clientFactory, nonce, apiKey));
    }

    static final class ResultImpl implements VersionProvider {
        private final Status status;
        private final ResultData result;

        public ResultImpl(Status status, ResultData result) {
            this.status = status;
            this.result = result;
        }

        @Override
        public final String getApiKey() {
            ResultData result = this.result;
            // A failed result has no data, so its key reads as null instead of throwing.
            if (result == null) {
                return null;
            }
            return result.getValue();
        }

        @Override
        public final Status getStatus() {
            return status;
        }
    }
}
