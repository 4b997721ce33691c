/*
 * Declares the two origins the screen can be told about.
 */
package unnamed

/** Where the withdrawal screen was opened from ("OPEN_TYPE"); none means the wallet tab. */
enum class OpenType {
    WALLET,
    PROFILE
}
