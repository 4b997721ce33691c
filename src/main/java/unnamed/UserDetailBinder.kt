/*
 * For kind 27 the target is cast to the referral user detail binding and the value to
 * ReferralUser, and four of the user's fields are written into its text views through
 * setTextValue. Other kinds do nothing.
 */
package unnamed

import com.evneren.star4d.server.response.ReferralUser
import io.reactivex.rxjava3.functions.Consumer

/**
 * 27: the member's details on the transfer sheet.
 */
class UserDetailBinder(private val target: Any, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            27 -> {
                val binding = target as FragmentReferralUserDetailBinding
                val user = value as ReferralUser
                binding.usernameTextView.setTextValue(user.username)
                binding.affiliateGroupTextView.setTextValue(user.affiliateGroupName)
                binding.createdAtTextView.setTextValue(user.createdDate)
                binding.lastLoginTextView.setTextValue(user.lastDepositDate)
            }
        }
    }
}
