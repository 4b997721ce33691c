/*
 * Passes a Boolean check result to Logger.updateValidation with the mobile-required message,
 * writing into the chosen view model's validation state.
 */
package unnamed

import com.evneren.star4d.R
import io.reactivex.rxjava3.functions.Consumer

/**
 * Shows the result of a mobile number check on its form. Kind 2: the reset-password form; kind 4:
 * the transfer recipient.
 */
class InputValidationCallback(val target: Any, val kind: Int) : Consumer<Boolean> {
    override fun accept(valid: Boolean) {
        when (kind) {
            // Only kind 2 takes this branch; every other kind casts target to TransferViewModel.
            2 -> Logger.updateValidation(R.string.mobile_is_required, valid, null, 2, (target as ResetPasswordViewModel).mobileValidation)
            else -> Logger.updateValidation(R.string.mobile_is_required, valid, null, 2, (target as TransferViewModel).recipientValidation)
        }
    }
}
