/*
 * Shows a value in the views of a binding; kind picks the binding and the value's type.
 */
package unnamed

import com.evneren.star4d.server.response.ReferralUser
import io.reactivex.rxjava3.functions.Consumer

/**
 * A value to show in the views that [target] holds; [kind] names them.
 * 5: a referred user's details (its username, last deposit date and affiliate group).
 */
class BindingAction(private val target: Any, private val kind: Int) : Consumer<Any?> {

    override fun accept(value: Any?) {
        when (kind) {
            5 -> {
                // Kind 5 expects a FragmentReferralUserDetailTurnoverBinding target and a
                // ReferralUser value; any other kind does nothing.
                val binding = target as FragmentReferralUserDetailTurnoverBinding
                val user = value as ReferralUser
                binding.usernameTextView.setTextValue(user.username)
                // A null date or a null group name shows as "-", while the username is shown as it
                // comes.
                binding.lastLoginTextView.setTextValue(user.lastDepositDate ?: "-")
                binding.totalTurnoverTextView.setTextValue(user.affiliateGroupName ?: "-")
            }
        }
    }
}
