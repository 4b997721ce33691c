/*
 * Casts each emitted value to String and hands it to the bet-one activity's toast, so a value that
 * is not a String throws ClassCastException.
 */
package unnamed

import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * A message of the bet-one screen (3), shown as a toast.
 */
class ToastObserver(private val activity: BetOneActivity, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        activity.showToast(value as String)
    }
}
