/*
 * Kind 1 expects an Int row index, and any other kind expects a String date for betDateLayout.
 */
package unnamed

import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import android.view.View
import io.reactivex.rxjava3.functions.Consumer

/**
 * A choice of the bet-one screen, by kind: 1 the round being changed (its row is held still, and the keypad offers save in place of add), 0 the draw date.
 */
class SelectionObserver(private val binding: BetOneBinding, private val activity: BetOneActivity, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            1 -> {
                val index = value as Int
                // When the pool relay holds no current value the index is not stored, but the
                // keypad below still switches.
                activity.poolRelay.current()?.setSelectedIndex(index)
                // An index of -1 means no round is being changed. For example, index 2 shows save
                // and hides add, while -1 shows add and hides save.
                val editing = index != -1
                binding.betOneKeyboardLayout.keypadSaveLinearLayout.visibility = if (editing) View.VISIBLE else View.GONE
                binding.betOneKeyboardLayout.keypadAddLinearLayout.visibility = if (editing) View.GONE else View.VISIBLE
            }
            else -> binding.betDateLayout.text = value as String
        }
    }
}
