/*
 * Passes the setting tab's background, icon and label, with the selected flag and the context, to
 * MainTabHighlight.apply; kind is only stored.
 */
package unnamed

import android.content.Context
import io.reactivex.rxjava3.functions.Consumer

/** Highlights the setting tab of the main screen while it is the current one. */
class SettingObserver(
    @JvmField val binding: MainViewBinder,
    @JvmField val context: Context,
    @JvmField val kind: Int,
) : Consumer<Boolean> {
    override fun accept(selected: Boolean) {
        MainTabHighlight.apply(context, binding.settingBackgroundView, binding.settingImageView, binding.settingTextView, selected)
    }
}
