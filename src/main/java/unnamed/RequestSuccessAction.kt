/*
 * Releases the printer helper when the connect result is false; a true result keeps the connection
 * as it is.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/** A connection that did not come up (the permission was missing) leaves no half-open socket behind. */
class RequestSuccessAction(private val printer: PrinterHelper) : Consumer<Boolean> {
    override fun accept(connected: Boolean) {
        if (!connected) printer.release()
    }
}
