package unnamed

import io.reactivex.rxjava3.functions.Consumer

/** Screen handlers chosen by kind: 20 (the main screen's setting tab) opens the settings. */
class ToggleObserver(@JvmField val target: Any, @JvmField val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            else -> (target as DailyCheckInViewModel).selectTab(MainTab.SETTING)
        }
    }
}
