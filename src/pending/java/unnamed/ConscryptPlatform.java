/*
 * Sets up TLS on API level 29 and above through the platform SSLSockets API. It enables session
 * tickets and offers the ALPN protocol list on each socket, then reads back the protocol chosen
 * during the handshake.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.net.ssl.SSLSockets;

import com.dortelor.okhttp3.Protocol;

import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

@SuppressLint("NewApi")
final class ConscryptPlatform extends PlatformBase {

    private ConscryptPlatform(Class<?> sslParametersClass) {
        super(sslParametersClass, null, null, null, null);
    }

    /**
     * Returns null instead of an instance when the SDK is below 29 or the Conscrypt parameters
     * class cannot be loaded, so callers must check for null.
     */
    public static AlpnEncoder buildIfSupported() {
        Class<?> sslParametersClass;

        try {
            if (PlatformBase.getSdkInt() >= 29) {
                sslParametersClass = Class.forName("com.android.org.conscrypt.SSLParametersImpl");
            } else {
                return null;
            }
        } catch (ClassNotFoundException e) {
            return null;
        }

        return new ConscryptPlatform(sslParametersClass);
    }

    @Override
    @SuppressLint("NewApi")
    public final void configureTlsExtensions(SSLSocket sslSocket, String hostname,
        List<Protocol> protocols) {
        // Session tickets are enabled only for sockets this API accepts, but ALPN protocols are
        // still set on every socket.
        if (SSLSockets.isSupportedSocket(sslSocket)) {
            SSLSockets.setUseSessionTickets(sslSocket, true);
        }
        SSLParameters sslParams = sslSocket.getSSLParameters();

        List<String> protocolNames = AlpnEncoder.encode(protocols);

        sslParams.setApplicationProtocols(protocolNames.toArray(new String[0]));
        sslSocket.setSSLParameters(sslParams);

    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        final String alpnResult = socket.getApplicationProtocol();

        // Empty and null results both map to null, so callers need a single check for "no
        // negotiated protocol".
        if (alpnResult == null || alpnResult.isEmpty()) {
            return null;
        }
        return alpnResult;
    }
}
