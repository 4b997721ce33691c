/*
 * Only kind 26 acts, emitting Unit on the rebuy model's reBetEvent; any other kind ignores the
 * value.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * The "send order again" label (26): the order model places the order again.
 */
class SendOrderAgainClickHandler(private val target: Any, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            26 -> (target as RebuyViewModel).reBetEvent.emit(Unit)
        }
    }
}
