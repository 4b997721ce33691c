package unnamed

import java.security.cert.CertificateParsingException
import java.security.cert.X509Certificate
import java.util.Locale
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSession
import okio.utf8Size

/**
 * Verifies a hostname against the subject alternative names of the peer certificate.
 *
 * A wildcard is only accepted as the whole leftmost label (e.g. "*.example.com")
 * and covers exactly one label.
 */
object CertificateHostnameVerifier : HostnameVerifier {
    private const val ALT_DNS_NAME = 2
    private const val ALT_IPA_NAME = 7

    @JvmStatic
    fun getSubjectAltNames(cert: X509Certificate, mode: Int): List<String> {
        return try {
            val altNames = cert.subjectAlternativeNames ?: return emptyList()
            val hosts = ArrayList<String>()
            altNames.forEach { item ->
                val entry = item as List<*>?
                if (entry != null && entry.size >= 2) {
                    if (entry[0] == mode) {
                        val altName = entry[1] ?: return@forEach
                        hosts.add(altName as String)
                    }
                }
            }
            hosts
        } catch (ignored: CertificateParsingException) {
            emptyList()
        }
    }

    @JvmStatic
    fun isAscii(s: String) = s.length == s.utf8Size().toInt()

    @JvmStatic
    fun matchesHostname(hostname: String, certificate: X509Certificate): Boolean {
        // IP address hostnames are compared with the iPAddress SAN entries
        if (IdnaHelper.ipAddressPattern.matches(hostname)) {
            val hostnameNormalize = IdnaHelper.normalize(hostname)

            val matchesIP = getSubjectAltNames(certificate, ALT_IPA_NAME)
            if (matchesIP.isEmpty()) return false
            // Both sides are normalized so different spellings of the same address compare equal.
            return matchesIP.any { hostnameNormalize == IdnaHelper.normalize(it) }
        }

        // If hostname is in ASCII lowercase it; if Unicode do not.
        val hostnameLowerCase = if (isAscii(hostname)) hostname.lowercase(Locale.US) else hostname

        // Check for equality between hostname and any DNS SAN entries
        // after applying our verification algorithm.
        val matchesDomain = getSubjectAltNames(certificate, ALT_DNS_NAME)
        // No DNS entries means no match; the subject common name is never consulted.
        if (matchesDomain.isEmpty()) return false
        return matchesDomain.any {
            // Empty names, a leading dot or a trailing double dot never match.
            if (hostnameLowerCase.isEmpty() || hostnameLowerCase.startsWith(".") || hostnameLowerCase.endsWith("..")) false
            else if (it.isEmpty() || it.startsWith(".") || it.endsWith("..")) false
            else {
                // Ensure both hostname and the pattern end in '.' because otherwise
                // we might match a longer hostname.
                var hostnameDot = if (hostnameLowerCase.endsWith(".")) hostnameLowerCase else "$hostnameLowerCase."
                val cnDot = if (it.endsWith(".")) it else "$it."

                // Lowercase the pattern if it is ASCII.
                val cnDotAscii = if (isAscii(cnDot)) cnDot.lowercase(Locale.US) else cnDot

                if (!cnDotAscii.contains("*")) {
                    // Exact match
                    hostnameDot == cnDotAscii
                } else if (cnDotAscii.startsWith("*.") &&
                    cnDotAscii.indexOf('*', 1) == -1) {
                    // Wildcard match
                    if (hostnameDot.length >= cnDotAscii.length && "*." != cnDotAscii) {
                        val suffix = cnDotAscii.substring(1)
                        if (!hostnameDot.endsWith(suffix)) {
                            false
                        } else {
                            // For "*.example.com." against "a.example.com.", the suffix
                            // ".example.com." starts at index 1, leaving "a" for the wildcard.
                            val suffixStartIndexInHostname = hostnameDot.length - suffix.length

                            if (suffixStartIndexInHostname <= 0) {
                                true
                            } else {
                                // The wildcard must not cover more than one label.
                                val prefixIndex = suffixStartIndexInHostname - 1
                                // A dot before the suffix means the wildcard would cover two
                                // labels, e.g. "a.b.example.com." against "*.example.com.".
                                val prefixContainsDot = hostnameDot.lastIndexOf('.', prefixIndex) != -1
                                !prefixContainsDot
                            }
                        }
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
        }
    }

    override fun verify(hostname: String, sslSession: SSLSession): Boolean {
        // Only ASCII hostnames are verified.
        if (!isAscii(hostname)) return false

        return try {
            // Only the first, leaf certificate is checked; an SSLException while reading peer
            // certificates yields false.
            val peerCertificate = sslSession.peerCertificates[0] as X509Certificate
            matchesHostname(hostname, peerCertificate)
        } catch (e: SSLException) {
            false
        }
    }
}
