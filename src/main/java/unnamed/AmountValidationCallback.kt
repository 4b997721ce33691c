/*
 * Feeds a boolean amount check into the matching form, chosen by kind.
 */
package unnamed

import com.evneren.star4d.R
import io.reactivex.rxjava3.functions.Consumer

/**
 * Shows the result of an amount check on its form. Kind 3: the transfer amount; kind 15: the
 * deposit amount.
 */
class AmountValidationCallback(val target: Any, val kind: Int) : Consumer<Boolean> {
    override fun accept(valid: Boolean) {
        // Kind 15 updates the deposit view model's amountError with the invalid-amount text; every
        // other kind is handed on to ActionDispatcher3 with kind 15.
        if (kind == 15) Logger.updateValidation(R.string.invalid_amount, valid, null, 2, (target as DepositViewModel2).amountError)
        else ActionDispatcher3(target, 15).accept(valid)
    }
}
