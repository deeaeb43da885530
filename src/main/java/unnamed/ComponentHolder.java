package unnamed;

import android.content.Context;

/**
 * Base of the request senders: the HTTP client and the factory of the requests they send.
 */
public abstract class ComponentHolder {
    protected final Context context;
    protected final ClientHolder settings;
    protected final RequestFactory storage;

    protected ComponentHolder(Context context, ClientHolder settings, RequestFactory storage) {
        this.context = context;
        this.settings = settings;
        this.storage = storage;
    }
}
