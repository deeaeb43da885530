/*
 * Gives callers the application Context held by ContextContentProvider, failing with a
 * ContainerRuntimeException instead of ever returning null.
 */
package unnamed;

import android.content.Context;

import com.soldato.container.ContextContentProvider;
import za.co.evbetix.securekit.datamodels.exceptions.ContainerRuntimeException;
import com.soldato.container.ResultCodes;

public class AppContextHolder {
    public static Context getContext() throws ContainerRuntimeException {
        Context context = ContextContentProvider.getApplicationContext();
        // A null context becomes an exception carrying NO_APPLICATION_CONTEXT, so callers never
        // see null.
        if (context == null) {
            throw new ContainerRuntimeException(ResultCodes.NO_APPLICATION_CONTEXT);
        } else {
            return context;
        }
    }
}
