/*
 * The target is cast only inside the kind 13 branch, so every other kind ignores the value and
 * never touches the target.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * The deposit screen's QR step; kind picks the target.
 */
class ExtraActionCallback(private val target: Any?, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            // The eye icon shows the selected bank's QR code, or hides it again.
            13 -> (target as DepositViewModel2).toggleQrCode()
        }
    }
}
