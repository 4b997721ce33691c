/*
 * The handler is chosen by kind. Kind 22 only switches the main screen to the wallet tab, and
 * every other kind casts the target to DailyCheckInViewModel and passes the value on as a pair.
 */
package unnamed

import android.content.Intent
import com.evneren.star4d.module.main.ui.activity.MainActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Main-screen handlers chosen by kind: 22 opens the wallet tab of the main screen, 23 hands an
 * app-wide event to the main view model.
 */
class FragmentEventHandler(@JvmField val target: Any, @JvmField val kind: Int) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (kind) {
            22 -> {
                // The cast checks that the value is Unit; any other value fails here with
                // ClassCastException.
                value as Unit
                (target as MainActivity).viewModel.selectTab(MainTab.WALLET)
            }
            else -> (target as DailyCheckInViewModel).onEvent(value as Pair<String, Intent?>)
        }
    }
}
