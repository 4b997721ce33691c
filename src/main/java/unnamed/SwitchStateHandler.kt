package unnamed

import android.content.Intent
import com.evneren.star4d.module.bet.ui.activity.BetThreeActivity
import com.evneren.star4d.module.bet.ui.activity.HowToBetThreeActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * The ABS switch chosen (5) goes to the view model; a screen event (4) leaves the bet-three screen or opens its guide.
 */
class SwitchStateHandler(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            5 -> (target as BetThreeViewModel).switchState.emit(value as Boolean)
            else -> {
                val activity = target as BetThreeActivity
                when (value as Int) {
                    BetThreeViewModel.SCREEN_HOW_TO_BET ->
                        activity.startActivity(Intent(activity, HowToBetThreeActivity::class.java))
                    // The screen is opened from home, so both back and home end it.
                    else -> activity.finish()
                }
            }
        }
    }
}
