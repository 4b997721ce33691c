/*
 * A stateless RxJava Function from the field's text to a Boolean, so one shared INSTANCE serves
 * every stream.
 */
package unnamed

import io.reactivex.rxjava3.functions.Function

/**
 * Form check: a username is entered (blank counts as none).
 */
class UsernameCheck : Function<String, Boolean> {
    override fun apply(value: String): Boolean = value.isNotBlank()

    companion object {
        @JvmField
        val INSTANCE = UsernameCheck()
    }
}
