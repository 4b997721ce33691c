package unnamed

import io.reactivex.rxjava3.functions.Function

/**
 * Input checks of the reset-password form.
 */
object ResetPasswordRules {
    /** A mobile number is entered (blank counts as none). */
    @JvmField
    val mobile = Function<String, Boolean> { it.isNotBlank() }
}
