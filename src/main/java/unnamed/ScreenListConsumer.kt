package unnamed

import com.evneren.star4d.R
import io.reactivex.rxjava3.functions.Consumer

/**
 * Shows the result of a form field check. Kind 1 (the only one): the affiliate group of the new
 * affiliate member.
 */
class ScreenListConsumer(val target: Any, val kind: Int) : Consumer<Boolean> {
    override fun accept(valid: Boolean) {
        Logger.updateValidation(R.string.affiliate_group_is_required, valid, null, 2, (target as SignupViewModel).groupValidation)
    }
}
