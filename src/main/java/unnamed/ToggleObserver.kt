package unnamed

import com.evneren.star4d.module.wallet.ui.activity.DepositActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Screen handlers chosen by kind: the deposit screen's copy-to-clipboard steps (15, 16).
 */
class ToggleObserver(@JvmField val target: Any?, @JvmField val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            // The text put on the clipboard, with the usual toast.
            15 -> {
                val text = value as String
                (target as DepositActivity).copyToClipboard(text, text)
            }
            // A text the screen wants copied goes through the view model's copy event.
            16 -> (target as DepositViewModel2).copyToClipboardEvent.emit(value as String)
        }
    }
}
