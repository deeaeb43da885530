package unnamed;

import com.dortelor.okhttp3.OkHttpClient;

public interface EventSource {

	OkHttpClient getEvent();
	ByteSource getListener();

}
