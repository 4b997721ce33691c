package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * Screen handlers chosen by kind: the deposit screen's copy-to-clipboard step (16) and the main
 * screen's setting tab (20), which opens the settings.
 */
class ToggleObserver(@JvmField val target: Any?, @JvmField val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            // A text the screen wants copied goes through the view model's copy event.
            16 -> (target as DepositViewModel2).copyToClipboardEvent.emit(value as String)
            20 -> (target as DailyCheckInViewModel).selectTab(MainTab.SETTING)
        }
    }
}
