/*
 * Step that forwards the activity and the two bundles it captured at construction to the host
 * delegate's onInflate when an activity event arrives.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

final class ActivityBridge implements BaseComponentHost.Step {
    private final BaseComponentHost listener;
    private final Activity activity;
    private final Bundle savedState;
    private final Bundle extras;

    ActivityBridge(BaseComponentHost listener, Activity activity, Bundle savedState, Bundle extras) {
        this.listener = listener;
        this.activity = activity;
        this.savedState = savedState;
        this.extras = extras;
    }

    @Override
    public final void onActivityEvent(ActivityEvent event) {
        // The event argument is ignored. Only the captured fields are passed.
        this.listener.delegate.onInflate(this.activity, this.savedState, this.extras);
    }

    @Override
    public final int getDelegate() {
        // Always returns 0, whatever the fields hold.
        return 0;
    }
}
