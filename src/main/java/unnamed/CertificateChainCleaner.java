/*
 * Abstract hook that turns a peer certificate chain and hostname into a cleaned chain, or throws
 * SSLPeerUnverifiedException.
 */
package unnamed;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public abstract class CertificateChainCleaner {

	public abstract List<Certificate> clean(List<Certificate> chain,
			String hostname) throws SSLPeerUnverifiedException;

}
