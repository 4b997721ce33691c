/*
 * Maps each emitted flag to the user group's visibility: true shows it, and false uses GONE, so
 * the hidden views also give up their layout space.
 */
package unnamed

import android.view.View
import io.reactivex.rxjava3.functions.Consumer

/** Shows the balance, refresh and profile part of the main toolbar for a signed-in user. */
class ToolbarObserver(
    @JvmField val binding: MainViewBinder,
    @JvmField val kind: Int,
) : Consumer<Boolean> {
    override fun accept(enabled: Boolean) {
        binding.toolbar.userGroup.visibility = if (enabled) View.VISIBLE else View.GONE
    }
}
