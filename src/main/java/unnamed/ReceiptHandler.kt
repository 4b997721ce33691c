/*
 * Both kinds need a DepositViewModel2 target and ignore value. The cast sits inside each branch,
 * so any other kind neither checks target nor does anything.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * Inputs of the deposit screen's view model; kind picks the action.
 */
class ReceiptHandler(private val target: Any?, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            // The contact-support button.
            15 -> (target as DepositViewModel2).openSupportEvent.emit(Unit)
            // The remove-file icon: the picked receipt is dropped.
            16 -> (target as DepositViewModel2).removeReceipt()
        }
    }
}
