/*
 * Hashes the UTF-8 bytes of the text and writes each byte as two hex digits, so every result is 64
 * characters long. build returns the same as sign.
 */
package unnamed

import java.security.MessageDigest

/**
 * Signs the text of a sensitive request (bank account, bank removal, password change) so that the
 * server can tell it was not altered: the signature is the SHA-256 digest of the text, written as
 * lower-case hex. The files do not hold the signing scheme; this is the plain digest.
 */
class SignatureHelper {

    fun sign(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
    fun build(text: String): String = sign(text)
}
