/*
 * Declares an abstract set of hooks over HTTP connection-pool, route, header, TLS and socket
 * types, each to be filled in by a subclass. Callers reach an implementation through the shared
 * static instance field rather than through a constructor. The class holds no state of its own
 * beyond that field.
 */
package unnamed;

import com.dortelor.okhttp3.Address;
import com.dortelor.okhttp3.Call;
import com.dortelor.okhttp3.ConnectionPool;
import com.dortelor.okhttp3.ConnectionSpec;
import com.dortelor.okhttp3.Headers;
import com.dortelor.okhttp3.Response;
import com.dortelor.okhttp3.Route;
import com.dortelor.okhttp3.internal.connection.RealConnection;
import com.dortelor.okhttp3.internal.connection.RouteDatabase;
import com.dortelor.okhttp3.internal.connection.StreamAllocation;

import java.io.IOException;
import java.net.Socket;

import javax.net.ssl.SSLSocket;

public abstract class SocketConnector {
    /**
     * Mutable global holder. It starts as null, so the calls made through it need a subclass
     * instance assigned here first.
     */
    public static SocketConnector instance;

    public abstract boolean canReuse(ConnectionPool pool, RealConnection connection);

    public abstract int priority(Response.Builder builder);

    public abstract void configureRoute(ConnectionPool pool, RealConnection connection);

    public abstract void addHeader(Headers.Builder builder, String key, String value);

    public abstract boolean isSameRoute(Address address, Address address2);

    /**
     * Takes the call and an IOException and returns an IOException, so a subclass may hand back
     * the same exception or a different one.
     */
    public abstract IOException recordFailure(Call call, IOException iOException);

    public abstract RealConnection openStream(ConnectionPool pool, Address address, StreamAllocation streamAllocation, Route route);

    public abstract void connectTls(ConnectionSpec spec, SSLSocket sSLSocket, boolean z);

    public abstract Socket createSocket(ConnectionPool pool, Address address, StreamAllocation streamAllocation);

    public abstract void setHeader(Headers.Builder builder, String str);

    public abstract RouteDatabase routeSelector(ConnectionPool pool);
}
