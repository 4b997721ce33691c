package unnamed

import android.content.Intent
import io.reactivex.rxjava3.functions.Consumer

/**
 * An event of the result bus (4): a placed bet-three order empties the field; the ABS state (3) sets the switch.
 */
class AppEventHandler(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            4 -> {
                val event = value as Pair<*, *>
                if (event.first == "BET_THREE_PLACE_BET") (target as BetThreeViewModel).clearInput()
            }
            else -> (target as ActivityBetThreeBinding).absSwitchButton.isChecked = value as Boolean
        }
    }
}
