/*
 * A plain two-value enum with no fields; callers compare against its values.
 */
package unnamed

/** Which page a user-bank list sits on; the profile page lets each bank be removed. */
enum class ScreenType {
    PROFILE,
    WITHDRAW
}
