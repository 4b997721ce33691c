/*
 * Passes the check result, the full-name-required message and the view model's fullNameValidation
 * to Logger.updateValidation; target must be a SignupViewModel.
 */
package unnamed

import com.evneren.star4d.R
import io.reactivex.rxjava3.functions.Consumer

/**
 * Shows the result of a form field check. Kind 2 (the only one): the full name of the new affiliate
 * member.
 */
class ScreenFieldConsumer(val target: Any, val kind: Int) : Consumer<Boolean> {
    override fun accept(valid: Boolean) {
        Logger.updateValidation(R.string.full_name_is_required, valid, null, 2, (target as SignupViewModel).fullNameValidation)
    }
}
