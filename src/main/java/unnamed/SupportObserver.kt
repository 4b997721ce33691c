/*
 * Each emission passes the support tab's background, icon, label and the flag to
 * MainTabHighlight.apply. The icon is looked up inside supportLayout on every call, and kind is
 * not read.
 */
package unnamed

import android.content.Context
import io.reactivex.rxjava3.functions.Consumer

/** Highlights the support tab of the main screen while it is the current one. */
class SupportObserver(
    @JvmField val kind: Int,
    @JvmField val binding: MainViewBinder,
    @JvmField val context: Context,
) : Consumer<Boolean> {
    override fun accept(selected: Boolean) {
        MainTabHighlight.apply(context, binding.supportBackgroundView, binding.supportLayout.requireViewById<android.widget.ImageView>(com.evneren.star4d.R.id.supportImageView), binding.supportTextView, selected)
    }
}
