/*
 * Reacts to result-bus events for the bet-three screen.
 */
package unnamed

import android.content.Intent
import io.reactivex.rxjava3.functions.Consumer

/**
 * An event of the result bus (4): a placed bet-three order empties the field.
 */
class AppEventHandler(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            else -> {
                // Every kind takes this branch. The value must be a Pair whose first item names
                // the event; other names are ignored.
                val event = value as Pair<*, *>
                if (event.first == "BET_THREE_PLACE_BET") (target as BetThreeViewModel).clearInput()
            }
        }
    }
}
