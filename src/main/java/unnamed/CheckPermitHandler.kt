/*
 * Only kind 22 acts: it casts target to RebuyViewModel and emits Unit on idData. The incoming
 * value is dropped, and other kinds do nothing.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * The printer asks for the Bluetooth permission (22): the order model hands the request to its
 * screen, which checks the permission before printing.
 */
class CheckPermitHandler(private val target: Any, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            22 -> (target as RebuyViewModel).idData.emit(Unit)
        }
    }
}
