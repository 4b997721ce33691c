/*
 * Turns each password-field text into true when it holds at least one character.
 */
package unnamed

import io.reactivex.rxjava3.functions.Function

/** Maps the password field's text to whether it was filled in. */
object CallbackAdapterMapper {
    @JvmField
    val passwordMapper: Function<String, Boolean> = Function { it.isNotEmpty() }
}
