/*
 * Hashes rather than encrypts: encrypt and encode return the same 64-character hex SHA-256 digest,
 * and a null text is hashed as an empty string.
 */
package unnamed

import java.security.MessageDigest

/**
 * Signs request fields so the server can tell they were not changed on the way: the SHA-256
 * digest of the text, in lowercase hex.
 */
class Encryptor {
    fun encrypt(text: String?): String {
        val digest = MessageDigest.getInstance("SHA-256").digest((text ?: "").toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }

    fun encode(text: String?): String = encrypt(text)
}
