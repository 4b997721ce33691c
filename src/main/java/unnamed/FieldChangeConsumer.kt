/*
 * Each boolean from the email field goes to Logger.setValidation with the required-field message
 * and the view model's emailValidation subject; kinds other than 15 are ignored.
 */
package unnamed

import com.evneren.star4d.R
import io.reactivex.rxjava3.functions.Consumer

/**
 * Takes whether a form field is filled in and shows its validation. Kind 15: the email field of
 * the register form.
 */
class FieldChangeConsumer(private val target: Any, private val kind: Int) : Consumer<Any?> {
    override fun accept(item: Any?) {
        when (kind) {
            15 -> Logger.setValidation(R.string.email_is_required, item as Boolean, null, 2, (target as PasswordViewModel).emailValidation)
        }
    }
}
