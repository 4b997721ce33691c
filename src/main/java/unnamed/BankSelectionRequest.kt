/*
 * Wraps one blocking printer connection attempt as a Callable, so an Rx subscription can run it
 * off the main thread.
 */
package unnamed

import java.util.concurrent.Callable

/**
 * Connects the order screen's printer to the paired device picked at position (the picker's row);
 * blocks, so it runs on the io scheduler. Gives whether the printer is connected afterwards.
 */
class BankSelectionRequest(private val printer: PrinterHelper, private val position: Int) : Callable<Boolean> {
    override fun call(): Boolean {
        printer.connect(position)
        return printer.isConnected
    }
}
