/*
 * Releases the printer helper's current connection as soon as it gets the subscription's
 * Disposable, which it leaves untouched.
 */
package unnamed

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/** Before a newly picked printer is connected, the one connected so far is closed. */
class RequestStartAction(private val printer: PrinterHelper) : Consumer<Disposable> {
    override fun accept(d: Disposable) {
        printer.release()
    }
}
