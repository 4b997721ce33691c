/*
 * Each stream is created once, from the given binding, when the object is built, so the binding
 * must already be inflated. Two taps 200 ms apart on the same view give one event.
 */
package unnamed

import com.evneren.star4d.module.account.ui.activity.ProfileActivity

/**
 * The profile screen's taps as streams, each throttled to one per 500 ms.
 */
class ProfileInput(val activity: ProfileActivity, val binding: ActivityProfileBinding) {
    val editProfileClicks = binding.editProfileLayout.throttleClicks(500L)
    val addBankClicks = binding.addBankLinearLayout.throttleClicks(500L)
    val removeBankClicks = binding.removeBankLayout.throttleClicks(500L)
    val topClicks = binding.topLayout.throttleClicks(500L)
    val usernameClicks = binding.usernameLinearLayout.throttleClicks(500L)
}
