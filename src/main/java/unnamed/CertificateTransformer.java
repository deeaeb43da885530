/*
 * Declares one operation that maps an X.509 certificate to another.
 */
package unnamed;

import java.security.cert.X509Certificate;

public interface CertificateTransformer {

    X509Certificate transform(X509Certificate x509Certificate);
}
