/*
 * Ignores the emitted value and, for every kind, emits Unit on the BetThreeViewModel's
 * finishEvent; the target must be that view model.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * Home on the bet-three toolbar (5): back to the home screen.
 */
class HomeClickHandler(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            else -> (target as BetThreeViewModel).finishEvent.emit(Unit)
        }
    }
}
