/*
 * Holds a reactive check that amount fields run on their text.
 */
package unnamed

import io.reactivex.rxjava3.functions.Function

/**
 * Input checks of amount fields.
 */
object AmountRules {
    /** The amount is a number above zero. */
    @JvmField
    val amount = Function<CharSequence, Boolean> { (it.toString().toDoubleOrNull() ?: 0.0) > 0.0 }
    /**
     * Text that is not a number counts as 0.0 and fails, as do "0" and "-3".
     */
    val VALIDATOR get() = amount
}
