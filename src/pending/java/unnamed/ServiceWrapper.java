/*
 * Adapts a ServiceHolder to ServiceConnection2 by passing both unbind and getService straight to
 * it.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.IInterface;

final class ServiceWrapper implements ServiceConnection2 {
    private final ServiceHolder serviceHolder;

    ServiceWrapper(ServiceHolder serviceHolder) {
        this.serviceHolder = serviceHolder;
    }

    @Override
    public final void unbind() {
        serviceHolder.unbind();
    }

    @Override
    public final IInterface getService() throws DeadObjectException {
        // Throws ClassCastException if the holder's service is not a LocationService.
        return (LocationService) serviceHolder.getService();
    }
}
