/*
 * Yields the cleaned certificate chain for one connection when it is invoked. It takes the chain
 * cleaner from the pinner and passes it the peer certificates from the handshake and the host of
 * the address URL.
 */
package unnamed;

import java.security.cert.Certificate;
import java.util.List;

import kotlin.jvm.functions.Function0;
import okhttp3.internal.tls.CertificateChainCleaner;

public final class CertificateChainSupplier implements Function0 {

    public final CertificatePinner securityCache;
    public final PeerHandshake certificateSource;
    public final ConnectionAddress hostHolder;

    public CertificateChainSupplier(CertificatePinner certificatePinner, PeerHandshake certificatePainter, ConnectionAddress httpClient) {
        this.securityCache = certificatePinner;
        this.certificateSource = certificatePainter;
        this.hostHolder = httpClient;
    }

    @Override
    public final Object invoke() {
        CertificateChainCleaner certificateChainCleaner = this.securityCache.getCertificateChainCleaner();
        // Null check on the cleaner: getClass throws NullPointerException before any certificates
        // are read.
        certificateChainCleaner.getClass();
        List<Certificate> certs = this.certificateSource.peerCertificates();
        String host = this.hostHolder.url.host;

        // The result is whatever the cleaner returns for these certificates and this host; nothing
        // is cached, so each invoke cleans the chain again.
        return certificateChainCleaner.clean(certs, host);
    }
}
