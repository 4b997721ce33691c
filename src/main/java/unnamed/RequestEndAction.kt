/*
 * Clears the printer helper's pairedDevices list when run; running it on an empty list changes
 * nothing.
 */
package unnamed

import io.reactivex.rxjava3.functions.Action

/**
 * When the connect request is over, the listed devices are forgotten, so the next listing's rows
 * and devices line up again.
 */
class RequestEndAction(private val printer: PrinterHelper) : Action {
    override fun run() {
        printer.pairedDevices.clear()
    }
}
