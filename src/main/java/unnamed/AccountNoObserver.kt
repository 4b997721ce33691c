/*
 * Casts its target to ChangeHandler and hands the Boolean value, with the required-account-number
 * message, to Logger.setValidation, which is given accountValidation as its target.
 */
package unnamed

import com.evneren.star4d.R
import io.reactivex.rxjava3.functions.Consumer

/**
 * Kind 0: whether the add-bank form's account number is filled; the result goes to the form's
 * account number validation.
 */
class AccountNoObserver(private val target: Any, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        val viewModel = target as ChangeHandler
        Logger.setValidation(R.string.bank_account_no_is_required, value as Boolean, null, 2, viewModel.accountValidation)
    }
}
