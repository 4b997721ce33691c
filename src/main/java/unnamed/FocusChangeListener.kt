/*
 * When a bet-three field takes focus, the custom keypad is pointed at that field's input
 * connection and made visible.
 */
package unnamed

import android.view.View
import android.view.inputmethod.EditorInfo

/**
 * The bet-three field taking focus: the keypad types into it and shows.
 */
class FocusChangeListener(private val binding: ActivityBetThreeBinding) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            // A fresh input connection is built from the focused view each time, so the keypad
            // writes into the field that took focus last. Losing focus leaves the keypad as it is.
            binding.betThreeKeyboard.setInputConnection(view.onCreateInputConnection(EditorInfo()))
            binding.betThreeKeyboard.visibility = View.VISIBLE
        }
    }
}
