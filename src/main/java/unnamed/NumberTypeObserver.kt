/*
 * Refreshes the type list, then marks the type that matches the current number length.
 */
package unnamed

import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * The number types of the chosen provider (0); the type of the number's length is marked
 * (ActionCallback's case 4).
 */
class NumberTypeObserver(private val binding: BetOneBinding, private val activity: BetOneActivity, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        // With no adapter yet, the list is dropped, not queued.
        val adapter = activity.numberTypeRelay.current() ?: return
        @Suppress("UNCHECKED_CAST")
        val types = value as ArrayList<Int?>
        adapter.replaceItems(types)
        // indexOf gives -1 when no type equals the length, and ActionCallback receives that -1 as
        // it is.
        ActionCallback(activity, 4).accept(types.indexOf(activity.viewmodel.numberLength.o()))
    }
}
