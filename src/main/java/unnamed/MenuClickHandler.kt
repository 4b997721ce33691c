/*
 * Every kind emits Unit on the target's screenEvent. The target must be a BetThreeViewModel, or
 * the cast throws.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * The bet-three menu (6): the bet-three guide.
 */
class MenuClickHandler(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            else -> (target as BetThreeViewModel).screenEvent.emit(Unit)
        }
    }
}
