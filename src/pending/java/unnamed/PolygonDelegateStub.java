/*
 * Binder stub base for the polygon delegate: asInterface returns null for a null binder, returns
 * an in-process implementation directly when the descriptor matches, and otherwise wraps the
 * binder in a PolygonProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class PolygonDelegateStub extends BinderBase implements IPolygonDelegate {
    public static IPolygonDelegate asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolygonDelegate");
        if (iin instanceof IPolygonDelegate) {
            return (IPolygonDelegate) iin;
        }
        return new PolygonProxy(obj);
    }

    protected PolygonDelegateStub() {
        super("com.google.android.gms.maps.model.internal.IPolygonDelegate");
    }
}
