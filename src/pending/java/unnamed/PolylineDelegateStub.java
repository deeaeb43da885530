/*
 * Binder stub base for the IPolylineDelegate descriptor: the constructor registers the descriptor
 * with BinderBase, and asInterface turns an IBinder into a RemoteStatusService.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class PolylineDelegateStub extends BinderBase implements RemoteStatusService {

    public static RemoteStatusService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // When the binder's local interface is a RemoteStatusService, it is returned directly;
        // otherwise the binder is wrapped in a PolylineDelegateProxy.
        IInterface mInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate");
        if (mInterface instanceof RemoteStatusService) {
            return (RemoteStatusService) mInterface;
        }
        return new PolylineDelegateProxy(binder);
    }

    protected PolylineDelegateStub() {
        super("com.google.android.gms.maps.model.internal.IPolylineDelegate");
    }

}
