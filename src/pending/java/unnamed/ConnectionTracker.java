package unnamed;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

import java.util.Collections;
import java.util.List;

/**
 * Process-wide helper that refuses to bind to a service whose target package is reported as
 * stopped, and otherwise binds through the given context.
 */
public class ConnectionTracker {
    private static volatile ConnectionTracker sInstance = null;
    private static final Object lock = new Object();

    private ConnectionTracker() {
        List exemptPackages = Collections.EMPTY_LIST;
    }

    public static ConnectionTracker getInstance() {
        if (sInstance == null) {
            synchronized (lock) {
                // The second null check under the lock stops two threads that both saw null from
                // each creating an instance; volatile makes the published instance visible to
                // other threads.
                if (sInstance == null) {
                    sInstance = new ConnectionTracker();
                }
            }
        }

        return sInstance;
    }

    public boolean bindService(Context paramContext,
                               Intent paramIntent, ServiceConnection paramServiceConnection, int paramInt) {
        // The context's class name is passed as the caller label.
        return bindServiceChecked(paramContext, paramContext.getClass().getName(), paramIntent, paramServiceConnection, paramInt);
    }

    public final boolean bindServiceChecked(Context paramContext, String paramString, Intent paramIntent, ServiceConnection paramServiceConnection, int paramInt) {
        ComponentName paramIntentComponentName = paramIntent.getComponent();

        // an intent without an explicit component is never treated as stopped
        final boolean packageStopped = paramIntentComponentName != null
                && com.google.android.gms.common.util.u421fu71du1e96u35c0u3fe8u16cbu3096u3f2eu3aa6u4110u1bd5u389eu3ac4u1613u1576u857u3fecu430u436cu8a2u156au537u3bafu382cu3fd4u1e28u3cb6u3f9u3ba8u80bu1684u176au1f8cu3a7cu1142u36e5u3a8fu511u17a4u16acu1216u4349u16b0u1f51u3ba5u11deu303bu6a9u3c2eu.ᅚ䀧ệ㯔ᆾጂᑹ䈮ᇥ㓝ࢫⲏ㳯ዶᒜᎄય㟏એᏤ䊣ޥ䊴ザ㑊Ԓጀᣪ㾼ⵣᚉག㽘ඊ㲹ৰܥⱻ㛴ጅԀᦓ䃙ᄫ䀻㼟ᩉ㭛Ⴤ㯍Ῐ㽬ቭᴎᑭᡍₘᓁ㖚ቐ㳆㨓ᾲụ㛒㨗㛷ᩉ㱭䁈ᮞබݏᥦർΝ㚭มⅆӲṳⴡپѵⷈਫ਼ሕ㨑(paramContext, paramIntentComponentName.getPackageName());

        // A stopped package returns false before the platform is called, so the connection is
        // never handed to it.
        if (packageStopped) {
            Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
            return false;
        }

        return paramContext.bindService(paramIntent, paramServiceConnection, paramInt);
    }

    @SuppressLint({"UntrackedBindService"})
    public void unbindService(Context paramContext, ServiceConnection paramServiceConnection) {
        paramContext.unbindService(paramServiceConnection);
    }

}
