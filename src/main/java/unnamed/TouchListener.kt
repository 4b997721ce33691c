/*
 * On a finger lift over the bet-three field, focuses the field and emits true on the activity's
 * keypad-visibility relay. Every other touch action passes straight through.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.evneren.star4d.module.bet.ui.activity.BetThreeActivity

/**
 * A touch on the bet-three field: the field takes focus and the keypad is asked for; the touch
 * still reaches the field, so the cursor moves where it was touched.
 */
class TouchListener(
    private val activity: BetThreeActivity,
    private val binding: ActivityBetThreeBinding
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            binding.betThreeInputEditText.requestFocus()
            activity.keyboardVisibleRelay.emit(true)
        }
        // Returning false leaves the event unconsumed, which is what lets the field's own touch
        // handling run after this listener.
        return false
    }
}
