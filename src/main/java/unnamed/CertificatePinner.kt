/*
 * Holds a set of pins and an optional certificate chain cleaner, and builds a "sha256/" pin string
 * from a certificate. Equality and hashing both compare the pin set and the cleaner together.
 * DEFAULT is an instance with an empty pin set and no cleaner.
 */
package unnamed

import java.security.cert.X509Certificate
import okio.ByteString.Companion.toByteString
import okhttp3.internal.tls.CertificateChainCleaner

class CertificatePinner(
    val pins: Set<Unpinned>,
    val certificateChainCleaner: CertificateChainCleaner?,
) {
    class Unpinned {
        // Any two instances are equal; hashing and printing are not supported.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Unpinned) return false
            return true
        }

        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = throw NullPointerException()
    }

    object Pin {
        @JvmStatic
        fun pin(certificate: X509Certificate) = buildString {
            append("sha256/")
            // Only the public key's encoded form is hashed, not the whole certificate, so two
            // certificates that share a key give the same pin string.
            val certificateBytes = certificate.publicKey.encoded.toByteString()
            val digestBytes = certificateBytes.sha256()
            append(digestBytes.base64())
        }
    }

    override fun equals(other: Any?) = other is CertificatePinner &&
        other.pins == pins &&
        other.certificateChainCleaner == certificateChainCleaner

    /**
     * The fields are folded with multiplier 41 from seed 37, and a null cleaner adds 0, which
     * agrees with equals treating two null cleaners as equal.
     */
    override fun hashCode(): Int {
        var result = 37
        result = 41 * result + pins.hashCode()
        result = 41 * result + (certificateChainCleaner?.hashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * A pinner without any pins.
         */
		val DEFAULT = CertificatePinner(setOf(), null)
    }
}
