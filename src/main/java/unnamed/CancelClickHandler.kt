/*
 * On each cancel-item event, asks the rebuy view model to refresh the order detail; the event's
 * value is ignored.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * The cancel menu item: the order model brings the order's state up to date while the screen asks
 * for the confirmation.
 */
class CancelClickHandler(private val viewModel: RebuyViewModel) : Consumer<Any?> {
    override fun accept(value: Any?) {
        viewModel.updateOrderDetail()
    }
}
