/*
 * Returns true only when the name holds a non-whitespace character: "Ann" passes, while "" and "
 * " both fail.
 */
package unnamed

import io.reactivex.rxjava3.functions.Function

/**
 * Form check: a full name is entered (blank counts as none).
 */
class FullNameCheck : Function<String, Boolean> {
    override fun apply(value: String): Boolean = value.isNotBlank()

    companion object {
        // @JvmField exposes the one shared check to Java as a static field, so callers never need
        // a new instance.
        @JvmField
        val INSTANCE = FullNameCheck()
    }
}
