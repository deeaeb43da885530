/*
 * Interface exposing an OkHttpClient and a ByteSource through two getters.
 */
package unnamed;

import okhttp3.OkHttpClient;

public interface EventSource {

	OkHttpClient getEvent();
	ByteSource getListener();

}
