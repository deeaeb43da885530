/*
 * Lazily created singleton that wraps Android service binding. bindService passes the context's
 * runtime class name on to bindServiceChecked. bindServiceChecked refuses to bind, logging a
 * warning and returning false, when PackageUtils flags the target component's package, and
 * otherwise calls Context.bindService. unbindService passes straight through to the context.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

import java.util.Collections;
import java.util.List;

public class ConnectionTracker {
    /**
     * volatile is what makes the double-checked locking in getInstance sound: without it, another
     * thread could see a non-null reference to a not yet fully constructed instance.
     */
    private static volatile ConnectionTracker sInstance = null;
    private static final Object lock = new Object();

    private ConnectionTracker() {
        List exemptPackages = Collections.EMPTY_LIST;
    }

    public static ConnectionTracker getInstance() {
        if (sInstance == null) {
            synchronized (lock) {
                // Re-checked under the lock so that two threads that both saw null outside it do
                // not each create an instance.
                if (sInstance == null) {
                    sInstance = new ConnectionTracker();
                }
            }
        }

        return sInstance;
    }

    public boolean bindService(Context paramContext,
                               Intent paramIntent, ServiceConnection paramServiceConnection, int paramInt) {
        // The runtime class name of the context is used as the caller label.
        return bindServiceChecked(paramContext, paramContext.getClass().getName(), paramIntent, paramServiceConnection, paramInt);
    }

    public final boolean bindServiceChecked(Context paramContext, String paramString, Intent paramIntent, ServiceConnection paramServiceConnection, int paramInt) {
        ComponentName paramIntentComponentName = paramIntent.getComponent();

        // an intent without an explicit component is never treated as stopped
        final boolean packageStopped = paramIntentComponentName != null
                && com.google.android.gms.common.util.PackageUtils.isPackageFlagged(paramContext, paramIntentComponentName.getPackageName());

        if (packageStopped) {
            Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
            // No bind is attempted here, so the passed ServiceConnection receives no callbacks.
            return false;
        }

        return paramContext.bindService(paramIntent, paramServiceConnection, paramInt);
    }

    @SuppressLint({"UntrackedBindService"})
    public void unbindService(Context paramContext, ServiceConnection paramServiceConnection) {
        paramContext.unbindService(paramServiceConnection);
    }

}
