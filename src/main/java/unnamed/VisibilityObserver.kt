package unnamed

import android.view.View
import io.reactivex.rxjava3.functions.Consumer

/**
 * Shows the tabs of a signed-in user (wallet, referral, setting) or of a guest (join now, log
 * in) on the main screen's bottom bar.
 */
class VisibilityObserver(
    @JvmField val binding: MainViewBinder,
    @JvmField val kind: Int,
) : Consumer<Boolean> {
    override fun accept(signedIn: Boolean) {
        val member = if (signedIn) View.VISIBLE else View.GONE
        val guest = if (signedIn) View.GONE else View.VISIBLE
        binding.walletLayout.visibility = member
        binding.referralLayout.visibility = member
        binding.settingLayout.visibility = member
        binding.joinNowLayout.visibility = guest
        binding.loginLayout.visibility = guest
    }
}
