/*
 * Kind 21 emits Unit on the RebuyViewModel's reBetEvent; the received value is ignored and other
 * kinds do nothing.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * The reorder menu item (21): the order model places the order again.
 */
class ReorderClickHandler(private val target: Any, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            21 -> (target as RebuyViewModel).reBetEvent.emit(Unit)
        }
    }
}
