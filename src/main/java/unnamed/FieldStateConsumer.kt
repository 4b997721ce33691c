/*
 * Each boolean from the password field goes to Logger.setValidation with the required-field
 * message and the view model's passwordValidation subject; kinds other than 17 are ignored.
 */
package unnamed

import com.evneren.star4d.R
import io.reactivex.rxjava3.functions.Consumer

/**
 * Takes whether a form field is filled in and shows its validation. Kind 17: the password field
 * of the register form.
 */
class FieldStateConsumer(private val target: Any, private val kind: Int) : Consumer<Any?> {
    override fun accept(item: Any?) {
        when (kind) {
            17 -> Logger.setValidation(R.string.password_is_required, item as Boolean, null, 2, (target as PasswordViewModel).passwordValidation)
        }
    }
}
