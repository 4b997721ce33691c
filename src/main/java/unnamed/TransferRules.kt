package unnamed

import io.reactivex.rxjava3.functions.Function

/**
 * Input checks of the wallet transfer form.
 */
object TransferRules {
    /** The recipient's mobile number is entered (blank counts as none). */
    @JvmField
    val recipient = Function<CharSequence, Boolean> { it.isNotBlank() }
}
