/*
 * Checks each OkHttp call's server certificates before the request goes on. The peer certificates
 * from the connection's handshake are encoded and passed, with the request's host, to
 * CertPinning.checkCertPinning. A failed check is logged and raised as an SSLException, so
 * chain.proceed is never reached.
 */
package unnamed;

import java.io.IOException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLException;

import za.co.evbetix.securekit.SecureKitLog;
import com.soldato.container.Native.CertPinning;

import okhttp3.Interceptor;
import okhttp3.Response;

class CertificatePinInterceptor implements Interceptor {

    // Checks the encoded peer certificate chain against the pins for the host.
    private boolean isPinned(Certificate[] certs, String host)
            throws CertificateEncodingException {
        // One encoded entry per certificate, kept in handshake order.
        byte[][] bytes = new byte[certs.length][];

        for (int i = 0; i < certs.length; i++) {
            bytes[i] = certs[i].getEncoded();
        }
        return CertPinning.checkCertPinning(bytes, host);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Certificate[] certChain = chain.connection().handshake().peerCertificates().toArray(new Certificate[0]);
        String host = chain.request().url().host();
        try {
            // A false result becomes a CertificateException, so it shares one catch path with
            // encoding failures from getEncoded, which are a subclass of it.
            if (!isPinned(certChain, host)) {
                throw new CertificateException();
            }
        } catch (CertificateException e) {
            SecureKitLog.error(e.toString());
            // SSLException is an IOException, which intercept is allowed to throw.
            throw new SSLException(StringConstants.certificateErrorMessage);
        }
        return chain.proceed(chain.request());
    }
}
