/*
 * Validates a field's text inside RxJava chains; INSTANCE can be shared because the check keeps no
 * state.
 */
package unnamed

import io.reactivex.rxjava3.functions.Function

/**
 * Form check: a password is entered.
 */
class PasswordCheck : Function<String, Boolean> {
    /**
     * Any character counts, so " " passes and only "" fails.
     */
    override fun apply(value: String): Boolean = value.isNotEmpty()

    companion object {
        @JvmField
        val INSTANCE = PasswordCheck()

        /** Every field's latest check passed. */
        @JvmStatic
        fun isAllValid(validations: List<EventSubject<*>>): Boolean = ValidationUtils.isAllValid(validations)
    }
}
