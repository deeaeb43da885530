/*
 * Bridges a binder result callback to a handler: each onResult pairs the status and data into a
 * ResultImpl and passes it to the constructor's handler.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

final class ResultCallbackAdapter extends StubResultCallbacks {
    private final ResultFactory.BaseResultHandler handler;

    @Override
    public final void onResult(Status status, ResultData rawBinderData) {
        handler.setResult(new ResultFactory.ResultImpl(status, rawBinderData));
    }

    ResultCallbackAdapter(ResultFactory.BaseResultHandler baseResultHandler) { super(); handler = baseResultHandler; }
}
