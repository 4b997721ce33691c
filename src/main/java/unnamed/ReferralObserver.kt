/*
 * kind is kept but never read. Each Boolean goes straight to MainTabHighlight.apply along with the
 * referral tab's background, icon and label.
 */
package unnamed

import android.content.Context
import io.reactivex.rxjava3.functions.Consumer

/** Highlights the referral tab of the main screen while it is the current one. */
class ReferralObserver(
    @JvmField val kind: Int,
    @JvmField val binding: MainViewBinder,
    @JvmField val context: Context,
) : Consumer<Boolean> {
    override fun accept(selected: Boolean) {
        MainTabHighlight.apply(context, binding.referralBackgroundView, binding.referralImageView, binding.referralTextView, selected)
    }
}
